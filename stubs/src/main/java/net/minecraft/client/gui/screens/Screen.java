// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a GUI screen.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import host.Menus;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;

/**
 * Clicks and scrolls always give false and render draws nothing here, where the game's screen
 * passes them to its child widgets and draws those widgets.
 */
public abstract class Screen extends GuiComponent {
    protected final Component title;
    protected Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;

    protected Screen(Component title) {
        this.title = title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96543_ = width;
        f_96544_ = height;
        init();
    }

    protected void init() {
    }

    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTicks) {
    }

    public void m_7333_(PoseStack pose) {
        m_93179_(pose, 0, 0, f_96543_, f_96544_, 0xC0101010, 0xD0101010);
    }

    public void m_96602_(PoseStack pose, Component text, int x, int y) {
        renderComponentTooltip(pose, List.of(text), x, y);
    }

    public void renderComponentTooltip(PoseStack pose, List<Component> lines, int x, int y) {
        Menus.draw("tooltip " + lines.stream().map(c -> "\"" + c.getString() + "\"" + (c.m_7383_().getColor() != null ? " " + c.m_7383_().getColor() : ""))
                .collect(Collectors.joining(" | ")) + " at " + x + "," + y);
    }

    public boolean m_6375_(double x, double y, int button) {
        return false;
    }

    public boolean m_6050_(double x, double y, double delta) {
        return false;
    }
}
