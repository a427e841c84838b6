// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): item tags.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.Tags;

public final class ItemTags {
    public static final StaticTagHelper<Item> HELPER = new StaticTagHelper<>();
    /**
     * Vanilla binds these two as required tags, but here each one is optional and stays empty
     * until bind fills it.
     */
    public static final Tag.Named<Item> f_13154_ = createOptional(new ResourceLocation("soul_fire_base_blocks"));
    public static final Tag.Named<Item> f_13160_ = createOptional(new ResourceLocation("coals"));

    public static Tags.IOptionalNamedTag<Item> createOptional(ResourceLocation name) {
        return HELPER.createOptional(name);
    }
}
