// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): key of an entry in a registry (registry id + entry id).
package net.minecraft.resources;

public class ResourceKey<T> {
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation location) {
        this.location = location;
    }

    public ResourceLocation m_135782_() {
        return location;
    }
}
