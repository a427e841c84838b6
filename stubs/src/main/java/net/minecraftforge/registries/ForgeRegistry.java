// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a Forge registry over a vanilla Registry's storage; entries are registered by their registry name.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Registry<V> storage;

    public ForgeRegistry(Registry<V> storage) {
        this.storage = storage;
    }

    public void register(V value) {
        ResourceLocation name = value.getRegistryName();
        if (name == null) throw new IllegalStateException("no registry name on " + value);
        storage.register(name, value);
    }

    @SafeVarargs
    public final void registerAll(V... values) {
        for (V value : values) register(value);
    }

    /**
     * An unknown key gives null; Forge returns the registry's default value, such as air for
     * blocks and items.
     */
    public V getValue(ResourceLocation key) {
        return storage.m_6612_(key).orElse(null);
    }

    public ResourceLocation getKey(V value) {
        return storage.getKey(value);
    }

    public Set<ResourceLocation> getKeys() {
        return storage.keySet();
    }

    public Collection<V> getValues() {
        return storage.values();
    }

    public Iterator<V> iterator() {
        return storage.iterator();
    }
}
