/*
 * A status effect that deals 1 point of custom fantasia damage at intervals that shorten as the
 * amplifier rises.
 */
package com.norrofen.yakurum.effects;

import com.norrofen.yakurum.utils.YakurumDamageSources;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class FantasiaDamageEffect extends MobEffect {
    public FantasiaDamageEffect(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    @Override
    public boolean applyEffectTick(@NotNull ServerLevel level, @NotNull LivingEntity entity, int amplifier) {
        // A new YakurumDamageSources is built from the level's registry access on every hit to
        // obtain the fantasia damage source.
        entity.hurtServer(level, new YakurumDamageSources(level.registryAccess()).fantasia_damage(), 1.0F);
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // 25 shifted right by the amplifier gives intervals of 25, 12, 6, 3 and 1 for amplifiers 0
        // to 4. From 5 the result is 0, so the else branch ticks every tick, which also avoids a
        // modulo by zero.
        int i = 25 >> amplifier;
        if (i > 0) {
            return duration % i == 0;
        } else {
            return true;
        }
    }
}
