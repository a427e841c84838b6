// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): Forge's biome generation settings builder.
package net.minecraftforge.common.world;

import net.minecraft.world.level.biome.BiomeGenerationSettings;

public class BiomeGenerationSettingsBuilder extends BiomeGenerationSettings.Builder {
}
