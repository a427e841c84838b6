// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a packet buffer, kept as a queue of the written values.
package net.minecraft.network;

import java.util.*;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final Deque<Object> data = new ArrayDeque<>();

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        data.add(pos);
        return this;
    }

    public BlockPos m_130135_() { return (BlockPos) data.poll(); }

    public String toString() { return "FriendlyByteBuf" + data; }
}
