/*
 * Base (unfueled) forge blocks that turn into a fueled variant of the same ForgeType when given a
 * matching fuel item. getStateFromFueled maps a fueled state back to this block's default state
 * and keeps the waterlogged value.
 */
package com.selnevik.blocks;

import com.selnevik.blocks.base.ForgeFuel;
import com.selnevik.blocks.base.ForgeType;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public abstract class AbstractForgeBaseBlock extends AbstractForgeBlock implements IBSForgeBaseBlock{

	public AbstractForgeBaseBlock(String name, ForgeType type, BlockBehaviour.Properties properties) {
		super(name, type, properties);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitresult) {
		ItemStack stack = player.m_21120_(hand);
		// The fueled forges registered for this type sit in a HashSet, so if several accept the
		// same stack, which one wins is not defined.
		for (IBSFueledForgeBlock fueledforge: getFueled(getType())) {
			ForgeFuel fuel = fueledforge.getFuel();
			if (fuel != null && fuel.isValidItem(stack)) { 
				BlockState newstate = fueledforge.getStateForFuel(state, world, pos);
				if (newstate != null) {
					// The state is replaced before setFuel runs. AbstractForgeBlock.m_6810_ keeps
					// the block entity when the new block has the same ForgeType, so setFuel
					// writes into the forge's existing entity.
					world.m_46597_(pos, newstate);
					
					fueledforge.setFuel(newstate, world, pos, stack, fuel.getBurningTime(stack));
					
					// Creative players keep their fuel item.
					if (!player.m_7500_())
						stack.m_41774_(1);
					
					return InteractionResult.m_19078_(world.f_46443_);
				}
			}
		}
		return super.m_6227_(state, world, pos, player, hand, hitresult);
	}
	
	@Override
	public BlockState getStateFromFueled(BlockState fueledstate, Level level, BlockPos pos) {
		// Starts from this block's default state and copies WATERLOGGED only when the fueled state
		// has that property.
		BlockState state = this.m_49966_();
		if (fueledstate.m_61138_(WATERLOGGED))
			state = state.m_61124_(WATERLOGGED, fueledstate.m_61143_(WATERLOGGED));
		return state;
	}
}
