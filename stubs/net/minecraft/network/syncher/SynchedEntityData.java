// Stand-in for Minecraft: an entity's synced values; the server packs the changed ones for the clients that see the entity, which assign them to their copy.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.Nullable;

public class SynchedEntityData {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final SyncedDataHolder holder;
    private final Map<EntityDataAccessor<?>, Object> values;
    private final Map<EntityDataAccessor<?>, Object> defaults;
    private final Set<EntityDataAccessor<?>> dirty = new LinkedHashSet<>();

    private SynchedEntityData(SyncedDataHolder holder, Map<EntityDataAccessor<?>, Object> values) {
        this.holder = holder;
        this.values = values;
        this.defaults = new HashMap<>(values);
    }

    /**
     * All classes share one counter for ids, and the owner is ignored; Minecraft numbers ids per
     * entity class, goes on from its superclass's ids, and rejects ids above 254.
     */
    public static <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(NEXT_ID.getAndIncrement(), serializer);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) {
        if (!this.values.containsKey(accessor)) {
            throw new IllegalArgumentException("Unknown data accessor " + accessor);
        }
        return (T) this.values.get(accessor);
    }

    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        Object old = get(accessor);
        if (!Objects.equals(old, value)) {
            this.values.put(accessor, value);
            this.dirty.add(accessor);
            this.holder.onSyncedDataUpdated(accessor);
        }
    }

    /** The values changed since the last packing, or null if none did. */
    public @Nullable List<DataValue<?>> packDirty() {
        if (this.dirty.isEmpty()) {
            return null;
        }
        List<DataValue<?>> packed = new ArrayList<>();
        this.dirty.forEach(accessor -> packed.add(this.pack(accessor)));
        this.dirty.clear();
        return packed;
    }

    /** The values that differ from those defined, or null if none do. */
    public @Nullable List<DataValue<?>> getNonDefaultValues() {
        List<DataValue<?>> packed = new ArrayList<>();
        this.values.forEach((accessor, value) -> {
            if (!Objects.equals(value, this.defaults.get(accessor))) {
                packed.add(this.pack(accessor));
            }
        });
        return packed.isEmpty() ? null : packed;
    }

    private <T> DataValue<T> pack(EntityDataAccessor<T> accessor) {
        return DataValue.create(accessor, this.get(accessor));
    }

    /** Takes the values the server sent, telling the holder of each that changes. */
    public void assignValues(List<DataValue<?>> values) {
        for (DataValue<?> value : values) {
            EntityDataAccessor<?> accessor = new EntityDataAccessor<>(value.id(), value.serializer());
            if (!this.values.containsKey(accessor)) {
                throw new IllegalStateException("Data value " + value.id() + " is not defined for " + this.holder);
            }
            if (!Objects.equals(this.values.get(accessor), value.value())) {
                this.values.put(accessor, value.value());
                this.holder.onSyncedDataUpdated(accessor);
            }
        }
    }

    /** One synced value as sent: a copy, so the client's does not change with the server's. */
    public record DataValue<T>(int id, EntityDataSerializer<T> serializer, T value) {
        public static <T> DataValue<T> create(EntityDataAccessor<T> accessor, T value) {
            return new DataValue<>(accessor.id(), accessor.serializer(), accessor.serializer().copy(value));
        }
    }

    public static class Builder {
        private final SyncedDataHolder holder;
        private final Map<EntityDataAccessor<?>, Object> values = new LinkedHashMap<>();

        public Builder(SyncedDataHolder holder) {
            this.holder = holder;
        }

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            if (this.values.putIfAbsent(accessor, value) != null) {
                throw new IllegalArgumentException("Duplicate id value for " + accessor);
            }
            return this;
        }

        public SynchedEntityData build() {
            return new SynchedEntityData(this.holder, this.values);
        }
    }
}
