// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a height: the world bottom or an absolute y.
package net.minecraft.world.level.levelgen;

public class VerticalAnchor {
    private static final VerticalAnchor BOTTOM = new VerticalAnchor(0, "bottom");
    public final int y;
    private final String text;

    private VerticalAnchor(int y, String text) {
        this.y = y;
        this.text = text;
    }

    public static VerticalAnchor m_158921_() {
        return BOTTOM;
    }

    public static VerticalAnchor m_158922_(int y) {
        return new VerticalAnchor(y, "absolute(" + y + ")");
    }

    @Override
    public String toString() {
        return text;
    }
}
