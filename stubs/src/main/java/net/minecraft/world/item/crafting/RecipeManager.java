// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): all recipes by type and id (filled by host.Data.load).
package net.minecraft.world.item.crafting;

import com.google.common.collect.ImmutableMap;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

public class RecipeManager {
    public Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> f_44007_ = ImmutableMap.of();

    public <C extends Container, T extends Recipe<C>> List<T> m_44056_(RecipeType<T> type, C container, Level level) {
        return byType(type).values().stream().filter(r -> r.m_5818_(container, level))
                .sorted(Comparator.comparing(r -> r.m_8043_().getDescriptionId())).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Map<ResourceLocation, T> byType(RecipeType<T> type) {
        return (Map<ResourceLocation, T>) (Map<?, ?>) f_44007_.getOrDefault(type, ImmutableMap.of());
    }
}
