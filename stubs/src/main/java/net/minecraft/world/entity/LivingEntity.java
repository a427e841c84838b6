// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): an entity with hands.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    protected LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    public abstract ItemStack getItemBySlot(EquipmentSlot slot);

    public abstract void setItemSlot(EquipmentSlot slot, ItemStack stack);

    private static EquipmentSlot slot(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    public ItemStack m_21120_(InteractionHand hand) { return getItemBySlot(slot(hand)); }

    public void m_21008_(InteractionHand hand, ItemStack stack) { setItemSlot(slot(hand), stack); }

    public ItemStack m_21205_() { return getItemBySlot(EquipmentSlot.MAINHAND); }

    public void m_6674_(InteractionHand hand) { m_21011_(hand, false); }

    /**
     * This only logs the swing in the level's event list, while vanilla starts the swing animation
     * and tells tracking clients about it.
     */
    public void m_21011_(InteractionHand hand, boolean updateSelf) { f_19853_.levelEvents.add("swing " + hand); }

    /**
     * This also only logs, while vanilla broadcasts an entity event to clients.
     */
    public void m_21190_(InteractionHand hand) { f_19853_.levelEvents.add("item break in " + hand); }
}
