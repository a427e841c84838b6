// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a config spec: entries with path, default and comment, read from a night-config toml config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraftforge.fml.config.IConfigSpec;
import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    public final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /**
     * Repairs only missing or wrongly typed values (any list passes for a list default) and
     * comments; Forge also applies each entry's validator and range.
     */
    @Override
    public boolean correct(CommentedConfig data) {
        boolean changed = false;
        for (ConfigValue<?> v : values) {
            Object o = data.get(v.path);
            if (o == null || !v.defaultValue.getClass().isInstance(o) && !(v.defaultValue instanceof List && o instanceof List)) {
                data.set(v.path, v.defaultValue);
                changed = true;
            }
            if (v.comment != null && !v.comment.equals(data.getComment(v.path))) {
                data.setComment(v.path, v.comment);
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void acceptConfig(CommentedConfig data) {
        for (ConfigValue<?> v : values) v.value = data.get(v.path);
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return add(new ConfigValue<>(name, defaultValue));
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(name, defaultValue));
        }

        private <V extends ConfigValue<?>> V add(V v) {
            v.path.addAll(0, path);
            v.comment = comment;
            comment = null;
            values.add(v);
            return v;
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T holder = consumer.apply(this);
            return Pair.of(holder, new ForgeConfigSpec(List.copyOf(values)));
        }
    }

    public static class ConfigValue<T> {
        public final List<String> path = new ArrayList<>();
        public final T defaultValue;
        public String comment;
        private Object value;

        ConfigValue(String name, T defaultValue) {
            path.add(name);
            this.defaultValue = defaultValue;
        }

        public List<String> getPath() {
            return path;
        }

        @SuppressWarnings("unchecked")
        public T get() {
            return value == null ? defaultValue : (T) value;
        }

        /**
         * Only stores the value in memory; Forge also writes it into the loaded config.
         */
        public void set(T value) {
            this.value = value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String name, boolean defaultValue) {
            super(name, defaultValue);
        }
    }
}
