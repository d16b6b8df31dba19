// Plain stand-in for NeoForge's ModConfigSpec, not the real class: each value's path, comment,
// default and check, and the value read from the config once the host has loaded it.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
    }

    public List<ConfigValue<?>> getValues() {
        return values;
    }

    /**
     * Puts each value's default, with its comment, where the config lacks the value or holds one
     * that the spec refuses, and gives back how many it put.
     */
    public int correct(CommentedConfig config) {
        int corrected = 0;
        for (ConfigValue<?> value : values) {
            config.setComment(value.path, value.comment);
            if (!value.check.test(config.get(value.path))) {
                config.set(value.path, value.defaultValue);
                corrected++;
            }
        }
        return corrected;
    }

    /** Binds each value to the config, which correct has already mended. */
    public void acceptConfig(CommentedConfig config) {
        for (ConfigValue<?> value : values) {
            // Each value is copied once, so a later change to the config shows only after another
            // acceptConfig call. In NeoForge, get reads the loaded config each time.
            value.value = config.get(value.path);
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, comment, defaultValue, Boolean.class::isInstance));
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return add(new ConfigValue<>(path, comment, defaultValue, defaultValue.getClass()::isInstance));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            // Here correct resets an out-of-range integer to the default, whereas NeoForge clamps
            // it to min or max.
            return add(new IntValue(path, comment, defaultValue, v -> v instanceof Integer i && i >= min && i <= max));
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue,
                                                                       Supplier<T> newElementSupplier, Predicate<Object> elementValidator) {
            // newElementSupplier is ignored here, and a list with any bad element gets the whole
            // default back, whereas NeoForge drops only the bad elements.
            return add(new ConfigValue<>(path, comment, defaultValue, v -> v instanceof List<?> list && list.stream().allMatch(elementValidator)));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = null;
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final String path;
        private final String comment;
        private final T defaultValue;
        private final Predicate<Object> check;
        private Object value;

        ConfigValue(String path, String comment, T defaultValue, Predicate<Object> check) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.check = check;
        }

        public String getPath() {
            return path;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            return (T) value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> implements BooleanSupplier {
        BooleanValue(String path, String comment, Boolean defaultValue, Predicate<Object> check) {
            super(path, comment, defaultValue, check);
        }

        @Override
        public boolean getAsBoolean() {
            return get();
        }
    }

    public static class IntValue extends ConfigValue<Integer> implements IntSupplier {
        IntValue(String path, String comment, Integer defaultValue, Predicate<Object> check) {
            super(path, comment, defaultValue, check);
        }

        @Override
        public int getAsInt() {
            return get();
        }
    }
}
