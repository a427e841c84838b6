/*
 * Maps items, directly or through item tags, to a heat range and a minimum forge fuel level, and
 * stores and grades the heat of an item stack. The static block fills both lookup maps through the
 * Builder and then calls into the config. Lookups check the exact item first and fall back to the
 * tags. A stack's heat lives as an integer under "Heat" in its compound tag, and getHeatingStage
 * combines that number with the item's range to pick a HeatingStage.
 */
package com.selnevik.items.base;

import com.selnevik.Main;
import com.selnevik.blocks.ForgeBlock;
import com.selnevik.config.Config;
import com.selnevik.init.ModItems;
import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tags.ITag;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.Color;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.Tags;

public class HeatingMaterial
{

	/**
	 * Exact-item entries, consulted before any tag.
	 */
	private static final Map<Item, HeatingMaterial> HEATING_MATERIALS = Maps.newHashMap();
	/**
	 * Tag entries, scanned in HashMap order, so an item in two registered tags gets whichever tag
	 * the scan hits first.
	 */
	private static final Map<ITag<Item>, HeatingMaterial> TAG_HEATING_MATERIALS = Maps.newHashMap();

	private int maxheat;
	private int minheat;
	private int minFuelLevel;

	static
	{
		Builder.create((ITag<Item>) Tags.Items.INGOTS_IRON).heat(1000, 1300).build();
		Builder.create((ITag<Item>) Tags.Items.INGOTS_GOLD).heat(800, 1000).build();
		// Kept so the optional ingots below can copy its range and fuel level.
		HeatingMaterial netherite = Builder.create((ITag<Item>) Tags.Items.INGOTS_NETHERITE).heat(2000, 2900).fuelLevel(1).build();

		Builder.create(ModItems.DOUBLE_IRON_INGOT).heat(1200, 1500).build();
		Builder.create(ModItems.DOUBLE_GOLD_INGOT).heat(1000, 1200).build();
		Builder.create(ModItems.DOUBLE_NETHERITE_INGOT).heat(2300, 2900).fuelLevel(1).build();

		Builder.create(ModItems.IRON_PLATE).heat(700, 1300).build();
		Builder.create(ModItems.GOLD_PLATE).heat(500, 1100).build();
		Builder.create(ModItems.NETHERITE_PLATE).heat(1500, 2700).fuelLevel(1).build();

		Builder.create(ModItems.BIG_IRON_PLATE).heat(800, 1400).build();
		Builder.create(ModItems.BIG_GOLD_PLATE).heat(600, 1200).build();
		Builder.create(ModItems.BIG_NETHERITE_PLATE).heat(1600, 2800).fuelLevel(1).build();

		// Runs only when that mod is loaded. A name missing from the item registry yields a null
		// item, and build then registers nothing.
		if(Main.loaded("upgradednetherite")){
			String[] ingots = new String[]{
				"gold", "fire", "ender", "water", "wither", "poison", "phantom", "feather", "corrupt", "ultimate"
			};
			for(String s : ingots){
				Builder.create("upgradednetherite:" + s + "_upgraded_netherite_ingot").from(netherite).build();
			}

		}

		// Called after all the defaults are in the maps.
		Config.COMMON.regHeatingMaterials();
	}

	public HeatingMaterial(int minheat, int maxheat, int minFuelLevel)
	{
		this.maxheat = maxheat;
		// minheat is clamped so it never exceeds maxheat; for example, (1500, 1200) stores 1200
		// for both.
		this.minheat = Math.min(minheat, maxheat);
		this.minFuelLevel = minFuelLevel;
	}

	public int getMinHeat()
	{
		return minheat;
	}

	public int getMaxHeat()
	{
		return maxheat;
	}

	public boolean isValidForgeState(BlockState state)
	{
		// Both conditions must hold: the forge's fuel level reaches this material's minimum and
		// the forge is burning. The netherite entries need level 1.
		return state.func_177229_b(ForgeBlock.FUEL).getLevel() >= minFuelLevel && ForgeBlock.isBurning(state);
	}

	/**
	 * Has no body; calling it forces the class to load, which runs the static block that registers
	 * the defaults.
	 */
	public static void init()
	{
	}

	/**
	 * Returns null when neither the item nor any registered tag matches.
	 */
	public static HeatingMaterial get(Item item)
	{
		// get heating item
		HeatingMaterial material = HEATING_MATERIALS.getOrDefault(item, null);
		// if not found, get tags
		if (material == null)
		{
			// iterate heating item tags, asking each for the item: a handle made anew from an id
			// would never match the registered one as a key
			for(Map.Entry<ITag<Item>, HeatingMaterial> entry : TAG_HEATING_MATERIALS.entrySet()) {
				if (entry.getKey().func_230235_a_(item))
				{
					material = entry.getValue();
					break;
				}
			}
		}
		return material;
	}

	public static boolean isHeatingMaterial(ItemStack stack)
	{
		if (HEATING_MATERIALS.containsKey(stack.func_77973_b()))
			return true;
		for(ITag<Item> tag : TAG_HEATING_MATERIALS.keySet()) {
			if (tag.func_230235_a_(stack.func_77973_b()))
				return true;
		}
		return false;
	}

