/*
 * Mob effect whose tick does nothing but decide whether the effect stays, checked every 75 >>
 * amplifier ticks (75 at level 0, 37 at 1, 18 at 2).
 */
package com.norrofen.yakurum.effects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class DrownEffect extends MobEffect {
    public DrownEffect(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    @Override
    public boolean applyEffectTick(@NotNull ServerLevel level, @NotNull LivingEntity entity, int amplifier) {
        // Both checks are needed: a water-breathing mob on land, or any other mob with its eyes
        // underwater, keeps the effect.
        boolean canBreathUnderwater = entity.getType().is(EntityTypeTags.CAN_BREATHE_UNDER_WATER);
        boolean eyeInWater = entity.isEyeInFluid(FluidTags.WATER);

        // El efecto se elimina si la entidad puede respirar bajo el agua y tiene los ojos dentro del agua.
        return !canBreathUnderwater || !eyeInWater;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        int i = 75 >> amplifier;
        if (i > 0) {
            return duration % i == 0;
        } else {
            return true;
        }
    }
}
