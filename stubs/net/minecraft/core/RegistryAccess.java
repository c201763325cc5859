// Stand-in for Minecraft: every registry a level can look up, by registry key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

import java.util.Optional;

public interface RegistryAccess extends HolderLookup.Provider {
    @Override
    <E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> registryKey);

    @Override
    default <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> registryKey) {
        return this.<E>lookup(registryKey).orElseThrow(() -> new IllegalStateException("Missing registry: " + registryKey));
    }

    @SuppressWarnings("unchecked")
    static RegistryAccess fromRegistryOfRegistries(Registry<? extends Registry<?>> registries) {
        return new RegistryAccess() {
            @Override
            public <E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> registryKey) {
                return registries.get(registryKey.location()).map(holder -> (Registry<E>) holder.value());
            }
        };
    }
}
