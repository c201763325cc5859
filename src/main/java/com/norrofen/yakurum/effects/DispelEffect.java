/*
 * An instant effect that removes every active effect from the target, positive and negative alike.
 */
package com.norrofen.yakurum.effects;

import java.util.Objects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.InstantenousMobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class DispelEffect extends InstantenousMobEffect {
    public DispelEffect(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, @NotNull LivingEntity entity, int amplifier) {
        // Removal is queued on the server rather than done during this effect's own application.
        // requireNonNull throws if the level has no server.
        Objects.requireNonNull(level.getServer()).execute(entity::removeAllEffects);
        return true;
    }
}
