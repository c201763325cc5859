// Stand-in for Minecraft: a value with its weight in a random choice.
package net.minecraft.util.random;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record Weighted<T>(T value, int weight) {
    public static <E> Codec<Weighted<E>> codec(Codec<E> codec) {
        return codec(codec.fieldOf("data"));
    }

    public static <E> Codec<Weighted<E>> codec(MapCodec<E> codec) {
        // Any int weight decodes here; the game's codec rejects negative weights.
        return RecordCodecBuilder.create(instance -> instance.group(
                codec.forGetter(Weighted<E>::value),
                Codec.INT.fieldOf("weight").forGetter(Weighted<E>::weight)
        ).apply(instance, Weighted::new));
    }
}
