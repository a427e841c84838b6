// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a block render layer.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType CUTOUT = new RenderType("cutout");
    private final String name;

    private RenderType(String name) {
        this.name = name;
    }

    public static RenderType m_110463_() {
        return CUTOUT;
    }

    public String toString() {
        return name;
    }
}
