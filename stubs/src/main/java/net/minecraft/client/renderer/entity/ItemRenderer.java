// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): records the items it is asked to draw.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import host.Menus;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    public float f_115093_;

    /**
     * Nothing is drawn: the item's name, placed position and depth are recorded as a text line
     * through Menus.draw.
     */
    public void m_115203_(ItemStack stack, int x, int y) {
        if (stack.m_41619_()) return;
        PoseStack view = RenderSystem.m_157191_();
        double[] at = view.transform(x, y, 0);
        Menus.draw("item " + Menus.name(stack) + " at " + Math.round(at[0]) + "," + Math.round(at[1])
                + (view.scaleX() != 1 ? " scale " + view.scaleX() : "") + " z " + (float) (at[2] + f_115093_));
    }

    public void m_174269_(ItemStack stack, ItemTransforms.TransformType type, int light, int overlay, PoseStack pose,
            MultiBufferSource buffers, int seed) {
        if (stack.m_41619_()) return;
        double[] at = pose.transform(0, 0, 0);
        Menus.draw(String.format("item %s %s at %.2f,%.2f,%.2f light %d overlay %d [%s]", Menus.name(stack), type, at[0], at[1], at[2], light, overlay, pose));
    }
}
