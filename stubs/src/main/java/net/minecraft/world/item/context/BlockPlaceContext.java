// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): placing a block: the clicked position if replaceable (air), else the one next to it.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos placePos;
    protected boolean intoClicked;

    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this(player.f_19853_, player, hand, stack, hit);
    }

    public BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        super(level, player, hand, stack, hit);
        placePos = hit.getBlockPos().relative(hit.getDirection());
        intoClicked = level.m_8055_(hit.getBlockPos()).isAir();
    }

    public BlockPos m_8083_() { return intoClicked ? super.m_8083_() : placePos; }
}
