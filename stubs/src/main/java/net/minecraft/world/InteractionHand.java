// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the two hands.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
