/*
 * Draws the item from the forge's slot above the block, turned by the tile's stored item angle and
 * scaled to 0.6, using the FIXED camera transform.
 */
package com.selnevik.blocks.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Vector3f;

public class ForgeTileEntityRenderer extends TileEntityRenderer<ForgeTileEntity> {
    public ForgeTileEntityRenderer(TileEntityRendererDispatcher rendererDispatcherIn) {
        super(rendererDispatcherIn);
    }

    @Override
    public void func_225616_a_(ForgeTileEntity tile, float partialTicks, MatrixStack matrix, IRenderTypeBuffer bufferIn, int combinedLightIn, int combinedOverlayIn) {
        // The matching pop at the end keeps these transforms from leaking into other renders.
        matrix.func_227860_a_();

        ItemStack stack = tile.getItem();

        // Centres the item horizontally at 0.77 of the block's height before rotating, so it turns
        // about its own centre.
        matrix.func_227861_a_(0.5D, 0.77D, 0.5D);
        matrix.func_227863_a_(Vector3f.field_229178_a_.func_229187_a_(90.0f));
        // The per-tile angle gives each forge its own heading for the item.
        matrix.func_227863_a_(Vector3f.field_229182_e_.func_229187_a_(tile.getItemAngle()));

        float scale = 0.6f;
        matrix.func_227862_a_(scale, scale, scale);

        Minecraft.func_71410_x().func_175599_af().func_229110_a_(stack, ItemCameraTransforms.TransformType.FIXED, combinedLightIn, combinedOverlayIn, matrix, bufferIn);

        matrix.func_227865_b_();
    }
}
