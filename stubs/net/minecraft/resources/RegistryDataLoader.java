// Stand-in for Minecraft: reads the entries of the data-driven registries from the data packs (data/<namespace>/<registry>/<path>.json), each with its codec.
package net.minecraft.resources;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.enchantment.Enchantment;

public final class RegistryDataLoader {
    /**
     * Only these three registries are read here; Minecraft's list also has biomes, dimension types
     * and the other data-driven registries.
     */
    public static final List<RegistryData<?>> WORLDGEN_REGISTRIES = List.of(
            new RegistryData<>(Registries.DAMAGE_TYPE, DamageType.CODEC),
            new RegistryData<>(Registries.JUKEBOX_SONG, JukeboxSong.DIRECT_CODEC),
            new RegistryData<>(Registries.ENCHANTMENT, Enchantment.DIRECT_CODEC));

    private RegistryDataLoader() {
    }

    /** Adds each entry found to its registry; entries may refer to each other, in any order. */
    public static void load(MultiPackResourceManager resources, RegistryAccess registries) {
        Map<ResourceLocation, MappedRegistry<?>> loading = new HashMap<>();
        for (RegistryData<?> data : WORLDGEN_REGISTRIES) {
            loading.put(data.key().location(), (MappedRegistry<?>) registries.lookupOrThrow(data.key()));
        }
        HolderLookup.Provider lookup = new HolderLookup.Provider() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Optional<? extends HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
                MappedRegistry<T> registry = (MappedRegistry<T>) loading.get(registryKey.location());
                return registry == null ? registries.lookup(registryKey) : Optional.of(registrationLookup(registry));
            }
        };
        for (RegistryData<?> data : WORLDGEN_REGISTRIES) {
            data.load(resources, (MappedRegistry<?>) loading.get(data.key().location()), lookup);
        }
        loading.values().forEach(MappedRegistry::freeze);
    }

    /** The folder of a registry's files: its path, below its namespace unless that is minecraft. */
    public static String registryDirPath(ResourceKey<? extends Registry<?>> registryKey) {
        ResourceLocation id = registryKey.location();
        return id.getNamespace().equals("minecraft") ? id.getPath() : id.getNamespace() + "/" + id.getPath();
    }

    private static <T> HolderLookup.RegistryLookup<T> registrationLookup(MappedRegistry<T> registry) {
        return new HolderLookup.RegistryLookup<>() {
            @Override
            public ResourceKey<? extends Registry<? extends T>> key() {
                return registry.key();
            }

            @Override
            public Stream<Holder.Reference<T>> listElements() {
                return registry.listElements();
            }

            @Override
            public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
                return Optional.of(registry.getOrCreateHolderOrThrow(key));
            }

            @Override
            public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
                return registry.get(tag);
            }
        };
    }

    public record RegistryData<T>(ResourceKey<? extends Registry<T>> key, Codec<T> elementCodec) {
        @SuppressWarnings("unchecked")
        void load(MultiPackResourceManager resources, MappedRegistry<?> target, HolderLookup.Provider lookup) {
            MappedRegistry<T> registry = (MappedRegistry<T>) target;
            for (Map.Entry<ResourceLocation, JsonElement> file : resources.listJson(registryDirPath(this.key)).entrySet()) {
                T value;
                try {
                    value = RegistryOps.withLookup(lookup, () -> this.elementCodec.decode(file.getValue()));
                } catch (RuntimeException e) {
                    throw new IllegalStateException("Cannot read " + this.key.location() + " entry " + file.getKey(), e);
                }
                registry.register(ResourceKey.create(this.key, file.getKey()), value);
            }
        }
    }
}
