// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a dropped item.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(EntityType.f_20461_, level);
        setPos(x, y, z);
        item = stack;
    }

    public ItemStack m_32055_() { return item; }

    /**
     * The entity counts as dead once its stack is empty, whereas vanilla discards such an entity
     * while it ticks.
     */
    public boolean m_6084_() { return super.m_6084_() && !item.m_41619_(); }

    public String toString() {
        return "ItemEntity " + host.Host.describe(item) + " at " + String.format(java.util.Locale.ROOT, "%.2f,%.2f,%.2f", getX(), getY(), getZ());
    }
}
