/*
 * Block item for this mod that joins the shared group, with a Builder that returns an existing
 * item or creates a new block item for a given block. The builder names the new item after the
 * block unless a name was set. It can also instantiate a chosen subclass by reflection, falling
 * back to a plain ItemBlockBase when that fails.
 */
package com.selnevik.items.base;

import java.lang.reflect.InvocationTargetException;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class ItemBlockBase extends BlockItem implements ICustomItem
{
	/**
	 * Sets no registry name; the builder or the three-argument constructor supplies it.
	 */
	public ItemBlockBase(Block blockIn, Properties properties)
	{
		super(blockIn, properties.func_200916_a(GROUP));
	}

	public ItemBlockBase(String name, Block blockIn, Properties properties)
	{
		this(blockIn, properties);
		setRegistryName(name);
	}

	public static class Builder
	{
		private Item item;
		private Block base;
		/**
		 * Held as a supplier, so the default creates fresh properties on each build.
		 */
		private Supplier<Item.Properties> properties;
		private String name = "";
		private Class<? extends ItemBlockBase> clazz;

		public Builder()
		{
			properties = () -> new Item.Properties();
		}

		/**
		 * build returns this item as is and ignores name, base and properties, which stays null.
		 */
		public Builder(Item item)
		{
			this.item = item;
		}

		public Builder(Block base)
		{
			this.base = base;
			properties = () -> new Item.Properties();
		}

		public Builder name(String name)
		{
			this.name = name;
			return this;
		}

		public Builder name(ResourceLocation name)
		{
			this.name = name.toString();
			return this;
		}

		public Builder base(Block base)
		{
			this.base = base;
			return this;
		}

		public Builder properties(Item.Properties properties)
		{
			// Wraps the given instance, so repeated builds share it.
			return properties(() -> properties);
		}

		public Builder properties(Supplier<Item.Properties> properties)
		{
			this.properties = properties;
			return this;
		}

		public Builder clazz(Class<? extends ItemBlockBase> clazz)
		{
			this.clazz = clazz;
			return this;
		}

		public Item build()
		{
			if (this.item != null)
			{
				return this.item;
			}
			else if (this.base != null)
			{
				String name = this.name;
				// An empty name means the block's full registry id becomes the item's name.
				if (this.name.isEmpty())
					name = this.base.getRegistryName().toString();
				if (clazz != null)
				{
					try
					{
						// The subclass must have a public constructor taking (Block,
						// Item.Properties). Any reflective failure prints the stack trace and
						// falls through to the plain item below.
						return clazz.getConstructor(Block.class, Item.Properties.class).newInstance(this.base, this.properties.get()).setRegistryName(name);
					}
					catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException e)
					{
						e.printStackTrace();
					}
				}
				return toItem(this.base, this.properties.get(), name);
			}
			// Reached when neither an item nor a base block was given.
			return null;
		}

		private Item toItem(Block block, Item.Properties properties, String name)
		{
			return new ItemBlockBase(block, properties).setRegistryName(name);
		}
	}
}
