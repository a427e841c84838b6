// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a feature with its configuration and decorators (kept, not run).
package net.minecraft.world.level.levelgen.feature;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.levelgen.Decoratable;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>> implements Decoratable<ConfiguredFeature<?, ?>> {
    public final F feature;
    public final FC config;
    public final List<String> decorators;

    public ConfiguredFeature(F feature, FC config, List<String> decorators) {
        this.feature = feature;
        this.config = config;
        this.decorators = decorators;
    }

    /**
     * Only appends a text label to a copy of the list; vanilla instead wraps this feature in a new
     * decorated feature.
     */
    @Override
    public ConfiguredFeature<?, ?> decorated(String decorator) {
        List<String> list = new ArrayList<>(decorators);
        list.add(decorator);
        return new ConfiguredFeature<>(feature, config, List.copyOf(list));
    }

    @Override
    public String toString() {
        return feature.name + config + (decorators.isEmpty() ? "" : " " + String.join(" ", decorators));
    }
}
