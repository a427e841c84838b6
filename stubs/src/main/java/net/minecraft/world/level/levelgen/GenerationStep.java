// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): world generation steps.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
    public enum Decoration {
        UNDERGROUND_ORES
    }
}
