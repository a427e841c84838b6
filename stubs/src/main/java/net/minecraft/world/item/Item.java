// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): an item kind: stack size, durability, creative tab, fire resistance, tags.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize, maxDamage;
    private final CreativeModeTab category;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        maxDamage = properties.maxDamage;
        category = properties.category;
    }

    public Item m_5456_() {
        return this;
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    /**
     * Always null here, since Properties has no remainder setting; the game returns the item set
     * by craftRemainder.
     */
    public Item m_41469_() {
        return null;
    }

    public boolean m_41470_() {
        return m_41469_() != null;
    }

    /**
     * Always false here; the game returns true when the item has food properties.
     */
    public boolean m_41472_() {
        return false;
    }

    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return stack;
    }

    public void onCraftedBy(ItemStack stack, Level level, Player player) {
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public boolean canBeDepleted() {
        return maxDamage > 0;
    }

    public CreativeModeTab getItemCategory() {
        return category;
    }

    public String getDescriptionId() {
        ResourceLocation id = getRegistryName();
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    public String getDescriptionId(ItemStack stack) {
        return getDescriptionId();
    }

    public Component getName(ItemStack stack) {
        return new TranslatableComponent(getDescriptionId(stack));
    }

    @Override
    public String toString() {
        // Gives the namespaced id here; the game gives only the path.
        return String.valueOf(getRegistryName());
    }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        boolean fireResistant;
        CreativeModeTab category;

        public Properties stacksTo(int size) {
            if (maxDamage > 0) throw new RuntimeException("an item with durability does not stack");
            maxStackSize = size;
            return this;
        }

        public Properties m_41503_(int durability) {
            maxDamage = durability;
            maxStackSize = 1;
            return this;
        }

        public Properties m_41491_(CreativeModeTab tab) {
            category = tab;
            return this;
        }

        public Properties m_41486_() {
            fireResistant = true;
            return this;
        }
    }
}
