/*
 * An instant effect that spawns a lightning bolt at the target's position.
 */
package com.norrofen.yakurum.effects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.InstantenousMobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class LightningEffect extends InstantenousMobEffect {
    public LightningEffect(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, @NotNull LivingEntity entity, int amplifier) {
        // create can return null, for example when the bolt type is not enabled. In that case
        // nothing spawns, but the effect still reports success.
        LightningBolt lightningBolt = EntityType.LIGHTNING_BOLT.create(level, EntitySpawnReason.TRIGGERED);
        if (lightningBolt != null) {
            // The bolt is placed at the target's exact coordinates and has no cause set, so no
            // player is recorded as its source.
            lightningBolt.snapTo(entity.getX(), entity.getY(), entity.getZ());
            level.addFreshEntity(lightningBolt);
        }
        return true;
    }
}
