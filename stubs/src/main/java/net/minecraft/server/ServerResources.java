// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the server's data-pack resources (here: the recipes).
package net.minecraft.server;

import net.minecraft.world.item.crafting.RecipeManager;

public class ServerResources {
    private final RecipeManager recipes;

    public ServerResources(RecipeManager recipes) {
        this.recipes = recipes;
    }

    public RecipeManager m_136175_() {
        return recipes;
    }
}
