/*
 * Backs the forge screen. Slot 0 holds the item being heated, and a read-only second slot shows
 * the forge's displayed fuel. A four-value tracked array carries fuel type, heat, remaining burn
 * time and total burn time from the forge to the screen. The getters decode that array, and heat
 * limits come from the heating material in slot 0. Lookups of the forge tile entity go through the
 * position callable, so they happen only where a position is known.
 */
package com.selnevik.blocks.entity.container;

import com.selnevik.blocks.AbstractForgeBlock;
import com.selnevik.blocks.entity.ForgeItemStackHandler;
import com.selnevik.blocks.entity.ForgeTileEntity;
import com.selnevik.init.ModBlocks;
import com.selnevik.init.ModContainers;
import com.selnevik.items.base.HeatingMaterial;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIntArray;
import net.minecraft.util.IWorldPosCallable;
import net.minecraft.util.IntArray;
import net.minecraft.world.World;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class ForgeContainer extends Container {

	private IWorldPosCallable poscallable;
	private World world;
	private IIntArray data;

	public ForgeContainer(int id, PlayerInventory playerInv, PacketBuffer packet) {
		// Client side: the block position is read from the packet. The handler and the array start
		// empty and are filled by syncing.
		this(id, playerInv, getWorldPosCallable(playerInv.field_70458_d.field_70170_p, packet), new ForgeItemStackHandler(), new IntArray(4));
	}
	
	private static IWorldPosCallable getWorldPosCallable(World world, PacketBuffer packet) {
		// A null packet falls back to the callable without a position.
		return packet == null ? IWorldPosCallable.field_221489_a : IWorldPosCallable.func_221488_a(world, packet.func_179259_c());
	}

	public ForgeContainer(int id, PlayerInventory inventory, IWorldPosCallable poscallable, ItemStackHandler forgeinventory, IIntArray data) {
		super(ModContainers.FORGE, id);
		this.world = inventory.field_70458_d.field_70170_p;
		this.poscallable = poscallable;
		this.data = data;

		// HEATING ITEM SLOT
		this.func_75146_a(new SlotItemHandler(forgeinventory, 0, 80, 11));

		// FUEL SLOT
		this.addFuelSlot(80, 48);

		int i;
		for(i = 0; i < 3; ++i) {
			for(int j = 0; j < 9; ++j) {
				this.func_75146_a(new Slot(inventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}

		for(i = 0; i < 9; ++i) {
			this.func_75146_a(new Slot(inventory, i, 8 + i * 18, 142));
		}
		
		this.func_216961_a(data);
	}

	private void addFuelSlot(int x, int y) {
		
		this.poscallable.func_221484_a((world, pos) -> {
			TileEntity tile = world.func_175625_s(pos);
			if (tile instanceof ForgeTileEntity) {

				/**
				 * We want to be able to display the fuel in the container
				 * but not be able to modify it.
				 * So we create a new item stack handler with all insert/extract
				 * methods disabled.
				 * We override the getStackInSlot method so that
				 * it returns a copy of the displayed fuel
				 * of the Forge TileEntity.
				 */
				
				ItemStackHandler fuelhandler = new ItemStackHandler(1) {
					public boolean isItemValid(int slot, ItemStack stack) {
						return false;
					}

					@Override
					public ItemStack getStackInSlot(int slot) {
						return ((ForgeTileEntity)tile).getDisplayedFuel().func_77946_l();
					}

					@Override
					public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
						return stack;
					}

					@Override
					public ItemStack extractItem(int slot, int amount, boolean simulate) {
						return ItemStack.field_190927_a;
					}

					@Override
					public int getSlotLimit(int slot) {
						return 0;
					}
				};
				
				
				this.func_75146_a(new SlotItemHandler(fuelhandler, 0, x, y));
			}
			// The returned value is discarded; the callback just has to produce one.
			return 0;
		});
	}

	public boolean func_75140_a(PlayerEntity playerIn, int id) {
		// Only button 0 does anything here. Other ids go straight to the base handling.
		if (id == 0) {

			/**
			 * Button 0 resets the max burning time of the forge
			 * and extinguishes it.
			 */

			this.poscallable.func_221484_a((world, pos) -> {
				TileEntity tile = world.func_175625_s(pos);
				if (tile instanceof ForgeTileEntity) {
					((ForgeTileEntity)tile).setMaxBurningTime(0);
					((ForgeTileEntity)tile).extinguish(true);
				}
				return 0;
			});
			
			// Sends the changed forge state to the client right away.
			this.func_75142_b(); // Force update
		}
		return super.func_75140_a(playerIn, id);
	}
	
	/**
	 * Index 0 holds a Fuel ordinal. Any value outside the enum, e.g. -1, maps to NONE.
	 */
	public AbstractForgeBlock.Fuel getFuel() {
		int ordinal = this.data.func_221476_a(0);
		AbstractForgeBlock.Fuel[] values = AbstractForgeBlock.Fuel.values();
		return ordinal >= 0 && ordinal < values.length ? values[ordinal] : AbstractForgeBlock.Fuel.NONE;
	}
	
	public int getHeat() {
		return this.data.func_221476_a(1);
	}
	
	/**
	 * Both heat limits come from the heating material of the stack in slot 0. They are 0 when that
	 * stack is not a heating material.
	 */
	public int getMinHeat() {
		ItemStack stack = this.func_75139_a(0).func_75211_c();
		return HeatingMaterial.isHeatingMaterial(stack) ?
				HeatingMaterial.get(stack.func_77973_b()).getMinHeat() : 0;
	}

	public int getMaxHeat() {
		ItemStack stack = this.func_75139_a(0).func_75211_c();
		return HeatingMaterial.isHeatingMaterial(stack) ?
				HeatingMaterial.get(stack.func_77973_b()).getMaxHeat() : 0;
	}

	public int getRemainingBurningTime() {
		return this.data.func_221476_a(2);
	}

	public int getBurningTime() {
		return this.data.func_221476_a(3);
	}

	/**
	 * Reads the forge directly instead of going through the fuel slot. It returns the forge's
	 * stack without copying it, or empty when there is no forge or no position.
	 */
	public ItemStack getDisplayedItem() {
		return this.poscallable.func_221485_a((world, pos) -> {
			TileEntity tile = world.func_175625_s(pos);
			if (tile instanceof ForgeTileEntity) {
				return ((ForgeTileEntity)tile).getDisplayedFuel();
			} else {
				return ItemStack.field_190927_a;
			}
		}, ItemStack.field_190927_a);
	}

	/**
	 * Stays open only while the block is a closed or nether forge and the player is within 8
	 * blocks of its centre. Returns true when there is no position.
	 */
	public boolean func_75145_c(PlayerEntity playerIn) {
		return (Boolean)this.poscallable.func_221485_a((world, pos) -> {
			BlockState state = world.func_180495_p(pos);
			boolean isForge = state.func_203425_a(ModBlocks.CLOSED_FORGE) || state.func_203425_a(ModBlocks.NETHER_FORGE);
			return !isForge ? false : playerIn.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) <= 64.0D;
		}, true);
	}

	/**
	 * Shift-click rules: slots 0 and 1 move to the player inventory, filling from its end. Player
	 * slots try slots 0 and 1, but only the heating slot can accept, because the fuel handler
	 * rejects inserts. Changes are always sent afterwards, even when nothing moved.
	 */
	public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
		ItemStack itemstack = ItemStack.field_190927_a;
		Slot slot = this.field_75151_b.get(index);
		if (slot != null && slot.func_75216_d()) {
			ItemStack stack = slot.func_75211_c();
			itemstack = stack.func_77946_l();
			if (index < 2) {
				if (!this.func_75135_a(stack, 2, this.field_75151_b.size(), true)) {
					return ItemStack.field_190927_a;
				}
			} else if (!this.func_75135_a(stack, 0, 2, false)) {
				return ItemStack.field_190927_a;
			}

			if (stack.func_190926_b()) {
				slot.func_75215_d(ItemStack.field_190927_a);
			} else {
				slot.func_75218_e();
			}
		}
		this.func_75142_b();
		return itemstack;
	}

}
