/*
 * Strips a fixed set of recipe ids from the loaded recipes after each data reload when the config
 * option allows it. It also adds one enchanted-book trade to the level 5 list of a single villager
 * profession. The reload listener does no work in its preparation step. All removal happens in its
 * apply step, on the recipe manager taken from the event's data pack registries. The trade class
 * builds a fresh offer each time one is requested, with a random size for its first cost.
 */
package com.selnevik.events;

import com.selnevik.config.Config;
import com.selnevik.init.ModEnchantments;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;
import java.util.Set;

import net.minecraft.client.resources.ReloadListener;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.entity.Entity;
import net.minecraft.entity.merchant.villager.VillagerProfession;
import net.minecraft.entity.merchant.villager.VillagerTrades;
import net.minecraft.item.EnchantedBookItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.MerchantOffer;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.profiler.IProfiler;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "selnevik")
public class RecipesEvents
{
	/**
	 * These are bare paths, so each becomes an id in the default namespace. Removal is by exact
	 * id, and ids that no map holds are ignored.
	 */
	private static final Set<String> REMOVED_RECIPES = Sets.newHashSet(
		// vanilla
		"bucket", "lodestone", "chain", "minecart", "shield", "cauldron",
		"shears",
		"iron_shovel", "iron_pickaxe", "iron_axe", "iron_hoe",
		"iron_sword", "iron_helmet", "iron_chestplate", "iron_leggings", "iron_boots",
		"golden_shovel", "golden_pickaxe", "golden_axe", "golden_hoe",
		"golden_sword", "golden_helmet", "golden_chestplate", "golden_leggings", "golden_boots",
		"heavy_weighted_pressure_plate", "light_weighted_pressure_plate"
	);

	@SubscribeEvent
	public static void ReloadListener(AddReloadListenerEvent e)
	{
		// The anonymous listener keeps a reference to this event, so it reads the recipe manager
		// of the registries this event belongs to.
		e.addListener(new ReloadListener<Void>() {
			@Override
			protected Void func_212854_a_(IResourceManager resourceManagerIn, IProfiler profilerIn)
			{
				// Nothing is prepared here; the null result is passed unused to the apply step.
				return null;
			}

			@Override
			protected void func_212853_a_(Void objectIn, IResourceManager resourceManagerIn, IProfiler profilerIn)
			{
				// The option is read on every reload, so a changed value applies at the next
				// reload.
				if(!Config.COMMON.removeVanillaRecipe.get()){
					return;
				}
				RecipeManager manager = e.getDataPackRegistries().func_240967_e_();
				// The outer map and then each per-type map are replaced with HashMap copies, so
				// the removals below act on mutable maps owned here. Removing from the maps as
				// loaded could fail if they are immutable. The outer copy must come first, since
				// replaceAll writes into it.
				manager.field_199522_d = Maps.newHashMap(manager.field_199522_d);
				manager.field_199522_d.replaceAll((key, value) -> Maps.newHashMap(manager.field_199522_d.get(key)));

				Iterator<Entry<IRecipeType<?>, Map<ResourceLocation, IRecipe<?>>>> it = manager.field_199522_d.entrySet().iterator();

				while (it.hasNext()) {
					Entry<IRecipeType<?>, Map<ResourceLocation, IRecipe<?>>> recipesentry = it.next();
					// One recipe type is left untouched, so an id listed above survives under that
					// type.
					if(recipesentry.getKey().equals(IRecipeType.field_234827_g_)){
						continue;
					}
					Map<ResourceLocation, IRecipe<?>> recipes = recipesentry.getValue();

					for(String name : REMOVED_RECIPES){
						recipes.remove(new ResourceLocation(name));
					}

				}
			}
		});
	}

	@SubscribeEvent
	public static void VillagerTrades(VillagerTradesEvent e)
	{
		if (e.getType() == VillagerProfession.field_221164_n)
		{
			// Sells level 1 of the enchantment, with up to 3 uses and 20 experience per trade.
			e.getTrades().get(5).add(new EnchanmentBookForEmeralds(ModEnchantments.FORGE_MASTER, 1, 3, 20));
		}
	}

	/**
	 * Fields are fixed at construction and each call to the offer method builds a new offer, so
	 * only the first cost's count varies between offers.
	 */
	public static class EnchanmentBookForEmeralds implements VillagerTrades.ITrade
	{
		private final Enchantment enchantment;
		private final int enchantmentlvl;
		private final int maxUses;
		private final int xpValue;
		private final float priceMultiplier;

		public EnchanmentBookForEmeralds(Enchantment enchantment, int enchantmentlvl, int maxUsesIn, int xpValueIn)
		{
			this.enchantment = enchantment;
			this.enchantmentlvl = enchantmentlvl;
			this.maxUses = maxUsesIn;
			this.xpValue = xpValueIn;
			// The same for every instance, whatever the constructor arguments.
			this.priceMultiplier = 0.05F;
		}

		public MerchantOffer func_221182_a(Entity trader, Random rand)
		{
			ItemStack stack = Items.field_151134_bR.func_190903_i();
			EnchantedBookItem.func_92115_a(stack, new EnchantmentData(this.enchantment, this.enchantmentlvl));
			// nextInt(20) gives 0 to 19, so the first cost is 26 to 45 items; the second cost is a
			// single item.
			return new MerchantOffer(
					new ItemStack(Items.field_151166_bC, 26 + rand.nextInt(20)),
					new ItemStack(Items.field_151122_aG),
					stack,
					this.maxUses,
					this.xpValue,
					this.priceMultiplier
			);
		}
	}
}
