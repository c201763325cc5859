// Stand-in for Minecraft: a block predicate that holds on any of some blocks.
package net.minecraft.world.level.levelgen.blockpredicates;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;

/**
 * No offset field, unlike Minecraft's, which also codes an optional offset defaulting to zero.
 */
public record MatchingBlocksPredicate(HolderSet<Block> blocks) implements BlockPredicate {
    public static final MapCodec<MatchingBlocksPredicate> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            RegistryCodecs.homogeneousList(Registries.BLOCK).fieldOf("blocks").forGetter(MatchingBlocksPredicate::blocks)
    ).apply(instance, MatchingBlocksPredicate::new));

    @Override
    public MapCodec<MatchingBlocksPredicate> codec() {
        return CODEC;
    }
}
