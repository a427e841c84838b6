// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a literal chat text.
package net.minecraft.network.chat;

public class TextComponent extends BaseComponent {
    public static final Component f_131282_ = new TextComponent("");
    private final String text;

    public TextComponent(String text) {
        this.text = text;
    }

    public String getContents() {
        return text;
    }
}
