/*
 * Defines the open forge that takes fuel. Its type is always COMMON, it uses the open forge shape
 * and it has no menu. Each instance adds itself to ModBlocks.FORGES as it is built, and while lit
 * it spawns particles above its top and sometimes plays a sound.
 */
package com.selnevik.blocks;

import com.selnevik.blocks.base.ForgeFuel;
import com.selnevik.blocks.base.ForgeType;
import com.selnevik.init.ModBlocks;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FueledForgeBlock extends AbstractFueledForgeBlock
{
    public FueledForgeBlock(String name, ForgeFuel fuel, BlockBehaviour.Properties properties)
    {
        super(name, ForgeType.COMMON, fuel, properties);
        // Runs on every construction, so building the same block twice puts two entries in the
        // list.
        ModBlocks.FORGES.add(this);
    }

    @Override
    public void m_7100_(BlockState state, Level world, BlockPos pos, Random rand)
    {
        if (state.m_61143_(LIT))
        {
            double x = pos.m_123341_() + 0.5D;
            double y = pos.m_123342_();
            double z = pos.m_123343_() + 0.5D;
            // Roughly one call in ten plays the sound.
            if (rand.nextDouble() < 0.1D)
            {
                world.m_7785_(x, y, z, SoundEvents.f_11784_, SoundSource.BLOCKS, 1.0F, 1.0F, false);
            }

            float fx = pos.m_123341_() + 0.25F + rand.nextFloat() * 0.5F;
            float fz = pos.m_123343_() + 0.25F + rand.nextFloat() * 0.5F;
            // fy spans the top 5/16 of the block, from y + 11/16 up to just under y + 1.
            float fy = pos.m_123342_() + 0.6875F + rand.nextFloat() * 0.3125F;
            world.m_7106_(ParticleTypes.f_123755_, fx, fy, fz, 0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context)
    {
        // Same shape as ForgeBlock, so lit and unlit open forges match.
        return ForgeBlock.FORGE_SHAPE;
    }

    @Override
    public boolean hasMenu()
    {
        return false;
    }
}
