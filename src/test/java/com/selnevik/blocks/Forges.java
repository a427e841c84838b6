package com.selnevik.blocks;

import host.Host;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/** The player's steps on a forge at (x, 64, 0), and what the level shows of it. */
final class Forges {
	private Forges() {}

	static BlockPos place(String forge, int x) {
		BlockPos pos = new BlockPos(x, 64, 0);
		Host.hold(Host.item("selnevik:" + forge));
		Host.place(pos);
		return pos;
	}

	/** Right-clicks the block holding count of the item; returns the held stack. */
	static ItemStack use(BlockPos pos, String item, int count) {
		ItemStack held = Host.hold(Host.item(item), count);
		Host.use(pos);
		return held;
	}

	static ItemStack use(BlockPos pos, String item) {
		return use(pos, item, 1);
	}

	static BlockState state(BlockPos pos) {
		return Host.level.m_8055_(pos);
	}

	static String block(BlockPos pos) {
		return state(pos).m_60734_().getRegistryName().getPath();
	}

	static boolean lit(BlockPos pos) {
		return state(pos).m_61143_(BlockStateProperties.f_61443_);
	}

	/** The block entity's saved data. */
	static CompoundTag data(BlockPos pos) {
		return Host.level.m_7702_(pos).m_6945_(new CompoundTag());
	}

	/** The stack held on the forge, as saved. */
	static ItemStack item(BlockPos pos) {
		return ItemStack.m_41712_(data(pos).m_128469_("Inventory").getList("Items", 10).getCompound(0));
	}

	static int heat(ItemStack stack) {
		return stack.m_41782_() ? stack.m_41783_().m_128451_("Heat") : 0;
	}

	static List<ItemStack> dropped() {
		List<ItemStack> out = new ArrayList<>();
		Host.level.m_142646_().m_142690_(EntityType.f_20461_, e -> out.add(e.m_32055_()));
		return out;
	}
}
