// Stand-in for Minecraft: one height.
package net.minecraft.world.level.levelgen.heightproviders;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.levelgen.VerticalAnchor;

public class ConstantHeight extends HeightProvider {
    public static final MapCodec<ConstantHeight> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            VerticalAnchor.CODEC.fieldOf("value").forGetter(ConstantHeight::getValue)
    ).apply(instance, ConstantHeight::new));

    private final VerticalAnchor value;

    private ConstantHeight(VerticalAnchor value) {
        this.value = value;
    }

    public static ConstantHeight of(VerticalAnchor value) {
        return new ConstantHeight(value);
    }

    public VerticalAnchor getValue() {
        return this.value;
    }

    @Override
    protected MapCodec<ConstantHeight> codec() {
        return CODEC;
    }
}
