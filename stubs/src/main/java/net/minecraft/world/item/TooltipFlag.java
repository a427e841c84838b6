// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): whether tooltips show advanced details.
package net.minecraft.world.item;

public interface TooltipFlag {
}
