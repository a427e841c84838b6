// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): an indexed item container.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();

    boolean isEmpty();

    ItemStack m_8020_(int index);

    ItemStack removeItem(int index, int count);

    ItemStack m_8016_(int index);

    void m_6836_(int index, ItemStack stack);

    default int getMaxStackSize() { return 64; }

    void m_6596_();

    boolean stillValid(Player player);

    void clearContent();
}
