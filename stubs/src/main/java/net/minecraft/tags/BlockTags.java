// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): block tags (created on request; the host loads no block tag data).
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.Tags;

public final class BlockTags {
    public static final StaticTagHelper<Block> HELPER = new StaticTagHelper<>();

    public static Tags.IOptionalNamedTag<Block> createOptional(ResourceLocation name) {
        return HELPER.createOptional(name);
    }
}
