// Stand-in for Minecraft: a set of one registry's entries written as a tag ("#id"), one id, or a list of ids.
package net.minecraft.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.RegistryFixedCodec;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.ExtraCodecs;

public final class RegistryCodecs {
    private RegistryCodecs() {
    }

    public static <E> Codec<HolderSet<E>> homogeneousList(ResourceKey<? extends Registry<E>> registryKey) {
        Codec<List<Holder<E>>> entries = ExtraCodecs.compactListCodec(RegistryFixedCodec.create(registryKey));
        return Codec.of(set -> set.unwrapKey().<JsonElement>map(tag -> new JsonPrimitive("#" + tag.location()))
                .orElseGet(() -> entries.encode(set.stream().toList())), json -> {
            if (json.isJsonPrimitive() && json.getAsString().startsWith("#")) {
                return RegistryOps.<E>getter(registryKey).getOrThrow(TagKey.create(registryKey, ResourceLocation.parse(json.getAsString().substring(1))));
            }
            return HolderSet.direct(new ArrayList<>(entries.decode(json)));
        });
    }
}
