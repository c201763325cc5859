/*
 * A status effect that kills its holder when it runs out, with one magic hit on its final tick.
 */
package com.norrofen.yakurum.effects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class DeathEffect extends MobEffect {
    public DeathEffect(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    @Override
    public boolean applyEffectTick(@NotNull ServerLevel level, @NotNull LivingEntity entity, int amplifier) {
        // Float.MAX_VALUE magic damage is far above any health value, so the hit is lethal unless
        // the entity rejects it.
        entity.hurtServer(level, entity.damageSources().magic(), Float.MAX_VALUE);
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Only the last tick (1 tick remaining) matches, so nothing happens until the effect is
        // about to expire.
        return duration == 1;
    }
}
