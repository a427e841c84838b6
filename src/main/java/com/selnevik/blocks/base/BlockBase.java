package com.selnevik.blocks.base;

import com.selnevik.items.ItemBlockBase;

import javax.annotation.Nullable;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlockBase extends Block implements ICustomBlock{
	
	/**
	 * The builder is created bound to this block before the constructor body runs.
	 */
	private ItemBlockBase.Builder builder = new ItemBlockBase.Builder(this);
	
	public BlockBase(String name, BlockBehaviour.Properties properties) {
		super(properties);
		setRegistryName(name);
	}
	
	/**
	 * Set a new item builder for this block.
	 * @param builder
	 * @return this object.
	 */
	public BlockBase setItemBuilder(ItemBlockBase.Builder builder) {
		this.builder = builder;
		if (this.builder != null) {
			// Rebinds the given builder to this block, so a builder shared or made elsewhere still
			// points at the block it belongs to.
			this.builder.base(this);
		}
		
		return this;
	}
	
	@Override
	public ItemBlockBase.Builder getItemBuilder() {
		return builder;
	}
	
	/**
	 * @param serverType The requested block entity type
	 * @param clientType The block entity type the ticker applies to
	 * @param ticker The ticker applier for the given type
	 * @return the ticker if both types are the same, null otherwise.
	 */
	@Nullable
    protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> createTickerHelper(BlockEntityType<A> serverType, BlockEntityType<E> clientType, BlockEntityTicker<? super E> ticker) {
        // Unchecked cast is sound only because the ticker is returned when both types are the same
        // object; otherwise null means no ticker.
        return (BlockEntityTicker<A>) (serverType == clientType ? ticker : null);
    }
	
}
