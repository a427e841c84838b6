// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): data-fixer type references.
package net.minecraft.util.datafix.fixes;

import com.mojang.datafixers.DSL;

public class References {
    public static final DSL.TypeReference f_16781_ = () -> "block_entity";
}
