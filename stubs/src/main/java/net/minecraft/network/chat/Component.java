// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a piece of chat text.
package net.minecraft.network.chat;

public interface Component {
    Style m_7383_();

    String getContents();

    default String getString() {
        return getContents();
    }
}
