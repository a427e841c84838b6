/*
 * Checks the item put on a forge: which items it takes, how the stack's Heat tag grows each tick
 * while the forge burns, where that stops, and how the item returns to the player. Heat is read
 * from the saved stack and counts as 0 when the stack has no tag. litForge fuels and then lights a
 * forge at a given x. Each test keeps to its own positions in the one level and player shared by
 * the class.
 */
package com.selnevik.blocks;

import static com.selnevik.blocks.Forges.*;
import static org.junit.jupiter.api.Assertions.*;

import com.selnevik.TestHost;
import host.Host;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** An item put on the forge, heated while it burns, taken back. */
class ForgeHeatingTest {
	@BeforeAll
	static void load() {
		TestHost.load();
	}

	/**
	 * Fuel comes first, since lighting an unfuelled forge does nothing.
	 */
	static BlockPos litForge(String forge, int x, String fuel) {
		BlockPos pos = place(forge, x);
		use(pos, fuel);
		use(pos, "minecraft:flint_and_steel");
		return pos;
	}

	@Test
	void anIngotHeatsOnTheLitForgeOneAtATimeAndIsTakenBack() {
		BlockPos pos = litForge("forge", 2, "minecraft:coal");
		// A stick is not a heating material, so nothing goes on.
		use(pos, "minecraft:stick");
		assertTrue(item(pos).m_41619_());

		// Cleared so that the check below sees only what putting the ingot on marked.
		Host.level.unsaved.clear();
		// Two ingots are held; only one goes on and the other stays in hand.
		use(pos, "minecraft:iron_ingot", 2);
		assertEquals(1, Host.held().m_41613_());
		assertTrue(Host.level.unsaved.remove(pos), "the chunk saves the item put on");
		Host.tick(1100);
		// On the open forge heat rises by one each tick, so 1100 ticks give 1100 heat.
		assertEquals(1100, heat(item(pos)));
		assertTrue(Host.level.unsaved.remove(pos), "the chunk saves heat and burn time");

		// The heated ingot comes back but doesn't join the plain one held, because their tags
		// differ; it lands in inventory slot 1 with its heat.
		Host.use(pos);
		assertTrue(item(pos).m_41619_());
		assertEquals(1, Host.held().m_41613_());
		assertEquals(1100, heat(Host.player.m_150109_().items.get(1)));
		// Slot 1 is emptied so later tests using the shared player start without it.
		Host.player.m_150109_().items.set(1, ItemStack.f_41583_);
	}

	@Test
	void anIngotTakenBackIntoAFullInventoryIsDropped() {
		BlockPos pos = place("forge", 4);
		use(pos, "minecraft:iron_ingot");
		// All 36 slots filled with full stacks of sticks leave no room, so the ingot taken back is
		// dropped. The slots are cleared afterwards for later tests.
		for (int i = 0; i < 36; i++) Host.player.m_150109_().items.set(i, new ItemStack(Host.item("minecraft:stick"), 64));
		Host.use(pos);
		for (int i = 0; i < 36; i++) Host.player.m_150109_().items.set(i, ItemStack.f_41583_);

		assertTrue(item(pos).m_41619_());
		assertTrue(dropped().stream().anyMatch(s -> s.m_150930_(Host.item("minecraft:iron_ingot"))));
	}

	@Test
	void heatStopsAtMaxPlusOne() {
		BlockPos pos = litForge("forge", 6, "minecraft:netherrack");
		use(pos, "minecraft:iron_ingot");
		Host.tick(1400);
		// Iron's max heat is 1300, and after 1400 ticks the heat stops at 1301.
		assertEquals(1301, heat(item(pos)));
	}

	@Test
	void closedKindsHeatByTheirTypeRate() {
		BlockPos closed = litForge("closed_forge", 8, "minecraft:netherrack"), nether = litForge("nether_forge", 10, "minecraft:netherrack");
		for (BlockPos pos : new BlockPos[] {closed, nether}) {
			IItemHandler handler = Host.level.m_7702_(pos).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).orElse(null);
			handler.insertItem(0, new ItemStack(Host.item("minecraft:iron_ingot")), false);
		}
		// After 10 ticks the closed forge gives 20 heat and the nether forge 40, that is 2 and 4
		// per tick against the open forge's 1.
		Host.tick(10);
		assertEquals(20, heat(item(closed)));
		assertEquals(40, heat(item(nether)));
	}

	@Test
	void netheriteHeatsOnlyOnSoulFuel() {
		BlockPos coal = litForge("forge", 12, "minecraft:coal"), soul = litForge("forge", 14, "minecraft:soul_soil");
		use(coal, "minecraft:netherite_ingot");
		use(soul, "minecraft:netherite_ingot");
		Host.tick(100);
		// Netherite gains nothing over coal but 100 heat in 100 ticks over soul soil.
		assertEquals(0, heat(item(coal)));
		assertEquals(100, heat(item(soul)));
	}

	@Test
	void theFuelBurnsOnlyWhileLitThenTheForgeTurnsBackKeepingTheItem() {
		BlockPos pos = place("forge", 16);
		use(pos, "minecraft:coal");
		use(pos, "minecraft:gold_ingot");
		// Left unlit for 100 ticks, the fuel keeps its full 1600 and the gold does not warm.
		Host.tick(100);
		assertEquals(1600, data(pos).m_128451_("RemainingBurningTime"));
		assertEquals(0, heat(item(pos)));

		use(pos, "minecraft:flint_and_steel");
		// Once lit, 1599 ticks leave the forge fueled. The 1600th tick burns the fuel out, turning
		// the block back into the plain forge with no displayed fuel.
		Host.tick(1599);
		assertEquals("forge_with_coal", block(pos));
		Host.tick(1);
		assertEquals("forge", block(pos));
		assertEquals("minecraft:air", data(pos).m_128469_("DisplayedFuel").getString("id"));
		// The gold stops at 1001 after 1600 ticks on the fire, which puts its max at 1000 under
		// the max-plus-one cap.
		assertEquals(1001, heat(item(pos)));
	}
}
