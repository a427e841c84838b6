// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a string NBT value.
package net.minecraft.nbt;

public class StringTag implements Tag {
    private final String value;

    private StringTag(String value) { this.value = value; }

    /**
     * Takes null, which Minecraft's StringTag rejects.
     */
    public static StringTag valueOf(String value) { return new StringTag(value); }

    public byte getId() { return 8; }

    public Tag copy() { return this; }

    public String getAsString() { return value; }

    public boolean equals(Object o) { return o instanceof StringTag t && t.value.equals(value); }

    public int hashCode() { return value.hashCode(); }

    public String toString() { return '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
}
