package com.selnevik.blocks.base;

import com.selnevik.Main;
import com.selnevik.init.ModBlocks;
import com.selnevik.items.ItemBlockBase;

import java.util.function.Predicate;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public interface ICustomBlock {
	
	CreativeModeTab TAB = Main.TAB;
	
	/**
	 * @return the item block builder for this block.
	 */
	abstract ItemBlockBase.Builder getItemBuilder();
	
	/**
	 * @return The default render type layer for this block.
	 */
	@OnlyIn(Dist.CLIENT)
	default RenderType getRenderType() {
		return null;
	}
	
	/**
	 * @param clazz The wildcard used to know which type has to be selected once added into the block list.
	 * @return this object. Use-case: ModBlocks.CUSTOM = new CustomBlock().reg(BlockBase.class);
	 */
	default <T extends Block> T reg(Class<T> clazz) {
		// Adding is skipped when the block is already listed, so repeated reg calls do not
		// duplicate it.
		if (!ModBlocks.BLOCKS.contains(this)) {
			ModBlocks.BLOCKS.add((Block) this);
		}
		// Unchecked cast: clazz is not checked, the caller's target type must match the real block
		// class.
		return (T) this;
	}
	
	/**
	 * @return this object.
	 */
	default <T extends Block> T reg() {
		return (T) this.<Block>reg(Block.class);
	}
	
	/**
	 * @param clazz The wildcard used to know which type has to be selected once added into the block list.
	 * @return this object.
	 */
	default <T extends Block> T reg(Class<T> clazz, Predicate<Block> predicate) {
		// When the predicate fails the block is returned but not added to ModBlocks.BLOCKS.
		return predicate.test((Block) this) ? this.reg(clazz) : (T) this;
	}
	
	/**
	 * @param predicate Only registers the block if it passes this test.
	 * @return this object.
	 */
	default <T extends Block> T reg(Predicate<Block> predicate) {
		return (T) this.<Block>reg(Block.class, predicate);
	}
	
	/**
	 * @return an instance of the given size of this object if it is an ItemLike object, an empty stack otherwise.
	 */
	default ItemStack stack(int count) {
		if (this instanceof ItemLike) {
			return new ItemStack((ItemLike) this, count);
		}
		
		// Non-item blocks give the shared empty stack regardless of count.
		return ItemStack.f_41583_;
	}
	
	/**
	 * @return 1 size instance of this object if it is an ItemLike object.
	 */
	default ItemStack stack() {
		return this.stack(1);
	}
	
}
