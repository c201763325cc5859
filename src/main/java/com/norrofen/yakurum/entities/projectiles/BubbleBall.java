/*
 * Implements a thrown bubble projectile that damages living targets according to its speed, can
 * push them sideways and puts out their fire, while a hit on its own owner does nothing. Knockback
 * and base damage are public fields with setters, read when the hit happens. The server handles
 * the hit, broadcasts entity event 3 and discards the entity, and clients answer that event with
 * particles built from the carried item.
 */
package com.norrofen.yakurum.entities.projectiles;

import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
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

import org.jetbrains.annotations.NotNull;

public class BubbleBall extends AquaticThrowableItemProjectile {
    /**
     * Knockback strength; the default 0 skips the push entirely.
     */
    public int knockback;
    public double baseDamage = 2.0;

    public BubbleBall(EntityType<? extends BubbleBall> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public BubbleBall(Level pLevel, LivingEntity pShooter) {
        super(YakurumEntities.BUBBLE_BALL_ENTITY.get(), pShooter, pLevel);
    }

    public BubbleBall(Level worldIn, LivingEntity shooterIn, ItemStack itemStackIn) {
        super(YakurumEntities.BUBBLE_BALL_ENTITY.get(), shooterIn, worldIn, itemStackIn);
    }

    public BubbleBall(Level worldIn, double x, double y, double z, ItemStack itemStackIn) {
        super(YakurumEntities.BUBBLE_BALL_ENTITY.get(), x, y, z, worldIn, itemStackIn);
    }

    @Override
    protected @NotNull Item getDefaultItem() {
        return YakurumItems.BUBBLE_BALL.get();
    }

    private ParticleOptions getParticle() {
        ItemStack itemstack = this.getItemRaw();
        // An empty carried stack falls back to plain bubble particles; otherwise the particles
        // show the carried item.
        return itemstack.isEmpty() ? ParticleTypes.BUBBLE : new ItemParticleOption(ParticleTypes.ITEM, itemstack);
    }

    @Override
    public void handleEntityEvent(byte pId) {
        if (pId == 3) {
            ParticleOptions particleoptions = this.getParticle();

            for (int i = 0; i < 8; i++) {
                // All eight particles start at the impact point with zero velocity.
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
            // On an owner hit there is no damage, push or extinguishing, though onHit still
            // discards the projectile.
            if (livingEntity == this.getOwner()) {
                return;
            }

            float speed = (float) this.getDeltaMovement().length();
            // Same truncating formula as the star: speed 1.2 gives (int)(2.0 * 1.2) = 2.
            int damage = (int) (this.baseDamage * speed);

            if (this.knockback > 0) {
                // Knockback resistance lowers the push linearly and is clamped, so attribute
                // values above 1 give 0 instead of a reversed push.
                double resistance = Math.max(0.0D, 1.0D - livingEntity.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
                // The push uses only the horizontal travel direction at unit length: knockback 2
                // against resistance 0.25 gives a length of 2 * 0.6 * 0.75 = 0.9.
                Vec3 push = this.getDeltaMovement()
                        .multiply(1.0D, 0.0D, 1.0D)
                        .normalize()
                        .scale(this.knockback * 0.6D * resistance);
                // A projectile moving straight up or down has no horizontal direction, so
                // normalizing yields a zero vector and the push is skipped.
                if (push.lengthSqr() > 0.0D) {
                    // Adds a fixed upward lift of 0.1 on top of the horizontal push.
                    livingEntity.push(push.x, 0.1D, push.z);
                }
            }

            ServerLevel serverLevel = (ServerLevel) this.level();
            livingEntity.hurtServer(serverLevel, this.damageSources().thrown(this, this.getOwner()), damage);
            // Fire is cleared whether or not the hurt call accepted the damage.
            livingEntity.clearFire();
        }
    }

    @Override
    protected void onHit(@NotNull HitResult pResult) {
        super.onHit(pResult);
        if (this.level().isClientSide()) {
            return;
        }
        this.level().broadcastEntityEvent(this, (byte) 3);
        this.discard();
    }

    public void setKnockback(int pKnockback) {
        this.knockback = pKnockback;
    }

    /**
     * The new value takes effect on the next impact, because damage is computed from this field at
     * hit time.
     */
    public void setBaseDamage(double pBaseDamage) {
        this.baseDamage = pBaseDamage;
    }

    public double getBaseDamage() {
        return this.baseDamage;
    }
}
