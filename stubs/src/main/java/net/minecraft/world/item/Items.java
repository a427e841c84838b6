// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the vanilla items the mod, its jobs and the host's data need, registered when this class loads.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * No item here gets a creative tab, unlike the game, so CreativeModeTab.fillItemList adds none of
 * these.
 */
public class Items {
    /**
     * A BlockItem here; the game uses its own AirItem class.
     */
    public static final Item AIR = block("air", Blocks.f_50016_);
    public static final Item COAL = reg("coal", new Item.Properties());
    public static final Item CHARCOAL = reg("charcoal", new Item.Properties());
    public static final Item COAL_BLOCK = block("coal_block", Blocks.COAL_BLOCK);
    public static final Item NETHERRACK = block("netherrack", Blocks.NETHERRACK);
    public static final Item SOUL_SAND = block("soul_sand", Blocks.SOUL_SAND);
    public static final Item SOUL_SOIL = block("soul_soil", Blocks.SOUL_SOIL);
    public static final Item SMITHING_TABLE = block("smithing_table", Blocks.f_50625_);
    public static final Item CAULDRON = block("cauldron", Blocks.CAULDRON);
    public static final Item IRON_INGOT = reg("iron_ingot", new Item.Properties());
    public static final Item GOLD_INGOT = reg("gold_ingot", new Item.Properties());
    public static final Item COPPER_INGOT = reg("copper_ingot", new Item.Properties());
    public static final Item NETHERITE_INGOT = reg("netherite_ingot", new Item.Properties().m_41486_());
    public static final Item DIAMOND = reg("diamond", new Item.Properties());
    /**
     * Plain items here, unlike the game's tiered sword and pickaxe items, so they carry no tier or
     * attack values.
     */
    public static final Item DIAMOND_SWORD = reg("diamond_sword", new Item.Properties().m_41503_(1561));
    public static final Item DIAMOND_PICKAXE = reg("diamond_pickaxe", new Item.Properties().m_41503_(1561));
    public static final Item NETHERITE_SWORD = reg("netherite_sword", new Item.Properties().m_41503_(2031).m_41486_());
    public static final Item NETHERITE_PICKAXE = reg("netherite_pickaxe", new Item.Properties().m_41503_(2031).m_41486_());
    public static final Item IRON_PICKAXE = reg("iron_pickaxe", new Item.Properties().m_41503_(250));
    public static final Item BUCKET = reg("bucket", new Item.Properties().stacksTo(16));
    public static final Item STICK = reg("stick", new Item.Properties());
    public static final Item EGG = reg("egg", new Item.Properties().stacksTo(16));
    public static final Item f_42409_ = reg("flint_and_steel", new Item.Properties().m_41503_(64));
    public static final Item f_42613_ = reg("fire_charge", new Item.Properties());
    public static final Item f_42616_ = reg("emerald", new Item.Properties());
    public static final Item f_42517_ = reg("book", new Item.Properties());
    public static final Item f_42690_ = reg("enchanted_book", new EnchantedBookItem(new Item.Properties().stacksTo(1)));

    private static Item block(String name, Block block) {
        return reg(name, new BlockItem(block, new Item.Properties()));
    }

    private static Item reg(String name, Item.Properties properties) {
        return reg(name, new Item(properties));
    }

    private static Item reg(String name, Item item) {
        ForgeRegistries.ITEMS.register(item.setRegistryName(new ResourceLocation("minecraft", name)));
        return item;
    }
}
