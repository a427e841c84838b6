// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): access to a level's players.
package net.minecraft.world.level;

import java.util.List;
import net.minecraft.world.entity.player.Player;

public interface EntityGetter {
    List<? extends Player> m_6907_();
}
