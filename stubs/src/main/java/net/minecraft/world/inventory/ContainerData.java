// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): values a menu syncs to its client copy.
package net.minecraft.world.inventory;

public interface ContainerData {
    int m_6413_(int index);

    void m_8050_(int index, int value);

    int m_6499_();
}
