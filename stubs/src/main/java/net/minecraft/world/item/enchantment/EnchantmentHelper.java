// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): reads and writes enchantment entries ({id, lvl}) in an item's NBT.
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static CompoundTag storeEnchantment(ResourceLocation id, int level) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", id.toString());
        tag.putShort("lvl", (short) level);
        return tag;
    }

    public static void setEnchantmentLevel(CompoundTag tag, int level) {
        tag.putShort("lvl", (short) level);
    }

    public static ResourceLocation getEnchantmentId(CompoundTag tag) {
        // A malformed id throws here; the game parses it with tryParse and gets null instead.
        return new ResourceLocation(tag.getString("id"));
    }

    public static int getEnchantmentLevel(CompoundTag tag) {
        return Math.max(0, Math.min(255, tag.getShort("lvl")));
    }

    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        if (stack.m_41619_()) return 0;
        ResourceLocation id = enchantment.getRegistryName();
        ListTag list = stack.getEnchantmentTags();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.getCompound(i);
            if (id.equals(getEnchantmentId(entry))) return getEnchantmentLevel(entry);
        }
        return 0;
    }
}
