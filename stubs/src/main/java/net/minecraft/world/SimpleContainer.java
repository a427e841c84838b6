// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a plain container of n slots.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;

    public SimpleContainer(int size) { items = NonNullList.withSize(size, ItemStack.f_41583_); }

    public int m_6643_() { return items.size(); }

    public boolean isEmpty() { return items.stream().allMatch(ItemStack::m_41619_); }

    public ItemStack m_8020_(int index) { return index >= 0 && index < items.size() ? items.get(index) : ItemStack.f_41583_; }

    public ItemStack removeItem(int index, int count) {
        ItemStack stack = items.get(index);
        if (stack.m_41619_() || count <= 0) return ItemStack.f_41583_;
        ItemStack taken = stack.m_41777_();
        taken.m_41764_(Math.min(count, stack.m_41613_()));
        stack.m_41774_(taken.m_41613_());
        m_6596_();
        return taken;
    }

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

    public void m_6596_() { }

    public boolean stillValid(Player player) { return true; }

    public void clearContent() {
        for (int i = 0; i < items.size(); i++) items.set(i, ItemStack.f_41583_);
        m_6596_();
    }

    public String toString() { return items.toString(); }
}
