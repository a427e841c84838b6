// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a player's connection; sent packets are kept in a list.
package net.minecraft.server.network;

import java.util.*;
import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl implements ServerPlayerConnection {
    public final List<Packet<?>> sent = new ArrayList<>();

    public void m_141995_(Packet<?> packet) { sent.add(packet); }
}
