// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): vanilla utilities.
package net.minecraft;

import com.mojang.datafixers.DSL;
import com.mojang.datafixers.types.Type;

public class Util {
    // The host has no data fixer; like the game for an id its schema does not know, there is no type.
    public static Type<?> m_137456_(DSL.TypeReference ref, String id) { return null; }
}
