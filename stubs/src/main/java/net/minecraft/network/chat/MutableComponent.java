// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a chat text whose style can be changed.
package net.minecraft.network.chat;

public interface MutableComponent extends Component {
    MutableComponent m_6270_(Style style);
}
