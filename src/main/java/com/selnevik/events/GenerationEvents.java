/*
 * Adds the kaolin clay ore feature to the underground ores step of each biome as it loads, for
 * every biome whose category is neither nether nor end.
 */
package com.selnevik.events;

import com.selnevik.init.ModFeatures;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "selnevik")
public class GenerationEvents
{
    @SubscribeEvent
    public static void onBiomeLoad(BiomeLoadingEvent e)
    {
        BiomeGenerationSettingsBuilder generation = e.getGeneration();

        // Biomes are picked by category alone, and no biome name is checked here.
        if (e.getCategory() != Biome.BiomeCategory.NETHER && e.getCategory() != Biome.BiomeCategory.THEEND)
            generation.m_47842_(GenerationStep.Decoration.UNDERGROUND_ORES, ModFeatures.Configured.ORE_KAOLIN_CLAY);
    }

    private static boolean compare(ResourceLocation location, ResourceKey<Biome> biomekey)
    {
        return biomekey.m_135782_().equals(location);
    }

}
