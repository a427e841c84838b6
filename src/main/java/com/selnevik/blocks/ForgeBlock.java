/*
 * Defines the plain open forge base block: a forge of a given type that uses FORGE_SHAPE and has
 * no menu.
 */
package com.selnevik.blocks;

import com.selnevik.blocks.base.ForgeType;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ForgeBlock extends AbstractForgeBaseBlock
{

    public ForgeBlock(String name, ForgeType type, BlockBehaviour.Properties properties)
    {
        super(name, type, properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context)
    {
        return FORGE_SHAPE;
    }

    @Override
    public boolean hasMenu()
    {
        // False, so renderItem() in IBSForgeBlock returns true for this block.
        return false;
    }
}
