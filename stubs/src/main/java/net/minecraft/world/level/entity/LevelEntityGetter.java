// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): the level's entity lookup.
package net.minecraft.world.level.entity;

import java.util.function.Consumer;

public interface LevelEntityGetter<T> {
    <U extends T> void m_142690_(EntityTypeTest<T, U> test, Consumer<U> consumer);

    Iterable<T> getAll();
}
