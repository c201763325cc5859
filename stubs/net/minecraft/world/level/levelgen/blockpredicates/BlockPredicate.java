// Stand-in for Minecraft: a test on the block where features are placed, written with its registered type.
package net.minecraft.world.level.levelgen.blockpredicates;

import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.Arrays;
import java.util.function.Function;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public interface BlockPredicate {
    Codec<BlockPredicate> CODEC = ResourceLocation.CODEC
            .<MapCodec<? extends BlockPredicate>>xmap(id -> types().get(id), codec -> types().inverse().get(codec))
            .dispatch("type", BlockPredicate::codec, Function.identity());

    MapCodec<? extends BlockPredicate> codec();

    static BlockPredicate matchesBlocks(Block... blocks) {
        return new MatchingBlocksPredicate(HolderSet.direct(Arrays.stream(blocks).map(BuiltInRegistries.BLOCK::wrapAsHolder).toList()));
    }

    private static BiMap<ResourceLocation, MapCodec<? extends BlockPredicate>> types() {
        // Only matching_blocks is known here, unlike Minecraft's registry of many predicate types,
        // so any other type id finds no codec.
        return ImmutableBiMap.of(ResourceLocation.withDefaultNamespace("matching_blocks"), MatchingBlocksPredicate.CODEC);
    }
}
