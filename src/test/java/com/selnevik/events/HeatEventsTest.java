package com.selnevik.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnevik.TestHost;
import host.Host;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Quenching, dropped items cooling and the heat tooltip; iron ingots are 1000-1300. */
class HeatEventsTest {
	@BeforeAll
	static void load() {
		TestHost.load();
	}

	@BeforeEach
	void clear() {
		Host.player.m_150109_().clearContent();
		Host.played();
	}

	static ItemStack heated(Item item, int count, int heat) {
		ItemStack stack = new ItemStack(item, count);
		stack.m_41784_().m_128405_("Heat", heat);
		return stack;
	}

	static String cauldron(BlockPos pos) {
		return Host.level.m_8055_(pos).toString();
	}

	static List<String> dropped(BlockPos pos) {
		List<String> out = new ArrayList<>();
		Host.level.m_142646_().m_142690_(EntityType.f_20461_, e -> {
			if (e.blockPosition().equals(pos)) out.add(Host.describe(e.m_32055_()));
		});
		return out;
	}

	/** Heat -200 and one level per right-click, swing, sound, ten steam particles; the last level leaves an empty cauldron. */
	@Test
	void quenchInAWaterCauldron() {
		BlockPos pos = new BlockPos(10, 64, 0);
		Host.cauldron(pos, 3);
		Host.hold(heated(Items.IRON_INGOT, 1, 1100));
		Host.use(pos);
		assertEquals("1 minecraft:iron_ingot {Heat:900}", Host.describe(Host.held()));
		assertEquals("Block{minecraft:water_cauldron}[level=2]", cauldron(pos));
		List<String> played = Host.played();
		assertEquals(10, played.stream().filter(p -> p.startsWith("minecraft:smoke")).count());
		assertTrue(played.contains("minecraft:block.fire.extinguish at " + pos) && played.contains("swing MAIN_HAND"), played::toString);
		Host.use(pos);
		Host.use(pos);
		assertEquals("1 minecraft:iron_ingot {Heat:500}", Host.describe(Host.held()));
		assertEquals("Block{minecraft:cauldron}", cauldron(pos));
	}

	/** Of a stack only one item is quenched and handed over (dropped when the inventory is full); cold, overheated and non-heating items are not. */
	@Test
	void onlyOneHeatedNotOverheatedItemIsQuenched() {
		BlockPos pos = new BlockPos(12, 64, 0);
		Host.cauldron(pos, 3);
		Host.hold(heated(Items.IRON_INGOT, 3, 1100));
		Host.use(pos);
		assertEquals(List.of("0*: 2 minecraft:iron_ingot {Heat:1100}", "1: 1 minecraft:iron_ingot {Heat:900}"), Host.inventory());
		for (int i = 1; i < 36; i++) Host.player.m_150109_().items.set(i, new ItemStack(Items.STICK));
		Host.use(pos);
		assertEquals(List.of("1 minecraft:iron_ingot {Heat:900}"), dropped(new BlockPos(0, 65, 0)));
		for (ItemStack stack : List.of(heated(Items.IRON_INGOT, 1, 1300), new ItemStack(Items.IRON_INGOT), heated(Items.STICK, 1, 1100))) {
			Host.hold(stack.m_41777_());
			Host.use(pos);
			assertEquals(Host.describe(stack), Host.describe(Host.held()));
		}
		assertEquals("Block{minecraft:water_cauldron}[level=1]", cauldron(pos));
	}

	/** A heated item in water loses 10 a tick; one resting in a water cauldron 200 per level, using levels only until it is cold. */
	@Test
	void droppedItemsCool() {
		BlockPos water = new BlockPos(14, 64, 0), pos = new BlockPos(16, 64, 0);
		Host.pourWater(water);
		Host.hold(heated(Items.IRON_INGOT, 1, 850));
		Host.drop(14.5, 64.1, 0.5);
		Host.cauldron(pos, 3);
		Host.hold(heated(Items.IRON_INGOT, 1, 300));
		Host.drop(16.5, 64.25, 0.5);
		Host.tick(1);
		assertEquals(List.of("1 minecraft:iron_ingot {Heat:840}"), dropped(water));
		assertEquals(List.of("1 minecraft:iron_ingot"), dropped(pos));
		assertEquals("Block{minecraft:water_cauldron}[level=1]", cauldron(pos));
		assertEquals(10, Host.played().stream().filter(p -> p.startsWith("sent 1 minecraft:smoke")).count());
		Host.tick(2);
		assertEquals(List.of("1 minecraft:iron_ingot {Heat:820}"), dropped(water));
		assertEquals("Block{minecraft:water_cauldron}[level=1]", cauldron(pos));
		assertEquals(List.of(), Host.played());
	}

	/** The stage, translated and coloured, right under the name; none when cold, other items untouched. */
	@Test
	void tooltipShowsTheHeatingStage() {
		Host.hold(heated(Items.IRON_INGOT, 1, 1100));
		List<Component> lines = Host.tooltipComponents();
		assertEquals(List.of("Iron Ingot", "Hot"), lines.stream().map(Component::getString).toList());
		assertEquals(0xDA4800, lines.get(1).m_7383_().getColor().getValue());
		Host.hold(new ItemStack(Items.IRON_INGOT));
		assertEquals(List.of("Iron Ingot"), Host.tooltip());
		Host.hold(heated(Items.STICK, 1, 1100));
		assertEquals(List.of("Stick"), Host.tooltip());
	}
}
