/*
 * Draws the forge's container screen from values read off the menu on every frame: the panel
 * texture, a heat bar scaled to the menu's maximum heat with a marker at its minimum, and a flame
 * that shrinks as burn time runs out. The flame uses the current fuel's own icon, and a 20x20
 * button at (150, 6) is drawn only while the menu reports a fuel. A left click on that same area
 * sends button id 0 to the menu and plays a click sound, while every other click goes to the
 * parent screen.
 */
package com.selnevik.render.gui;

import com.selnevik.Main;
import com.selnevik.blocks.base.ForgeFuel;
import com.selnevik.blocks.entity.containers.ForgeMenu;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class ForgeScreen extends AbstractContainerScreen<ForgeMenu> {

    private static final ResourceLocation TEXTURE = Main.location("textures/gui/forge.png");

    private final Player player;

    public ForgeScreen(ForgeMenu menu, Inventory inventory, Component component) {
        super(menu, inventory, component);
        // Kept only so that button clicks can play a sound for this player.
        this.player = inventory.f_35978_;
    }

    @Override
    public void m_6305_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        // The backdrop goes first so that the parent's slots draw over it, and the hover layer is
        // drawn last so it stays on top.
        this.m_7333_(matrixStack);
        super.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
        RenderSystem.m_69461_();
        this.m_7025_(matrixStack, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(PoseStack matrix, float partialTicks, int x, int y) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        bind();
        m_93228_(matrix, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);
        ForgeFuel fuel = f_97732_.getFuel().orElse(null);
        bind();
        int min = f_97732_.getMinHeat();
        int max = f_97732_.getMaxHeat();
        // Heat is capped at the maximum, so the bar never grows past its 60 px.
        int heat = Math.min(f_97732_.getHeat(), max);
        // A non-positive maximum skips the bar and its marker, which also avoids dividing by zero.
        if(max > 0) {
            int height = 60;
            // The bar is 60 px and fills from the bottom. For example, heat 30 of max 120 gives
            // filled = 15, drawn 45 px down with the same texture offset. The marker for min 60
            // sits at 64 - 30 = 34.
            int filled = (int)(((float)heat / max) * height);
            int empty = height - filled;
            m_93228_(matrix, f_97735_ + 8, f_97736_ + 8 + empty, 176, 42 + empty, 5, filled);
            m_93228_(matrix, f_97735_ + 11, f_97736_ + 64 - (int)(((float)min / max) * height), 176, 102, 14, 9);
        }

        int burning = f_97732_.getBurningTime();
        // Capping at the total burn time keeps the flame from growing past its 13 px.
        int remaining = Math.min(burning, f_97732_.getRemainingBurningTime());
        if(burning != 0 && f_97732_.isLit()) {
            int height = 13;
            int filled = height;
            if(remaining > 0 && burning > 0) {
                // The flame is 13 px tall and shrinks from the top. For example, 50 of 200
                // remaining gives filled = 3 and empty = 10. When either value is not positive, the
                // full flame is drawn.
                filled = (int)(((float)remaining / burning) * height);
            }
            int empty = height-filled;
            // The flame comes from the fuel's own icon, so the panel texture must be bound again
            // before anything else is drawn.
            bind(fuel.getFireIcon());
            // The icon's 16x16 texture is read from row `empty` downward, so its top is cut off to
            // match the offset on screen.
            m_93133_(matrix, f_97735_ + 80, f_97736_ + 29 + empty, 1.0F, empty, 14, filled + 1, 16, 16);
            bind();
        }

        if(fuel != null) {
            // Hovering swaps the button image from texture row 0 to row 20.
            if(mouseOnArea(f_97735_ + 150, f_97736_ + 6, 20, 20, x, y)) {
                m_93228_(matrix, f_97735_ + 150, f_97736_ + 6, 236, 20, 20, 20);
            } else {
                m_93228_(matrix, f_97735_ + 150, f_97736_ + 6, 236, 0, 20, 20);
            }
        }
    }

    @Override
    public boolean m_6375_(double x, double y, int button) {
        if (button == 0) {
            ForgeFuel fuel = f_97732_.getFuel().orElse(null);
            // The hit area and the fuel check match the drawing code, so a click only counts on a
            // button that is actually shown.
            if (fuel != null && mouseOnArea(f_97735_ + 150, f_97736_ + 6, 20, 20, x, y)) {
                sendButtonClick(0);
                player.m_5496_(SoundEvents.f_12490_, 1.0F, 1.0F);
                return true;
            }
        }
        return super.m_6375_(x, y, button);
    }

    private void bind() {
        bind(TEXTURE);
    }

    private void bind(ResourceLocation texture) {
        RenderSystem.m_157456_(0, texture);
    }

    private void sendButtonClick(int id) {
        f_96541_.f_91072_.m_105208_(f_97732_.f_38840_, id);
    }

    public boolean mouseOnArea(int x, int y, int dx, int dy, double mouseX, double mouseY) {
        // The bounds are half-open, so for x 150 and dx 20 the columns 150 to 169 count as inside
        // and 170 does not.
        return (mouseX >= x && mouseX < x + dx) && (mouseY >= y && mouseY < y + dy);
    }
}
