/*
 * Instantly moves the entity to a random nearby spot, trying up to 16 random candidates and
 * stopping at the first one randomTeleport accepts. If all fail, the entity stays where it is.
 */
package com.norrofen.yakurum.effects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.InstantenousMobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class TeleportEffect extends InstantenousMobEffect {
    public TeleportEffect(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, @NotNull LivingEntity entity, int amplifier) {
        // Half-width of the search square: 8 blocks at amplifier 0, 16 at amplifier 1.
        double range = 8.0 * (amplifier + 1);
        for (int i = 0; i < 16; i++) {
            // nextDouble() - 0.5 lies in [-0.5, 0.5), so doubling and scaling gives an offset in
            // [-range, range).
            double x = entity.getX() + (entity.getRandom().nextDouble() - 0.5) * 2.0 * range;
            // The vertical offset is an integer from -8 to 7, clamped to the level's height
            // limits.
            double y = Mth.clamp(entity.getY() + (entity.getRandom().nextInt(16) - 8), level.getMinY(), level.getMaxY());
            double z = entity.getZ() + (entity.getRandom().nextDouble() - 0.5) * 2.0 * range;
            // The true flag asks for teleport particles; a false return moves on to the next
            // candidate.
            if (entity.randomTeleport(x, y, z, true)) {
                break;
            }
        }
        return true;
    }
}
