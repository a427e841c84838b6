// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the fluids (empty and water).
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid EMPTY = new Fluid("empty", 0);
    public static final FlowingFluid f_76193_ = new FlowingFluid("water", 5);
}
