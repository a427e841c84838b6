/*
 * Defines the unfueled closed forge: a forge base block that adds a FACING direction to its state
 * and uses the closed forge shape. Placement, rotation and mirroring all work through FACING. When
 * a state is rebuilt from a fueled forge, the facing is carried over so the forge keeps its
 * orientation.
 */
package com.selnevik.blocks;

import com.selnevik.blocks.base.ForgeType;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ClosedForgeBlock extends AbstractForgeBaseBlock
{
    /**
     * Same static property as ClosedFueledForgeBlock.FACING, so a facing read from one block's
     * state can be set on the other's.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public ClosedForgeBlock(String name, ForgeType type, BlockBehaviour.Properties properties)
    {
        super(name, type, properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context)
    {
        // Every state and context gets this shape; FACING does not change it.
        return CLOSED_FORGE_SHAPE;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        // Parent properties are added first; without adding FACING here, the m_61143_(FACING)
        // reads below would have no value on this block's states.
        super.m_7926_(builder);
        builder.m_61104_(FACING);
    }

    @Override
    public BlockState getStateFromFueled(BlockState fueledstate, Level level, BlockPos pos)
    {
        // A fueled state from a block without FACING, such as FueledForgeBlock, skips the copy and
        // gets the parent's state unchanged.
        if (fueledstate.m_61138_(FACING))
        {
            Direction facing = fueledstate.m_61143_(FACING);
            return super.getStateFromFueled(fueledstate, level, pos).m_61124_(FACING, facing);
        }
        return super.getStateFromFueled(fueledstate, level, pos);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        // Relies on the parent returning a non-null placement state.
        return super.m_5573_(context).m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation)
    {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror)
    {
        // Mirroring is turned into a rotation derived from the current FACING, so it goes through
        // the same rotation handling.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public boolean hasMenu()
    {
        // True, so the renderItem default in IBSForgeBlock returns false for this block.
        return true;
    }
}
