// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): render state; the bound textures are looked up on the classpath.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    private static final PoseStack modelViewStack = new PoseStack();
    private static final ResourceLocation[] shaderTextures = new ResourceLocation[12];

    public static void m_69461_() {
    }

    public static void m_157182_() {
    }

    public static PoseStack m_157191_() {
        return modelViewStack;
    }

    public static void m_157427_(Supplier<ShaderInstance> supplier) {
        supplier.get();
    }

    /**
     * Ignores all four colour values, which the game's render system would store as the shader
     * colour.
     */
    public static void m_157429_(float r, float g, float b, float a) {
    }

    public static void m_157456_(int unit, ResourceLocation texture) {
        Minecraft.m_91087_().m_91097_().m_174784_(texture);
        shaderTextures[unit] = texture;
    }

    public static ResourceLocation getShaderTexture(int unit) {
        return shaderTextures[unit];
    }
}
