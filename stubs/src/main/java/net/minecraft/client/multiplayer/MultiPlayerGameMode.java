// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the client's requests, handed straight to the server menu.
package net.minecraft.client.multiplayer;

import host.Menus;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;

/**
 * The player argument is ignored, and unlike the game, the client's own menu is not clicked first.
 */
public class MultiPlayerGameMode {
    public void m_105208_(int containerId, int buttonId) {
        AbstractContainerMenu menu = Menus.serverMenu(containerId);
        if (menu == null) return;
        menu.m_6366_(Menus.player, buttonId);
        menu.broadcastChanges();
    }

    public void handleInventoryMouseClick(int containerId, int slot, int button, ClickType type, Player player) {
        AbstractContainerMenu menu = Menus.serverMenu(containerId);
        if (menu == null) return;
        menu.clicked(slot, button, type, Menus.player);
        menu.broadcastChanges();
    }
}
