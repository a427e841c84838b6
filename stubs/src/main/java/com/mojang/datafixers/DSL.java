// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the data-fixer DSL (type references only).
package com.mojang.datafixers;

public interface DSL {
    interface TypeReference {
        String typeName();
    }
}
