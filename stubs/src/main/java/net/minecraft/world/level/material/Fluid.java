// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a fluid.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public class Fluid {
    private final String id;
    private final int tickDelay;
    private final FluidState state = new FluidState(this);

    public Fluid(String id, int tickDelay) {
        this.id = id;
        this.tickDelay = tickDelay;
    }

    public FluidState defaultFluidState() { return state; }

    /**
     * Always the constructor's delay, level ignored; vanilla lava's delay depends on the level.
     */
    public int m_6718_(LevelReader level) { return tickDelay; }

    public String toString() { return "minecraft:" + id; }
}
