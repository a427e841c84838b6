// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a network connection (no networking in the host).
package net.minecraft.network;

public class Connection {
}
