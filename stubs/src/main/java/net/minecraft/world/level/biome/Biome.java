// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a biome (only its category is used).
package net.minecraft.world.level.biome;

public final class Biome {
    private Biome() {
    }

    public enum BiomeCategory {
        PLAINS, FOREST, NETHER, THEEND
    }
}
