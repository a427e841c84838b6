// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a plain registry.
package net.minecraft.core;

public class MappedRegistry<T> extends Registry<T> {
}
