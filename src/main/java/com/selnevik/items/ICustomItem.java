package com.selnevik.items;

import com.selnevik.Main;
import com.selnevik.init.ModItems;

import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.IItemRenderProperties;

/**
 * An interface defining some basic functionality for
 * an item to work in some of the more abstracted
 * systems of this mod
 */
public interface ICustomItem {
	
	// the creative tab this mod's items are put in
	final CreativeModeTab TAB = Main.TAB;
	
	/**
	 * adds this item to {@link ModItems#ITEMS} if it isn't there yet
	 * @param <I> the item type to return this as
	 * @return this
	 */
	@SuppressWarnings("unchecked")
	public default <I extends Item> I reg() {
		// The contains check keeps repeated calls from adding the same item twice.
		if (!ModItems.ITEMS.contains(this)) {
			ModItems.ITEMS.add((Item)this);
		}
		
		return (I)this;
	}
	
	@SuppressWarnings("unchecked")
	public default <I extends Item> I reg(Predicate<Item> predicate) {
		// Registers only when the predicate accepts the item; either way, the item itself is
		// returned.
		return predicate.test((Item)this) ? reg() : (I)this;
	}
	
	/**
	 * implement me if you want to add property getters!
	 * @param property the map of already existing render properties
	 */
	@OnlyIn(value = Dist.CLIENT)
	public default void addPropertyGetter(Map<ResourceLocation, IItemRenderProperties> property) {}
	

	/**
	 * gets a stack of this item
	 * @param count size of the stack
	 * @param nbt NBT of the item
	 * @return the stack
	 */
	public default ItemStack stack(int count, CompoundTag nbt) {
		// Implementers that are not ItemLike get the empty stack.
		if (this instanceof ItemLike) {
			return new ItemStack((ItemLike)this, count, nbt);
		}
		
		return ItemStack.f_41583_;
	}
	
	public default ItemStack stack(int count) { return stack(count, null); }
	
	public default ItemStack stack(CompoundTag nbt) { return stack(1, nbt); }
	
	public default ItemStack stack() { return stack(1); }
	
	
	
}
