// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the kinds of slot click the host sends.
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP, QUICK_MOVE
}
