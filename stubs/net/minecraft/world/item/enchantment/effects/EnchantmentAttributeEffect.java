// Stand-in for Minecraft: an enchantment effect that changes an attribute of whoever wears the stack.
package net.minecraft.world.item.enchantment.effects;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.enchantment.LevelBasedValue;

public record EnchantmentAttributeEffect(ResourceLocation id, Holder<Attribute> attribute, LevelBasedValue amount, AttributeModifier.Operation operation) {
    public AttributeModifier getModifier(int enchantmentLevel) {
        return new AttributeModifier(this.id, this.amount.calculate(enchantmentLevel), this.operation);
    }
}
