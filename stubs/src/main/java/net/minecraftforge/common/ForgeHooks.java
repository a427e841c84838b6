// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): Forge hooks: furnace burn times of the vanilla fuels the host registers.
package net.minecraftforge.common;

import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;

public class ForgeHooks {
    private static final Map<Item, Integer> BURN_TIMES = Map.of(Items.COAL, 1600, Items.CHARCOAL, 1600, Items.COAL_BLOCK, 16000,
            Items.STICK, 100, Items.SMITHING_TABLE, 300);

    public static int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) {
        return stack.m_41619_() ? 0 : BURN_TIMES.getOrDefault(stack.m_41720_(), 0);
    }
}
