/*
 * Defines the closed forge that takes fuel: a fueled forge block that adds FACING to its state and
 * uses the closed forge shape. While lit it spawns particles and sometimes plays a sound, and the
 * facing set at placement decides which side the flame appears on. When its state is built from a
 * base forge state, the facing is copied over. Whether it can be lit in water is fixed per
 * instance by a constructor flag.
 */
package com.selnevik.blocks;

import com.selnevik.blocks.base.ForgeFuel;
import com.selnevik.blocks.base.ForgeType;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ClosedFueledForgeBlock extends AbstractFueledForgeBlock
{
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * Set once in the constructor and only read through canLitInWater().
     */
    private boolean canLitInWater;

    public ClosedFueledForgeBlock(String name, ForgeType type, ForgeFuel fuel, boolean canLitInWater, BlockBehaviour.Properties properties)
    {
        super(name, type, fuel, properties);
        this.canLitInWater = canLitInWater;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7100_(BlockState state, Level world, BlockPos pos, Random rand)
    {
        // Nothing is spawned or played while LIT is false.
        if (state.m_61143_(LIT))
        {
            // x and z are the block's horizontal centre and y its bottom; the flame below is
            // offset from this point.
            double x = pos.m_123341_() + 0.5D;
            double y = pos.m_123342_();
            double z = pos.m_123343_() + 0.5D;
            // About one call in ten plays the sound.
            if (rand.nextDouble() < 0.1D)
            {
                world.m_7785_(x, y, z, SoundEvents.f_11907_, SoundSource.BLOCKS, 1.0F, 1.0F, false);
            }

            // A random point in the middle half of the top face: for block x 10, fx lies between
            // 10.25 and 10.75; fy sits exactly on top.
            float fx = pos.m_123341_() + 0.25F + rand.nextFloat() * 0.5F;
            float fz = pos.m_123343_() + 0.25F + rand.nextFloat() * 0.5F;
            float fy = pos.m_123342_() + 1.0F;
            world.m_7106_(ParticleTypes.f_123755_, fx, fy, fz, 0.0D, 0.0D, 0.0D);

            // flame at the front opening, on the side the block faces
            Direction facing = state.m_61143_(FACING);
            Direction.Axis axis = facing.m_122434_();
            // 0.52 puts the flame just past the face: with a facing step of +1 on X, x + 0.52
            // gives block x + 1.02.
            double offsetXZ = 0.52D;
            // Sideways jitter in [-0.3, 0.3), used only on the horizontal axis the block does not
            // face.
            double offset = rand.nextDouble() * 0.6D - 0.3D;
            double offsetX = axis == Direction.Axis.X ? facing.m_122429_() * offsetXZ : offset;
            // Height between 7/16 and 14/16 of the block; a random 0.5 gives 10.5/16 = 0.65625.
            double offsetY = (7.0D + rand.nextDouble() * 7.0D) / 16.0D;
            double offsetZ = axis == Direction.Axis.Z ? facing.m_122431_() * offsetXZ : offset;
            ParticleOptions particle = getFlame();

            world.m_7106_(particle, x + offsetX, y + offsetY, z + offsetZ, 0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context)
    {
        return AbstractForgeBaseBlock.CLOSED_FORGE_SHAPE;
    }

    @Override
    public BlockState getStateForFuel(BlockState basestate, Level level, BlockPos pos)
    {
        // FACING is copied only when basestate has it; a ForgeBlock state has none, so the
        // parent's state is returned as is.
        if (basestate.m_61138_(FACING))
        {
            Direction facing = basestate.m_61143_(FACING);
            return super.getStateForFuel(basestate, level, pos).m_61124_(FACING, facing);
        }
        return super.getStateForFuel(basestate, level, pos);
    }

    @Override
    protected boolean canLitInWater()
    {
        return canLitInWater;
    }

    @Override
    public boolean hasMenu()
    {
        return true;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        // Parent properties first, then FACING, which every FACING read in this class depends on.
        super.m_7926_(builder);
        builder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx)
    {
        // Relies on the parent returning a non-null placement state.
        return super.m_5573_(ctx).m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation)
    {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror)
    {
        // Mirroring reuses rotation; the state must carry FACING, which m_7926_ adds to every
        // state of this block.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }
}
