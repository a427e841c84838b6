// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a particle type without options.
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions {
    private final String id;

    public SimpleParticleType(String id) { this.id = id; }

    public String writeToString() { return "minecraft:" + id; }

    public String toString() { return writeToString(); }
}
