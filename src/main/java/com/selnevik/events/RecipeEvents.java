/*
 * Edits game data after every data reload. When the config allows it, a fixed list of vanilla
 * recipes is stripped. A level 5 trade selling a FORGE_MASTER enchanted book is also added to one
 * villager profession. The reload listener waits for the preparation barrier and then edits the
 * recipe manager's maps on the game executor. EnchanmentBookForEmeralds builds each offer with a
 * random first cost, so offers differ between villagers.
 */
package com.selnevik.events;

import com.selnevik.config.Config;
import com.selnevik.init.ModEnchantments;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.mojang.datafixers.util.Unit;

import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "selnevik")
public class RecipeEvents
{
    /**
     * These are bare paths, and new ResourceLocation(name) puts them in the minecraft namespace,
     * so recipes with the same paths in other namespaces stay untouched.
     */
    private static final Set<String> REMOVED_RECIPES = Sets.newHashSet("bucket", "lodestone", "chain", "minecart", "shield", "cauldron",
            "shears", "iron_shovel", "iron_pickaxe", "iron_axe", "iron_hoe", "iron_sword",
            "iron_helmet", "iron_chestplate", "iron_leggings", "iron_boots",
            "golden_shovel", "golden_pickaxe", "golden_axe", "golden_hoe", "golden_sword",
            "golden_helmet", "golden_chestplate", "golden_leggings", "golden_boots",
            "heavy_weighted_pressure_plate", "light_weighted_pressure_plate", "lightning_rod");


    @SubscribeEvent
    public static void ReloadListener(AddReloadListenerEvent e)
    {
        e.addListener(new PreparableReloadListener() {
            @Override
            public CompletableFuture<Void> m_5540_(PreparationBarrier pStage, ResourceManager pResourceManager, ProfilerFiller pPreparationsProfiler, ProfilerFiller pReloadProfiler, Executor pBackgroundExecutor, Executor pGameExecutor) {
                // Runs after the preparation barrier, so the recipe manager has already loaded the
                // data pack recipes it edits; on the game executor, like the recipe manager's own
                // apply step, so the two never run at once.
                return pStage.m_6769_(Unit.INSTANCE).thenRunAsync(() ->
                {
                    // The switch is read at each reload, so a changed value applies from the next
                    // reload on.
                    if (!Config.COMMON.removeVanillaRecipe.get())
                        return;

                    RecipeManager manager = e.getDataPackRegistries().m_136175_();

                    // Replace the recipe maps with mutable copies
                    manager.f_44007_ = Maps.newHashMap(manager.f_44007_);
                    // get(t) returns the same map as v, so each entry becomes a copy of its own
                    // inner map.
                    manager.f_44007_.replaceAll((t, v) -> Maps.newHashMap(manager.f_44007_.get(t)));

                    for (Map.Entry<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> recipesEntry : manager.f_44007_.entrySet()) {
                        // Recipes of this one type are kept even when their path is on the list.
                        if (recipesEntry.getKey().equals(RecipeType.f_44113_))
                            continue;

                        Map<ResourceLocation, Recipe<?>> recipes = recipesEntry.getValue();
                        for (String name : REMOVED_RECIPES)
                        {
                            // Removing a path that a type's map lacks does nothing, so every type
                            // can be tried against every name.
                            recipes.remove(new ResourceLocation(name));
                        }
                    }
                }, pGameExecutor);
            }
        });
    }

    @SubscribeEvent
    public static void VillagerTrades(VillagerTradesEvent e)
    {
        // get(5) is the level 5 trade list for this profession, and the new trade joins the trades
        // already there.
        if (e.getType() == VillagerProfession.f_35598_)
            e.getTrades().get(5).add(new EnchanmentBookForEmeralds(ModEnchantments.FORGE_MASTER, 1, 3, 20));
    }

    public static class EnchanmentBookForEmeralds implements VillagerTrades.ItemListing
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
            // The multiplier is fixed, since the constructor takes no price argument.
            this.priceMultiplier = 0.05F;
        }

        @Override
        public MerchantOffer m_5670_(Entity trader, Random rand)
        {
            ItemStack stack = Items.f_42690_.m_7968_();
            // Stores the enchantment at the given level on a fresh book stack.
            EnchantedBookItem.m_41153_(stack, new EnchantmentInstance(this.enchantment, this.enchantmentlvl));
            // The first cost is 26 plus nextInt(20), so 26 to 45 items. The second cost is one
            // item, and the result is the enchanted book built above.
            return new MerchantOffer(new ItemStack(Items.f_42616_, 26 + rand.nextInt(20)), new ItemStack(Items.f_42517_), stack, this.maxUses, this.xpValue, this.priceMultiplier);
        }
    }
}
