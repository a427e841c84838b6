// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): equipment slots.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND
}
