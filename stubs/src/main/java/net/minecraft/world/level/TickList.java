// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a scheduled-tick list.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface TickList<T> {
    void m_5945_(BlockPos pos, T type, int delay);
}