	public static void setHeat(ItemStack stack, int heat)
	{
		CompoundNBT nbt = stack.func_196082_o();
		// Positive heat is written. Zero or negative heat removes the key, and if the compound is
		// then reported empty the stack's tag is set to null.
		if (heat > 0)
		{
			nbt.func_74768_a("Heat", heat);
		}
		else
		{
			nbt.func_82580_o("Heat");
			if (nbt.func_186856_d() <= 0)
				stack.func_77982_d(null);
		}
	}

	public static int getHeat(ItemStack stack)
	{
		// A stack without a tag reads as 0, which grades as cold.
		if (stack.func_77942_o())
			return stack.func_77978_p().func_74762_e("Heat");
		return 0;
	}

	public static boolean isHeated(ItemStack stack)
	{
		int heat = getHeat(stack);
		return heat > 0;
	}

	public static boolean isOverheated(ItemStack stack)
	{
		return getHeatingStage(stack).isOverheated();
	}

	/**
	 * Expects the stack's item to resolve to a material, since its range is read without a check.
	 */
	public static HeatingStage getHeatingStage(ItemStack stack)
	{
		int heat = HeatingMaterial.getHeat(stack);
		HeatingMaterial material = HeatingMaterial.get(stack.func_77973_b());
		int max = material.getMaxHeat();
		int min = material.getMinHeat();
		if (heat > 0)
		{
			// Worked example for iron ingots (1000 to 1300): under 333 is slightly warm, under 666
			// warm, under 1000 very warm, under 1150 hot, under 1300 very hot, and 1300 or more
			// overheated. Integer division applies, so (min / 3) * 2 is 666 rather than 667.
			if (heat < min / 3)
				return HeatingStage.SLIGHTLY_WARM;
			if (heat < (min / 3) * 2)
				return HeatingStage.WARM;
			if (heat < min)
				return HeatingStage.VERY_WARM;
			if (heat < min + (max - min) / 2)
				return HeatingStage.HOT;
			if (heat < max)
				return HeatingStage.VERY_HOT;
			return HeatingStage.OVERHEATED;
		}
		return HeatingStage.COLD;
	}

	/**
	 * Ordered from cold to overheated; each stage carries a translation key suffix and a display
	 * colour.
	 */
	public static enum HeatingStage
	{
		COLD("cold", 0x00C1B1),
		SLIGHTLY_WARM("slightly_warm", TextFormatting.GRAY.func_211163_e()),
		WARM("warm", 0xDAB900),
		VERY_WARM("very_warm", 0xDA8E00),
		HOT("hot", 0xDA4800),
		VERY_HOT("very_hot", 0xDA1A00),
		OVERHEATED("overheated", 0x690C00);

		private String name;
		private Color color;

		private HeatingStage(String name, Color color)
		{
			this.name = name;
			this.color = color;
		}

		private HeatingStage(String name, int color)
		{
			this(name, Color.func_240743_a_(color));
		}

		public boolean isCold()
		{
			return this == COLD;
		}

		public boolean isOverheated()
		{
			return this == OVERHEATED;
		}

		/**
		 * Only the two stages lying between min and max heat allow forging.
		 */
		public boolean canForge()
		{
			return this == HOT || this == VERY_HOT;
		}

		@OnlyIn(value = Dist.CLIENT)
		public ITextComponent getDisplayName()
		{
			// Client side only. The key is "heating_stage." plus the stage name, and the colour is
			// applied to the text's existing style.
			TranslationTextComponent text = new TranslationTextComponent("heating_stage." + name);
			Style style = text.func_150256_b();
			text.func_230530_a_(style.func_240718_a_(color));
			return text;
		}
	}

	/**
	 * Heat defaults to -1, so a builder on which heat was never set builds nothing.
	 */
	public static class Builder
	{
		private Item item = null;
		private ITag<Item> tag = null;
		private boolean istag = false;

		private int maxheat = -1;
		private int minheat = -1;
		private int minFuelLevel = 0;

		private Builder(Item item)
		{
			this.item = item;
			this.istag = false;
		}

		private Builder(ITag<Item> tag)
		{
			this.tag = tag;
			this.istag = true;
		}

		public Builder heat(int min, int max)
		{
			this.minheat = min;
			this.maxheat = max;
			return this;
		}

		public Builder fuelLevel(int lvl)
		{
			this.minFuelLevel = lvl;
			return this;
		}

		public Builder from(HeatingMaterial material) {
			this.heat(material.minheat, material.maxheat);
			this.fuelLevel(material.minFuelLevel);
			return this;
		}

		public HeatingMaterial build()
		{
			// Returns null without registering when either heat bound is not positive or the key
			// is missing. A second build for the same key replaces the earlier entry.
			if (minheat <= 0 || maxheat <= 0 || (istag ? tag == null : item == null))
				return null;
			HeatingMaterial material = new HeatingMaterial(minheat, maxheat, minFuelLevel);
			if (istag)
				TAG_HEATING_MATERIALS.put(tag, material);
			else
				HEATING_MATERIALS.put(item, material);
			return material;
		}

		public static Builder create(Item item)
		{
			return new Builder(item);
		}

		public static Builder create(ITag<Item> tag)
		{
			return new Builder(tag);
		}

		/**
		 * Looks the name up in the item registry; an unknown name gives a builder holding null.
		 */
		public static Builder create(String itemname)
		{
			Item item = Registry.field_212630_s.func_241873_b(new ResourceLocation(itemname)).orElse(null);
			return Builder.create(item);
		}
	}
}
