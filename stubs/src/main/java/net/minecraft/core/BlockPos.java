// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a block position.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }

    public BlockPos(double x, double y, double z) { this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public BlockPos relative(Direction d) { return new BlockPos(m_123341_() + d.m_122429_(), m_123342_() + d.getStepY(), m_123343_() + d.m_122431_()); }
}
