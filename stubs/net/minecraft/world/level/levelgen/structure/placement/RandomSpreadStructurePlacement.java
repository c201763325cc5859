// Stand-in for Minecraft: structure starts spread over a grid with a spacing and a separation in chunks.
package net.minecraft.world.level.levelgen.structure.placement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class RandomSpreadStructurePlacement extends StructurePlacement {
    /**
     * Spacing and separation are plain ints here, without Minecraft's 0 to 4096 range, and shared
     * fields such as frequency and exclusion_zone are absent.
     */
    public static final MapCodec<RandomSpreadStructurePlacement> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.INT.fieldOf("spacing").forGetter(placement -> placement.spacing),
            Codec.INT.fieldOf("separation").forGetter(placement -> placement.separation),
            RandomSpreadType.CODEC.optionalFieldOf("spread_type", RandomSpreadType.LINEAR).forGetter(placement -> placement.spreadType)
    ).and(Codec.INT.fieldOf("salt").forGetter(placement -> placement.salt)).apply(instance, RandomSpreadStructurePlacement::new));

    private final int spacing;
    private final int separation;
    private final RandomSpreadType spreadType;
    private final int salt;

    public RandomSpreadStructurePlacement(int spacing, int separation, RandomSpreadType spreadType, int salt) {
        if (spacing <= separation) {
            throw new IllegalArgumentException("Spacing has to be larger than separation");
        }
        this.spacing = spacing;
        this.separation = separation;
        this.spreadType = spreadType;
        this.salt = salt;
    }

    @Override
    protected MapCodec<RandomSpreadStructurePlacement> codec() {
        return CODEC;
    }
}
