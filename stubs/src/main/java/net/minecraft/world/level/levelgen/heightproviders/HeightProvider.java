// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a height range.
package net.minecraft.world.level.levelgen.heightproviders;

public abstract class HeightProvider {
}
