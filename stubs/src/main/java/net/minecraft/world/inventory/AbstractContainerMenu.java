// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a menu: slots, synced values, clicks and sync onto its client copy.
package net.minecraft.world.inventory;

import host.Menus;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.create();
    public final int f_38840_;
    private final MenuType<?> menuType;
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> menuType, int id) {
        this.menuType = menuType;
        this.f_38840_ = id;
    }

    public MenuType<?> m_6772_() {
        if (menuType == null) throw new UnsupportedOperationException("this menu has no type");
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        slot.index = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    protected void m_38884_(ContainerData data) {
        dataSlots.add(data);
    }

    public Slot m_38853_(int index) {
        return f_38839_.get(index);
    }

    public ItemStack getCarried() {
        return carried;
    }

    // The one process is server and client: the server menu's state is copied onto the client copy.
    public void broadcastChanges() {
        AbstractContainerMenu remote = Menus.remoteOf(this);
        if (remote == null) return;
        for (int i = 0; i < f_38839_.size() && i < remote.f_38839_.size(); i++) {
            ItemStack stack = f_38839_.get(i).m_7993_();
            Slot to = remote.f_38839_.get(i);
            if (to.m_7993_() != stack && !same(to.m_7993_(), stack)) to.m_5852_(stack.m_41777_());
        }
        remote.carried = carried.m_41777_();
        for (int d = 0; d < dataSlots.size() && d < remote.dataSlots.size(); d++) {
            ContainerData from = dataSlots.get(d), to = remote.dataSlots.get(d);
            for (int i = 0; i < from.m_6499_(); i++) to.m_8050_(i, from.m_6413_(i));
        }
    }

    // The synced values, as a run prints them.
    public List<Integer> syncedData() {
        List<Integer> out = new ArrayList<>();
        dataSlots.forEach(d -> { for (int i = 0; i < d.m_6499_(); i++) out.add(d.m_6413_(i)); });
        return out;
    }

    public void m_150429_() {
        broadcastChanges();
    }

    private static boolean same(ItemStack a, ItemStack b) {
        return a.m_41613_() == b.m_41613_() && sameItemTags(a, b);
    }

    private static boolean sameItemTags(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.m_41783_(), b.m_41783_());
    }

    public boolean m_6366_(Player player, int id) {
        return false;
    }

    public abstract boolean m_6875_(Player player);

    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    public void m_6199_(Container container) {
        broadcastChanges();
    }

    public void m_6877_(Player player) {
        if (player instanceof ServerPlayer && !Menus.isClientCopy(this) && !carried.m_41619_()) {
            if (player.m_6084_() && !((ServerPlayer) player).m_9232_()) player.m_150109_().m_150079_(carried);
            else player.m_36176_(carried, false);
            carried = ItemStack.f_41583_;
        }
    }

    protected void m_150411_(Player player, Container container) {
        boolean back = player.m_6084_() && !(player instanceof ServerPlayer sp && sp.m_9232_());
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8016_(i);
            // A player who is not a ServerPlayer also gets the items back here, while vanilla
            // leaves the container untouched for such a player.
            if (back) player.m_150109_().m_150079_(stack);
            else player.m_36176_(stack, false);
        }
    }

    public void clicked(int index, int button, ClickType type, Player player) {
        // A negative index, such as vanilla's click outside the window, throws here, and only
        // PICKUP and QUICK_MOVE are handled, while vanilla also covers swaps, throws, clones,
        // drags and double-click collecting.
        Slot slot = f_38839_.get(index);
        if (type == ClickType.QUICK_MOVE) {
            if (!slot.m_8010_(player)) return;
            ItemStack moved = m_7648_(player, index);
            while (!moved.m_41619_() && slot.m_7993_().m_41720_() == moved.m_41720_()) moved = m_7648_(player, index);
            return;
        }
        ItemStack stack = slot.m_7993_();
        if (stack.m_41619_()) {
            if (!carried.m_41619_() && slot.m_5857_(carried)) {
                int n = Math.min(button == 0 ? carried.m_41613_() : 1, slot.getMaxStackSize(carried));
                ItemStack put = carried.m_41777_();
                put.m_41764_(n);
                carried.m_41774_(n);
                slot.m_5852_(put);
            }
        } else if (slot.m_8010_(player)) {
            if (carried.m_41619_()) {
                carried = slot.remove(button == 0 ? stack.m_41613_() : (stack.m_41613_() + 1) / 2);
                slot.m_142406_(player, carried);
            } else if (slot.m_5857_(carried) && sameItemTags(stack, carried)) {
                int n = Math.min(button == 0 ? carried.m_41613_() : 1, slot.getMaxStackSize(carried) - stack.m_41613_());
                if (n > 0) {
                    stack.m_41764_(stack.m_41613_() + n);
                    carried.m_41774_(n);
                    slot.m_6654_();
                }
            }
        }
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.getMaxStackSize() > 1) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && i >= start && i < end; i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                ItemStack cur = slot.m_7993_();
                if (cur.m_41619_() || !sameItemTags(stack, cur) || !slot.m_5857_(stack)) continue;
                int max = slot.getMaxStackSize(stack);
                int n = Math.min(stack.m_41613_(), max - cur.m_41613_());
                if (n > 0) {
                    cur.m_41764_(cur.m_41613_() + n);
                    stack.m_41774_(n);
                    slot.m_6654_();
                    moved = true;
                }
            }
        }
        for (int i = reverse ? end - 1 : start; !stack.m_41619_() && i >= start && i < end; i += reverse ? -1 : 1) {
            Slot slot = f_38839_.get(i);
            if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                ItemStack put = stack.m_41777_();
                put.m_41764_(Math.min(stack.m_41613_(), slot.getMaxStackSize(stack)));
                stack.m_41774_(put.m_41613_());
                slot.m_5852_(put);
                moved = true;
                break;
            }
        }
        return moved;
    }
}
