/*
 * Contract for unfueled forge blocks that can rebuild their own state from a fueled forge's state.
 */
package com.selnevik.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface IBSForgeBaseBlock extends IBSForgeBlock
{
    public BlockState getStateFromFueled(BlockState fueledstate, Level level, BlockPos pos);
}
