// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a fluid that flows (its source state only).
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {
    public FlowingFluid(String id, int tickDelay) { super(id, tickDelay); }

    public FluidState m_76068_(boolean falling) { return defaultFluidState(); }
}
