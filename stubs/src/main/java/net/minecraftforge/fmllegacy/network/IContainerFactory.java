// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): builds a client menu from the opening packet's extra data.
package net.minecraftforge.fmllegacy.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public interface IContainerFactory<T extends AbstractContainerMenu> extends MenuType.MenuSupplier<T> {
    T create(int windowId, Inventory inventory, FriendlyByteBuf data);

    default T create(int windowId, Inventory inventory) {
        return create(windowId, inventory, null);
    }
}
