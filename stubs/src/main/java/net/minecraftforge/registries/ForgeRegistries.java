// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): Forge's registries of the kinds the mod registers.
package net.minecraftforge.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Registry.BLOCK);
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Registry.f_122827_);
    /**
     * These start empty, without vanilla's entries, which Forge's registries of these kinds
     * contain.
     */
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITIES = new ForgeRegistry<>(new MappedRegistry<BlockEntityType<?>>());
    public static final IForgeRegistry<MenuType<?>> CONTAINERS = new ForgeRegistry<>(new MappedRegistry<MenuType<?>>());
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<>(new MappedRegistry<Enchantment>());
}
