// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a numeric NBT value (byte 1, short 2, int 3, long 4, float 5, double 6).
package net.minecraft.nbt;

public class NumericTag implements Tag {
    private static final String SUFFIX = "bsiLfd";
    private final byte id;
    private final Number value;

    public NumericTag(int id, Number value) {
        this.id = (byte) id;
        this.value = value;
    }

    public byte getId() { return id; }

    public Tag copy() { return this; }

    public Number getAsNumber() { return value; }

    public boolean equals(Object o) { return o instanceof NumericTag t && t.id == id && t.value.equals(value); }

    public int hashCode() { return value.hashCode(); }

    public String toString() { return value + (id == 3 ? "" : SUFFIX.substring(id - 1, id)); }
}
