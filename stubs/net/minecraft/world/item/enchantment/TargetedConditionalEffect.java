// Stand-in for Minecraft: an enchantment effect on one party of an attack, run when the enchanted party is another.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record TargetedConditionalEffect<T>(EnchantmentTarget enchanted, EnchantmentTarget affected, T effect) {
    public static <T> Codec<TargetedConditionalEffect<T>> codec(Codec<T> effectCodec) {
        return RecordCodecBuilder.create(instance -> instance.group(
                EnchantmentTarget.CODEC.fieldOf("enchanted").forGetter(TargetedConditionalEffect<T>::enchanted),
                EnchantmentTarget.CODEC.fieldOf("affected").forGetter(TargetedConditionalEffect<T>::affected),
                effectCodec.fieldOf("effect").forGetter(TargetedConditionalEffect<T>::effect)
        ).apply(instance, TargetedConditionalEffect::new));
    }
}
