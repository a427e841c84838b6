// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the mod being loaded: its namespace and configs.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public final List<ModConfig> configs = new ArrayList<>();
    private String namespace = "minecraft";

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /**
     * Configs only collect in this list; Forge adds them to the active mod's container.
     */
    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) {
        configs.add(new ModConfig(type, spec, namespace));
    }

    public String getActiveNamespace() {
        return namespace;
    }

    public void setActiveNamespace(String namespace) {
        this.namespace = namespace;
    }
}
