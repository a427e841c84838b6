// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): sound categories.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS, NEUTRAL, PLAYERS
}
