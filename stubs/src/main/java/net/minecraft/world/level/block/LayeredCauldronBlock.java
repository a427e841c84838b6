// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the water cauldron (level 1 to 3).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class LayeredCauldronBlock extends Block {
    public static final IntegerProperty f_153514_ = BlockStateProperties.LEVEL_CAULDRON;

    public LayeredCauldronBlock(Properties properties) { super(properties); }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_153514_); }

    public static void m_153559_(BlockState state, Level level, BlockPos pos) {
        int i = state.m_61143_(f_153514_) - 1;
        level.m_46597_(pos, i == 0 ? Blocks.CAULDRON.m_49966_() : state.m_61124_(f_153514_, i));
    }
}
