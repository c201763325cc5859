/*
 * While active, adds 0.5 to step height on top of the base value. The library scales the amount by
 * amplifier + 1, so level II lets the entity step up an extra full block.
 */
package com.norrofen.yakurum.effects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class StepUpEffect extends MobEffect {
    public StepUpEffect(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
        this.addAttributeModifier(Attributes.STEP_HEIGHT, ResourceLocation.fromNamespaceAndPath("yakurum", "effect.step_up"), 0.5, AttributeModifier.Operation.ADD_VALUE);
    }
}
