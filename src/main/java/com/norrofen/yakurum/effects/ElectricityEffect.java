/*
 * A status effect that, at intervals that shorten as the amplifier rises, puts an
 * "ElectricDuration" value into the entity's persistent data.
 */
package com.norrofen.yakurum.effects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class ElectricityEffect extends MobEffect {
    public ElectricityEffect(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    @Override
    public boolean applyEffectTick(@NotNull ServerLevel level, @NotNull LivingEntity entity, int amplifier) {
        // The value is written only when the key is absent, so an existing count is never reset or
        // raised by later ticks.
        if (!entity.getPersistentData().contains("ElectricDuration")) {
            entity.getPersistentData().putInt("ElectricDuration", 1 + amplifier);
        }
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // The interval halves per level: amplifier 0 gives 40, 1 gives 20, and 5 gives 1. From
        // amplifier 6 the shift gives 0, and the check below avoids dividing by zero by ticking
        // every time.
        int i = 40 >> amplifier;
        if (i > 0) {
            return duration % i == 0;
        } else {
            return true;
        }
    }
}
