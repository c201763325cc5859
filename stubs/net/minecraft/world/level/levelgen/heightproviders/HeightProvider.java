// Stand-in for Minecraft: the heights a feature or structure may be placed at; one height is written as its anchor alone.
package net.minecraft.world.level.levelgen.heightproviders;

import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.VerticalAnchor;

public abstract class HeightProvider {
    private static final Codec<HeightProvider> TYPED_CODEC = ResourceLocation.CODEC
            .<MapCodec<? extends HeightProvider>>xmap(id -> types().get(id), codec -> types().inverse().get(codec))
            .dispatch("type", HeightProvider::codec, Function.identity());
    /**
     * Decoding picks the form by a type key on a JSON object, unlike Minecraft, which tries the
     * anchor form and then the typed form for any data format.
     */
    public static final Codec<HeightProvider> CODEC = Codec.of(
            height -> height instanceof ConstantHeight constant ? VerticalAnchor.CODEC.encode(constant.getValue()) : TYPED_CODEC.encode(height),
            json -> json.getAsJsonObject().has("type") ? TYPED_CODEC.decode(json) : ConstantHeight.of(VerticalAnchor.CODEC.decode(json)));

    protected abstract MapCodec<? extends HeightProvider> codec();

    private static BiMap<ResourceLocation, MapCodec<? extends HeightProvider>> types() {
        return ImmutableBiMap.of(ResourceLocation.withDefaultNamespace("constant"), ConstantHeight.CODEC,
                ResourceLocation.withDefaultNamespace("uniform"), UniformHeight.CODEC,
                ResourceLocation.withDefaultNamespace("trapezoid"), TrapezoidHeight.CODEC);
    }
}
