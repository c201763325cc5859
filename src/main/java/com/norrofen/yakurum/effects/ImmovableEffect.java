/*
 * A status effect that raises knockback resistance through a flat modifier for as long as it is
 * active.
 */
package com.norrofen.yakurum.effects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ImmovableEffect extends MobEffect {
    public ImmovableEffect(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
        this.addAttributeModifier(Attributes.KNOCKBACK_RESISTANCE, ResourceLocation.fromNamespaceAndPath("yakurum", "effect.immovable"), 0.25, AttributeModifier.Operation.ADD_VALUE);
    }
}
