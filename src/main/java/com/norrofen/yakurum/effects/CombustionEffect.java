/*
 * A status effect that keeps the holder burning: every tick it sets the entity on fire again for a
 * duration that grows with the amplifier.
 */
package com.norrofen.yakurum.effects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class CombustionEffect extends MobEffect {
    public CombustionEffect(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    @Override
    public boolean applyEffectTick(@NotNull ServerLevel level, @NotNull LivingEntity entity, int amplifier) {
        // Amplifier 0 ignites for 1 second and amplifier 2 for 3 seconds. Because this repeats
        // each tick, the burning lasts past the end of the effect by about that long.
        entity.igniteForSeconds(1.0F + amplifier);
        // Returning true keeps the effect active; false would remove it.
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Ticks every game tick, whatever the duration or amplifier.
        return true;
    }
}
