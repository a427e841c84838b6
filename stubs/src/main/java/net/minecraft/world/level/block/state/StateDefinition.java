// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): every state of a block, one object per combination of property values.
package net.minecraft.world.level.block.state;

import com.google.common.collect.*;
import java.util.*;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>> {
    private final ImmutableList<S> states;

    protected StateDefinition(O owner, Factory<O, S> factory, Map<String, Property<?>> properties) {
        List<ImmutableMap<Property<?>, Comparable<?>>> combos = List.of(ImmutableMap.of());
        for (Property<?> p : properties.values()) {
            List<ImmutableMap<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (ImmutableMap<Property<?>, Comparable<?>> c : combos)
                for (Comparable<?> v : p.getPossibleValues()) next.add(ImmutableMap.<Property<?>, Comparable<?>>builder().putAll(c).put(p, v).build());
            combos = next;
        }
        Map<Map<Property<?>, Comparable<?>>, S> all = new HashMap<>();
        ImmutableList.Builder<S> list = ImmutableList.builder();
        for (ImmutableMap<Property<?>, Comparable<?>> c : combos) {
            S state = factory.create(owner, c);
            all.put(c, state);
            list.add(state);
        }
        states = list.build();
        states.forEach(s -> s.populateNeighbours(all));
    }

    public S any() { return states.get(0); }

    public interface Factory<O, S> {
        S create(O owner, ImmutableMap<Property<?>, Comparable<?>> values);
    }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final Map<String, Property<?>> properties = new TreeMap<>();

        public Builder(O owner) { this.owner = owner; }

        public Builder<O, S> m_61104_(Property<?>... props) {
            // A second property with the same name silently replaces the first here, whereas
            // Minecraft throws on a duplicate name.
            for (Property<?> p : props) properties.put(p.getName(), p);
            return this;
        }

        public StateDefinition<O, S> create(Factory<O, S> factory) { return new StateDefinition<>(owner, factory, properties); }
    }
}
