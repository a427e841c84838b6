// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): an entity with a position in a level (no physics).
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;

public abstract class Entity {
    private final EntityType<?> type;
    public Level f_19853_;
    private double x, y, z;
    public Direction facing = Direction.NORTH;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
    }

    public EntityType<?> getType() { return type; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public BlockPos blockPosition() { return new BlockPos(x, y, z); }

    public BlockPos m_20097_() { return new BlockPos(x, y - 0.2, z); }

    public boolean m_20069_() { return f_19853_.m_6425_(blockPosition()).m_76152_() == Fluids.f_76193_; }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * This is always true here, while vanilla reports false once the entity has been removed.
     */
    public boolean m_6084_() { return true; }

    /**
     * There is no silence check here, unlike vanilla, which plays nothing for a silent entity.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { f_19853_.playSound(null, x, y, z, sound, getSoundSource(), volume, pitch); }

    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }
}
