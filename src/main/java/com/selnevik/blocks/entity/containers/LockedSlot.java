/*
 * Slot over a LockedItemStackHandler that the player can neither place into nor take from, with
 * TextureEvents.LOCKED_SLOT on the block atlas as its background icon.
 */
package com.selnevik.blocks.entity.containers;

import com.selnevik.blocks.entity.LockedItemStackHandler;
import com.selnevik.events.TextureEvents;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.SlotItemHandler;

public class LockedSlot extends SlotItemHandler {
    public LockedSlot(LockedItemStackHandler handler, int index, int x, int y) {
        super(handler, index, x, y);
        setBackground(new ResourceLocation("textures/atlas/blocks.png"), TextureEvents.LOCKED_SLOT);
    }

    @Override
    public boolean m_8010_(Player player) {
        return false;
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return false;
    }
}
