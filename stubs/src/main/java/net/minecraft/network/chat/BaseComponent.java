// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the common base of the chat texts.
package net.minecraft.network.chat;

public abstract class BaseComponent implements MutableComponent {
    private Style style = Style.EMPTY;

    public Style m_7383_() {
        return style;
    }

    public MutableComponent m_6270_(Style style) {
        this.style = style;
        return this;
    }

    public String toString() {
        return getString();
    }
}
