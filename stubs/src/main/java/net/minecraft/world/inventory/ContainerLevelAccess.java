// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a menu's link to a block position (or none).
package net.minecraft.world.inventory;

import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {
    ContainerLevelAccess f_39287_ = new ContainerLevelAccess() {
        public <T> Optional<T> m_6721_(BiFunction<Level, BlockPos, T> f) {
            return Optional.empty();
        }
    };

    static ContainerLevelAccess m_39289_(Level level, BlockPos pos) {
        return new ContainerLevelAccess() {
            public <T> Optional<T> m_6721_(BiFunction<Level, BlockPos, T> f) {
                return Optional.of(f.apply(level, pos));
            }
        };
    }

    <T> Optional<T> m_6721_(BiFunction<Level, BlockPos, T> f);

    default <T> T m_39299_(BiFunction<Level, BlockPos, T> f, T otherwise) {
        return m_6721_(f).orElse(otherwise);
    }

    default void m_39292_(BiConsumer<Level, BlockPos> c) {
        m_6721_((level, pos) -> {
            c.accept(level, pos);
            return Optional.empty();
        });
    }
}
