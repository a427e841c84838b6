// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): an NBT value.
package net.minecraft.nbt;

public interface Tag {
    byte getId();

    Tag copy();

    default String getAsString() { return toString(); }
}
