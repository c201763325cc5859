/*
 * A status effect that raises the holder's armor attribute through a flat modifier for as long as
 * it is active.
 */
package com.norrofen.yakurum.effects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ArmorBoostEffect extends MobEffect {
    public ArmorBoostEffect(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
        this.addAttributeModifier(Attributes.ARMOR, ResourceLocation.fromNamespaceAndPath("yakurum", "effect.armor_boost"), 2.0, AttributeModifier.Operation.ADD_VALUE);
    }
}
