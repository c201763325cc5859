// Stand-in for Minecraft: a registry entry written as its id, and read back as the entry of the registries being read against.
package net.minecraft.resources;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;

public final class RegistryFixedCodec {
    private RegistryFixedCodec() {
    }

    public static <E> Codec<Holder<E>> create(ResourceKey<? extends Registry<E>> registryKey) {
        // An unknown id throws here, where Minecraft gives an error result.
        return ResourceLocation.CODEC.xmap(id -> RegistryOps.<E>getter(registryKey).getOrThrow(ResourceKey.create(registryKey, id)),
                holder -> holder.unwrapKey().orElseThrow(() -> new IllegalStateException("Unregistered entry " + holder)).location());
    }
}
