// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a text style (its colour).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/**
 * Holds only a colour, unlike Minecraft's Style with its other formatting.
 */
public class Style {
    public static final Style EMPTY = new Style(null);
    private final TextColor color;

    private Style(TextColor color) {
        this.color = color;
    }

    public TextColor getColor() {
        return color;
    }

    public Style m_131148_(TextColor color) {
        return new Style(color);
    }

    public Style m_131157_(ChatFormatting format) {
        return m_131148_(TextColor.fromLegacyFormat(format));
    }

    public String toString() {
        return "Style{color=" + color + "}";
    }
}
