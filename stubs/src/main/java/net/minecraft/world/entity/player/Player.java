// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a player: inventory, hands, menus.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;
    public boolean creative;

    protected Player(Level level) { super(EntityType.PLAYER, level); }

    public Inventory m_150109_() { return inventory; }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.m_36056_() : slot == EquipmentSlot.OFFHAND ? inventory.offhand.get(0) : ItemStack.f_41583_;
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.items.set(inventory.selected, stack);
        else if (slot == EquipmentSlot.OFFHAND) inventory.offhand.set(0, stack);
    }

    public boolean m_36356_(ItemStack stack) { return inventory.add(stack); }

    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        // The item is placed without motion or pickup delay, whereas vanilla throws it with a
        // velocity and sets a pickup delay.
        ItemEntity entity = new ItemEntity(f_19853_, getX() + 0.3 * facing.m_122429_(), getY() + 1.32, getZ() + 0.3 * facing.m_122431_(), stack);
        f_19853_.addFreshEntity(entity);
        return entity;
    }

    public boolean m_7500_() { return creative; }

    public OptionalInt m_5893_(MenuProvider provider) { return OptionalInt.empty(); }

    public void m_6915_() { host.Menus.close(this); }

    public SoundSource getSoundSource() { return SoundSource.PLAYERS; }
}
