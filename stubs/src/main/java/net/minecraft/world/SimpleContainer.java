// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a plain container of n slots.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;

    public SimpleContainer(int size) { items = NonNullList.withSize(size, ItemStack.f_41583_); }

    public int m_6643_() { return items.size(); }

    public ItemStack m_8020_(int index) { return index >= 0 && index < items.size() ? items.get(index) : ItemStack.f_41583_; }

    public ItemStack m_8016_(int index) {
        ItemStack stack = items.get(index);
        items.set(index, ItemStack.f_41583_);
        return stack;
    }

    public void m_6836_(int index, ItemStack stack) {
        items.set(index, stack);
        if (stack.m_41613_() > getMaxStackSize()) stack.m_41764_(getMaxStackSize());
        m_6596_();
    }

    /**
     * This does nothing here, whereas vanilla notifies every listener added to the container.
     */
    public void m_6596_() { }

    public String toString() { return items.toString(); }
}
