// Stand-in for Minecraft: one step that decides where a placed feature is tried, written with its registered type.
package net.minecraft.world.level.levelgen.placement;

import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

public abstract class PlacementModifier {
    public static final Codec<PlacementModifier> CODEC = ResourceLocation.CODEC
            .<MapCodec<? extends PlacementModifier>>xmap(id -> types().get(id), codec -> types().inverse().get(codec))
            .dispatch("type", PlacementModifier::codec, Function.identity());

    protected abstract MapCodec<? extends PlacementModifier> codec();

    /**
     * Only these seven ids decode here; Minecraft's registry also holds other placement types,
     * such as random_offset and count_on_every_layer, which this stub lacks.
     */
    private static BiMap<ResourceLocation, MapCodec<? extends PlacementModifier>> types() {
        return ImmutableBiMap.<ResourceLocation, MapCodec<? extends PlacementModifier>>builder()
                .put(ResourceLocation.withDefaultNamespace("block_predicate_filter"), BlockPredicateFilter.CODEC)
                .put(ResourceLocation.withDefaultNamespace("rarity_filter"), RarityFilter.CODEC)
                .put(ResourceLocation.withDefaultNamespace("count"), CountPlacement.CODEC)
                .put(ResourceLocation.withDefaultNamespace("in_square"), InSquarePlacement.CODEC)
                .put(ResourceLocation.withDefaultNamespace("heightmap"), HeightmapPlacement.CODEC)
                .put(ResourceLocation.withDefaultNamespace("height_range"), HeightRangePlacement.CODEC)
                .put(ResourceLocation.withDefaultNamespace("biome"), BiomeFilter.CODEC)
                .build();
    }
}
