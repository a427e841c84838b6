// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a sound event.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;

    public SoundEvent(ResourceLocation location) { this.location = location; }

    public String toString() { return location.toString(); }
}
