// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a recipe over a container.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    boolean m_5818_(C container, Level level);

    ItemStack m_5874_(C container);

    ItemStack m_8043_();

    ResourceLocation getId();

    RecipeType<?> getType();
}
