// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a particle with its options.
package net.minecraft.core.particles;

public interface ParticleOptions {
    String writeToString();
}
