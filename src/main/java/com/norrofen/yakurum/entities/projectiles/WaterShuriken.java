/*
 * A thrown shuriken whose entity hits on the server deal speed-based damage, add 7 against Blazes,
 * deal nothing to Damp entities, can push targets horizontally, may give the drown effect to
 * targets without water gear, and put out fire. onHit then explodes with radius 3 at the
 * projectile's position and discards it. knockback and baseDamage are read at impact, so they must
 * be set beforehand. handleEntityEvent shows sparks or item particles when event 3 arrives.
 */
package com.norrofen.yakurum.entities.projectiles;

import com.norrofen.yakurum.entities.Damp;
import com.norrofen.yakurum.init.YakurumEffects;
import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.init.YakurumTags;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class WaterShuriken extends AquaticThrowableItemProjectile {
    /**
     * Push strength for entity hits; the default 0 means no push.
     */
    public int knockback;
    /**
     * Multiplied by impact speed and truncated to whole damage.
     */
    public double baseDamage = 2;

    public WaterShuriken(EntityType<? extends WaterShuriken> entityType, Level level) {
        super(entityType, level);
    }

    public WaterShuriken(Level level, LivingEntity livingEntity) {
        super(YakurumEntities.WATER_SHURIKEN_ENTITY.get(), livingEntity, level);
    }
    @Override
    protected Item getDefaultItem() {
        return YakurumItems.WATER_SHURIKEN.get();
    }

    /**
     * Falls back to electric sparks when no item stack is carried.
     */
    private ParticleOptions getParticle() {
        ItemStack itemstack = this.getItemRaw();
        return itemstack.isEmpty() ? ParticleTypes.ELECTRIC_SPARK : new ItemParticleOption(ParticleTypes.ITEM, itemstack);
    }

    /**
     * Checks both hands and all four armor slots against the water items tag, plus the damp helmet
     * on the head.
     */
    private static boolean hasYakurumWaterItemEquipped(LivingEntity target) {
        return target.getMainHandItem().is(YakurumTags.Items.YAKURUM_WATER_ITEMS) ||
                target.getOffhandItem().is(YakurumTags.Items.YAKURUM_WATER_ITEMS) ||
                target.getItemBySlot(EquipmentSlot.HEAD).is(YakurumTags.Items.YAKURUM_WATER_ITEMS) ||
                target.getItemBySlot(EquipmentSlot.CHEST).is(YakurumTags.Items.YAKURUM_WATER_ITEMS) ||
                target.getItemBySlot(EquipmentSlot.LEGS).is(YakurumTags.Items.YAKURUM_WATER_ITEMS) ||
                target.getItemBySlot(EquipmentSlot.FEET).is(YakurumTags.Items.YAKURUM_WATER_ITEMS) ||
                target.getItemBySlot(EquipmentSlot.HEAD).is(YakurumItems.DAMP_HELMET);
    }


    @Override
    public void handleEntityEvent(byte pId) {
        // Only event 3 produces particles here; other ids are ignored.
        if (pId == 3) {
            ParticleOptions particleoptions = this.getParticle();

            for(int i = 0; i < 8; ++i) {
                this.level().addParticle(particleoptions, this.getX(), this.getY(), this.getZ(), 0.0D, 0.0D, 0.0D);
            }
        }
    }

    @Override
    protected void onHitEntity(EntityHitResult pResult) {
        super.onHitEntity(pResult);
        if (this.level().isClientSide) { return; }
        Entity entity = pResult.getEntity();
        // Non-living targets and the owner remove the shuriken with no damage.
        if (!(entity instanceof LivingEntity target)) { this.discard(); return; }
        if (this.isOwner(target)) { this.discard(); return; }
        float speed = (float) this.getDeltaMovement().length();
        // For example, baseDamage 2 at speed 2.3 gives 4.6, truncated to 4.
        int damage = (int) (this.baseDamage * speed);
        int finalDamage;

        // A Blaze hit at 4 becomes 11, and Damp targets get 0.
        if(target instanceof Blaze) { finalDamage = damage + 7; }
        else if(target instanceof Damp) { finalDamage = 0; }
        else finalDamage = damage;

        if (knockback > 0) {
            // Full knockback resistance (1.0 or more) clamps the scale to 0, leaving a zero vector
            // that the lengthSqr check skips.
            double scale = Math.max(0.0D, 1.0D - target.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
            Vec3 force = this.getDeltaMovement().multiply(1.0D, 0.0D, 1.0D).normalize().scale((double) knockback * 0.6D * scale);
            if (force.lengthSqr() > 0.0D) {
                target.push(force.x, 0.1D, force.z);
            }
        }

        ServerLevel serverLevel = (ServerLevel)this.level();
        // The damage source is a thrown hit from this entity, attributed to its owner.
        boolean canDamage = target.hurtServer(serverLevel, this.damageSources().thrown(this, this.getOwner()), finalDamage);

        // A 60% roll gives 500 ticks of drown, only after a landed hit on a living target without
        // water gear.
        if (canDamage && target.isAlive() && !this.targetIsImmune(target)) {
            if (this.level().random.nextFloat() < 0.6F) {
                target.addEffect(new MobEffectInstance(YakurumEffects.DROWN_EFFECT, 500), this.getOwner());
            }
        }
        // Extinguishes the target even if the hurt call failed.
        target.clearFire();
        this.discard();
    }

    @Override
    protected void onHit(@NotNull HitResult pResult) {
        super.onHit(pResult);
        // Only the server creates the explosion.
        if (this.level().isClientSide) { return; }
        int explosionRadius = 3;
        // The explosion uses this entity as its source, sets no fire (false) and uses the TRIGGER
        // interaction mode.
        this.level().explode(this, this.getX(), this.getY(), this.getZ(), explosionRadius, false, Level.ExplosionInteraction.TRIGGER);
        this.discard();
    }


    private boolean isOwner(Entity target) {
        return target == this.getOwner();
    }
    private boolean targetIsImmune(LivingEntity target) {
        // Immunity rests only on equipped water items or the damp helmet.
        if (hasYakurumWaterItemEquipped(target)) return true;
        return false;
    }

    /**
     * Read when an entity is hit, so set it before launch.
     */
    public void setKnockback(int pKnockback) { this.knockback = pKnockback; }

    public void setBaseDamage(double pBaseDamage) {
        this.baseDamage = pBaseDamage;
    }
    public double getBaseDamage() {
        return this.baseDamage;
    }
}
