// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the height range of a range decorator.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;

public class RangeDecoratorConfiguration {
    public final HeightProvider height;

    public RangeDecoratorConfiguration(HeightProvider height) {
        this.height = height;
    }
}
