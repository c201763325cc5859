// Stand-in for Minecraft: the registries of the vanilla game for data generation: the built-in ones, and the data-driven ones whose vanilla entries the stand-in knows by key only.
package net.minecraft.data.registries;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

/**
 * Returns built-in registries as they are and answers every other registry with a lookup that
 * lists nothing.
 */
public final class VanillaRegistries {
    private VanillaRegistries() {
    }

    public static HolderLookup.Provider createLookup() {
        RegistryAccess builtIn = RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY);
        Map<ResourceKey<?>, VanillaDataLookup<?>> dataLookups = new ConcurrentHashMap<>();
        return new HolderLookup.Provider() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Optional<? extends HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
                Optional<Registry<T>> registry = builtIn.lookup(registryKey);
                if (registry.isPresent()) {
                    return registry;
                }
                return Optional.of((VanillaDataLookup<T>) dataLookups.computeIfAbsent(registryKey, key -> new VanillaDataLookup<T>(registryKey)));
            }
        };
    }

    private static final class VanillaDataLookup<T> implements HolderLookup.RegistryLookup<T> {
        private final ResourceKey<? extends Registry<? extends T>> key;
        private final Map<ResourceKey<T>, Holder.Reference<T>> references = new ConcurrentHashMap<>();

        VanillaDataLookup(ResourceKey<? extends Registry<? extends T>> key) {
            this.key = key;
        }

        @Override
        public ResourceKey<? extends Registry<? extends T>> key() {
            return this.key;
        }

        @Override
        public Stream<Holder.Reference<T>> listElements() {
            return Stream.empty();
        }

        @Override
        public Optional<Holder.Reference<T>> get(ResourceKey<T> entry) {
            if (!entry.location().getNamespace().equals("minecraft")) {
                return Optional.empty();
            }
            // Any minecraft key gets a reference, unlike the game's lookup, which yields only
            // entries that exist.
            return Optional.of(this.references.computeIfAbsent(entry, Holder.Reference::createStandAlone));
        }

        @Override
        public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
            // Every tag resolves to an empty set.
            return Optional.of(new HolderSet.Named<>(tag, List::of));
        }
    }
}
