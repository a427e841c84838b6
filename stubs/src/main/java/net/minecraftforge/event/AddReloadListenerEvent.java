// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): lets mods add data reload listeners.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.ServerResources;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraftforge.eventbus.api.Event;

public class AddReloadListenerEvent extends Event {
    private final List<PreparableReloadListener> listeners = new ArrayList<>();
    private final ServerResources dataPackRegistries;

    public AddReloadListenerEvent(ServerResources dataPackRegistries) {
        this.dataPackRegistries = dataPackRegistries;
    }

    public void addListener(PreparableReloadListener listener) {
        listeners.add(listener);
    }

    /**
     * Hands back the live list, which callers can change; Forge itself returns an immutable copy.
     */
    public List<PreparableReloadListener> getListeners() {
        return listeners;
    }

    public ServerResources getDataPackRegistries() {
        return dataPackRegistries;
    }
}
