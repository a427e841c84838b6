// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a plain array of synced values.
package net.minecraft.world.inventory;

public class SimpleContainerData implements ContainerData {
    private final int[] ints;

    public SimpleContainerData(int size) {
        ints = new int[size];
    }

    public int m_6413_(int index) {
        return ints[index];
    }

    public void m_8050_(int index, int value) {
        ints[index] = value;
    }

    public int m_6499_() {
        return ints.length;
    }
}
