/*
 * Contract for forges that burn fuel, adding lighting, fuel handling and state conversion to the
 * shared forge contract.
 */
package com.selnevik.blocks;

import com.selnevik.blocks.base.ForgeFuel;
import com.selnevik.blocks.base.ForgeType;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface IBSFueledForgeBlock extends IBSForgeBlock
{
    boolean isLit(BlockState state);

    ForgeFuel getFuel();

    void setFuel(BlockState state, Level level, BlockPos pos, ItemStack fuelStack, int slot);

    BlockState getStateForFuel(BlockState basestate, Level level, BlockPos pos);

    @Override
    boolean hasMenu();

    void extinguish(BlockState state, Level level, BlockPos pos, boolean water);

    default int getHeatingRate()
    {
        ForgeType type = this.getType();
        // A forge with no type heats at 0 instead of throwing.
        return type != null ? type.heatingRate() : 0;
    }
}
