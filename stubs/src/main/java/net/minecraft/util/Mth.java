// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): math helpers.
package net.minecraft.util;

import java.util.Random;

public class Mth {
    public static int m_14072_(Random random, int min, int max) {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }
}
