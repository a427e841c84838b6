package com.selnevik.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selnevik.TestHost;
import host.Data;
import host.Host;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J14 with RemoveRecipes on (the default config). */
class RecipeEventsTest {
	@BeforeAll
	static void load() {
		TestHost.load();
	}

	/** Every recipe id the recipe manager holds, over all types. */
	static Set<String> recipes() {
		return Data.RECIPES.f_44007_.values().stream().flatMap(m -> m.keySet().stream()).map(ResourceLocation::toString).collect(Collectors.toSet());
	}

	/** The listener added on the data reload removes the listed vanilla ids (bucket, iron_pickaxe) and keeps the others. */
	@Test
	void listedVanillaRecipesAreRemovedAfterTheDataLoad() {
		assertEquals(true, recipes().containsAll(Set.of("minecraft:stick", "minecraft:netherite_pickaxe_smithing", "minecraft:netherite_sword_smithing")));
		assertEquals(false, recipes().contains("minecraft:bucket") || recipes().contains("minecraft:iron_pickaxe"));
	}

	/** A data pack's recipes under listed ids: one of another type (blasting) goes, a smithing one stays. */
	@Test
	void smithingRecipesAreNeverRemoved(@TempDir Path pack) throws Exception {
		Path dir = Files.createDirectories(pack.resolve("data/minecraft/recipes"));
		Files.writeString(dir.resolve("shield.json"), "{\"type\": \"minecraft:smithing\", \"base\": {\"item\": \"minecraft:stick\"},"
				+ " \"addition\": {\"item\": \"minecraft:iron_ingot\"}, \"result\": {\"item\": \"minecraft:bucket\"}}");
		Files.writeString(dir.resolve("chain.json"), "{\"type\": \"minecraft:blasting\"}");
		System.setProperty("java.class.path", System.getProperty("java.class.path") + File.pathSeparator + pack);
		Host.reload();
		assertEquals(Set.of("minecraft:stick", "minecraft:netherite_pickaxe_smithing", "minecraft:netherite_sword_smithing", "minecraft:shield"), recipes());
	}
}
