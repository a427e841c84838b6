// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): opens a menu with extra data for the client copy.
package net.minecraftforge.fmllegacy.network;

import java.util.function.Consumer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public class NetworkHooks {
    public static void openGui(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        host.Menus.open(player, provider, extraDataWriter);
    }
}
