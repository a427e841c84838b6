package com.selnevik.blocks.base;

import com.selnevik.blocks.IBSForgeBaseBlock;
import com.selnevik.init.ModBlocks;
import com.google.common.collect.Sets;

import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ForgeType {
	
	private static final Set<ForgeType> TYPES = Sets.newHashSet(); 
	
	/*===================
	 * 	DEFAULTS
	 *===================*/
	
	public static final ForgeType COMMON = Builder.create(() -> ModBlocks.FORGE).reg("common");
	
	/**
	 * CLOSED heats twice as fast as COMMON and NETHER four times, per tick in
	 * ForgeBlockEntity.serverTick.
	 */
	public static final ForgeType CLOSED = Builder.create(() -> ModBlocks.CLOSED_FORGE)
														.heatingRate(2)
														.reg("closed");
	
	public static final ForgeType NETHER = Builder.create(() -> ModBlocks.NETHER_FORGE)
														.heatingRate(4)
														.reg("nether");
	
	
	/** type name */
	private String name;
	
	/** Default base state for the models institiation purposes */
	private IForgeBaseGetter baseState = (state, world, pos) -> Blocks.f_50016_.m_49966_();
	
	/** Supplier of the forge block of this type. */
	private Supplier<Block> base = () -> Blocks.f_50016_;
	
	/** Average is thus 1, we can also accelerate the heating rate by providing a multiplier.*/
	private int heatingRate = 1;
	
	/** Use the builder to create types. */
	protected ForgeType(String name, int heatingRate, Supplier<Block> base, IForgeBaseGetter baseState) {
		this.name = name;
		this.heatingRate = heatingRate;
		this.baseState = baseState;
		this.base = base;
		// Added to a hash set, so values() streams types in no set order.
		ForgeType.TYPES.add(this);
	}
	
	public String name() {
		return this.name;
	}
	
	public int heatingRate() {
		return this.heatingRate;
	}
	
	/**
	 * @return Default base state for the models institiation purposes
	 */
	public IForgeBaseGetter baseState() {
		return this.baseState;
	}
	
	/**
	 * @return The forge block of this type.
	 */
	public Block base() {
		// The block is looked up through the supplier at call time, so types may be declared
		// before ModBlocks fills its fields.
		return this.base.get();
	}
	
	/**
	 * @return A stream of all forge types created.
	 */
	public static Stream<ForgeType> values() {
		return ForgeType.TYPES.stream();
	}
	
	public static interface IForgeBaseGetter {
		public BlockState get(BlockState state, Level world, BlockPos pos);
	}
	
	public static class Builder {
		private String name;
		private IForgeBaseGetter baseState = (state, world, pos) -> Blocks.f_50016_.m_49966_();
		private Supplier<Block> base = () -> Blocks.f_50016_;
		private int heatingRate = 1;
		
		private Builder(Supplier<Block> base) {
			this.base = base;
			// The base state is resolved lazily through the same supplier, for the same reason.
			this.baseState = ForgeType.getter(() -> base.get().m_49966_());
		}
		
		/**
		 * Average is thus 1, we can also accelerate the heating rate by providing a multiplier.
		 */
		public Builder heatingRate(int rate) {
			// Zero or negative rates are ignored and the previous rate, 1 by default, stays.
			if (rate > 0) {
				this.heatingRate = rate;
			}
			return this;
		}
		
		/**
		 * 
		 * @param baseState Default base state for the models institiation purposes
		 * @return this object.
		 */
		public Builder baseState(IForgeBaseGetter baseState) {
			this.baseState = baseState;
			return this;
		}
		
		/**
		 * 
		 * @param baseState Default base state for the models institiation purposes
		 * @return this object.
		 */
		public Builder baseState(Supplier<BlockState> state) {
			return this.baseState(ForgeType.getter(state));
		}
		
		public ForgeType reg(String name) {
			return new ForgeType(name, this.heatingRate, this.base, this.baseState);
		}
		
		public static Builder create(Supplier<Block> base) {
			return new Builder(base);
		}
	}
	
	/**
	 * Return the state given by the block's IBSForgeBaseBlock#getStateFromFueled if the supplied state is a forge base, or the supplied state otherwise.
	 * 
	 * @throws NullPointerException if the supplied blockstate is null.
	 */
	private static IForgeBaseGetter getter(Supplier<BlockState> basestate) {
		return (state, world, pos) -> {
			BlockState bstate = basestate.get();
			
			// A forge base block picks its own state from the fuelled state; any other block
			// returns its default state unchanged.
			if (bstate.m_60734_() instanceof IBSForgeBaseBlock) {
				return ((IBSForgeBaseBlock) bstate.m_60734_()).getStateFromFueled(state, world, pos);
			}
			return bstate;
		};
	}
}
