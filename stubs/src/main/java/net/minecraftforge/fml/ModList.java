// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the loaded mods.
package net.minecraftforge.fml;

import host.Loader;

public class ModList {
    private static final ModList INSTANCE = new ModList();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modTarget) {
        return Loader.loadedMods.contains(modTarget);
    }
}
