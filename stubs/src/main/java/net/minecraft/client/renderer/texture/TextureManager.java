// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): loads textures from assets/<ns>/<path> on the classpath; a missing one fails.
package net.minecraft.client.renderer.texture;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Set<ResourceLocation> loaded = new HashSet<>();

    public void m_174784_(ResourceLocation location) {
        if (loaded.contains(location)) return;
        String path = "assets/" + location.getNamespace() + "/" + location.getPath();
        if (TextureManager.class.getClassLoader().getResource(path) == null) throw new IllegalStateException("missing texture " + path);
        loaded.add(location);
    }
}
