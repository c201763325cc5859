// Stand-in for Minecraft: a set of data components, as an item's defaults.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import org.jetbrains.annotations.Nullable;

public final class DataComponentMap {
    private final Map<DataComponentType<?>, Object> components;

    private DataComponentMap(Map<DataComponentType<?>, Object> components) {
        this.components = components;
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    public <T> @Nullable T get(DataComponentType<? extends T> type) {
        return (T) this.components.get(type);
    }

    public void forEach(BiConsumer<DataComponentType<?>, Object> action) {
        this.components.forEach(action);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DataComponentMap map && this.components.equals(map.components);
    }

    @Override
    public int hashCode() {
        return this.components.hashCode();
    }

    public static class Builder {
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();

        public <T> Builder set(DataComponentType<T> type, @Nullable T value) {
            if (value == null) {
                this.components.remove(type);
            } else {
                this.components.put(type, value);
            }
            return this;
        }

        public Builder addAll(DataComponentMap map) {
            this.components.putAll(map.components);
            return this;
        }

        public DataComponentMap build() {
            return new DataComponentMap(new HashMap<>(this.components));
        }
    }
}
