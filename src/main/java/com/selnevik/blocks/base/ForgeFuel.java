package com.selnevik.blocks.base;

import com.selnevik.Main;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.Tags;

public class ForgeFuel {
	
	/** All registered fuels, mapped by name. */
	private static final Map<String, ForgeFuel> FUELS = Maps.newHashMap();
	
		/*=======================
	 * 	DEFAULT FUELS
	 *=======================*/
	
	/** Coal items and coal storage blocks. */
	public static final ForgeFuel COAL = Builder.create(stack -> {
		return stack.m_150922_(ItemTags.f_13160_) || stack.m_150922_(Tags.Items.STORAGE_BLOCKS_COAL);
	}).reg("coal");
	
	/** Netherrack, burning forever. */
	public static final ForgeFuel NETHERRACK = Builder.create(stack -> {
		return stack.m_150922_(Tags.Items.NETHERRACK);
	}).eternallyBurning().reg("netherrack");
	
	public static final ForgeFuel SOUL_FIRE_BASE = Builder.create(stack -> {
		return stack.m_150922_(ItemTags.f_13154_);
	}).fireicon("textures/misc/soul_fire_gui_icon.png").level(1).eternallyBurning().reg("soul_fire_base");
	
	/** Empty method to init the static object for the class. */
	public static void init() {}
	
	
	/** The level this fuel is to heat up the forge. Higher is the level, faster/higher the heat up would be. */
	private int level = 0;
	
	/** Determine if the given item is actually a valid fuel. */
	private Predicate<ItemStack> itempredicate = (stack) -> false;
	
	/** Name of the fuel */
	private String name;
	
	/** Determine if the fuel last forever. */
	private boolean infinite = false;
	
	/** Fire gui icon */
	private ResourceLocation fireicon;
	
	/**
	 * <strong>NEVER CREATE FUELS FROM THIS CONSTRUCTOR</strong>, use the builder instead.
	 * 
	 * @param name Name of the fuel.
	 * @param level The level this fuel is to heat up the forge. Higher is the level, faster/higher the heat up would be.
	 * @param itempredicate Determine if the given item is actually a valid fuel.
	 */
	private ForgeFuel(String name, int level, ResourceLocation fireicon, Predicate<ItemStack> itempredicate) {
		this.level = level;
		this.itempredicate = itempredicate;
		this.name = name;
		this.fireicon = fireicon;
		// Names are unique keys in FUELS; registering a duplicate name throws instead of replacing
		// the earlier fuel.
		if (ForgeFuel.FUELS.containsKey(name)) {
			throw new RuntimeException("Two fuels cannot have the same name. " + "\"" + name + "\" already exist.");
		}
		ForgeFuel.FUELS.put(name, this);
	}
	
	/**
	 * @return The level this fuel is to heat up the forge. Higher is the level, faster/higher the heat up would be.
	 */
	public int getLevel() {
		return this.level;
	}
	
	/**
	 * @return Name of the fuel
	 */
	public String getName() {
		return this.name;
	}
	
	public ResourceLocation getFireIcon() {
		return this.fireicon;
	}
	
	/** 
	 * @return true if the item is identified as the fuel and its burning time is not 0 in the game. 
	 */
	public boolean isValidItem(ItemStack stack) {
		// An eternal fuel reports -1 here, which is non-zero, so only its predicate decides
		// validity.
		return this.itempredicate.test(stack) && (this.getBurningTime(stack) != 0);
	}
	
	/**
	 * @param stack ItemStack to retrieve the burning time from.
 	 * @return -1 if the fuel is eternally burning, no matter the burn time of the item. 
	 */
	public int getBurningTime(ItemStack stack) {
		if (!this.infinite) {
			// Null recipe type asks the default burn time; an item that does not burn yields 0 and
			// fails isValidItem.
			return ForgeHooks.getBurnTime(stack, null);
		}
		return -1;
	}
	
