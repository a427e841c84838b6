// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a server player's connection.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;

public interface ServerPlayerConnection {
    void m_141995_(Packet<?> packet);
}
