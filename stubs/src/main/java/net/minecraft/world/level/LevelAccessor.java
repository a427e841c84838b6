// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a level as blocks see it.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends EntityGetter, LevelReader, LevelWriter {
    TickList<Fluid> m_6217_();

    void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz);

    void levelEvent(Player except, int type, BlockPos pos, int data);

    default void m_46796_(int type, BlockPos pos, int data) { levelEvent(null, type, pos, data); }
}
