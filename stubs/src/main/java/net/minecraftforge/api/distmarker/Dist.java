// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the physical side.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
