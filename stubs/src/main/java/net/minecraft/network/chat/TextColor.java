// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): an RGB text colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class TextColor {
    private final int value;
    private final String name;

    private TextColor(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public static TextColor m_131266_(int rgb) {
        return new TextColor(rgb & 0xFFFFFF, null);
    }

    /**
     * Makes a new instance on each call, where Minecraft returns one shared instance for each
     * colour format.
     */
    public static TextColor fromLegacyFormat(ChatFormatting format) {
        return new TextColor(format.m_126665_(), format.name().toLowerCase());
    }

    public int getValue() {
        return value;
    }

    public boolean equals(Object o) {
        return o instanceof TextColor c && c.value == value;
    }

    public int hashCode() {
        return value;
    }

    public String toString() {
        return name != null ? name : String.format("#%06X", value);
    }
}
