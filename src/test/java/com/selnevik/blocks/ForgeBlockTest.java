/*
 * Exercises the forge as a block in the host's level, driven by the player's actions: placing and
 * facing, water, swapping fuel variants, breaking, display ticks, syncing to clients, automation
 * through the item capability, and saving. All tests share one loaded level and player, so each
 * test places its forges at its own x along the row at y 64, z 0. Calling Host.played() or
 * Host.sent() and ignoring the result clears what was recorded before the step a test checks. The
 * helpers read facing, build detached block entity copies, and fetch the item handler from above.
 */
package com.selnevik.blocks;

import static com.selnevik.blocks.Forges.*;
import static org.junit.jupiter.api.Assertions.*;

import com.selnevik.TestHost;
import host.Host;
import host.Menus;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The forge as a block in the level and the item shown on it, synced, automated and saved. */
class ForgeBlockTest {
	/**
	 * One load serves the whole class; the level and player persist across tests, which is why the
	 * positions differ.
	 */
	@BeforeAll
	static void load() {
		TestHost.load();
	}

	/**
	 * Reads the facing off a state; it is also used on rotated and mirrored states that are never
	 * placed.
	 */
	static Direction facing(BlockState state) {
		return state.m_61143_(BlockStateProperties.f_61374_);
	}

	/**
	 * Builds a new block entity for the same position and state, the way a client or a load would.
	 * It is never added to the level, so feeding it data leaves the placed one untouched.
	 */
	static BlockEntity copy(BlockPos pos) {
		return ((EntityBlock) state(pos).m_60734_()).m_142194_(pos, state(pos));
	}

