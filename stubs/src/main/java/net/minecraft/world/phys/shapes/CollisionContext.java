// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): who a shape is asked for.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
