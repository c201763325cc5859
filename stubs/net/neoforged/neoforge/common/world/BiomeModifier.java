// Stand-in for NeoForge: a change to some biomes, an entry of the data-driven biome modifier registry, written with its registered type.
package net.neoforged.neoforge.common.world;

import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

public interface BiomeModifier {
    Codec<BiomeModifier> DIRECT_CODEC = ResourceLocation.CODEC
            .<MapCodec<? extends BiomeModifier>>xmap(id -> types().get(id), codec -> types().inverse().get(codec))
            .dispatch("type", BiomeModifier::codec, Function.identity());

    MapCodec<? extends BiomeModifier> codec();

    /**
     * A fixed map of three types stands in for NeoForge's biome modifier serializer registry, so
     * any other type id is unknown here.
     */
    private static BiMap<ResourceLocation, MapCodec<? extends BiomeModifier>> types() {
        return ImmutableBiMap.of(ResourceLocation.fromNamespaceAndPath("neoforge", "add_features"), BiomeModifiers.AddFeaturesBiomeModifier.CODEC,
                ResourceLocation.fromNamespaceAndPath("neoforge", "add_spawns"), BiomeModifiers.AddSpawnsBiomeModifier.CODEC,
                ResourceLocation.fromNamespaceAndPath("neoforge", "remove_spawns"), BiomeModifiers.RemoveSpawnsBiomeModifier.CODEC);
    }
}
