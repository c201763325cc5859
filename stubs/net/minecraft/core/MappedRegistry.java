// Stand-in for Minecraft: the writable registry, keeping entries in registration order.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import org.jetbrains.annotations.Nullable;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<ResourceLocation, Holder.Reference<T>> unbound = new HashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public Holder.Reference<T> register(ResourceKey<T> key, T value) {
        // Unlike Minecraft, this stub does not reject a value that is already registered, so the
        // later key takes over its reverse lookup.
        if (this.byId.containsKey(key.location())) {
            throw new IllegalStateException("Adding duplicate key '" + key + "' to registry");
        }
        Holder.Reference<T> holder = this.unbound.remove(key.location());
        if (holder == null) {
            holder = new Holder.Reference<>(key, value);
        } else {
            holder.bindValue(value);
        }
        this.byId.put(key.location(), holder);
        this.byValue.put(value, holder);
        return holder;
    }

    /** The entry of the key, or, while the registry is read, a holder that the entry registered later under the key fills. */
    public Holder.Reference<T> getOrCreateHolderOrThrow(ResourceKey<T> key) {
        Holder.Reference<T> holder = this.byId.get(key.location());
        return holder != null ? holder : this.unbound.computeIfAbsent(key.location(), id -> Holder.Reference.createStandAlone(key));
    }

    /** Ends the reading of the registry: every entry referred to must have been registered. */
    public void freeze() {
        // Freezing here only checks, so later registration and new holders still succeed, while
        // Minecraft refuses writes to a frozen registry.
        if (!this.unbound.isEmpty()) {
            throw new IllegalStateException("Unbound values in registry " + this.key.location() + ": " + this.unbound.keySet());
        }
    }

    @SafeVarargs
    public final void bindTag(TagKey<T> tag, T... values) {
        for (T value : values) {
            Holder.Reference<T> holder = this.byValue.get(value);
            Set<TagKey<T>> tags = new HashSet<>(holder.tags);
            tags.add(tag);
            holder.tags = Set.copyOf(tags);
        }
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return this.key;
    }

    @Override
    public @Nullable ResourceLocation getKey(T value) {
        Holder.Reference<T> holder = this.byValue.get(value);
        return holder == null ? null : holder.key().location();
    }

    @Override
    public Optional<ResourceKey<T>> getResourceKey(T value) {
        return Optional.ofNullable(this.byValue.get(value)).map(Holder.Reference::key);
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceLocation id) {
        return Optional.ofNullable(this.byId.get(id));
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
        return get(key.location());
    }

    /** The entries bound to the tag, read when the set is used; an unbound tag is an empty set. */
    @Override
    public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
        return Optional.of(new HolderSet.Named<>(tag, () -> this.byId.values().stream().filter(holder -> holder.is(tag)).<Holder<T>>map(holder -> holder).toList()));
    }

    @Override
    public Set<ResourceLocation> keySet() {
        return Collections.unmodifiableSet(this.byId.keySet());
    }

    @Override
    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> holder = this.byValue.get(value);
        return holder == null ? Holder.direct(value) : holder;
    }

    @Override
    public Stream<Holder.Reference<T>> listElements() {
        return this.byId.values().stream();
    }

    @Override
    public Iterator<T> iterator() {
        return stream().iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + this.key.location() + "]";
    }
}
