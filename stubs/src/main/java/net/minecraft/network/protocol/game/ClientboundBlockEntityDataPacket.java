// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the block entity update packet.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;

/**
 * Holds fields only; Minecraft's packet also reads and writes buffers.
 */
public class ClientboundBlockEntityDataPacket implements Packet<Object> {
    private final BlockPos pos;
    private final int type;
    private final CompoundTag tag;

    public ClientboundBlockEntityDataPacket(BlockPos pos, int type, CompoundTag tag) {
        this.pos = pos;
        this.type = type;
        this.tag = tag;
    }

    public CompoundTag m_131708_() { return tag; }

    public String toString() { return "ClientboundBlockEntityDataPacket " + pos + " type " + type + " " + tag; }
}
