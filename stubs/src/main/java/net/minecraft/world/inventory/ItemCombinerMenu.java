// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): two inputs and a result (the smithing table's base); only opening and closing are modelled.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class ItemCombinerMenu extends AbstractContainerMenu {
    protected final ResultContainer resultSlots = new ResultContainer();
    /**
     * This is a plain container, so an input change never reaches the menu, unlike vanilla, whose
     * input container calls back to rebuild the result.
     */
    protected final Container inputSlots = new SimpleContainer(2);
    public final ContainerLevelAccess f_39770_;

    public ItemCombinerMenu(MenuType<?> type, int id, Inventory inventory, ContainerLevelAccess access) {
        super(type, id);
        this.f_39770_ = access;
        m_38897_(new Slot(inputSlots, 0, 27, 47));
        m_38897_(new Slot(inputSlots, 1, 76, 47));
        // This slot only refuses placed items, whereas vanilla's result slot also checks with the
        // subclass before an item is taken and runs its take hook.
        m_38897_(new Slot(resultSlots, 2, 134, 47) {
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
        });
        for (int i = 0; i < 27; i++) m_38897_(new Slot(inventory, i + 9, 8 + i % 9 * 18, 84 + i / 9 * 18));
        for (int k = 0; k < 9; k++) m_38897_(new Slot(inventory, k, 8 + k * 18, 142));
    }

    protected abstract boolean isValidBlock(BlockState state);

    public void m_6877_(Player player) {
        super.m_6877_(player);
        f_39770_.m_39292_((level, pos) -> m_150411_(player, inputSlots));
    }

    public boolean m_6875_(Player player) {
        return f_39770_.m_39299_((level, pos) -> isValidBlock(level.m_8055_(pos))
                && player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= 64.0D, true);
    }
}
