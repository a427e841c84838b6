// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a menu slot over an item handler.
package net.minecraftforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        super(new SimpleContainer(0), index, x, y);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    public boolean m_5857_(ItemStack stack) {
        return !stack.m_41619_() && itemHandler.isItemValid(index, stack)
                && itemHandler.insertItem(index, stack, true).m_41613_() < stack.m_41613_();
    }

    public ItemStack m_7993_() {
        return itemHandler.getStackInSlot(index);
    }

    public void m_5852_(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack);
        m_6654_();
    }

    public int getMaxStackSize() {
        return itemHandler.getSlotLimit(index);
    }

    /**
     * This is just the smaller of the two limits; Forge instead simulates inserting a full-size
     * copy into the emptied slot to see how many fit.
     */
    public int getMaxStackSize(ItemStack stack) {
        return Math.min(itemHandler.getSlotLimit(index), stack.getMaxStackSize());
    }

    public boolean m_8010_(Player player) {
        return !itemHandler.extractItem(index, 1, true).m_41619_();
    }

    public ItemStack remove(int amount) {
        return itemHandler.extractItem(index, amount, false);
    }
}
