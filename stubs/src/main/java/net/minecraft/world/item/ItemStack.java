// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a stack of items: count, NBT tag (damage in "Damage", enchantments in "Enchantments"); identity equality as in the game.
package net.minecraft.world.item;

import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.Tag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this(item, count, null);
    }

    // As in Forge, the third argument is capability data, not the stack's tag.
    public ItemStack(ItemLike item, int count, @Nullable CompoundTag capNBT) {
        // capNBT is ignored here; Forge uses it to set up the stack's capabilities.
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
        if (this.item != null && this.item.canBeDepleted()) setDamageValue(getDamageValue());
    }

    private ItemStack(CompoundTag nbt) {
        item = Registry.f_122827_.get(new ResourceLocation(nbt.getString("id")));
        count = nbt.getByte("Count");
        if (nbt.contains("tag", 10)) tag = nbt.m_128469_("tag").copy();
        if (item.canBeDepleted()) setDamageValue(getDamageValue());
    }

    public static ItemStack m_41712_(CompoundTag nbt) {
        try {
            return new ItemStack(nbt);
        } catch (RuntimeException e) {
            return f_41583_;
        }
    }

    public CompoundTag m_41739_(CompoundTag nbt) {
        ResourceLocation id = Registry.f_122827_.getKey(m_41720_());
        nbt.putString("id", id == null ? "minecraft:air" : id.toString());
        nbt.putByte("Count", (byte) count);
        if (tag != null) nbt.m_128365_("tag", tag.copy());
        return nbt;
    }

    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.AIR || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.AIR : item;
    }

    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    public boolean m_150922_(Tag<Item> itemTag) {
        return itemTag.m_8110_(m_41720_());
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41774_(int n) {
        count -= n;
    }

    public int getMaxStackSize() {
        return m_41720_().getMaxStackSize();
    }

    /**
     * An empty tag still counts here; the game also requires the tag to be non-empty.
     */
    public boolean m_41782_() {
        return !m_41619_() && tag != null;
    }

    @Nullable
    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public void m_41751_(@Nullable CompoundTag tag) {
        this.tag = tag;
        if (m_41720_().canBeDepleted()) setDamageValue(getDamageValue());
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.copy();
        return copy;
    }

    /**
     * Ignores the Unbreakable flag, which the game's version checks.
     */
    public boolean isDamageableItem() {
        return !m_41619_() && item.getMaxDamage() > 0;
    }

    public int getDamageValue() {
        return tag == null ? 0 : tag.m_128451_("Damage");
    }

    public void setDamageValue(int damage) {
        m_41784_().m_128405_("Damage", Math.max(0, damage));
    }

    public int getMaxDamage() {
        return m_41720_().getMaxDamage();
    }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.f_19853_.f_46443_ || entity instanceof Player p && p.m_7500_() || !isDamageableItem()) return;
        // The full amount is added here; the game lets Unbreaking skip points by chance and awards
        // a broken-item stat.
        int damage = getDamageValue() + amount;
        setDamageValue(damage);
        if (damage >= getMaxDamage()) {
            onBroken.accept(entity);
            m_41774_(1);
            setDamageValue(0);
        }
    }

    /**
     * Awards no crafted-item stat, unlike the game.
     */
    public void m_41678_(Level level, Player player, int amount) {
        m_41720_().onCraftedBy(this, level, player);
    }

    public String getDescriptionId() {
        return m_41720_().getDescriptionId(this);
    }

    /**
     * Ignores a custom display name, which the game shows first.
     */
    public Component getHoverName() {
        return m_41720_().getName(this);
    }

    public ListTag getEnchantmentTags() {
        return tag != null ? tag.getList("Enchantments", 10) : new ListTag();
    }

    public void enchant(Enchantment enchantment, int level) {
        if (!m_41784_().contains("Enchantments", 9)) tag.m_128365_("Enchantments", new ListTag());
        tag.getList("Enchantments", 10).add(EnchantmentHelper.storeEnchantment(enchantment.getRegistryName(), level));
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
