/*
 * A status effect that strips negative effects from its holder on every tick, through
 * YakurumHelper.
 */
package com.norrofen.yakurum.effects;

import com.norrofen.yakurum.utils.YakurumHelper;

import java.util.Objects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class CureEffect extends MobEffect {
    public CureEffect(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    @Override
    public boolean applyEffectTick(@NotNull ServerLevel level, @NotNull LivingEntity entity, int amplifier) {
        // The clearing is queued on the server instead of run here, so the effects change outside
        // the current effect tick and not during it. requireNonNull throws if the level has no
        // server.
        Objects.requireNonNull(level.getServer()).execute(() -> YakurumHelper.clearNegativeEffects(entity));
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Runs every tick, so negative effects added while this is active are removed again on the
        // next tick.
        return true;
    }
}
