package com.selnevik.blocks.entity.containers;

import static org.junit.jupiter.api.Assertions.*;

import com.selnevik.TestHost;
import com.selnevik.blocks.entity.ForgeBlockEntity;
import com.selnevik.init.ModBlocks;
import com.selnevik.render.gui.ForgeScreen;
import host.Host;
import host.Menus;
import java.util.List;
import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The closed / nether forge menu and its screen, driven by right-clicks, clicks and buttons. */
class ForgeMenuTest {
	/** The menu slot of the held hotbar slot (input 0, fuel 1, 27 inventory slots, then the hotbar). */
	static final int HAND = 29;
	/** Where the screen (176x166 on 427x240) puts the hotbar's first slot, the input slot and the fuel slot. */
	static final int[] HOTBAR = {134, 180}, INPUT = {206, 49}, FUEL = {206, 86};
	static final String BUTTON = "blit selnevik:textures/gui/forge.png at 275,43 uv 236,0 size 20x20";

	@BeforeAll
	static void load() {
		TestHost.load();
	}

	@AfterEach
	void close() {
		Host.close();
		Host.player.m_150109_().clearContent();
	}

	/** Places a forge, fuels and lights it as asked, then opens it with an empty hand; gives the client copy. */
	static ForgeMenu open(BlockPos pos, String forge, String fuel, String lighter) {
		Host.hold(Host.item(forge));
		Host.place(pos);
		for (String item : new String[] {fuel, lighter}) {
			if (item == null) continue;
			Host.hold(Host.item(item));
			Host.use(pos);
		}
		Host.hold(ItemStack.f_41583_);
		Host.use(pos);
		return (ForgeMenu) Menus.clientMenu;
	}

	static void click(int[] at) {
		Host.click(at[0], at[1], 0);
	}

	static ForgeBlockEntity forge(BlockPos pos) {
		return (ForgeBlockEntity) Host.level.m_7702_(pos);
	}

	@Test
	void rightClickOpensTheMenuAndTheScreenDrawsTheSyncedForge() {
		BlockPos pos = new BlockPos(2, 64, 0);
		ForgeMenu menu = open(pos, "selnevik:closed_forge", "minecraft:coal", "minecraft:flint_and_steel");
		assertInstanceOf(ForgeMenu.class, Host.player.containerMenu);
		assertInstanceOf(ForgeScreen.class, Menus.screen);
		assertEquals(38, menu.f_38839_.size());
		assertEquals("1 minecraft:coal", Host.describe(menu.m_38853_(1).m_7993_()));

		// Pick the ingot up from the hotbar and put it into the input.
		Host.hold(Host.item("minecraft:iron_ingot"));
		click(HOTBAR);
		click(INPUT);
		assertEquals("1 minecraft:iron_ingot", Host.describe(forge(pos).getItem()));
		Host.tick(50);
		assertEquals(List.of(100, 1550, 1600), List.of(menu.getHeat(), menu.getRemainingBurningTime(), menu.getBurningTime()));
		List<String> frame = Host.frame(0, 0);
		assertTrue(frame.containsAll(List.of("blit selnevik:textures/gui/forge.png at 125,37 uv 0,0 size 176x166",
				// heat 100 of iron's max 1300: 4 of 60 px, from the bottom
				"blit selnevik:textures/gui/forge.png at 133,101 uv 176,98 size 5x4",
				// min heat 1000 of 1300
				"blit selnevik:textures/gui/forge.png at 136,55 uv 176,102 size 14x9",
				// 1550 of 1600 left: 12 of 13 px of flame
				"blit selnevik:textures/misc/fire_gui_icon.png at 205,67 uv 1,1 size 14x13 of 16x16", BUTTON)), frame.toString());
	}

	/** A menu built from no packet (a plain openMenu) has no position: no fuel, not lit. */
	@Test
	void aMenuWithoutAPositionHasNoFuel() {
		ForgeMenu menu = new ForgeMenu(1, Host.player.m_150109_(), (FriendlyByteBuf) null);
		assertEquals(Optional.empty(), menu.getFuel());
		assertFalse(menu.isLit());
	}

