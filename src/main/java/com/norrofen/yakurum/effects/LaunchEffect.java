/*
 * A status effect that pushes its holder upward every tick while leaving horizontal motion
 * unchanged.
 */
package com.norrofen.yakurum.effects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class LaunchEffect extends MobEffect {
    public LaunchEffect(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    @Override
    public boolean applyEffectTick(@NotNull ServerLevel level, @NotNull LivingEntity entity, int amplifier) {
        Vec3 motion = entity.getDeltaMovement();
        // Vertical speed is replaced, not added to: amplifier 0 sets 0.5 and amplifier 2 sets 1.0,
        // on every tick of the effect.
        entity.setDeltaMovement(motion.x, 0.5 + 0.25 * amplifier, motion.z);
        // Marking the entity makes the server send the changed velocity to clients; otherwise a
        // player's client would not see the push.
        entity.hurtMarked = true;
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
