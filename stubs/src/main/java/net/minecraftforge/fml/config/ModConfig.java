// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a registered config of a mod.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type {
        COMMON
    }

    private final Type type;
    private final IConfigSpec<?> spec;
    private final String modId;

    public ModConfig(Type type, IConfigSpec<?> spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public Type getType() {
        return type;
    }

    public IConfigSpec<?> getSpec() {
        return spec;
    }

    public String getFileName() {
        return modId + "-" + type.name().toLowerCase() + ".toml";
    }
}
