// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the one server level; particles sent are kept in its list.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.LevelEntityGetter;

public class ServerLevel extends Level {
    public final List<ServerPlayer> players = new ArrayList<>();

    public ServerLevel() { super(false); }

    public List<ServerPlayer> m_6907_() { return players; }

    public LevelEntityGetter<Entity> m_142646_() { return super.m_142646_(); }

    public int m_8767_(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add("sent " + count + " " + particle.writeToString() + at(x, y, z));
        return players.size();
    }
}
