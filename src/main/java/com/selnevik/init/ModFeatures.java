/*
 * Registers one configured ore feature, "ore_kaolin_clay", in a builtin registry. It places
 * ModBlocks.KAOLIN_CLAY using a size, a maximum height and a count from Config.COMMON. The class
 * does not subscribe to any event; registration happens when Configured is first initialized. The
 * config values are read once at that moment, so later config changes do not alter the feature.
 */
package com.selnevik.init;

import com.selnevik.config.Config;

import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RangeDecoratorConfiguration;
import net.minecraft.world.level.levelgen.heightproviders.UniformHeight;

public class ModFeatures {

    public static class Configured {

        /**
         * claySize goes into the OreConfiguration, clayMaxHeight becomes the upper anchor of a
         * uniform height range starting at VerticalAnchor.m_158921_, and clayCount is passed to
         * the final m_64158_ call.
         */
        public static final ConfiguredFeature<?,?> ORE_KAOLIN_CLAY = reg("ore_kaolin_clay",Feature.f_65731_.m_65815_(new OreConfiguration(OreConfiguration.Predicates.f_67854_, ModBlocks.KAOLIN_CLAY.m_49966_(), Config.COMMON.claySize.get())).m_158248_(new RangeDecoratorConfiguration(UniformHeight.m_162034_(VerticalAnchor.m_158921_(), VerticalAnchor.m_158922_(Config.COMMON.clayMaxHeight.get())))).m_64152_().m_64158_(Config.COMMON.clayCount.get()));

        private static <FC extends FeatureConfiguration> ConfiguredFeature<FC, ?> reg(String key, ConfiguredFeature<FC, ?> configuredFeature) {
            // Registry.m_122961_ returns the same feature it registers, so the constant and the
            // registry entry are one object.
            return Registry.m_122961_(BuiltinRegistries.f_123861_, key, configuredFeature);
        }

    }

}
