// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): an ore vein: what it replaces, with which state, how big.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

public class OreConfiguration implements FeatureConfiguration {
    public final RuleTest target;
    public final BlockState state;
    public final int size;

    public OreConfiguration(RuleTest target, BlockState state, int size) {
        this.target = target;
        this.state = state;
        this.size = size;
    }

    @Override
    public String toString() {
        return "{target=" + target + ", state=" + state + ", size=" + size + "}";
    }

    public static final class Predicates {
        public static final RuleTest f_67854_ = new RuleTest("tag minecraft:base_stone_overworld");
    }
}
