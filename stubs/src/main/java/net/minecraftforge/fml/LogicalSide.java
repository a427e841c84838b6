// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the logical side.
package net.minecraftforge.fml;

public enum LogicalSide {
    SERVER
}
