// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): one named tag object per id, filled (and refilled) when the data loads.
package net.minecraft.tags;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.Tags;

public class StaticTagHelper<T> {
    private final Map<ResourceLocation, Wrapper<T>> tags = new LinkedHashMap<>();

    public Tags.IOptionalNamedTag<T> createOptional(ResourceLocation id) {
        return tags.computeIfAbsent(id, Wrapper::new);
    }

    public void bind(Map<ResourceLocation, ? extends Collection<T>> contents) {
        tags.values().forEach(t -> t.values.clear());
        contents.forEach((id, values) -> tags.computeIfAbsent(id, Wrapper::new).values.addAll(values));
    }

    /**
     * One Wrapper serves every tag, so an unbound tag simply answers false here, where vanilla
     * throws for a required tag used before binding.
     */
    static final class Wrapper<T> implements Tags.IOptionalNamedTag<T> {
        private final ResourceLocation name;
        private final Set<T> values = new LinkedHashSet<>();

        Wrapper(ResourceLocation name) {
            this.name = name;
        }

        public boolean m_8110_(T value) {
            return values.contains(value);
        }

        public ResourceLocation getName() {
            return name;
        }

        @Override
        public String toString() {
            return "#" + name;
        }
    }
}
