// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the loaded mods.
package net.minecraftforge.fml;

import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private static final Set<String> LOADED = Set.of("minecraft", "forge", "selnevik");

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modTarget) {
        return LOADED.contains(modTarget);
    }
}
