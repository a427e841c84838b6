// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the vanilla smithing table menu (the mod swaps it for its own as it opens).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class SmithingMenu extends ItemCombinerMenu {
    public SmithingMenu(int id, Inventory inventory) {
        this(id, inventory, ContainerLevelAccess.f_39287_);
    }

    public SmithingMenu(int id, Inventory inventory, ContainerLevelAccess access) {
        super(MenuType.f_39977_, id, inventory, access);
    }

    protected boolean isValidBlock(BlockState state) {
        return state.m_60713_(Blocks.f_50625_);
    }
}
