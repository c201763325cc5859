/*
 * Implements a thrown harpoon as an arrow-type projectile that deals a fixed 8 damage to the first
 * entity it hits and then drops back. A single dealtDamage flag is set on that hit, or once the
 * harpoon has rested in the ground for more than four ticks. Once set, findHitEntity stops
 * reporting entities, so the harpoon cannot hit again. The flag is saved and loaded with the
 * entity, so it survives a reload.
 */
package com.norrofen.yakurum.entities.projectiles;

import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class ThrownHarpoon extends AbstractArrow {
    private boolean dealtDamage;

    public ThrownHarpoon(EntityType<? extends ThrownHarpoon> entityType, Level level) {
        super(entityType, level);
    }

    public ThrownHarpoon(Level level, LivingEntity shooter, ItemStack pickupItemStack) {
        super(YakurumEntities.HARPOON_ENTITY.get(), shooter, level, pickupItemStack, null);
    }

    public ThrownHarpoon(Level level, double x, double y, double z, ItemStack pickupItemStack) {
        super(YakurumEntities.HARPOON_ENTITY.get(), x, y, z, level, pickupItemStack, pickupItemStack);
    }

    @Override
    public void tick() {
        // inGroundTime counts the ticks spent resting in a block; once it passes 4, a harpoon
        // stuck in the ground can no longer hit entities.
        if (this.inGroundTime > 4) {
            this.dealtDamage = true;
        }

        // The flag is updated before the parent tick, so the parent tick already sees it in its
        // entity checks.
        super.tick();
    }

    @Nullable
    @Override
    protected EntityHitResult findHitEntity(@NotNull Vec3 startVec, @NotNull Vec3 endVec) {
        // Returning null makes the projectile ignore entities along its path once it has dealt
        // damage.
        return this.dealtDamage ? null : super.findHitEntity(startVec, endVec);
    }

    @Override
    protected void onHitEntity(@NotNull EntityHitResult result) {
        Entity target = result.getEntity();
        Entity owner = this.getOwner();
        // With no owner, the harpoon itself is credited as the attacker.
        DamageSource damageSource = this.damageSources().trident(this, owner == null ? this : owner);
        // Set before the hurt call, so the harpoon is spent even when the target refuses the
        // damage or the code runs on the client.
        this.dealtDamage = true;
        if (this.level() instanceof ServerLevel serverLevel
                && target.hurtServer(serverLevel, damageSource, 8.0F)
                && target instanceof LivingEntity livingTarget) {
            // Post-hurt effects run only for living targets that actually took the damage.
            this.doPostHurtEffects(livingTarget);
        }

        // Reverses and shrinks the velocity so the harpoon rebounds off the target: (1.0, -0.5,
        // 0.0) becomes (-0.01, 0.05, 0.0).
        this.setDeltaMovement(this.getDeltaMovement().multiply(-0.01, -0.1, -0.01));
        this.playSound(SoundEvents.TRIDENT_HIT, 1.0F, 1.0F);
    }

    @Override
    protected @NotNull ItemStack getDefaultPickupItem() {
        return new ItemStack(YakurumItems.HARPOON.get());
    }

    @Override
    protected @NotNull SoundEvent getDefaultHitGroundSoundEvent() {
        return SoundEvents.TRIDENT_HIT_GROUND;
    }

    @Override
    public void readAdditionalSaveData(@NotNull ValueInput valueInput) {
        super.readAdditionalSaveData(valueInput);
        // A save without the key loads as false, so that harpoon can still hit.
        this.dealtDamage = valueInput.getBooleanOr("DealtDamage", false);
    }

    @Override
    public void addAdditionalSaveData(@NotNull ValueOutput valueOutput) {
        super.addAdditionalSaveData(valueOutput);
        valueOutput.putBoolean("DealtDamage", this.dealtDamage);
    }

    @Override
    protected float getWaterInertia() {
        // Velocity is multiplied by this every tick in water, so the harpoon loses only 1% of its
        // speed per tick underwater.
        return 0.99F;
    }
}
