/*
 * A status effect that detonates an explosion at the holder's position on its final tick, stronger
 * with each level.
 */
package com.norrofen.yakurum.effects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class ExplosionEffect extends MobEffect {
    public ExplosionEffect(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    @Override
    public boolean applyEffectTick(@NotNull ServerLevel level, @NotNull LivingEntity entity, int amplifier) {
        level.explode(null, entity.getX(), entity.getY(), entity.getZ(), 2.0F + amplifier, Level.ExplosionInteraction.MOB);
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Fires only when one tick remains, so exactly one explosion happens per effect instance.
        return duration == 1;
    }
}
