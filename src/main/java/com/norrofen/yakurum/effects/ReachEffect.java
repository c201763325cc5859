/*
 * While active, adds a flat amount to both entity interaction range and block interaction range.
 * Nothing runs per tick.
 */
package com.norrofen.yakurum.effects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ReachEffect extends MobEffect {
    public ReachEffect(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
        // ADD_VALUE adds to the base value. With this four-argument form the library scales the
        // 1.0 by amplifier + 1, so level II gives +2.0 reach. Both modifiers share one id but sit
        // on different attributes.
        this.addAttributeModifier(Attributes.ENTITY_INTERACTION_RANGE, ResourceLocation.fromNamespaceAndPath("yakurum", "effect.reach"), 1.0, AttributeModifier.Operation.ADD_VALUE);
        this.addAttributeModifier(Attributes.BLOCK_INTERACTION_RANGE, ResourceLocation.fromNamespaceAndPath("yakurum", "effect.reach"), 1.0, AttributeModifier.Operation.ADD_VALUE);
    }
}
