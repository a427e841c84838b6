// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): profiler sections (the host does no profiling).
package net.minecraft.util.profiling;

public interface ProfilerFiller {
}
