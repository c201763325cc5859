// Stand-in for Minecraft: an enchantment effect that changes an attribute of whoever wears the stack.
package net.minecraft.world.item.enchantment.effects;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Locale;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFixedCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.enchantment.LevelBasedValue;

public record EnchantmentAttributeEffect(ResourceLocation id, Holder<Attribute> attribute, LevelBasedValue amount, AttributeModifier.Operation operation) {
    /**
     * An unknown operation name throws IllegalArgumentException from valueOf here, where vanilla's
     * codec gives a decoding error. Known names such as add_value read as in vanilla.
     */
    public static final MapCodec<EnchantmentAttributeEffect> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            ResourceLocation.CODEC.fieldOf("id").forGetter(EnchantmentAttributeEffect::id),
            RegistryFixedCodec.create(Registries.ATTRIBUTE).fieldOf("attribute").forGetter(EnchantmentAttributeEffect::attribute),
            LevelBasedValue.CODEC.fieldOf("amount").forGetter(EnchantmentAttributeEffect::amount)
    ).and(Codec.STRING.<AttributeModifier.Operation>xmap(name -> AttributeModifier.Operation.valueOf(name.toUpperCase(Locale.ROOT)),
            operation -> operation.name().toLowerCase(Locale.ROOT)).fieldOf("operation").forGetter(EnchantmentAttributeEffect::operation)
    ).apply(instance, EnchantmentAttributeEffect::new));
}
