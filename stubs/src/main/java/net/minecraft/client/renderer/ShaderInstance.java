// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a named shader.
package net.minecraft.client.renderer;

public class ShaderInstance {
    private final String name;

    public ShaderInstance(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
