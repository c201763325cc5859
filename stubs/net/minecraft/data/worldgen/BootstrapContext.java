// Stand-in for Minecraft: where a data-driven registry's entries are declared, with lookups of the registries they refer to.
package net.minecraft.data.worldgen;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface BootstrapContext<T> {
    Holder.Reference<T> register(ResourceKey<T> key, T value);

    <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registryKey);

    static <T> BootstrapContext<T> of(MappedRegistry<T> registry) {
        return of(registry, RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY));
    }

    /**
     * Entries of the registry being declared may refer to each other before they are declared, and entries anywhere may
     * refer to vanilla data entries, which the stand-in knows by key only: both get a reference to the key alone.
     */
    static <T> BootstrapContext<T> of(MappedRegistry<T> registry, HolderLookup.Provider lookups) {
        return new BootstrapContext<>() {
            @Override
            public Holder.Reference<T> register(ResourceKey<T> key, T value) {
                return registry.register(key, value);
            }

            @Override
            @SuppressWarnings("unchecked")
            public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registryKey) {
                boolean self = registryKey.location().equals(registry.key().location());
                Optional<? extends HolderLookup.RegistryLookup<S>> other = lookups.lookup(registryKey);
                return new HolderGetter<>() {
                    @Override
                    public Optional<Holder.Reference<S>> get(ResourceKey<S> key) {
                        Optional<Holder.Reference<S>> found = self ? ((HolderGetter<S>) registry).get(key) : Optional.empty();
                        if (found.isEmpty() && other.isPresent()) {
                            found = other.get().get(key);
                        }
                        if (found.isEmpty() && (self || key.location().getNamespace().equals("minecraft"))) {
                            found = Optional.of(Holder.Reference.createStandAlone(key));
                        }
                        return found;
                    }

                    @Override
                    public Optional<HolderSet.Named<S>> get(TagKey<S> tag) {
                        if (self) {
                            return ((HolderGetter<S>) registry).get(tag);
                        }
                        return other.isPresent() ? other.get().get(tag) : Optional.of(new HolderSet.Named<>(tag, List::of));
                    }
                };
            }
        };
    }
}
