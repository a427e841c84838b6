// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the client singleton.
package net.minecraft.client;

import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;

/**
 * A single fixed client whose game mode hands requests straight to the host.
 */
public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    public MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode();
    private final TextureManager textureManager = new TextureManager();
    private final ItemRenderer itemRenderer = new ItemRenderer();

    public static Minecraft m_91087_() {
        return instance;
    }

    public TextureManager m_91097_() {
        return textureManager;
    }

    public ItemRenderer m_91291_() {
        return itemRenderer;
    }
}
