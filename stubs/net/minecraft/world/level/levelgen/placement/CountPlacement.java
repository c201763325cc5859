// Stand-in for Minecraft: a placement that tries a feature a number of times.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class CountPlacement extends PlacementModifier {
    /**
     * Count is a plain int, unlike Minecraft, where it is an int provider limited to 0 through
     * 256.
     */
    public static final MapCodec<CountPlacement> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.INT.fieldOf("count").forGetter(placement -> placement.count)
    ).apply(instance, CountPlacement::new));

    private final int count;

    private CountPlacement(int count) {
        this.count = count;
    }

    public static CountPlacement of(int count) {
        return new CountPlacement(count);
    }

    @Override
    protected MapCodec<CountPlacement> codec() {
        return CODEC;
    }
}
