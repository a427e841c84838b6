// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a block entity, with Forge's capability and data-packet hooks.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;

public abstract class BlockEntity implements ICapabilityProvider {
    private final BlockEntityType<?> type;
    @Nullable
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    private BlockState blockState;
    private boolean remove;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() { return type; }

    public Level m_58904_() { return f_58857_; }

    public void setLevel(Level level) { f_58857_ = level; }

    public BlockPos m_58899_() { return f_58858_; }

    public BlockState m_58900_() { return blockState; }

    public void setBlockState(BlockState state) { blockState = state; }

    public void m_142466_(CompoundTag tag) { }

    /** Marks the block entity's chunk as needing a save. */
    public void m_6596_() {
        // This stub only records the position in the level's unsaved set, and unlike Minecraft no
        // neighbouring comparators get an update.
        if (f_58857_ != null) f_58857_.unsaved.add(f_58858_);
    }

    public CompoundTag m_6945_(CompoundTag tag) {
        if (type.getRegistryName() == null) throw new RuntimeException("unregistered block entity type of " + getClass());
        tag.putString("id", type.getRegistryName().toString());
        tag.m_128405_("x", f_58858_.m_123341_());
        tag.m_128405_("y", f_58858_.m_123342_());
        tag.m_128405_("z", f_58858_.m_123343_());
        return tag;
    }

    public CompoundTag m_5995_() { return m_6945_(new CompoundTag()); }

    @Nullable
    public ClientboundBlockEntityDataPacket m_7033_() { return null; }

    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) { m_142466_(pkt.m_131708_()); }

    /**
     * Always empty in this stub, whatever capability or side is asked for, whereas Forge's block
     * entity returns capabilities attached to it.
     */
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) { return LazyOptional.empty(); }

    public boolean isRemoved() { return remove; }

    public void setRemoved() { remove = true; }
}
