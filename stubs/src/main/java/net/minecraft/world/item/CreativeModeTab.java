// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a creative tab (all kept in TABS): its label, icon, and its items (the registered items on it, then one book per enchantment of its categories).
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.core.Registry;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class CreativeModeTab {
    /** Every tab made, in order (the creative screen shows them all). */
    public static final List<CreativeModeTab> TABS = new ArrayList<>();
    public final String label;
    private ItemStack icon = ItemStack.f_41583_;
    private EnchantmentCategory[] enchantmentCategories = new EnchantmentCategory[0];

    public CreativeModeTab(String label) {
        this.label = label;
        TABS.add(this);
    }

    public abstract ItemStack m_6976_();

    public ItemStack getIconItem() {
        if (icon.m_41619_()) icon = m_6976_();
        return icon;
    }

    public CreativeModeTab m_40781_(EnchantmentCategory... categories) {
        enchantmentCategories = categories;
        return this;
    }

    public void fillItemList(NonNullList<ItemStack> items) {
        for (Item item : Registry.f_122827_) {
            if (item.getItemCategory() == this) items.add(new ItemStack(item));
        }
        for (EnchantmentCategory category : enchantmentCategories) {
            for (Enchantment enchantment : ForgeRegistries.ENCHANTMENTS) {
                if (enchantment.category != category) continue;
                ItemStack book = new ItemStack(Items.f_42690_);
                EnchantedBookItem.m_41153_(book, new EnchantmentInstance(enchantment, enchantment.m_6586_()));
                items.add(book);
            }
        }
    }
}
