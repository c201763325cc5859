/*
 * A status effect that strengthens the holder's melee knockback through a flat modifier on attack
 * knockback.
 */
package com.norrofen.yakurum.effects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class KnockbackForceEffect extends MobEffect {
    public KnockbackForceEffect(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
        this.addAttributeModifier(Attributes.ATTACK_KNOCKBACK, ResourceLocation.fromNamespaceAndPath("yakurum", "effect.knockback_force"), 1.0, AttributeModifier.Operation.ADD_VALUE);
    }
}
