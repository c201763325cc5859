/*
 * Mob effect that reports every tick as due and holds a public, mutable static speedReduction that
 * starts at 0.1.
 */
package com.norrofen.yakurum.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class WeightEffect extends MobEffect {
    public static float speedReduction = 0.1f;
    public WeightEffect(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }
    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
