// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): placement decorators of a configured feature.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.levelgen.feature.configurations.RangeDecoratorConfiguration;

public interface Decoratable<R> {
    R decorated(String decorator);

    default R m_158248_(RangeDecoratorConfiguration range) {
        return decorated("range(" + range.height + ")");
    }

    default R m_64152_() {
        return decorated("squared");
    }

    default R m_64158_(int count) {
        return decorated("count(" + count + ")");
    }
}
