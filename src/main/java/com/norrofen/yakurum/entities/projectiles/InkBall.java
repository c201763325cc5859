/*
 * A thrown ink projectile that, on the server, damages living targets by flight speed and blinds
 * them briefly. It also sends the target, and players tracking it, an ink overlay payload. onHit,
 * after its superclass call, broadcasts entity event 3 and discards the projectile. On clients,
 * handleEntityEvent turns that event into a burst of squid ink particles.
 */
package com.norrofen.yakurum.entities.projectiles;

import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.utils.network.InkOverlayPayload;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;

public class InkBall extends AquaticThrowableItemProjectile {
    /**
     * Knockback strength; at 0, the default, the push is skipped.
     */
    public int knockback;

    public InkBall(EntityType<? extends InkBall> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public InkBall(Level pLevel, LivingEntity pShooter) {
        super(YakurumEntities.INK_BALL_ENTITY.get(), pShooter, pLevel);
    }

    public InkBall(Level worldIn, LivingEntity shooterIn, ItemStack itemStackIn) {
        super(YakurumEntities.INK_BALL_ENTITY.get(), shooterIn, worldIn, itemStackIn);
    }

    public InkBall(Level worldIn, double x, double y, double z, ItemStack itemStackIn) {
        super(YakurumEntities.INK_BALL_ENTITY.get(), x, y, z, worldIn, itemStackIn);
    }

    @Override
    protected @NotNull Item getDefaultItem() {
        return YakurumItems.INK_BALL.get();
    }

    private ParticleOptions getParticle() {
        return ParticleTypes.SQUID_INK;
    }

    @Override
    public void handleEntityEvent(byte pId) {
        // Event 3 is the one onHit broadcasts: eight motionless ink particles appear at the
        // projectile's position.
        if (pId == 3) {
            ParticleOptions particleoptions = this.getParticle();

            for (int i = 0; i < 8; i++) {
                this.level().addParticle(particleoptions, this.getX(), this.getY(), this.getZ(), 0.0D, 0.0D, 0.0D);
            }
        }
    }

    @Override
    protected void onHitEntity(@NotNull EntityHitResult pResult) {
        super.onHitEntity(pResult);
        if (this.level().isClientSide()) {
            return;
        }

        Entity entity = pResult.getEntity();
        if (entity instanceof LivingEntity livingEntity) {
            float speed = (float) this.getDeltaMovement().length();
            // The fixed base of 3 is multiplied by speed and truncated: speed 1.2 gives 3, and
            // speed below one third gives 0.
            double baseDamage = 3.0D;
            int damage = (int) (baseDamage * speed);

            if (this.knockback > 0) {
                // Knockback resistance of 1.0 or more clamps the remaining fraction to 0, which
                // cancels the push.
                double resistance = Math.max(0.0D, 1.0D - livingEntity.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
                double strength = this.knockback * 0.6D * resistance;
                // The push is horizontal only, scaled by knockback × 0.6 × the remaining fraction;
                // knockback 1 with no resistance gives 0.6. Zero horizontal motion yields no push.
                Vec3 push = this.getDeltaMovement()
                        .multiply(1.0D, 0.0D, 1.0D)
                        .normalize()
                        .scale(strength);
                if (push.lengthSqr() > 0.0D) {
                    livingEntity.push(push.x, 0.1D, push.z);
                }
            }

            ServerLevel serverLevel = (ServerLevel) this.level();
            boolean hit = livingEntity.hurtServer(serverLevel, this.damageSources().thrown(this, this.getOwner()), damage);
            // Blindness lasts 50 ticks (2.5 seconds) and only follows a hit that left the target
            // alive.
            if (hit && livingEntity.isAlive()) {
                livingEntity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 50));

                if (!this.level().isClientSide()) {
                    // The payload carries the target's entity id. It goes to the target if it is a
                    // player, and to every player tracking it.
                    PacketDistributor.sendToPlayersTrackingEntityAndSelf(livingEntity, new InkOverlayPayload(livingEntity.getId(), 100));
                }
            }
        }
    }

    @Override
    protected void onHit(HitResult pResult) {
        super.onHit(pResult);
        if (this.level().isClientSide()) {
            return;
        }
        // Clients receive event 3, which handleEntityEvent turns into particles, and the
        // projectile is then discarded whatever it hit.
        this.level().broadcastEntityEvent(this, (byte) 3);
        this.discard();
    }
}