	/**
	 * 	<strong>NEVER CALL THIS METHOD, use the builder instead.</strong> 
	 * 
	 */
	private ForgeFuel setEternallyBurning() {
		// Applied after construction by Builder.reg, so the fuel is already in FUELS when this
		// flag is set.
		this.infinite = true;
		return this;
	}
	
	/**
	 * @return null if no mapping is bound to the given name.
	 */
	public static ForgeFuel getFromName(String name) {
		// Unknown or null-free names both give null; callers must check the result.
		return ForgeFuel.FUELS.getOrDefault(name, null); 
	}
	
	/**
	 * @return null if no mapping is bound to the given item.
	 */
	public static ForgeFuel getFromItem(ItemStack stack) {
		// FUELS is a hash map, so when several fuels accept one item, which one is returned is not
		// defined by registration order.
		for (ForgeFuel fuel : ForgeFuel.FUELS.values()) {
			if (fuel.isValidItem(stack)) {
				return fuel;
			}
		}
		return null;
	}
	
	/**
	 * 
	 * @return all mappings
	 */
	public static Set<ForgeFuel> getAll() {
		// Returns a new set each call; changing it does not touch the registry.
		return ForgeFuel.FUELS.values().stream().collect(Collectors.toSet());
	}
	
	/**
	 * The fuel builder. Use it to create the fuel with a default configuration and when registered, the object is automatically 
	 * registered into this class.
	 * 
	 *
	 */
	public static class Builder {
		private int level = 0;
		private Predicate<ItemStack> itempredicate = (stack) -> false;
		private String name;
		private boolean infinite = false;
		private ResourceLocation fireicon = Main.location("textures/misc/fire_gui_icon.png"); 
		
		private Builder(Predicate<ItemStack> itempredicate) {
			this.itempredicate = itempredicate;
		}
		
		/**
		 * @default: 0
		 * @param lvl The level this fuel is to heat up the forge. Higher is the level, faster/higher the heat up would be. 
		 * Negative values are clamped to 0.
		 * @return this object
		 */
		public Builder level(int lvl) {
			// Example: level(-3) stores 0, level(2) stores 2.
			this.level = Math.max(0, lvl);
			return this;
		}
		
		/**
		 * @default: textures/misc/fire_gui_icon.png
		 * @param location Fire icon for gui if pool has fuel.
		 * @return this object.
		 */
		public Builder fireicon(ResourceLocation location) {
			this.fireicon = location;
			return this;
		}
		
		/**
		 * @default: textures/misc/fire_gui_icon.png
		 * @param namespace Namespace of the fire icon.
		 * @param path Path of the fire icon for gui if pool has fuel.
		 * @return this object.
		 */
		public Builder fireicon(String namespace, String path) {
			return this.fireicon(new ResourceLocation(namespace, path));
		}
		
		/**
		 * Uses the mod namespace, simply provide the path of the icon
		 * (e.g.: "textures/misc/my_forge.png").
		 * 
		 * @default: textures/misc/fire_gui_icon.png
		 * @param name Path of the fire icon for gui if pool has fuel.
		 * @return this object.
		 */
		public Builder fireicon(String name) {
			return this.fireicon(Main.location(name));
		}
		
		/**
		 * Make the fuel burn forever.
		 * @return this object
		 */
		public Builder eternallyBurning() {
			this.infinite = true;
			return this;
		}
		
		/**
		 * Register the fuel with the mapper.
		 * @return the brand new fuel object made
		 */
		public ForgeFuel reg(String name) {
			// Constructing the fuel is what registers it; calling reg twice with one name throws.
			ForgeFuel fuel = new ForgeFuel(name, this.level,  this.fireicon,this.itempredicate);
			if (this.infinite) {
				fuel.setEternallyBurning();
			}
			return fuel;
		}
		
		/**
		 * Create the builder.
		 * @param itempredicate Tells if the given item is the fuel.
		 * 
		 */
		public static Builder create(Predicate<ItemStack> itempredicate) {
			return new Builder(itempredicate);
		}
	}
	
}
