// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the data packs' resources (the host reads its data from the classpath, see host.Data).
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
