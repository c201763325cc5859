// Stand-in for Minecraft: a placement that lets a feature through once in a number of chunks on average.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class RarityFilter extends PlacementModifier {
    public static final MapCodec<RarityFilter> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.INT.fieldOf("chance").forGetter(filter -> filter.chance)
    ).apply(instance, RarityFilter::new));

    private final int chance;

    private RarityFilter(int chance) {
        this.chance = chance;
    }

    public static RarityFilter onAverageOnceEvery(int chance) {
        return new RarityFilter(chance);
    }

    @Override
    protected MapCodec<RarityFilter> codec() {
        return CODEC;
    }
}
