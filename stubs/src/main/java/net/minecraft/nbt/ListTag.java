// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a list NBT value.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    public byte getId() { return 9; }

    public int getElementType() { return list.isEmpty() ? 0 : list.get(0).getId(); }

    public Tag get(int i) { return list.get(i); }

    /**
     * Both set and add take any tag type; Minecraft's ListTag throws on a type unlike the list's.
     */
    public Tag set(int i, Tag t) { return list.set(i, t); }

    public void add(int i, Tag t) { list.add(i, t); }

    public int size() { return list.size(); }

    public CompoundTag getCompound(int i) { return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }

    public ListTag copy() {
        ListTag copy = new ListTag();
        for (Tag t : list) copy.add(t.copy());
        return copy;
    }

    public String toString() { return list.toString().replace(", ", ","); }
}
