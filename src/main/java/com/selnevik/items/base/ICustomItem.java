/*
 * Default methods let this mod's items join the shared creative tab, add themselves to
 * ModItems.ITEMS and make stacks of themselves. They cast this to Item or IItemProvider, so they
 * expect an item class as the implementer.
 */
package com.selnevik.items.base;

import com.selnevik.Main;
import com.selnevik.init.ModItems;

import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public interface ICustomItem
{
	public static final ItemGroup GROUP = Main.GROUP;

	@SuppressWarnings("unchecked")
	public default <I extends Item> I reg()
	{
		// Adds the item only once even if reg is called repeatedly, and returns it typed as the
		// caller's variable for chaining.
		if (!ModItems.ITEMS.contains(this))
			ModItems.ITEMS.add((Item) this);
		return (I) this;
	}

	@SuppressWarnings("unchecked")
	public default <I extends Item> I reg(Predicate<Item> predicate)
	{
		// Registers only when the predicate accepts the item; otherwise the item is returned
		// unregistered.
		return predicate.test((Item) this) ? reg() : (I) this;
	}

	@OnlyIn(value = Dist.CLIENT)
	public default void addPropertyGetter(Map<ResourceLocation, IItemPropertyGetter> property)
	{
	}

	public default ItemStack stack(int count, CompoundNBT nbt)
	{
		// Falls back to the empty stack when this object is not an item provider.
		return this instanceof IItemProvider ? new ItemStack((IItemProvider) this, count, nbt) : ItemStack.field_190927_a;
	}

	public default ItemStack stack(int count)
	{
		return stack(count, null);
	}

	public default ItemStack stack(CompoundNBT nbt)
	{
		return stack(1, nbt);
	}

	public default ItemStack stack()
	{
		return stack(1);
	}

}
