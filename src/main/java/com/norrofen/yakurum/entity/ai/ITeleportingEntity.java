/*
 * Duplicates the random-teleport logic for EnderGuardian only, with the move made by its
 * randomAquaticTeleport. teleportRandomly builds a target near the guardian and passes it to
 * teleport. teleport posts a Forge ender-teleport event that can cancel or redirect the target,
 * then plays sounds if the move succeeded.
 */
package com.norrofen.yakurum.entity.ai;

import com.norrofen.yakurum.entity.guardians.EnderGuardian;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.EntityTeleportEvent;

public interface ITeleportingEntity {
    default boolean teleportRandomly(EnderGuardian entity) {
        if (!entity.m_9236_().f_46443_ && entity.m_6084_()) {
            double targetX = entity.m_20185_() + (entity.m_9236_().f_46441_.m_188500_() - 0.5D) * 32.0D;
            // The vertical offset is the random call's result minus 4, so a result of 6 raises the
            // target by 2.
            double targetY = entity.m_20186_() + (entity.m_9236_().f_46441_.m_188503_(8) - 4);
            double targetZ = entity.m_20189_() + (entity.m_9236_().f_46441_.m_188500_() - 0.5D) * 32.0D;
            return this.teleport(entity, targetX, targetY, targetZ);
        }
        return false;
    }

    default boolean teleport(EnderGuardian entity, double x, double y, double z) {
        EntityTeleportEvent.EnderEntity event = ForgeEventFactory.onEnderTeleport(entity, x, y, z);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return false;
        }
        // Success depends entirely on randomAquaticTeleport's return value, not on the shared
        // movement call used for other living entities.
        boolean flag = entity.randomAquaticTeleport(event.getTargetX(), event.getTargetY(), event.getTargetZ(), true);
        if (flag && !entity.m_20067_()) {
            entity.m_9236_().m_6263_((Player) null, entity.f_19854_, entity.f_19855_, entity.f_19856_, SoundEvents.f_11852_, entity.m_5720_(), 1.0F, 1.0F);
            entity.m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F);
        }
        // False covers both a cancelled event and a failed move, so callers cannot tell these two
        // cases apart.
        return flag;
    }
}
