// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a packet.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
