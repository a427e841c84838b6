package com.selnevik.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selnevik.TestHost;
import com.selnevik.init.ModBlocks;
import host.Loader;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import org.junit.jupiter.api.Test;

/** Kaolin clay generation with the default config: the BiomeLoadingEvents posted while loading. */
class GenerationEventsTest {
	/** Overworld biomes get the kaolin clay ore (vein size, max height, count as configured); Nether and End get nothing. */
	static void assertOre(int size, int maxHeight, int count) {
		for (String biome : List.of("plains", "forest")) {
			List<ConfiguredFeature<?, ?>> ores = Loader.biomes.get(new ResourceLocation("minecraft", biome)).getGeneration().features.get(GenerationStep.Decoration.UNDERGROUND_ORES);
			assertEquals(1, ores.size(), biome);
			OreConfiguration ore = (OreConfiguration) ores.get(0).config;
			assertEquals(List.of(ModBlocks.KAOLIN_CLAY.m_49966_(), size), List.of(ore.state, ore.size));
			assertEquals(List.of("range(uniform(bottom, absolute(" + maxHeight + ")))", "squared", "count(" + count + ")"), ores.get(0).decorators);
		}
		for (String biome : List.of("nether_wastes", "the_end"))
			assertEquals(Map.of(), Loader.biomes.get(new ResourceLocation("minecraft", biome)).getGeneration().features, biome);
	}

	@Test
	void overworldBiomesGetKaolinClayWithTheDefaults() {
		TestHost.load();
		assertOre(24, 80, 6);
	}
}
