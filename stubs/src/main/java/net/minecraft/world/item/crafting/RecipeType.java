// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): recipe kinds (those the host's data uses).
package net.minecraft.world.item.crafting;

import net.minecraft.world.Container;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<Recipe<Container>> CRAFTING = register("crafting");
    RecipeType<UpgradeRecipe> f_44113_ = register("smithing");

    static <T extends Recipe<?>> RecipeType<T> register(String name) {
        return new RecipeType<T>() {
            @Override
            public String toString() {
                return name;
            }
        };
    }
}
