/*
 * Mob effect whose per-tick hook is asked to run on every tick.
 */
package com.norrofen.yakurum.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ResurectionEffect extends MobEffect {
    /**
     * A single static value shared by all instances of the effect.
     */
    public static int amplifier;

    public ResurectionEffect(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn); }

     /**
      * Returns true whatever the duration or amplifier; the amplifier parameter hides the static
      * field with the same name.
      */
     @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
         return true; }
}
