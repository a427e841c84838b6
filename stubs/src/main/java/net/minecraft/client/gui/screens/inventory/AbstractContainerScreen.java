// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a screen over a menu: background, slots, labels, tooltips, slot clicks.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import host.Menus;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

/**
 * Draws the background, slots, labels and carried item as recorded lines, and sends slot clicks to
 * the server menu.
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected final T f_97732_;
    protected final Component playerInventoryTitle = new TranslatableComponent("container.inventory");
    protected int f_97735_;
    protected int f_97736_;
    protected int slotColor = -2130706433;
    protected Slot hoveredSlot;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    protected void init() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    public T getMenu() {
        return f_97732_;
    }

    protected abstract void m_7286_(PoseStack pose, float partialTicks, int mouseX, int mouseY);

    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTicks) {
        m_7286_(pose, partialTicks, mouseX, mouseY);
        super.m_6305_(pose, mouseX, mouseY, partialTicks);
        PoseStack view = RenderSystem.m_157191_();
        view.m_85836_();
        view.m_85837_(f_97735_, f_97736_, 0);
        RenderSystem.m_157182_();
        hoveredSlot = null;
        for (Slot slot : f_97732_.f_38839_) {
            ItemStack stack = slot.m_7993_();
            if (stack.m_41619_() && slot.backgroundSprite != null)
                Menus.draw("sprite " + slot.backgroundSprite + " of " + slot.backgroundAtlas + " at " + (f_97735_ + slot.x) + "," + (f_97736_ + slot.y));
            else f_96541_.m_91291_().m_115203_(stack, slot.x, slot.y);
            if (isHovering(slot, mouseX, mouseY)) {
                hoveredSlot = slot;
                m_93179_(pose, slot.x, slot.y, slot.x + 16, slot.y + 16, slotColor, slotColor);
            }
        }
        label(title, 8, 6);
        label(playerInventoryTitle, 8, f_97727_ - 94);
        f_96541_.m_91291_().m_115203_(f_97732_.getCarried(), mouseX - f_97735_ - 8, mouseY - f_97736_ - 8);
        view.m_85849_();
        RenderSystem.m_157182_();
    }

    private void label(Component text, int x, int y) {
        if (!text.getString().isEmpty()) Menus.draw("text \"" + text.getString() + "\" at " + (f_97735_ + x) + "," + (f_97736_ + y));
    }

    private boolean isHovering(Slot slot, double x, double y) {
        x -= f_97735_;
        y -= f_97736_;
        return x >= slot.x - 1 && x < slot.x + 17 && y >= slot.y - 1 && y < slot.y + 17;
    }

    protected void m_7025_(PoseStack pose, int x, int y) {
        if (!f_97732_.getCarried().m_41619_() || hoveredSlot == null || !hoveredSlot.m_6657_()) return;
        ItemStack stack = hoveredSlot.m_7993_();
        // Only the hover name starts the list and the event gets null flags, where the game's
        // tooltip holds all of the item's tooltip lines.
        List<Component> lines = new ArrayList<>(List.of(stack.getHoverName()));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, Menus.player, lines, null));
        renderComponentTooltip(pose, lines, x, y);
    }

    /**
     * Only a plain pickup on a slot is sent here; the game also handles shift, drag, double and
     * outside clicks.
     */
    public boolean m_6375_(double x, double y, int button) {
        for (Slot slot : f_97732_.f_38839_) {
            if (isHovering(slot, x, y)) {
                f_96541_.f_91072_.handleInventoryMouseClick(f_97732_.f_38840_, slot.index, button, ClickType.PICKUP, Menus.player);
                return true;
            }
        }
        return x >= f_97735_ && y >= f_97736_ && x < f_97735_ + f_97726_ && y < f_97736_ + f_97727_;
    }
}