	@Test
	void theInputTakesOnlyAHeatingMaterial() {
		BlockPos pos = new BlockPos(4, 64, 0);
		open(pos, "selnevik:closed_forge", null, null);
		Host.hold(Host.item("minecraft:stick"));
		Host.shiftClick(HAND);
		assertEquals("1 minecraft:stick", Host.describe(Host.held()));
		click(HOTBAR);
		click(INPUT);
		assertTrue(forge(pos).getItem().m_41619_());
		assertEquals("1 minecraft:stick", Host.describe(Host.player.containerMenu.getCarried()));
	}

	@Test
	void theFuelSlotRefusesATake() {
		BlockPos pos = new BlockPos(0, 64, 2);
		open(pos, "selnevik:closed_forge", "minecraft:charcoal", null);
		click(FUEL);
		Host.shiftClick(1);
		assertTrue(Host.player.containerMenu.getCarried().m_41619_());
		assertEquals(List.of(), Host.inventory());
		assertEquals("1 minecraft:charcoal", Host.describe(forge(pos).getDisplayedFuel()));
		assertSame(ModBlocks.CLOSED_FORGE_WITH_COAL, Host.level.m_8055_(pos).m_60734_());
	}

	@Test
	void shiftClickMovesOneIngotIntoTheInputAndBack() {
		BlockPos pos = new BlockPos(0, 64, 4);
		open(pos, "selnevik:closed_forge", null, null);
		Host.hold(Host.item("minecraft:iron_ingot"), 3);
		Host.shiftClick(HAND);
		assertEquals("1 minecraft:iron_ingot", Host.describe(forge(pos).getItem()));
		assertEquals("2 minecraft:iron_ingot", Host.describe(Host.held()));
		Host.shiftClick(0);
		assertTrue(forge(pos).getItem().m_41619_());
		assertEquals(List.of("0*: 3 minecraft:iron_ingot"), Host.inventory());
	}

	@Test
	void buttonZeroPutsOutAndUnfuelsTheForgeKeepingItsItem() {
		BlockPos pos = new BlockPos(-2, 64, 0);
		ForgeMenu menu = open(pos, "selnevik:nether_forge", "minecraft:netherrack", "minecraft:fire_charge");
		Host.hold(Host.item("minecraft:gold_ingot"));
		Host.shiftClick(HAND);
		Host.tick(1);
		List<String> frame = Host.frame(0, 0);
		// netherrack burns forever: the whole flame
		assertTrue(frame.containsAll(List.of("blit selnevik:textures/misc/fire_gui_icon.png at 205,66 uv 1,0 size 14x14 of 16x16", BUTTON)), frame.toString());
		Host.button(1);
		assertSame(ModBlocks.NETHER_FORGE_WITH_NETHERRACK, Host.level.m_8055_(pos).m_60734_());

		Host.button(0);
		assertSame(ModBlocks.NETHER_FORGE, Host.level.m_8055_(pos).m_60734_());
		assertTrue(forge(pos).getDisplayedFuel().m_41619_());
		assertSame(Host.item("minecraft:gold_ingot"), forge(pos).getItem().m_41720_());
		assertEquals(0, menu.getBurningTime());
		assertTrue(menu.m_38853_(1).m_7993_().m_41619_());
		frame = Host.frame(0, 0);
		assertFalse(frame.stream().anyMatch(l -> l.contains("fire_gui_icon") || l.contains(" at 275,43 ")), frame.toString());
	}

	@Test
	void aClickOnTheScreensButtonSendsButtonZeroAndOneBesideItDoesNot() {
		BlockPos pos = new BlockPos(-4, 64, 0);
		open(pos, "selnevik:closed_forge", "minecraft:coal", "minecraft:flint_and_steel");
		Host.played();
		Host.click(274, 43, 0);
		Host.click(285, 63, 0);
		Host.click(285, 50, 1);
		assertSame(ModBlocks.CLOSED_FORGE_WITH_COAL, Host.level.m_8055_(pos).m_60734_());
		assertEquals(List.of(), Host.played());

		assertTrue(Host.click(294, 62, 0));
		assertSame(ModBlocks.CLOSED_FORGE, Host.level.m_8055_(pos).m_60734_());
		assertTrue(Host.played().stream().anyMatch(s -> s.startsWith("minecraft:ui.button.click")));
		// With the fuel gone the button is gone too.
		Host.click(285, 50, 0);
		assertEquals(List.of(), Host.played());
	}
}
