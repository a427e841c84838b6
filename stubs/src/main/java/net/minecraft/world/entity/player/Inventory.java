// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a player's inventory (0-35 items, 36-39 armour, 40 off hand).
package net.minecraft.world.entity.player;

import java.util.Objects;
import java.util.stream.Stream;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.f_41583_), armor = NonNullList.withSize(4, ItemStack.f_41583_),
            offhand = NonNullList.withSize(1, ItemStack.f_41583_);
    public final Player f_35978_;
    public int selected;

    public Inventory(Player player) { f_35978_ = player; }

    public ItemStack m_36056_() { return items.get(selected); }

    // Merges into stacks of the same item (selected slot, off hand, then the rest), then fills empty slots; the stack shrinks by what fit.
    public boolean add(ItemStack stack) {
        for (int k = -2; k < 36 && !stack.m_41619_(); k++) {
            ItemStack cur = m_8020_(k == -2 ? selected : k == -1 ? 40 : k);
            if (cur.m_41619_() || cur.m_41720_() != stack.m_41720_() || !Objects.equals(cur.m_41783_(), stack.m_41783_())) continue;
            int n = Math.min(stack.m_41613_(), Math.min(cur.getMaxStackSize(), getMaxStackSize()) - cur.m_41613_());
            if (n <= 0) continue;
            cur.m_41764_(cur.m_41613_() + n);
            stack.m_41774_(n);
        }
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            if (!items.get(i).m_41619_()) continue;
            ItemStack put = stack.m_41777_();
            put.m_41764_(Math.min(stack.m_41613_(), stack.getMaxStackSize()));
            stack.m_41774_(put.m_41613_());
            items.set(i, put);
        }
        // This returns true only when everything fit, whereas vanilla also returns true for a
        // partial fit, and in creative mode it empties the stack and returns true even when
        // nothing fit.
        return stack.m_41619_();
    }

    public void m_150079_(ItemStack stack) {
        if (!add(stack)) f_35978_.m_36176_(stack.m_41777_(), false);
        stack.m_41764_(0);
    }

    public int m_6643_() { return 41; }

    private NonNullList<ItemStack> list(int i) { return i < 36 ? items : i < 40 ? armor : offhand; }

    private static int at(int i) { return i < 36 ? i : i < 40 ? i - 36 : i - 40; }

    public ItemStack m_8020_(int index) { return index < 0 || index > 40 ? ItemStack.f_41583_ : list(index).get(at(index)); }

    /**
     * An index above 40 throws here, where vanilla ignores it.
     */
    public void m_6836_(int index, ItemStack stack) { list(index).set(at(index), stack); }

    public ItemStack m_8016_(int index) {
        ItemStack stack = m_8020_(index);
        m_6836_(index, ItemStack.f_41583_);
        return stack;
    }

    /**
     * This does nothing here, while vanilla increments a change counter.
     */
    public void m_6596_() { }

    public void clearContent() { Stream.of(items, armor, offhand).forEach(l -> l.replaceAll(s -> ItemStack.f_41583_)); }
}
