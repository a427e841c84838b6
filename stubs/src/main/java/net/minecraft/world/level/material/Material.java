// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): block materials.
package net.minecraft.world.level.material;

public final class Material {
    public static final Material AIR = new Material(), STONE = new Material(), CLAY = new Material(), WOOD = new Material(),
            SAND = new Material(), DIRT = new Material(), f_76279_ = new Material();
}
