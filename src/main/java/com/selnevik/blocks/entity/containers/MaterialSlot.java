/*
 * Slot for the material input that only adds a background icon, TextureEvents.MATERIAL_SLOT on the
 * block atlas; placing and taking keep Slot's behaviour.
 */
package com.selnevik.blocks.entity.containers;

import com.selnevik.events.TextureEvents;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;

public class MaterialSlot extends Slot {
    public MaterialSlot(Container inv, int index, int x, int y) {
        super(inv, index, x, y);
        setBackground(new ResourceLocation("textures/atlas/blocks.png"), TextureEvents.MATERIAL_SLOT);
    }
}
