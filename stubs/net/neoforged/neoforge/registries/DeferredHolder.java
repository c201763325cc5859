// Stand-in for NeoForge: a holder of a registry entry that a DeferredRegister adds when its registry is filled.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    private Holder<R> holder;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) {
        return new DeferredHolder<>(key);
    }

    @SuppressWarnings("unchecked")
    private Holder<R> bind() {
        if (this.holder == null) {
            Registry<R> registry = (Registry<R>) BuiltInRegistries.REGISTRY.getValue(this.key.registry());
            this.holder = registry == null ? null : registry.get(this.key).orElse(null);
            if (this.holder == null) {
                throw new IllegalStateException("Trying to access unbound value: " + this.key);
            }
        }
        return this.holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) bind().value();
    }

    @Override
    public R value() {
        return get();
    }

    public ResourceLocation getId() {
        return this.key.location();
    }

    public ResourceKey<R> getKey() {
        return this.key;
    }

    @Override
    public boolean is(ResourceKey<R> key) {
        return this.key == key;
    }

    @Override
    public boolean is(TagKey<R> tag) {
        // Throws when unbound, while NeoForge's returns false for any tag then.
        return bind().is(tag);
    }

    @Override
    public Optional<ResourceKey<R>> unwrapKey() {
        return Optional.of(this.key);
    }

    @Override
    public boolean equals(Object other) {
        // Only another DeferredHolder with this key is equal; NeoForge's also equals a reference
        // holder with it.
        return other instanceof DeferredHolder<?, ?> holder && holder.key == this.key;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return "DeferredHolder{" + this.key + "}";
    }
}
