/*
 * Defines an enchantment category HAMMER made of the items in the hammer tag, one enchantment
 * FORGE_MASTER restricted to that category and the main hand, and a helper that tests whether a
 * stack carries it. FORGE_MASTER gets its registry name inside the event handler, not when it is
 * constructed.
 */
package com.selnevik.init;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "selnevik", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEnchantments {

    /**
     * Membership is checked against ModTags.Items.HAMMERS through m_8110_, so which items qualify
     * comes from tag data.
     */
    public static final EnchantmentCategory HAMMER = EnchantmentCategory.create("hammer", (e) -> ModTags.Items.HAMMERS.m_8110_(e));

    public static final Enchantment FORGE_MASTER = new ForgeMasterEnchantment();

    @SubscribeEvent
    public static void reg(final RegistryEvent.Register<Enchantment> e) {
        FORGE_MASTER.setRegistryName("forge_master");
        e.getRegistry().registerAll(
                FORGE_MASTER
        );
    }

    public static boolean hasForgeMaster(ItemStack stack) {
        // Any result from m_44843_ above 0 counts; 0 means the stack lacks the enchantment.
        return EnchantmentHelper.m_44843_(FORGE_MASTER, stack) > 0;
    }

    public static class ForgeMasterEnchantment extends Enchantment {

        protected ForgeMasterEnchantment() {
            super(Rarity.RARE, HAMMER, new EquipmentSlot[] { EquipmentSlot.MAINHAND });
        }

        @Override
        public int m_6183_(int lvl) {
            // 25 per level, e.g. 25 for level 1 and 50 for level 2.
            return lvl * 25;
        }

        @Override
        public int m_6175_(int lvl) {
            // Adds 50 to the superclass value for the same level.
            return super.m_6175_(lvl) + 50;
        }

        @Override
        public boolean m_6591_() {
            return true;
        }

        @Override
        public int m_6586_() {
            return 1;
        }

    }

}
