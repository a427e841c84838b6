// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a menu slot over one index of a container.
package net.minecraft.world.inventory;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container container;
    public int index;
    public final int x;
    public final int y;
    public ResourceLocation backgroundAtlas, backgroundSprite;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    /**
     * Empty here; the game passes the count difference, when positive, on to onQuickCraft.
     */
    public void m_40234_(ItemStack now, ItemStack before) {
    }

    public void m_142406_(Player player, ItemStack stack) {
        m_6654_();
    }

    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    public ItemStack m_7993_() {
        return container.m_8020_(slot);
    }

    public boolean m_6657_() {
        return !m_7993_().m_41619_();
    }

    public void m_5852_(ItemStack stack) {
        container.m_6836_(slot, stack);
        m_6654_();
    }

    public void m_6654_() {
        container.m_6596_();
    }

    /**
     * Fixed at 64 here; the game asks the container.
     */
    public int getMaxStackSize() {
        return 64;
    }

    public int getMaxStackSize(ItemStack stack) {
        return Math.min(getMaxStackSize(), stack.getMaxStackSize());
    }

    public ItemStack remove(int amount) {
        ItemStack stack = m_7993_();
        ItemStack taken = stack.m_41777_();
        int n = Math.min(amount, stack.m_41613_());
        taken.m_41764_(n);
        stack.m_41774_(n);
        m_6654_();
        return taken;
    }

    public boolean m_8010_(Player player) {
        return true;
    }

    public Slot setBackground(ResourceLocation atlas, ResourceLocation sprite) {
        backgroundAtlas = atlas;
        backgroundSprite = sprite;
        return this;
    }
}
