// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a state: property values, with canonical neighbour states.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableMap;
import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
    protected final O owner;
    private final ImmutableMap<Property<?>, Comparable<?>> values;
    private final Map<Property<?>, Map<Comparable<?>, S>> neighbours = new HashMap<>();

    protected StateHolder(O owner, ImmutableMap<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException(owner + " has no property " + property);
        return property.getValueClass().cast(value);
    }

    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException(owner + " has no property " + property);
        S state = neighbours.get(property).get(value);
        if (state == null) throw new IllegalArgumentException(value + " is no value of " + property + " on " + owner);
        return state;
    }

    public boolean m_61138_(Property<?> property) { return values.containsKey(property); }

    public ImmutableMap<Property<?>, Comparable<?>> getValues() { return values; }

    /**
     * A second call here just rebuilds the neighbour maps, while vanilla's populateNeighbours
     * throws IllegalStateException once the neighbours are already populated.
     */
    void populateNeighbours(Map<Map<Property<?>, Comparable<?>>, S> states) {
        for (Property<?> p : values.keySet()) {
            Map<Comparable<?>, S> byValue = new HashMap<>();
            for (Comparable<?> v : p.getPossibleValues()) {
                Map<Property<?>, Comparable<?>> key = new HashMap<>(values);
                key.put(p, v);
                byValue.put(v, states.get(key));
            }
            neighbours.put(p, byValue);
        }
    }

    public String toString() {
        return owner + (values.isEmpty() ? "" : values.entrySet().stream().map(e -> e.getKey().getName() + "=" + e.getValue()).collect(Collectors.joining(",", "[", "]")));
    }
}
