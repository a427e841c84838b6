/*
 * An input slot that works like a plain slot but shows the material-slot background sprite from
 * the block texture atlas while empty.
 */
package com.selnevik.blocks.entity.container;

import com.selnevik.events.TextureEvents;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.util.ResourceLocation;

public class MaterialSlot extends Slot {

	public MaterialSlot(IInventory inventoryIn, int index, int xPosition, int yPosition) {
		super(inventoryIn, index, xPosition, yPosition);
		this.setBackground(new ResourceLocation("textures/atlas/blocks.png"), TextureEvents.MATERIAL_SLOT);
	}
}
