// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the built-in worldgen registries the mod registers into.
package net.minecraft.data;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class BuiltinRegistries {
    public static final Registry<ConfiguredFeature<?, ?>> f_123861_ = new MappedRegistry<>();
}