	/**
	 * The forge's item handler as seen from above, or null if the block entity offers none.
	 */
	static IItemHandler handler(BlockPos pos) {
		return Host.level.m_7702_(pos).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).orElse(null);
	}

	@Test
	void closedForgesFaceThePlayerRotateAndMirror() {
		// Placed while the player faces east, the closed forge faces west, toward the player.
		// Facing is reset to north afterwards so the class's later placements are unaffected.
		Host.player.facing = Direction.EAST;
		BlockPos pos = place("closed_forge", 2);
		Host.player.facing = Direction.NORTH;
		assertEquals(Direction.WEST, facing(state(pos)));
		// West rotated clockwise gives north; mirrored front-back it gives east.
		assertEquals(Direction.NORTH, facing(state(pos).m_60717_(Rotation.CLOCKWISE_90)));
		assertEquals(Direction.EAST, facing(state(pos).mirror(Mirror.FRONT_BACK)));

		// Fuelling swaps the block for its fueled variant, and rotation and mirroring still act on
		// the facing it kept: west turned counter-clockwise gives south.
		use(pos, "minecraft:coal");
		assertEquals(Direction.SOUTH, facing(state(pos).m_60717_(Rotation.COUNTERCLOCKWISE_90)));
		assertEquals(Direction.EAST, facing(state(pos).mirror(Mirror.FRONT_BACK)));
	}

	@Test
	void placedInWaterWaterloggedAndWaterPutsOutAllButTheNetherForge() {
		// Water is poured first so that the forge placed there takes it in.
		Host.pourWater(new BlockPos(4, 64, 0));
		assertTrue(state(place("forge", 4)).m_61143_(BlockStateProperties.f_61362_));
		// Clears earlier events so that only those from placing the neighbour at x 5 remain.
		Host.played();
		place("forge", 5);
		assertTrue(Host.played().stream().anyMatch(e -> e.startsWith("scheduled tick") && e.contains(" at 4,64,0 ")), "a neighbour's change ticks the forge's own water");

		BlockPos forge = place("forge", 6), nether = place("nether_forge", 8);
		// Both forges are fuelled and lit before any water arrives, so any difference afterwards
		// comes from the water alone.
		for (BlockPos pos : new BlockPos[] {forge, nether}) {
			use(pos, "minecraft:coal");
			use(pos, "minecraft:flint_and_steel");
		}
		Host.played();
		Host.pourWater(forge);
		Host.pourWater(nether);

		// Both take the water, but only the plain forge goes out and plays the extinguish sound at
		// its own position.
		assertTrue(state(forge).m_61143_(BlockStateProperties.f_61362_));
		assertFalse(lit(forge));
		assertTrue(state(nether).m_61143_(BlockStateProperties.f_61362_));
		assertTrue(lit(nether));
		assertTrue(Host.played().contains("minecraft:entity.generic.extinguish_fire at 6,64,0"));
	}

	@Test
	void swappingVariantsKeepsTheItemBreakingDropsItAndPickGivesTheBaseForge() {
		BlockPos pos = place("forge", 10);
		// The ingot goes on first. The soul soil used afterwards is taken as fuel, turning the
		// block into forge_with_soul_soil while the block entity keeps the ingot.
		use(pos, "minecraft:iron_ingot");
		use(pos, "minecraft:soul_soil");
		assertEquals("forge_with_soul_soil", block(pos));
		assertEquals(Host.item("minecraft:iron_ingot"), item(pos).m_41720_());
		// Picking the fueled variant gives the base forge item, since fueled blocks have no item
		// of their own.
		assertEquals(Host.item("selnevik:forge"), Host.pick(pos).m_41720_());

		Host.breakBlock(pos);
		// Breaking removes the block entity, and the ingot turns up among the dropped item
		// entities.
		assertNull(Host.level.m_7702_(pos));
		assertTrue(dropped().stream().anyMatch(s -> s.m_150930_(Host.item("minecraft:iron_ingot"))));
	}

	@Test
	void displayTicksGiveSmokeFlameAndSoundsOnlyWhileLit() {
		BlockPos open = place("forge", 12), closed = place("closed_forge", 14);
		use(open, "minecraft:coal");
		use(closed, "minecraft:coal");
		Host.played();
		Host.displayTick(open);
		Host.displayTick(closed);
		// Fuelled but unlit, neither forge plays or spawns anything on a display tick.
		assertEquals(List.of(), Host.played());

		use(open, "minecraft:flint_and_steel");
		use(closed, "minecraft:flint_and_steel");
		Host.played();
		List<String> played = new ArrayList<>();
		// The checks below only need each effect to occur at least once in 200 rounds, so effects
		// that only some ticks give can still be matched.
		for (int i = 0; i < 200; i++) {
			Host.displayTick(open);
			Host.displayTick(closed);
			played.addAll(Host.played());
		}
		String all = String.join("\n", played);
		// The open forge plays the campfire crackle and the closed forge the furnace crackle, each
		// at its block's centre. The particle checks match only the x prefixes 12. and 14., which
		// leaves exact particle positions free.
		assertTrue(all.contains("local minecraft:block.campfire.crackle at 12.50,64.00,0.50"));
		assertTrue(all.contains("local minecraft:block.furnace.fire_crackle at 14.50,64.00,0.50"));
		assertTrue(all.contains("minecraft:large_smoke at 12."));
		assertTrue(all.contains("minecraft:flame at 14."));
	}

	@Test
	void theItemIsDrawnAtTheSyncedAngleAndAClientCopyFedThePacketShowsTheSame() {
		BlockPos pos = place("forge", 16);
		use(pos, "minecraft:coal");
		// A second player, removed from Host.level.players after the gold ingot step, so it is in
		// the level only for that update.
		ServerPlayer other = new ServerPlayer(Host.level);
		// Clears the packets sent so far, so only the update from putting the gold ingot on
		// remains.
		Host.sent();
		use(pos, "minecraft:gold_ingot");
		Host.level.players.remove(other);

		List<String> drawn = Host.render(pos);
		assertEquals(1, drawn.size());
		// Exactly one draw call: the gold ingot in FIXED mode, centred horizontally on the block.
		assertTrue(drawn.get(0).startsWith("item minecraft:gold_ingot FIXED at 0.50,0.77,0.50"));
		// The other player got exactly one packet, so the update reaches every player in the
		// level, not just the one acting.
		assertEquals(1, other.f_8906_.sent.size());
		// The first packet the acting player received after the clear is the block entity data
		// packet.
		ClientboundBlockEntityDataPacket packet = (ClientboundBlockEntityDataPacket) Host.player.f_8906_.sent.get(0);
		BlockEntity client = copy(pos);
		// The fresh copy, fed only the packet, must draw the same thing and give the same m_5995_
		// tag as the server's entity.
		client.onDataPacket(null, packet);
		assertEquals(drawn, Menus.renderBlockEntity(client));
		assertEquals(Host.level.m_7702_(pos).m_5995_(), client.m_5995_());

		BlockPos closed = place("closed_forge", 18);
		handler(closed).insertItem(0, new ItemStack(Host.item("minecraft:iron_ingot")), false);
		// The closed forge draws nothing, even with an item inserted by automation.
		assertEquals(List.of(), Host.render(closed));
	}

	@Test
	void automationInsertsAndExtractsUnderTheSameRules() {
		BlockPos pos = place("forge", 20);
		IItemHandler handler = handler(pos);
		ItemStack coal = new ItemStack(Host.item("minecraft:coal"));
		// Coal is refused as the item, so the very same stack object comes back.
		assertSame(coal, handler.insertItem(0, coal, false));
		// Of three ingots only one is taken, and the other two are returned.
		assertEquals(2, handler.insertItem(0, new ItemStack(Host.item("minecraft:iron_ingot"), 3), false).m_41613_());
		assertEquals(1, item(pos).m_41613_());
		// Asking for 64 extracts only the one ingot held.
		assertEquals(1, handler.extractItem(0, 64, false).m_41613_());
		assertTrue(item(pos).m_41619_());
	}

	@Test
	void saveAndLoadKeepItemFuelAndBurnTimes() {
		BlockPos pos = place("forge", 22);
		use(pos, "minecraft:coal");
		use(pos, "minecraft:flint_and_steel");
		use(pos, "minecraft:iron_ingot");
		// Coal starts at 1600 ticks, and 100 ticks of burning leave 1500.
		Host.tick(100);
		CompoundTag saved = data(pos);
		assertEquals(1500, saved.m_128451_("RemainingBurningTime"));

		BlockEntity loaded = copy(pos);
		// Loading the saved tag into a fresh copy and saving again gives an equal tag, so every
		// saved field is read back.
		loaded.m_142466_(saved);
		assertEquals(saved, loaded.m_6945_(new CompoundTag()));
	}
}
