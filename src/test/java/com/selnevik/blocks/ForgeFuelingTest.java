/*
 * Drives the player's right-clicks to fuel and light forges, then checks the block variant, the
 * burn times in the saved tag, the lit state, and what the held stack loses. Fuelling swaps in a
 * _with_ variant of the block, and lighting takes a separate click with flint and steel or a fire
 * charge. Each test works at its own x positions in the one level loaded for the class.
 */
package com.selnevik.blocks;

import static com.selnevik.blocks.Forges.*;
import static org.junit.jupiter.api.Assertions.*;

import com.selnevik.TestHost;
import host.Host;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Fuelling a forge and lighting it, by the player's right-clicks. */
class ForgeFuelingTest {
	@BeforeAll
	static void load() {
		TestHost.load();
	}

	@Test
	void coalItemsFuelEachForgeKindWithTheirBurnTime() {
		// Placing while facing east and then turning back north leaves the closed forge facing
		// west.
		Host.player.facing = Direction.EAST;
		BlockPos forge = place("forge", 2), closed = place("closed_forge", 4), nether = place("nether_forge", 6);
		Host.player.facing = Direction.NORTH;
		// Two coal are held and one is used; the returned stack is the held one, so its count
		// shows what fuelling took.
		ItemStack coal = use(forge, "minecraft:coal", 2);
		use(closed, "minecraft:charcoal");
		use(nether, "minecraft:coal_block");

		assertEquals("forge_with_coal", block(forge));
		assertEquals(1, coal.m_41613_());
		// Coal gives 1600 ticks, and the count has not started because the forge is unlit.
		assertEquals(1600, data(forge).m_128451_("RemainingBurningTime"));
		assertFalse(lit(forge));
		assertEquals("closed_forge_with_coal", block(closed));
		// The fueled variant keeps the facing of the block it replaced.
		assertEquals(Direction.WEST, state(closed).m_61143_(BlockStateProperties.f_61374_));
		assertEquals("nether_forge_with_coal", block(nether));
		// A coal block gives 16000 ticks and is kept as the displayed fuel.
		assertEquals(16000, data(nether).m_128451_("BurningTime"));
		assertEquals("minecraft:coal_block", data(nether).m_128469_("DisplayedFuel").getString("id"));
	}

	@Test
	void netherrackAndSoulFuelsBurnForever() {
		BlockPos rack = place("forge", 8), soul = place("closed_forge", 10);
		use(rack, "minecraft:netherrack");
		use(soul, "minecraft:soul_sand");
		use(rack, "minecraft:flint_and_steel");
		use(soul, "minecraft:flint_and_steel");
		// 20000 ticks is longer than either coal burn time above, yet both forges stay fueled and
		// lit.
		Host.tick(20000);

		assertEquals("forge_with_netherrack", block(rack));
		assertTrue(lit(rack));
		assertEquals("closed_forge_with_soul_soil", block(soul));
		assertTrue(lit(soul));
		// Soul sand fuels the forge as its soul soil variant, and burning forever is saved as a
		// remaining time of -1.
		assertEquals(-1, data(soul).m_128451_("RemainingBurningTime"));
	}

	@Test
	void aNonFuelDoesNothingAndCreativeKeepsTheFuel() {
		BlockPos pos = place("forge", 12);
		// Flint and steel on an unfuelled forge neither changes the block nor takes damage.
		ItemStack flint = use(pos, "minecraft:flint_and_steel");
		assertEquals("forge", block(pos));
		assertEquals(0, flint.getDamageValue());

		Host.player.creative = true;
		// In creative mode fuelling leaves the held count at 1.
		ItemStack coal = use(pos, "minecraft:coal");
		Host.player.creative = false;
		assertEquals("forge_with_coal", block(pos));
		assertEquals(1, coal.m_41613_());
	}

	@Test
	void flintAndSteelOrFireChargeLightsAFueledForge() {
		BlockPos a = place("forge", 14), b = place("forge", 16);
		use(a, "minecraft:coal");
		use(b, "minecraft:coal");
		// Fuelled but unlit, the forge gives no light; once lit it gives 13.
		assertEquals(0, state(a).getLightEmission());
		Host.played();

		ItemStack flint = use(a, "minecraft:flint_and_steel");
		ItemStack charges = use(b, "minecraft:fire_charge", 2);

		assertTrue(lit(a) && lit(b));
		assertEquals(13, state(a).getLightEmission());
		// Flint and steel takes one point of damage, while the fire charges are used one at a
		// time, from two down to one.
		assertEquals(1, flint.getDamageValue());
		assertEquals(1, charges.m_41613_());
		// Each lighter plays its own sound at its own block, in the order they were used.
		assertEquals(List.of("minecraft:item.flintandsteel.use at 14,64,0", "minecraft:item.firecharge.use at 16,64,0"), Host.played());
	}

	@Test
	void lightingIsRefusedWhileWaterloggedExceptInTheNetherForge() {
		// Water is poured before placing, so both forges are waterlogged from the start.
		Host.pourWater(new BlockPos(18, 64, 0));
		Host.pourWater(new BlockPos(20, 64, 0));
		BlockPos forge = place("forge", 18), nether = place("nether_forge", 20);
		use(forge, "minecraft:coal");
		use(nether, "minecraft:coal");

		// Both lighters are refused on the waterlogged forge: the flint takes no damage and the
		// charge is not used up.
		ItemStack flint = use(forge, "minecraft:flint_and_steel");
		ItemStack charge = use(forge, "minecraft:fire_charge");
		use(nether, "minecraft:flint_and_steel");

		assertFalse(lit(forge));
		assertEquals(0, flint.getDamageValue());
		assertEquals(1, charge.m_41613_());
		// The nether forge lights despite the water.
		assertTrue(lit(nether));
	}
}
