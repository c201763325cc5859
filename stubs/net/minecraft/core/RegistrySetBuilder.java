// Stand-in for Minecraft: declares data-driven registries by their bootstrap code, and builds them.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistrySetBuilder {
    private final List<Entry<?>> entries = new ArrayList<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        this.entries.add(new Entry<>(key, bootstrap));
        return this;
    }

    public List<ResourceKey<? extends Registry<?>>> getEntryKeys() {
        List<ResourceKey<? extends Registry<?>>> keys = new ArrayList<>();
        for (Entry<?> entry : this.entries) {
            keys.add(entry.key());
        }
        return keys;
    }

    /**
     * Runs each bootstrap into a new registry, over the base registries. A bootstrap that looks up an entry of a
     * registry not built yet is run again after the others.
     */
    public HolderLookup.Provider build(HolderLookup.Provider base) {
        Map<ResourceLocation, MappedRegistry<?>> built = new LinkedHashMap<>();
        HolderLookup.Provider lookups = new HolderLookup.Provider() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Optional<? extends HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
                MappedRegistry<?> registry = built.get(registryKey.location());
                return registry != null ? Optional.of((HolderLookup.RegistryLookup<T>) registry) : base.lookup(registryKey);
            }
        };
        List<Entry<?>> pending = new ArrayList<>(this.entries);
        while (!pending.isEmpty()) {
            RuntimeException lastFailure = null;
            List<Entry<?>> failed = new ArrayList<>();
            for (Entry<?> entry : pending) {
                try {
                    // Minecraft runs each bootstrap only once and lets entries refer to registries
                    // declared later, but here a bootstrap that throws an IllegalStateException
                    // starts over with a new, empty registry.
                    built.put(entry.key().location(), entry.run(lookups));
                } catch (IllegalStateException failure) {
                    failed.add(entry);
                    lastFailure = failure;
                }
            }
            if (failed.size() == pending.size()) {
                throw lastFailure;
            }
            pending = failed;
        }
        return lookups;
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }

    private record Entry<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        MappedRegistry<T> run(HolderLookup.Provider lookups) {
            MappedRegistry<T> registry = new MappedRegistry<>(this.key);
            this.bootstrap.run(BootstrapContext.of(registry, lookups));
            return registry;
        }
    }
}
