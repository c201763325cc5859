// Stand-in for Minecraft: where a feature gets the block states it places, written with its registered type.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

public abstract class BlockStateProvider {
    public static final Codec<BlockStateProvider> CODEC = ResourceLocation.CODEC
            .<MapCodec<? extends BlockStateProvider>>xmap(id -> types().get(id), codec -> types().inverse().get(codec))
            .dispatch("type", BlockStateProvider::codec, Function.identity());

    protected abstract MapCodec<? extends BlockStateProvider> codec();

    private static BiMap<ResourceLocation, MapCodec<? extends BlockStateProvider>> types() {
        // Only weighted_state_provider is known here, unlike Minecraft's registry of provider
        // types, so other ids find no codec.
        return ImmutableBiMap.of(ResourceLocation.withDefaultNamespace("weighted_state_provider"), WeightedStateProvider.CODEC);
    }
}
