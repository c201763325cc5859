/*
 * Mob effect that clears Poison and then moves the entity's health by half a point on each due
 * tick: undead entities take magic damage, every other entity heals up to its maximum.
 */
package com.norrofen.yakurum.effects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class AntidoteEffect extends MobEffect {
    public static int amplifier;

    public AntidoteEffect(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }
    @Override
    public boolean applyEffectTick(ServerLevel level, @NotNull LivingEntity entity, int amplifier) {
        if (!level.isClientSide()) {
            if (entity.hasEffect(MobEffects.POISON)) {
                entity.removeEffect(MobEffects.POISON);
            }

            boolean isUndead = entity.getType().is(EntityTypeTags.UNDEAD);

            // Damage is dealt only above 1.0 health, so one 0.5 hit leaves at least 0.5 and this
            // effect alone cannot kill the entity.
            if (isUndead && entity.getHealth() > 1.0f) {
                entity.hurtServer(level, entity.damageSources().magic(), 0.5f);
            } else if (!isUndead && entity.getHealth() < entity.getMaxHealth()) {
                entity.heal(0.5f);
            }
        }

        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // The interval halves per amplifier level: 0 gives every 25 ticks, 1 gives 12, 2 gives 6,
        // 3 gives 3, 4 gives 1; from 5 up the shift gives 0 and every tick applies.
        int i = 25 >> amplifier;
        if (i > 0) {
            return duration % i == 0;
        } else {
            return true;
        }
    }
}
