// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a test that an entity is of a type.
package net.minecraft.world.level.entity;

public interface EntityTypeTest<B, T extends B> {
    T tryCast(B entity);
}
