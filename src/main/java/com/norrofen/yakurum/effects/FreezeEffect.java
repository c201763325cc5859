/*
 * A status effect that drives its holder toward the fully frozen state every tick, as powder snow
 * does, unless the entity cannot freeze.
 */
package com.norrofen.yakurum.effects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class FreezeEffect extends MobEffect {
    public FreezeEffect(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    @Override
    public boolean applyEffectTick(@NotNull ServerLevel level, @NotNull LivingEntity entity, int amplifier) {
        if (entity.canFreeze()) {
            // Each tick adds amplifier + 3 frozen ticks, capped at the required amount + 2. The
            // extra 2 matches the 2 ticks an entity thaws each tick outside powder snow, so it
            // stays fully frozen. With 140 required and amplifier 0, it rises 3 per tick until the
            // cap.
            entity.setTicksFrozen(Math.min(entity.getTicksRequiredToFreeze() + 2, entity.getTicksFrozen() + amplifier + 3));
        }
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
