// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the smithing table, opening the vanilla smithing menu.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class SmithingTableBlock extends Block {
    public SmithingTableBlock(Properties properties) { super(properties); }

    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
        return new MenuProvider() {
            public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
                return new SmithingMenu(id, inventory, ContainerLevelAccess.m_39289_(level, pos));
            }

            public Component m_5446_() { return new TranslatableComponent("container.upgrade"); }
        };
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (level.f_46443_) return InteractionResult.SUCCESS;
        // Unlike Minecraft, opening the menu here awards no smithing-table interaction statistic.
        player.m_5893_(state.getMenuProvider(level, pos));
        return InteractionResult.CONSUME;
    }
}
