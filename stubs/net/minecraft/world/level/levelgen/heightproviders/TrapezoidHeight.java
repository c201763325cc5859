// Stand-in for Minecraft: heights between two anchors, most often near the middle.
package net.minecraft.world.level.levelgen.heightproviders;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.levelgen.VerticalAnchor;

public class TrapezoidHeight extends HeightProvider {
    public static final MapCodec<TrapezoidHeight> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            VerticalAnchor.CODEC.fieldOf("min_inclusive").forGetter(height -> height.minInclusive),
            VerticalAnchor.CODEC.fieldOf("max_inclusive").forGetter(height -> height.maxInclusive),
            Codec.INT.optionalFieldOf("plateau", 0).forGetter(height -> height.plateau)
    ).apply(instance, TrapezoidHeight::new));

    private final VerticalAnchor minInclusive;
    private final VerticalAnchor maxInclusive;
    private final int plateau;

    private TrapezoidHeight(VerticalAnchor minInclusive, VerticalAnchor maxInclusive, int plateau) {
        this.minInclusive = minInclusive;
        this.maxInclusive = maxInclusive;
        this.plateau = plateau;
    }

    public static TrapezoidHeight triangle(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
        return new TrapezoidHeight(minInclusive, maxInclusive, 0);
    }

    @Override
    protected MapCodec<TrapezoidHeight> codec() {
        return CODEC;
    }
}
