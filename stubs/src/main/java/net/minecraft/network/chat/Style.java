// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a text style: colour and formats.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;
import net.minecraft.ChatFormatting;

public class Style {
    public static final Style EMPTY = new Style(null, EnumSet.noneOf(ChatFormatting.class));
    private final TextColor color;
    private final Set<ChatFormatting> formats;

    private Style(TextColor color, Set<ChatFormatting> formats) {
        this.color = color;
        this.formats = formats;
    }

    public TextColor getColor() {
        return color;
    }

    public Style m_131148_(TextColor color) {
        return new Style(color, formats);
    }

    public Style m_131157_(ChatFormatting format) {
        if (format == ChatFormatting.RESET) return EMPTY;
        if (format.isColor()) return m_131148_(TextColor.fromLegacyFormat(format));
        Set<ChatFormatting> f = EnumSet.copyOf(formats);
        f.add(format);
        return new Style(color, f);
    }

    public String toString() {
        return "Style{color=" + color + ", formats=" + formats + "}";
    }
}
