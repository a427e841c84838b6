// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a data-fixer type.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
