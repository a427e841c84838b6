package com.selnevik.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selnevik.TestHost;
import java.util.Set;
import org.junit.jupiter.api.Test;

/** Vanilla recipes kept with RemoveRecipes off in the config file (its own JVM: the config is read once at loading). */
class RecipeEventsOffTest {
	@Test
	void removeRecipesOffKeepsEveryRecipe() {
		TestHost.load("[Recipes]\nRemoveRecipes = false\n");
		assertEquals(Set.of("minecraft:bucket", "minecraft:iron_pickaxe", "minecraft:stick", "minecraft:netherite_pickaxe_smithing", "minecraft:netherite_sword_smithing"),
				RecipeEventsTest.recipes());
	}
}
