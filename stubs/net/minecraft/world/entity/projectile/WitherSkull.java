// Stand-in for Minecraft: a wither's skull: it hurts and withers what it hits, then bursts.
package net.minecraft.world.entity.projectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class WitherSkull extends AbstractHurtingProjectile {
    public WitherSkull(EntityType<? extends WitherSkull> type, Level level) {
        super(type, level);
    }

    public WitherSkull(Level level, LivingEntity owner, Vec3 movement) {
        super(EntityType.WITHER_SKULL, owner, movement, level);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        if (!(this.level() instanceof ServerLevel serverLevel)) {
            return;
        }
        Entity target = result.getEntity();
        boolean hurt;
        if (this.getOwner() instanceof LivingEntity owner) {
            hurt = target.hurtServer(serverLevel, this.damageSources().witherSkull(this, owner), 8.0F);
            // This stub skips the enchantment effects that Minecraft runs after hitting a target
            // that survives; only the heal on a kill is kept.
            if (hurt && !target.isAlive()) {
                owner.heal(5.0F);
            }
        } else {
            hurt = target.hurtServer(serverLevel, this.damageSources().magic(), 5.0F);
        }
        if (hurt && target instanceof LivingEntity living) {
            Difficulty difficulty = serverLevel.getDifficulty();
            int seconds = difficulty == Difficulty.NORMAL ? 10 : difficulty == Difficulty.HARD ? 40 : 0;
            if (seconds > 0) {
                living.addEffect(new MobEffectInstance(MobEffects.WITHER, 20 * seconds, 1), this.getEffectSource());
            }
        }
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        if (this.level() instanceof ServerLevel serverLevel) {
            serverLevel.explode(this, this.getX(), this.getY(), this.getZ(), 1.0F, Level.ExplosionInteraction.MOB);
            this.discard();
        }
    }
}
