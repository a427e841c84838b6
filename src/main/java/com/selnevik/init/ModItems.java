/*
 * Declares the mod's hammers and crafting materials, each passed through reg() as the class
 * initializes, and registers them on the mod bus together with block items for the mod's blocks.
 * The handler first walks ModBlocks.BLOCKS and registers the item built for each ICustomBlock that
 * supplies a builder. It then registers everything in ITEMS.
 */
package com.selnevik.init;

import com.selnevik.blocks.base.ICustomBlock;
import com.selnevik.items.ItemBase;
import com.selnevik.items.ItemBlockBase;
import com.google.common.collect.Sets;

import java.util.Set;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "selnevik", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModItems {

    /**
     * A linked set keeps insertion order, so ITEMS registers in declaration order, unlike the hash
     * sets in ModBlocks.
     */
    public static final Set<Item> ITEMS = Sets.newLinkedHashSet();

    // --- Hammers ---
    public static final Item WOODEN_HAMMER = new ItemBase("wooden_hammer", new Item.Properties().m_41503_(10)).reg();
    /**
     * The hammers differ only in the value passed to m_41503_, from 10 for wooden to 2048 for
     * netherite.
     */
    public static final Item STONE_HAMMER = new ItemBase("stone_hammer", new Item.Properties().m_41503_(32)).reg();
    public static final Item IRON_HAMMER = new ItemBase("iron_hammer", new Item.Properties().m_41503_(258)).reg();
    public static final Item GOLDEN_HAMMER = new ItemBase("golden_hammer", new Item.Properties().m_41503_(64)).reg();
    public static final Item DIAMOND_HAMMER = new ItemBase("diamond_hammer", new Item.Properties().m_41503_(1024)).reg();
    /**
     * Each netherite item in this class also calls m_41486_, which no other item here does.
     */
    public static final Item NETHERITE_HAMMER = new ItemBase("netherite_hammer", new Item.Properties().m_41503_(2048).m_41486_()).reg();

    // --- Misc Items ---
    public static final Item KAOLIN_CLAY_BALL = new ItemBase("kaolin_clay_ball").reg();
    public static final Item FIREBRICK = new ItemBase("firebrick").reg();
    public static final Item DOUBLE_IRON_INGOT = new ItemBase("double_iron_ingot").reg();
    public static final Item DOUBLE_GOLD_INGOT = new ItemBase("double_gold_ingot").reg();
    public static final Item DOUBLE_COPPER_INGOT = new ItemBase("double_copper_ingot").reg();
    public static final Item DOUBLE_NETHERITE_INGOT = new ItemBase("double_netherite_ingot", new Item.Properties().m_41486_()).reg();

    public static final Item IRON_PLATE = new ItemBase("iron_plate").reg();
    public static final Item GOLD_PLATE = new ItemBase("gold_plate").reg();
    public static final Item COPPER_PLATE = new ItemBase("copper_plate").reg();
    public static final Item NETHERITE_PLATE = new ItemBase("netherite_plate", new Item.Properties().m_41486_()).reg();

    public static final Item BIG_IRON_PLATE = new ItemBase("big_iron_plate").reg();
    public static final Item BIG_GOLD_PLATE = new ItemBase("big_gold_plate").reg();
    public static final Item BIG_COPPER_PLATE = new ItemBase("big_copper_plate").reg();
    public static final Item BIG_NETHERITE_PLATE = new ItemBase("big_netherite_plate", new Item.Properties().m_41486_()).reg();

    @SubscribeEvent
    public static void reg(final RegistryEvent.Register<Item> e) {
        // Reading ModBlocks.BLOCKS initializes ModBlocks if it has not been initialized yet, so
        // every block constant exists before the loop runs.
        for (final Block block : ModBlocks.BLOCKS) {
            // Blocks that are not ICustomBlock get no item here.
            if (block instanceof ICustomBlock) {
                final ItemBlockBase.Builder builder = ((ICustomBlock) block).getItemBuilder();
                // A null builder means the block provides no item, so it is skipped.
                if (builder != null) {
                    e.getRegistry().register(builder.build());
                }
            }
        }
        // Items from ITEMS are registered after all the block items above.
        e.getRegistry().registerAll(ITEMS.toArray(new Item[0]));
    }
}
