// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a recipe input: an item or an item tag.
package net.minecraft.world.item.crafting;

import java.util.function.Predicate;
import net.minecraft.tags.Tag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
    private final Predicate<Item> test;
    private final String text;

    private Ingredient(Predicate<Item> test, String text) {
        this.test = test;
        this.text = text;
    }

    public static Ingredient of(ItemLike item) {
        Item it = item.m_5456_();
        return new Ingredient(i -> i == it, String.valueOf(it));
    }

    public static Ingredient of(Tag<Item> tag) {
        return new Ingredient(tag::m_8110_, String.valueOf(tag));
    }

    @Override
    public boolean test(ItemStack stack) {
        // A null stack throws here, while the game's test returns false for it.
        return !stack.m_41619_() && test.test(stack.m_41720_());
    }

    @Override
    public String toString() {
        return text;
    }
}
