// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the fluid at a position.
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid type;

    public FluidState(Fluid type) { this.type = type; }

    public Fluid m_76152_() { return type; }

    public String toString() { return type.toString(); }
}
