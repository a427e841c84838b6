// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the shaders the GUI selects.
package net.minecraft.client.renderer;

public class GameRenderer {
    private static final ShaderInstance positionTexShader = new ShaderInstance("position_tex");

    public static ShaderInstance m_172817_() {
        return positionTexShader;
    }
}
