// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a tag: a set of values; Named tags carry their id.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public interface Tag<T> {
    boolean m_8110_(T value);

    interface Named<T> extends Tag<T> {
        ResourceLocation getName();
    }
}
