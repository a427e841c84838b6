package com.selnevik.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.selnevik.Main;
import com.selnevik.TestHost;
import host.Host;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Forge Master as the enchanting checks see it, and the creative tab. */
class ModEnchantmentsTest {
	@BeforeAll
	static void load() {
		TestHost.load();
	}

	/** Registered as selnevik:forge_master; fits the six hammers (forge:tools/hammers) and no other item, iron ingot included; max level 1, treasure, cost 25-80. */
	@Test
	void forgeMasterFitsHammersOnly() {
		Enchantment forgeMaster = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("selnevik:forge_master"));
		assertSame(ModEnchantments.FORGE_MASTER, forgeMaster);
		assertEquals(Set.of(ModItems.WOODEN_HAMMER, ModItems.STONE_HAMMER, ModItems.IRON_HAMMER, ModItems.GOLDEN_HAMMER, ModItems.DIAMOND_HAMMER, ModItems.NETHERITE_HAMMER),
				ForgeRegistries.ITEMS.getValues().stream().filter(i -> forgeMaster.canEnchant(new ItemStack(i))).collect(Collectors.toSet()));
		assertEquals(List.of(1, true, 25, 80), List.of(forgeMaster.m_6586_(), forgeMaster.m_6591_(), forgeMaster.m_6183_(1), forgeMaster.m_6175_(1)));
	}

	/** The tab lists every item of the mod, then a Forge Master I book; its icon is the iron hammer. */
	@Test
	void creativeTabListsTheModsItemsAndAForgeMasterBook() {
		NonNullList<ItemStack> items = NonNullList.create();
		Main.TAB.fillItemList(items);
		Set<Item> modItems = ForgeRegistries.ITEMS.getValues().stream().filter(i -> i.getRegistryName().getNamespace().equals("selnevik")).collect(Collectors.toSet());
		assertEquals(modItems, items.subList(0, items.size() - 1).stream().map(ItemStack::m_41720_).collect(Collectors.toSet()));
		assertEquals(modItems.size() + 1, items.size());
		assertEquals("1 minecraft:enchanted_book {StoredEnchantments:[{id:\"selnevik:forge_master\",lvl:1s}]}", Host.describe(items.get(items.size() - 1)));
		assertSame(ModItems.IRON_HAMMER, Main.TAB.m_6976_().m_41720_());
	}
}
