/*
 * Spins non-player entities in place, turning yaw each tick by 3 degrees at amplifier 0 plus 2 per
 * extra level, so amplifier 2 gives 7 degrees.
 */
package com.norrofen.yakurum.effects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.NotNull;

public class SpinEffect extends MobEffect {
    public SpinEffect(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    @Override
    public boolean applyEffectTick(@NotNull ServerLevel level, @NotNull LivingEntity entity, int amplifier) {
        if (!(entity instanceof Player)) {
            float speed = 3.0F + amplifier * 2.0F;
            // Java's % keeps the sign, so a negative yaw stays negative but still advances by
            // speed.
            float newYaw = (entity.getYRot() + speed) % 360;
            entity.setYRot(newYaw);
            // Previous yaw is set exactly one step back so frame interpolation turns forward by
            // speed, even across the wrap: 358 + 3 gives 1, with old yaw -2.
            entity.yRotO = newYaw - speed;
            if (entity instanceof Mob mob) {
                // Mobs also get body and head yaw set, so the whole model faces the new direction.
                mob.yBodyRot = newYaw;
                mob.yHeadRot = newYaw;
            }
        }
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Applied every tick so the turn is continuous.
        return true;
    }
}
