// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the enchanted book: its enchantments are kept in "StoredEnchantments".
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class EnchantedBookItem extends Item {
    public EnchantedBookItem(Properties properties) {
        super(properties);
    }

    public static ListTag getEnchantments(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null ? tag.getList("StoredEnchantments", 10) : new ListTag();
    }

    public static void m_41153_(ItemStack stack, EnchantmentInstance instance) {
        ListTag list = getEnchantments(stack);
        ResourceLocation id = instance.enchantment.getRegistryName();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.getCompound(i);
            if (id.equals(EnchantmentHelper.getEnchantmentId(entry))) {
                if (EnchantmentHelper.getEnchantmentLevel(entry) < instance.level) EnchantmentHelper.setEnchantmentLevel(entry, instance.level);
                return;
            }
        }
        list.add(EnchantmentHelper.storeEnchantment(id, instance.level));
        stack.m_41784_().m_128365_("StoredEnchantments", list);
    }
}
