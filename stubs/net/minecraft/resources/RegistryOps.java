// Stand-in for Minecraft: the registries that codecs resolve ids against while data is read. The stand-in's codecs take no ops, so the lookup is held for the reading thread; without one they resolve against the built-in registries.
package net.minecraft.resources;

import java.util.function.Supplier;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;

public final class RegistryOps {
    private static final ThreadLocal<HolderLookup.Provider> LOOKUP = new ThreadLocal<>();

    private RegistryOps() {
    }

    public static <T> T withLookup(HolderLookup.Provider lookup, Supplier<T> reading) {
        HolderLookup.Provider previous = LOOKUP.get();
        LOOKUP.set(lookup);
        try {
            return reading.get();
        } finally {
            LOOKUP.set(previous);
        }
    }

    public static <E> HolderGetter<E> getter(ResourceKey<? extends Registry<? extends E>> registryKey) {
        HolderLookup.Provider lookup = LOOKUP.get();
        return lookup != null ? lookup.lookupOrThrow(registryKey) : RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY).lookupOrThrow(registryKey);
    }
}
