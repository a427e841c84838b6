/*
 * Draws the forge's held item above the block, spun by the angle stored on the block entity, but
 * only when the block reports that its item should be rendered.
 */
package com.selnevik.blocks.entity;

import com.selnevik.blocks.IBSForgeBlock;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class ForgeRenderer implements BlockEntityRenderer<ForgeBlockEntity> {
	public ForgeRenderer(BlockEntityRendererProvider.Context ctx) {
	}

	@Override
	public void m_6922_(ForgeBlockEntity forge, float partialTick, PoseStack matrix, MultiBufferSource buffers, int light, int overlay) {
		BlockState state = forge.m_58900_();
		if (state.m_60734_() instanceof IBSForgeBlock) {
			if (((IBSForgeBlock) state.m_60734_()).renderItem()) {
				matrix.m_85836_();

				ItemStack stack = forge.getItem();
				
				// Centres the item on the block, 0.77 of a block up.
				matrix.m_85837_(0.5D, 0.77D, 0.5D);
				// The fixed 90 degree turn comes before the per-entity angle, so the random spin
				// happens within the item's rotated plane.
				matrix.m_85845_(Vector3f.f_122222_.m_122240_(90f));
				matrix.m_85845_(Vector3f.f_122226_.m_122240_(forge.getItemAngle()));
				
				float scale = 0.60f;
				matrix.m_85841_(scale, scale, scale);
				
				Minecraft.m_91087_().m_91291_().m_174269_(stack, ItemTransforms.TransformType.FIXED, light, overlay, matrix, buffers, 0);
				
				// Restores the pose pushed above so these transforms don't leak into later
				// rendering.
				matrix.m_85849_();
			}
		}
	}
}
