// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the kinds of items an enchantment fits; Forge's create adds one with its own test (only such categories exist here).
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;
import net.minecraft.world.item.Item;

public final class EnchantmentCategory {
    private final String name;
    private final Predicate<Item> delegate;

    private EnchantmentCategory(String name, Predicate<Item> delegate) {
        this.name = name;
        this.delegate = delegate;
    }

    public static EnchantmentCategory create(String name, Predicate<Item> delegate) {
        return new EnchantmentCategory(name, delegate);
    }

    public boolean canEnchant(Item item) {
        return delegate.test(item);
    }

    @Override
    public String toString() {
        return name;
    }
}
