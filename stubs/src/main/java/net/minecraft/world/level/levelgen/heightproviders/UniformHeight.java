// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a uniform height between two anchors.
package net.minecraft.world.level.levelgen.heightproviders;

import net.minecraft.world.level.levelgen.VerticalAnchor;

public class UniformHeight extends HeightProvider {
    public final VerticalAnchor minInclusive, maxInclusive;

    private UniformHeight(VerticalAnchor min, VerticalAnchor max) {
        minInclusive = min;
        maxInclusive = max;
    }

    public static UniformHeight m_162034_(VerticalAnchor min, VerticalAnchor max) {
        return new UniformHeight(min, max);
    }

    @Override
    public String toString() {
        return "uniform(" + minInclusive + ", " + maxInclusive + ")";
    }
}
