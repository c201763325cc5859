/*
 * Instant mob effect that, on the server, hands YakurumHelper.invertPotionEffects for the target
 * entity to the server's executor instead of calling it inside the effect application.
 */
package com.norrofen.yakurum.effects;

import com.norrofen.yakurum.utils.YakurumHelper;

import java.util.Objects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.InstantenousMobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class InversionEffect extends InstantenousMobEffect {
    public InversionEffect(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, @NotNull LivingEntity entity, int amplifier) {
        if (!level.isClientSide) {
            // requireNonNull throws if the level has no server attached.
            Objects.requireNonNull(level.getServer()).execute(() -> YakurumHelper.invertPotionEffects(entity));
        }
        return true;
    }
}
