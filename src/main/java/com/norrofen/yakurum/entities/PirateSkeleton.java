/*
 * A skeleton-type monster that carries its variant as a synchronised integer. The variant is
 * chosen at random when the spawn is finalised, written to and read back from save data under the
 * key "Variant", and exposed as a PirateSkeletonVariant through byId. Its sounds are the standard
 * skeleton ones.
 */
package com.norrofen.yakurum.entities;

import com.norrofen.yakurum.entities.variant.PirateSkeletonVariant;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.NotNull;

public class PirateSkeleton extends AbstractSkeleton {
    /**
     * Synced index of the variant, registered on this class so it is sent to clients with the rest
     * of the entity data.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE_VARIANT =
            SynchedEntityData.defineId(PirateSkeleton.class, EntityDataSerializers.INT);

    public PirateSkeleton(EntityType<? extends PirateSkeleton> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
        super.defineSynchedData(builder);
        // The default 0 holds until a spawn or a load sets another value.
        builder.define(DATA_ID_TYPE_VARIANT, 0);
    }

    @Override
    public void addAdditionalSaveData(@NotNull ValueOutput valueOutput) {
        super.addAdditionalSaveData(valueOutput);
        valueOutput.putInt("Variant", this.getTypeVariant());
    }

    @Override
    public void readAdditionalSaveData(@NotNull ValueInput valueInput) {
        super.readAdditionalSaveData(valueInput);
        // A missing "Variant" key loads as 0, matching the synced default.
        this.entityData.set(DATA_ID_TYPE_VARIANT, valueInput.getIntOr("Variant", 0));
    }

    @Override
    public SpawnGroupData finalizeSpawn(@NotNull ServerLevelAccessor level, @NotNull DifficultyInstance difficulty, @NotNull EntitySpawnReason spawnReason, @Nullable SpawnGroupData spawnGroupData) {
        // Picked uniformly over all enum constants with the entity's own random source, before the
        // parent finalises the spawn.
        this.setVariant(Util.getRandom(PirateSkeletonVariant.values(), this.random));
        return super.finalizeSpawn(level, difficulty, spawnReason, spawnGroupData);
    }

    public PirateSkeletonVariant getVariant() {
        // Translates the stored int back to a constant through byId.
        return PirateSkeletonVariant.byId(this.getTypeVariant());
    }

    public void setVariant(PirateSkeletonVariant variant) {
        // Stores the variant's id, the same number byId receives when getVariant reads it back.
        this.entityData.set(DATA_ID_TYPE_VARIANT, variant.getId());
    }

    private int getTypeVariant() {
        return this.entityData.get(DATA_ID_TYPE_VARIANT);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.SKELETON_AMBIENT;
    }

    @Override
    protected @NotNull SoundEvent getHurtSound(@NotNull DamageSource damageSource) {
        return SoundEvents.SKELETON_HURT;
    }

    @Override
    protected @NotNull SoundEvent getDeathSound() {
        return SoundEvents.SKELETON_DEATH;
    }

    @Override
    protected @NotNull SoundEvent getStepSound() {
        return SoundEvents.SKELETON_STEP;
    }
}
