/*
 * Fueled forge variants that carry a LIT property and a ForgeFuel. Each constructor registers the
 * block in the shared fueled-forge registry so the matching base forge can convert to it. An unlit
 * forge that is allowed to burn is lit by right-clicking with one of two specific items; any other
 * click falls through to the shared forge behavior. extinguish either returns the block to its
 * type's base state or just clears LIT. Water filling a lit forge puts it out unless the subclass
 * allows burning in water, and the block's item is the base block's item.
 */
package com.selnevik.blocks;

import com.selnevik.blocks.base.ForgeFuel;
import com.selnevik.blocks.base.ForgeType;
import com.selnevik.blocks.entity.ForgeBlockEntity;
import com.selnevik.items.ItemBlockBase;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;

public abstract class AbstractFueledForgeBlock extends AbstractForgeBlock implements IBSFueledForgeBlock{

	public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
	
	private ForgeFuel fuel;
	
	/**
	 * Particle used for flames; getFlame falls back to a default while this is null.
	 */
	private ParticleOptions flame = null;
	
	public AbstractFueledForgeBlock(String name,  ForgeType type, ForgeFuel fuel, BlockBehaviour.Properties properties) {
		super(name, type, properties);
		this.fuel = fuel;
		// fuel is set before addFueled runs, because addFueled skips blocks whose getFuel()
		// returns null.
		this.m_49959_(this.m_49966_().m_61124_(LIT, false));
		
		addFueled(this);
	}
	
	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player,
			InteractionHand hand, BlockHitResult hitresult) {
		ItemStack stack = player.m_21120_(hand);
		// Lighting is tried only on an unlit forge that canBeSetOnFire allows; a waterlogged forge
		// qualifies only if canLitInWater returns true.
		if (!this.isLit(state) && this.canBeSetOnFire(state, world, pos)) {
			if (stack.m_150930_(Items.f_42409_)) {
				// This item takes one point of damage, and the callback receives the hand in case
				// the item breaks.
				stack.m_41622_(1, player, p -> p.m_21190_(hand));
				world.m_46597_(pos, state.m_61124_(LIT, true));
				// Pitch is random in the range 0.8 to 1.2.
				world.m_5594_(player, pos, SoundEvents.f_11942_, SoundSource.BLOCKS, 1, world.f_46441_.nextFloat() * 0.4f + 0.8f);
				return InteractionResult.m_19078_(world.f_46443_);
			}
			if (stack.m_150930_(Items.f_42613_)) {
				// This item is used up, except for creative players.
				if (!player.m_7500_())
					stack.m_41774_(1);
				world.m_46597_(pos, state.m_61124_(LIT, true));
				world.m_5594_(player, pos, SoundEvents.f_11874_, SoundSource.BLOCKS, 1, world.f_46441_.nextFloat() * 0.4f + 0.8f);
				return InteractionResult.m_19078_(world.f_46443_);
			}
		}
		
		return super.m_6227_(state, world, pos, player, hand, hitresult);
	}
	
	@Override
	public void extinguish(BlockState state, Level level, BlockPos pos, boolean removeFuel) {
		// When removeFuel is set, the block reverts to the base state from the type. If there is
		// no type or no base state, it only clears LIT like the plain case.
		if (removeFuel) {	
			 ForgeType type = this.getType();
			 if (type != null) {
				 BlockState base = type.baseState().get(state, level, pos);
				 if (base != null) {
					 level.m_46597_(pos, base);
					 return;
				 }
			 }
		}
		
		level.m_46597_(pos, state.m_61124_(LIT, false));
	}
	

	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// The parent adds WATERLOGGED when enabled, so LIT is added on top of it here.
		super.m_7926_(builder);
		
		builder.m_61104_(LIT);
	}
	
	@Override
	public boolean isLit(BlockState state) {
		return state.m_61143_(LIT);
	}
	
	@Override
	public ForgeFuel getFuel() {
		return fuel;
	}
	
	/**
	 * Only the first non-null particle is kept, and later calls are ignored. The method returns
	 * this so it can be chained after the constructor.
	 */
	public AbstractFueledForgeBlock setFlame(ParticleOptions particle) {
		if (flame == null)
			flame = particle;
		return this;
	}
	
	@Override
	public void setFuel(BlockState state, Level level, BlockPos pos, ItemStack fuelstack, int burningtime) {
		BlockEntity blockentity = level.m_7702_(pos);
		if (blockentity instanceof ForgeBlockEntity) {
			((ForgeBlockEntity) blockentity).setFuel(fuelstack, burningtime);
		}
	}
	
	
	@Override
	public boolean m_7361_(LevelAccessor level,
			BlockPos pos, BlockState state, FluidState fluid) {
		// Acts only when water enters a dry forge that has the property; every other case returns
		// false and no fluid is placed.
		if (hasWaterloggedProperty() && !isWaterlogged(state) && fluid.m_76152_() == Fluids.f_76193_) {
			boolean lit = state.m_61143_(LIT);
            if (!canLitInWater() && lit) {
               // The extinguish sound plays only on the server, but LIT is cleared on both sides.
               if (!level.m_5776_()) {
                  level.m_5594_(null, pos, SoundEvents.f_11914_, SoundSource.BLOCKS, 1.0F, 1.0F);
               }

               lit = false;
            }


            // The waterlogged flag and the possibly cleared LIT are written in one state update,
            // then a water tick is scheduled at the forge.
            level.m_7731_(pos, state.m_61124_(WATERLOGGED, true).m_61124_(LIT, lit), 3);
            level.m_6217_().m_5945_(pos, fluid.m_76152_(), fluid.m_76152_().m_6718_(level));
            return true;
		}
		return false;
	}
	
	
	@Override
	public BlockState getStateForFuel(BlockState basestate, Level level,BlockPos pos) {
		BlockState state = m_49966_();
		if (basestate.m_61138_(WATERLOGGED))
			state = state.m_61124_(WATERLOGGED, basestate.m_61143_(WATERLOGGED));
		return state;
	}
	
	protected ParticleOptions getFlame() {
		return flame == null ? ParticleTypes.f_123744_ : flame;
	}
	
	@Override
	public ItemBlockBase.Builder getItemBuilder() {
		return null;
		}
	
	@Override
	public Item m_5456_() {
		// Returns the base block's item when the type and its base block exist, so fueled variants
		// drop and pick as the base forge.
		ForgeType type = this.getType();
		if (type != null) {
			Block block = type.base();
			if (block != null)
				return block.m_5456_();
		}
		return super.m_5456_();
	}
	
	protected boolean canLitInWater() {
		return false;
	}
	
	/**
	 * A dry forge can always be lit; a waterlogged one only when canLitInWater returns true.
	 */
	protected boolean canBeSetOnFire(BlockState state, LevelAccessor world, BlockPos pos) {
		return !isWaterlogged(state) || canLitInWater();
	}
}
