// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): blits and fills, recorded at their place on screen.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import host.Menus;

/**
 * Positions go through RenderSystem's model-view stack and are rounded, and the pose argument is
 * ignored, unlike the game, which draws by that pose.
 */
public abstract class GuiComponent {
    private int blitOffset;

    private static String at(int x, int y) {
        double[] p = RenderSystem.m_157191_().transform(x, y, 0);
        return Math.round(p[0]) + "," + Math.round(p[1]);
    }

    public static void m_93133_(PoseStack pose, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        Menus.draw("blit " + RenderSystem.getShaderTexture(0) + " at " + at(x, y) + " uv " + (int) u + "," + (int) v + " size " + w + "x" + h + " of " + texW + "x" + texH);
    }

    public void m_93228_(PoseStack pose, int x, int y, int u, int v, int w, int h) {
        Menus.draw("blit " + RenderSystem.getShaderTexture(0) + " at " + at(x, y) + " uv " + u + "," + v + " size " + w + "x" + h);
    }

    protected void m_93179_(PoseStack pose, int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
        Menus.draw(String.format("fill %s to %s color %08X to %08X", at(x1, y1), at(x2, y2), colorFrom, colorTo));
    }

    public int m_93252_() {
        return blitOffset;
    }

    public void m_93250_(int offset) {
        blitOffset = offset;
    }
}
