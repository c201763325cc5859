/*
 * Mob effect with only a category and color; it marks every tick as due but keeps the base class's
 * tick behaviour.
 */
package com.norrofen.yakurum.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ResurrectionEffect extends MobEffect {

    public ResurrectionEffect(final MobEffectCategory typeIn, final int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(final int duration, final int amplifier) {
        return true;
    }
}
