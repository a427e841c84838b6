package com.selnevik.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnevik.TestHost;
import host.Data;
import host.Host;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraftforge.event.AddReloadListenerEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Vanilla recipes removed with RemoveRecipes on (the default config). */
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

	/** The edit waits for the game executor, where the recipe manager applies its own recipes, and does not run beside that step. */
	@Test
	void theEditRunsOnTheGameExecutor() {
		Data.load();
		AddReloadListenerEvent event = new AddReloadListenerEvent(Data.RESOURCES);
		RecipeEvents.ReloadListener(event);
		List<Runnable> game = new ArrayList<>();
		CompletableFuture<Void> done = event.getListeners().get(0).m_5540_(new PreparableReloadListener.PreparationBarrier() {
			public <T> CompletableFuture<T> m_6769_(T value) {
				return CompletableFuture.completedFuture(value);
			}
		}, null, null, null, Runnable::run, game::add);
		assertEquals(1, game.size());
		assertTrue(recipes().contains("minecraft:bucket"));
		game.get(0).run();
		assertTrue(done.isDone());
		assertEquals(false, recipes().contains("minecraft:bucket"));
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
