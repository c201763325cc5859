/*
 * Implements a thrown star projectile that hurts the living entity it strikes in proportion to its
 * own speed and marks survivors with a glowing effect. On any impact the server first lets the
 * parent dispatch to the entity-hit handler, then broadcasts entity event 3 and removes the
 * projectile. Each client that receives that event draws a small burst of end-rod particles at the
 * impact point.
 */
package com.norrofen.yakurum.entities.projectiles;

import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import org.jetbrains.annotations.NotNull;

public class AstralStar extends AquaticThrowableItemProjectile {
    /**
     * Multiplier applied to the speed at impact; it is public and mutable, so a caller can change
     * it at any point before the hit.
     */
    public double baseDamage = 3.0;

    public AstralStar(EntityType<? extends AstralStar> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public AstralStar(Level pLevel, LivingEntity pShooter) {
        super(YakurumEntities.ASTRAL_STAR_ENTITY.get(), pShooter, pLevel);
    }

    public AstralStar(Level worldIn, LivingEntity shooterIn, ItemStack itemStackIn) {
        super(YakurumEntities.ASTRAL_STAR_ENTITY.get(), shooterIn, worldIn, itemStackIn);
    }

    public AstralStar(Level worldIn, double x, double y, double z, ItemStack itemStackIn) {
        super(YakurumEntities.ASTRAL_STAR_ENTITY.get(), x, y, z, worldIn, itemStackIn);
    }

    @Override
    protected @NotNull Item getDefaultItem() {
        return YakurumItems.ASTRAL_STAR.get();
    }

    private ParticleOptions getParticle() {
        return ParticleTypes.END_ROD;
    }

    @Override
    public void handleEntityEvent(byte pId) {
        // Runs on the client for the event broadcast in onHit. Eight particles leave the impact
        // point, each velocity component being (random in [0,1) minus 0.5) times 0.2, so within
        // [-0.1, 0.1).
        if (pId == 3) {
            ParticleOptions particleoptions = this.getParticle();

            for (int i = 0; i < 8; i++) {
                this.level().addParticle(particleoptions, this.getX(), this.getY(), this.getZ(),
                        (this.random.nextDouble() - 0.5D) * 0.2D, (this.random.nextDouble() - 0.5D) * 0.2D, (this.random.nextDouble() - 0.5D) * 0.2D);
            }
        }
    }

    @Override
    protected void onHitEntity(@NotNull EntityHitResult pResult) {
        super.onHitEntity(pResult);
        // Damage and effects are applied only by the server; the client copy stops here.
        if (this.level().isClientSide()) {
            return;
        }

        Entity entity = pResult.getEntity();
        if (entity instanceof LivingEntity livingEntity) {
            // Damage scales with speed and truncates toward zero: at speed 1.5 it is (int)(3.0 *
            // 1.5) = 4, and any speed below 1/3 gives 0.
            float speed = (float) this.getDeltaMovement().length();
            int damage = (int) (this.baseDamage * speed);

            ServerLevel serverLevel = (ServerLevel) this.level();
            boolean hit = livingEntity.hurtServer(serverLevel, this.damageSources().thrown(this, this.getOwner()), damage);
            // Glowing lasts 200 ticks (10 seconds) and is added only when the hurt call reports
            // that the damage took effect and the target is still alive.
            if (hit && livingEntity.isAlive()) {
                livingEntity.addEffect(new MobEffectInstance(MobEffects.GLOWING, 200));
            }
        }
    }

    @Override
    protected void onHit(@NotNull HitResult pResult) {
        // The parent call runs first, so the entity-hit damage above happens before the projectile
        // is discarded.
        super.onHit(pResult);
        if (this.level().isClientSide()) {
            return;
        }
        // Event 3 is the value handleEntityEvent listens for on clients; discarding right after
        // keeps the star from hitting a second time.
        this.level().broadcastEntityEvent(this, (byte) 3);
        this.discard();
    }
}
