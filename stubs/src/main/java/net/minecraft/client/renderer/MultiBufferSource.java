// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): where renderers send their vertices (nothing is drawn).
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
