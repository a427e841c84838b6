// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): an indexed item container.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();

    ItemStack m_8020_(int index);

    ItemStack m_8016_(int index);

    void m_6836_(int index, ItemStack stack);

    default int getMaxStackSize() { return 64; }

    void m_6596_();
}
