// Stand-in for Minecraft: a registry entry written as its id, or, when it is held directly, as the entry itself.
package net.minecraft.resources;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;

public final class RegistryFileCodec {
    private RegistryFileCodec() {
    }

    public static <E> Codec<Holder<E>> create(ResourceKey<? extends Registry<E>> registryKey, Codec<E> elementCodec) {
        Codec<Holder<E>> byId = RegistryFixedCodec.create(registryKey);
        return Codec.of(holder -> holder.unwrapKey().isPresent() ? byId.encode(holder) : elementCodec.encode(holder.value()),
                json -> json.isJsonPrimitive() ? byId.decode(json) : Holder.direct(elementCodec.decode(json)));
    }
}
