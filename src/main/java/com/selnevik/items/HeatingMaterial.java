package com.selnevik.items;

import com.selnevik.Main;
import com.selnevik.blocks.IBSFueledForgeBlock;
import com.selnevik.config.Config;
import com.selnevik.init.ModTags;
import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.Tag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.Tags;

/**
 * Heat ranges and the minimum forge fuel level per item or item tag; the registries are filled
 * once by the static initializer.
 */
public class HeatingMaterial {
	
	private static final Map<Item, HeatingMaterial> HEATING_MATERIALS = Maps.newHashMap();
	private static final Map<Tag<Item>, HeatingMaterial> TAG_HEATING_MATERIALS = Maps.newHashMap();
	
	private int maxheat;
	private int minheat;
	private int minFuelLevel;
	
	
	// this method is only here to trigger the static initializer
	public static void init() {}
	static {
		// register heating materials
		Builder.create(Tags.Items.INGOTS_IRON).heat(1000, 1300).build();
		Builder.create(Tags.Items.INGOTS_GOLD).heat(800, 1000).build();
		Builder.create(ModTags.Items.INGOTS_COPPER).heat(700, 1000).build();
		
		HeatingMaterial netherite = Builder.create(Tags.Items.INGOTS_NETHERITE).heat(2000, 2900).fuelLevel(1).build();
		
		Builder.create(ModTags.Items.DOUBLE_IRON_INGOTS).heat(1200, 1500).build();
		Builder.create(ModTags.Items.DOUBLE_GOLD_INGOTS).heat(1000, 1200).build();
		Builder.create(ModTags.Items.DOUBLE_COPPER_INGOTS).heat(900, 1200).build();
		Builder.create(ModTags.Items.DOUBLE_NETHERITE_INGOTS).heat(2300, 2900).fuelLevel(1).build();
		
		Builder.create(ModTags.Items.IRON_PLATES).heat(700, 1300).build();
		Builder.create(ModTags.Items.GOLD_PLATES).heat(500, 1100).build();
		Builder.create(ModTags.Items.COPPER_PLATES).heat(450, 1100).build();
		Builder.create(ModTags.Items.NETHERITE_PLATES).heat(1500, 2700).fuelLevel(1).build();
		
		Builder.create(ModTags.Items.BIG_IRON_PLATES).heat(800, 1400).build();
		Builder.create(ModTags.Items.BIG_GOLD_PLATES).heat(600, 1200).build();
		Builder.create(ModTags.Items.BIG_COPPER_PLATES).heat(500, 1200).build();
		Builder.create(ModTags.Items.BIG_NETHERITE_PLATES).heat(1600, 2800).fuelLevel(1).build();
		
		// These items exist only with that mod loaded; unknown names resolve to null items, which
		// build() skips.
		if (Main.loaded("upgradednetherite")) {
			String[] ingots = new String[]{
					"gold", "fire", "ender", "water", "wither", "poison", "phantom", "feather", "corrupt", "ultimate"
			};
			for (String s : ingots) {
				Builder.create("upgradednetherite:" + s + "_upgraded_netherite_ingot")
					.from(netherite).build();
			}
			
		}
		
		// runs last so config values replace the defaults above
		Config.COMMON.regHeatingMaterials();
	}
	
	public HeatingMaterial(int minheat, int maxheat, int minFuelLevel) {
		this.maxheat = maxheat;
		// Clamps the minimum so it never exceeds the maximum, which keeps the stage thresholds in
		// getHeatingStage ordered.
		this.minheat = Math.min(minheat, maxheat);
		this.minFuelLevel = minFuelLevel;
	}
	
	public int getMinHeat() {
		return minheat;
	}
	
	public int getMaxHeat() {
		return maxheat;
	}
	
	/**
	 * checks whether or not the block state can be used as a forge when hammering an item of this material.
	 * @param state the {@link BlockState} testing for. generally the block it is resting on
	 * @return true if the state can be a valid forge
	 */
	public boolean isValidForgeState(BlockState state) {
		// Only fueled forge blocks count; any other block state is never a valid forge.
		if (state.m_60734_() instanceof IBSFueledForgeBlock) {
			IBSFueledForgeBlock forge = (IBSFueledForgeBlock)state.m_60734_();
			return forge.getFuel().getLevel() >= minFuelLevel;
		}
		
		return false;
	}
	
	/**
	 * An exact item entry wins over tags; among tags, whichever one the map iterates first wins.
	 * Returns null when nothing matches.
	 */
	public static HeatingMaterial get(Item item) {
		HeatingMaterial material = HEATING_MATERIALS.getOrDefault(item, null);
		if (material == null) {
			// Asks each registered tag for the item: a handle made anew from an id is another
			// object than the registered one and would never match it as a key.
			for (Map.Entry<Tag<Item>, HeatingMaterial> entry : TAG_HEATING_MATERIALS.entrySet()) {
				if (entry.getKey().m_8110_(item)) {
					material = entry.getValue();
					break;
				}
			}
		}
		
		return material;
	}
	
	public static boolean isHeatingMaterial(ItemStack stack) {
		if (HEATING_MATERIALS.containsKey(stack.m_41720_())) {
			return true;
		}
		
		for (Tag<Item> tag : TAG_HEATING_MATERIALS.keySet()) {
			if (tag.m_8110_(stack.m_41720_())) {
				return true;
			}
		}
		
		
		return false;
	}
	
