// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a supplier that never gives null.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
    T get();
}
