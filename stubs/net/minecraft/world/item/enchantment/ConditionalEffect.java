// Stand-in for Minecraft: an enchantment effect.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * It lacks Minecraft's optional requirements condition, so the effect is never gated.
 */
public record ConditionalEffect<T>(T effect) {
    public static <T> Codec<ConditionalEffect<T>> codec(Codec<T> effectCodec) {
        return RecordCodecBuilder.create(instance -> instance.group(
                effectCodec.fieldOf("effect").forGetter(ConditionalEffect<T>::effect)
        ).apply(instance, ConditionalEffect::new));
    }
}
