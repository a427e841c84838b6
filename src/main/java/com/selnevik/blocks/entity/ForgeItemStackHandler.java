/*
 * Item handler for the forge that accepts only heating materials and holds at most one item per
 * slot.
 */
package com.selnevik.blocks.entity;

import com.selnevik.items.HeatingMaterial;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public class ForgeItemStackHandler extends ItemStackHandler{
		
	public ForgeItemStackHandler(){}
	
    public ForgeItemStackHandler(int size) {
		super(size);
	}
	
    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return HeatingMaterial.isHeatingMaterial(stack);
    } 
    
    @Override
    public int getSlotLimit(int slot) {
    	// With a limit of 1, inserting a stack of 5 returns 4 to the caller.
    	return 1;
    }
    
}
