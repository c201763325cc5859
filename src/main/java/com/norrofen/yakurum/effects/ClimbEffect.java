/*
 * A status effect with no tick or attribute logic of its own; it only passes category and colour
 * to MobEffect.
 */
package com.norrofen.yakurum.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ClimbEffect extends MobEffect {
    public ClimbEffect(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }
}