	public static void setHeat(ItemStack stack, int heat) {
		CompoundTag nbt = stack.m_41784_();
		
		// Zero or negative heat removes the key, and an emptied tag is dropped so cooled stacks
		// stack with fresh ones.
		if (heat > 0) {
			nbt.m_128405_("Heat", heat);
		} else {
			nbt.m_128473_("Heat");
			if (nbt.m_128440_() <= 0) {
				stack.m_41751_(null);
			}
		}
	}
	
	public static int getHeat(ItemStack stack) {
		if (stack.m_41782_()) {
			// A missing "Heat" key reads as 0, meaning cold.
			return stack.m_41783_().m_128451_("Heat");
		}
		
		return 0;
	}
	
	public static boolean isHeated(ItemStack stack) {
		int heat = getHeat(stack);
		return heat > 0;
	}
	
	public static boolean isOverheated(ItemStack stack) {
		return getHeatingStage(stack).isOverheated();
	}
	
	/**
	 * Assumes the item has a heating material; for other items get returns null and this throws.
	 */
	public static HeatingStage getHeatingStage(ItemStack stack) {
		int heat = getHeat(stack);
		HeatingMaterial material = HeatingMaterial.get(stack.m_41720_());
		int max = material.getMaxHeat();
		int min = material.getMinHeat();
		
		
		// Stages for min 1000, max 1300: below 333 slightly warm, below 666 warm, below 1000 very
		// warm, below 1150 hot, below 1300 very hot, otherwise overheated.
		if (heat > 0) {
			if (heat < min/3) {
				return HeatingStage.SLIGHTLY_WARM;
			} else if (heat < (min/3)*2) {
				return HeatingStage.WARM;
			} else if (heat < min) {
				return HeatingStage.VERY_WARM;
			} else if (heat < min+(max - min)/2) {
				return HeatingStage.HOT;
			} else if (heat < max) {
				return HeatingStage.VERY_HOT;
			} else {
				return HeatingStage.OVERHEATED;
			}
		}
		
		return HeatingStage.COLD;
	}
	
	public static enum HeatingStage {
		
		COLD("cold", 0x00C1B1),
		SLIGHTLY_WARM("slightly_warm", ChatFormatting.GRAY.m_126665_().intValue()),
		WARM("warm", 0xDAB900),
		VERY_WARM("very_warm", 0xDA8E00),
		HOT("hot", 0xDA4800),
		VERY_HOT("very_hot", 0xDA1A00),
		OVERHEATED("overheated", 0x690C00);
		
		private String name;
		private TextColor color;
		
		private HeatingStage(String name, TextColor color) {
			this.name = name;
			this.color = color;
		}
		
		private HeatingStage(String name, int color) {
			this(name, TextColor.m_131266_(color));
		}
		
		public boolean isCold() {
			return this == COLD;
		}
		
		public boolean isOverheated() {
			return this == OVERHEATED;
		}
		
		/**
		 * Forging is only allowed between the minimum heat and just below the maximum.
		 */
		public boolean canForge() {
			return this == HOT || this == VERY_HOT;
		}
		
		@OnlyIn(Dist.CLIENT)
		public Component getDisplayName() {
			TranslatableComponent text = new TranslatableComponent("heating_stage." + name);
			Style style = text.m_7383_();
			text.m_6270_(style.m_131148_(color));
			return text;
		}
	}
	
	
	public static class Builder {
		
		private Item item = null;
		private Tag<Item> tag = null;
		private boolean istag = false;
		
		private int maxheat = -1;
		private int minheat = -1;
		private int minFuelLevel = 0;
		
		private Builder(Item item) {
			this.item = item;
			istag = false;
		}
		
		private Builder(Tag<Item> tag) {
			this.tag = tag;
			istag = true;
		}
		
		/**
		 * this indicates the minimum and maximum
		 * temperature that this material can accept hammer
		 * hits at.
		 * @param min minimum heat
		 * @param max maximum heat
		 * @return the same builder
		 */
		public Builder heat(int min, int max) {
			this.minheat = min;
			this.maxheat = max;
			return this;
		}
		
		
		/**
		 * the minimum forge fuel level required
		 * to work using the ingot.
		 * @param lvl the minimum fuel level
		 * @return the same builder
		 */
		public Builder fuelLevel(int lvl) {
			this.minFuelLevel = lvl;
			return this;
		}
		
		
		/**
		 * copies another heating materials values into this one
		 * @param material a heating materials
		 * @return returns the same builder
		 */
		public Builder from(HeatingMaterial material) {
			this.heat(material.minheat, material.maxheat);
			this.fuelLevel(material.minFuelLevel);
			return this;
		}
		
		/**
		 * finalises the class and adds it to the registry
		 * @return the created {@link HeatingMaterial}
		 */
		public HeatingMaterial build() {
			// Missing or non-positive heat, or a null target, registers nothing and returns null,
			// so callers must allow for a null result.
			if (minheat <= 0 || maxheat <= 0 || (istag ? tag == null : item == null)) {
				return null;
			}
			
			HeatingMaterial material = new HeatingMaterial(minheat, maxheat, minFuelLevel);
			if (istag) {
				// A later build for the same item or tag replaces the earlier entry; config
				// registration relies on this.
				TAG_HEATING_MATERIALS.put(tag, material);
			} else {
				HEATING_MATERIALS.put(item, material);
			}
			
			return material;
		}
		
		
		public static Builder create(Item item) {
			return new Builder(item);
		}
		
		public static Builder create(Tag<Item> tag) {
			return new Builder(tag);
		}
		
		public static Builder create(String itemname) {
			// Unknown names become a null item, so build() returns null rather than failing.
			Item item = Registry.f_122827_.m_6612_(new ResourceLocation(itemname)).orElse(null);
			return create(item);
		}
		
	}
	
}
