// Stand-in for Minecraft: a registry of values by id.
package net.minecraft.core;

import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import org.jetbrains.annotations.Nullable;

public interface Registry<T> extends HolderLookup.RegistryLookup<T>, Iterable<T> {
    @Override
    ResourceKey<? extends Registry<T>> key();

    @Nullable ResourceLocation getKey(T value);

    Optional<ResourceKey<T>> getResourceKey(T value);

    Optional<Holder.Reference<T>> get(ResourceLocation id);

    Set<ResourceLocation> keySet();

    Holder<T> wrapAsHolder(T value);

    default @Nullable T getValue(@Nullable ResourceLocation id) {
        return id == null ? null : get(id).map(Holder.Reference::value).orElse(null);
    }

    default @Nullable T getValue(@Nullable ResourceKey<T> key) {
        return key == null ? null : getValue(key.location());
    }

    default Optional<T> getOptional(@Nullable ResourceLocation id) {
        return Optional.ofNullable(getValue(id));
    }

    default Stream<T> stream() {
        return listElements().map(Holder.Reference::value);
    }

    default Codec<T> byNameCodec() {
        // The lambdas throw on unknown ids and values, while Minecraft's codec reports them as a
        // failed result.
        return ResourceLocation.CODEC.xmap(id -> get(id).orElseThrow(() -> new IllegalArgumentException("Unknown registry key in " + key() + ": " + id)).value(),
                value -> {
                    ResourceLocation id = getKey(value);
                    if (id == null) {
                        throw new IllegalArgumentException("Unknown registry element in " + key() + ": " + value);
                    }
                    return id;
                });
    }

    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
        return ((MappedRegistry<T>) registry).register(ResourceKey.create(registry.key(), id), value);
    }

    static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        ((MappedRegistry<V>) registry).register(key, value);
        return value;
    }

    static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        return register(registry, ResourceKey.create(registry.key(), id), value);
    }
}
