// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a container remembering the recipe that made its result.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Recipe;

public interface RecipeHolder {
    void m_6029_(Recipe<?> recipe);

    default void m_8015_(Player player) {
        m_6029_(null);
    }
}
