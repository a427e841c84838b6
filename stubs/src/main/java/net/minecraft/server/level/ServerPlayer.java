// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the server's player with its connection.
package net.minecraft.server.level;

import java.util.OptionalInt;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();
    public boolean disconnected;

    public ServerPlayer(ServerLevel level) {
        super(level);
        level.players.add(this);
    }

    public boolean m_9232_() { return disconnected; }

    /**
     * Hands the provider to host.Menus.open instead of sending a menu-open packet to the client.
     */
    public OptionalInt m_5893_(MenuProvider provider) {
        host.Menus.open(this, provider, null);
        return containerMenu == null ? OptionalInt.empty() : OptionalInt.of(containerMenu.f_38840_);
    }
}
