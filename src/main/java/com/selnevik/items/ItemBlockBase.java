/*
 * Block items for the mod. Every instance joins the mod's creative tab. The Builder gathers a
 * block, a name, item properties and an optional subclass. It creates that subclass by reflection
 * when one is set and falls back to a plain ItemBlockBase otherwise.
 */
package com.selnevik.items;

import java.lang.reflect.InvocationTargetException;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ItemBlockBase extends BlockItem implements ICustomItem {
	
	/**
	 * @param blockIn    the block to register as an item
	 * @param properties the properties of the item
	 */
	public ItemBlockBase(Block blockIn, Item.Properties properties) {
		super(blockIn, properties.m_41491_(TAB));
	}
	
	public ItemBlockBase(String name, Block blockIn, Item.Properties properties) {
		this(blockIn, properties);
		setRegistryName(name);
	}
	
	
	
	public static class Builder {
		
		private Item item;
		private Block base;
		/**
		 * The default supplier makes new Properties on each call, while one passed to
		 * properties(Item.Properties) hands back that same object every time.
		 */
		private Supplier<Item.Properties> properties;
		private String name = "";
		
		private Class<? extends ItemBlockBase> clazz;
		
		/**
		 * No block is set here, so build returns null until base is called.
		 */
		public Builder() {
			this.properties = () -> new Item.Properties();
		}
		
		/**
		 * Wraps an item that already exists: build returns it unchanged and ignores every other
		 * setting.
		 */
		public Builder(Item item) {
			this.item = item;
		}
		
		public Builder(Block base) {
			this.base = base;
			this.properties = () -> new Item.Properties();
		}
		
		
		public Builder name(String name) {
			this.name = name;
			return this;
		}
		
		public Builder name(ResourceLocation name) {
			this.name = name.toString();
			return this;
		}
		
		public Builder base(Block base) {
			this.base = base;
			return this;
		}
		
		public Builder properties(Item.Properties properties) {
			return properties(() -> properties);
		}
		
		public Builder properties(Supplier<Item.Properties> properties) {
			this.properties = properties;
			return this;
		}
		
		public Builder clazz(Class<? extends ItemBlockBase> clazz) {
			this.clazz = clazz;
			return this;
		}
		
		
		public Item build() {
			if (item != null) {
				return item;
			} else if (base == null) {
				return null;
			}
			
			String name = this.name;
			// An empty name falls back to the block's registry name, so a block registered as
			// mod:anvil yields an item named mod:anvil.
			if (name.isEmpty()) {
				name = base.getRegistryName().toString();
			}
			
			if (clazz != null) {
				try {
					// The subclass needs a public constructor taking a Block and an
					// Item.Properties, because getConstructor only finds public ones.
					return clazz
								.getConstructor(Block.class, Item.Properties.class)
								.newInstance(base, properties.get())
								.setRegistryName(name);
					
				} catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException e) {
					// Reflection failures, including exceptions thrown by the subclass
					// constructor, are only printed, so build goes on to return a plain
					// ItemBlockBase.
					e.printStackTrace();
				}
			}
			
			return toItem(base, properties.get(), name);
		}
		
		
		private Item toItem(Block block, Item.Properties properties, String name) {
			return new ItemBlockBase(block, properties).setRegistryName(name);
		}
		
	}
	
}
