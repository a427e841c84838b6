/*
 * Loads the mod once with no config file, then checks from outside what loading left behind: the
 * mod's own ids in each registry, the client's render layers, menu screens and forge renderer, and
 * the config file the host wrote. FORGES, the twelve forge block ids built in load, is the
 * expected set for both the registry check and the render-layer check. The directory from that
 * same load is where the written config is read. The ids helper turns a registry into the sorted
 * paths of the mod's entries, so each check compares whole sets and fails on a missing or an extra
 * id.
 */
package com.selnevik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnevik.blocks.base.ForgeFuel;
import com.selnevik.blocks.entity.ForgeRenderer;
import com.selnevik.init.ModBlockEntities;
import com.selnevik.init.ModContainers;
import com.selnevik.items.HeatingMaterial;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Loading and client setup, and the config's defaults: the mod loaded by the host without a config file. */
class LoadingTest {
	/**
	 * A TreeSet, so assertEquals against the other TreeSets compares contents and failure messages
	 * list ids in order. It is filled once in load and read by several tests, which must not
	 * change it.
	 */
	static final Set<String> FORGES = new TreeSet<>();
	/**
	 * The game directory made by this class's load; the config test reads the written file from
	 * here.
	 */
	static Path dir;

	@BeforeAll
	static void load() {
		dir = TestHost.load();
		// Each kind with no suffix and with each of the three fuel suffixes, such as
		// closed_forge_with_netherrack: 3 × 4 gives 12 ids.
		for (String kind : List.of("forge", "closed_forge", "nether_forge"))
			for (String fuel : List.of("", "_with_coal", "_with_netherrack", "_with_soul_soil")) FORGES.add(kind + fuel);
	}

	/**
	 * Keeps only keys in the selnevik namespace whose entry passes filter, so vanilla entries
	 * never count. It returns their paths: selnevik:iron_plate gives iron_plate.
	 */
	static <T extends IForgeRegistryEntry<T>> Set<String> ids(IForgeRegistry<T> registry, Predicate<T> filter) {
		return registry.getKeys().stream().filter(id -> id.getNamespace().equals("selnevik") && filter.test(registry.getValue(id)))
				.map(ResourceLocation::getPath).collect(Collectors.toCollection(TreeSet::new));
	}

	/** Blocks, block items (none for fueled variants), items, the forge block entity type, menus, enchantment; common setup's tables. */
	@Test
	void registersTheContent() {
		// A copy, because adding the two plain blocks to FORGES itself would break the
		// render-layer test, which expects the forges alone.
		Set<String> blocks = new TreeSet<>(FORGES);
		blocks.addAll(List.of("kaolin_clay", "firebricks"));
		assertEquals(blocks, ids(ForgeRegistries.BLOCKS, b -> true));
		// Only five block items exist; the fueled variants are in the block registry but have no
		// item.
		assertEquals(new TreeSet<>(List.of("kaolin_clay", "firebricks", "forge", "closed_forge", "nether_forge")), ids(ForgeRegistries.ITEMS, i -> i instanceof BlockItem));
		// Every other item, given as one space-separated string split into a set.
		assertEquals(new TreeSet<>(List.of(("wooden_hammer stone_hammer iron_hammer golden_hammer diamond_hammer netherite_hammer kaolin_clay_ball firebrick "
				+ "double_iron_ingot double_gold_ingot double_copper_ingot double_netherite_ingot iron_plate gold_plate copper_plate netherite_plate "
				+ "big_iron_plate big_gold_plate big_copper_plate big_netherite_plate").split(" "))), ids(ForgeRegistries.ITEMS, i -> !(i instanceof BlockItem)));
		// The filter keeps only the forge type, so the set shows that the type is registered under
		// the id forge.
		assertEquals(Set.of("forge"), ids(ForgeRegistries.BLOCK_ENTITIES, t -> t == ModBlockEntities.FORGE));
		// The single forge block entity type must accept the m_49966_ state of each of the twelve
		// forge blocks. The id is passed as the failure message.
		for (String forge : FORGES)
			assertTrue(ModBlockEntities.FORGE.isValid(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("selnevik", forge)).m_49966_()), forge);
		assertEquals(Set.of("better_smithing", "forge"), ids(ForgeRegistries.CONTAINERS, t -> true));
		assertEquals(Set.of("forge_master"), ids(ForgeRegistries.ENCHANTMENTS, e -> true));
		// Iron is a heating material even with HeatingMaterials = [], so it does not come from the
		// config lines.
		assertTrue(HeatingMaterial.isHeatingMaterial(new ItemStack(Items.IRON_INGOT)));
		assertSame(ForgeFuel.COAL, ForgeFuel.getFromItem(new ItemStack(Items.COAL)));
	}

	/** Forge blocks on the cutout layer (the others on the default), a screen for each menu type, the forge renderer. */
	@Test
	void clientSetupGivesLayersScreensAndRenderer() {
		// Only the forge blocks are in the render-type map; kaolin_clay and firebricks are absent
		// from it.
		assertEquals(FORGES, ItemBlockRenderTypes.TYPE_BY_BLOCK.keySet().stream().map(b -> b.getRegistryName().getPath()).collect(Collectors.toCollection(TreeSet::new)));
		// All twelve share the one render type that m_110463_ returns.
		assertTrue(ItemBlockRenderTypes.TYPE_BY_BLOCK.values().stream().allMatch(t -> t == RenderType.m_110463_()));
		assertNotNull(MenuScreens.getConstructor(ModContainers.FORGE));
		assertNotNull(MenuScreens.getConstructor(ModContainers.BETTER_SMITHING));
		// The renderers are built fresh from an empty context, then the forge type's entry is
		// looked up.
		assertInstanceOf(ForgeRenderer.class, BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context()).get(ModBlockEntities.FORGE));
	}

	/** With no config file the host writes one with the defaults. */
	@Test
	void withoutAConfigFileTheDefaultsAreWritten() throws Exception {
		// This path resolves inside the temporary game directory that TestHost made for this
		// class.
		String file = Files.readString(dir.resolve("config/selnevik-common.toml"));
		// These are substring checks, so the order of entries and the sections around them don't
		// matter.
		for (String entry : List.of("RemoveRecipes = true", "HeatingMaterials = []", "KaolinClayMaxHeight = 80", "KaolinClayCount = 6", "KaolinClaySize = 24"))
			assertTrue(file.contains(entry), entry);
	}
}
