// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a feature's configuration.
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {
}
