// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the item of a block; Item.BY_BLOCK maps the block to it (Block.asItem).
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public String getDescriptionId() {
        ResourceLocation id = block.getRegistryName();
        return "block." + id.getNamespace() + "." + id.getPath();
    }
}
