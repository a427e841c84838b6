// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): using an item on a block.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    @Nullable
    private final Player player;
    private final BlockHitResult hitResult;
    private final Level level;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) { this(player.f_19853_, player, hand, player.m_21120_(hand), hit); }

    /**
     * Hand and stack are dropped here; the game keeps them for its getters.
     */
    protected UseOnContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this.player = player;
        this.hitResult = hit;
        this.level = level;
    }

    public BlockPos m_8083_() { return hitResult.getBlockPos(); }

    public Level m_43725_() { return level; }

    public Direction m_8125_() { return player == null ? Direction.NORTH : player.facing; }
}
