// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the one-stack container of a crafting result.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;

public class ResultContainer implements Container, RecipeHolder {
    private ItemStack item = ItemStack.f_41583_;
    private Recipe<?> recipeUsed;

    public int m_6643_() {
        return 1;
    }

    public ItemStack m_8020_(int index) {
        return item;
    }

    public ItemStack m_8016_(int index) {
        ItemStack old = item;
        item = ItemStack.f_41583_;
        return old;
    }

    public void m_6836_(int index, ItemStack stack) {
        item = stack;
    }

    public void m_6596_() {
    }

    public void m_6029_(Recipe<?> recipe) {
        recipeUsed = recipe;
    }
}
