/*
 * Item handler behind a display-only slot, such as the forge menu's fuel slot: it takes no item in
 * and gives none out; what the slot shows comes from its owner.
 */
package com.selnevik.blocks.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public class LockedItemStackHandler extends ItemStackHandler {
    public LockedItemStackHandler(int size) {
        super(size);
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return false;
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        return stack;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        return ItemStack.f_41583_;
    }

    @Override
    public int getSlotLimit(int slot) {
        return 0;
    }
}
