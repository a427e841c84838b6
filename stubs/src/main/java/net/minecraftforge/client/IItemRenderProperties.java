// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): Forge's client item render properties.
package net.minecraftforge.client;

public interface IItemRenderProperties {
}
