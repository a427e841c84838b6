// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a readable level.
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {
    boolean m_5776_();
}
