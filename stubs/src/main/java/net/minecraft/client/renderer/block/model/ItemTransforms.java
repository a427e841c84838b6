// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): item display transforms.
package net.minecraft.client.renderer.block.model;

public class ItemTransforms {
    public enum TransformType {
        FIXED
    }
}
