// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the unit value.
package com.mojang.datafixers.util;

public enum Unit {
    INSTANCE
}
