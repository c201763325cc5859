/*
 * An underwater skeleton that spawns only in water, carries a synchronised random variant and is
 * handed an aquatic bow. The spawn predicate requires water at and below the position unless a
 * spawner is used. finalizeSpawn rolls a variant and then lets the parent finish the spawn, and
 * equipment population puts the aquatic bow in the main hand. Arrows it shoots are built by
 * AquaticProjectileUtil instead of the inherited arrow path.
 */
package com.norrofen.yakurum.entities;

import com.norrofen.yakurum.entities.ai.AquaticProjectileUtil;
import com.norrofen.yakurum.entities.variant.SunkenSkeletonVariant;
import com.norrofen.yakurum.init.YakurumItems;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.NotNull;

public class SunkenSkeleton extends Skeleton {
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE_VARIANT =
            SynchedEntityData.defineId(SunkenSkeleton.class, EntityDataSerializers.INT);

    public SunkenSkeleton(EntityType<? extends SunkenSkeleton> entityType, Level level) {
        super(entityType, level);
    }

    public static boolean checkSunkenSkeletonSpawnRules(EntityType<SunkenSkeleton> entityType, ServerLevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {
        // Spawner spawns skip both water checks; any other reason needs water in the block below
        // and in the block itself. E.g. a natural spawn over a one-deep pool with stone beneath
        // fails at the first check.
        boolean fromSpawner = EntitySpawnReason.isSpawner(spawnReason);
        if (!fromSpawner && !level.getFluidState(pos.below()).is(FluidTags.WATER)) {
            return false;
        }

        // All reasons also need a non-peaceful difficulty, and enough darkness unless the reason
        // ignores light requirements.
        return level.getDifficulty() != Difficulty.PEACEFUL
                && (EntitySpawnReason.ignoresLightRequirements(spawnReason) || Monster.isDarkEnoughToSpawn(level, pos, random))
                && (fromSpawner || level.getFluidState(pos).is(FluidTags.WATER));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
        super.defineSynchedData(builder);
        // Variant defaults to 0 until a spawn or a load sets it.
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
        // A missing "Variant" key reads as 0.
        this.entityData.set(DATA_ID_TYPE_VARIANT, valueInput.getIntOr("Variant", 0));
    }

    @Override
    public SpawnGroupData finalizeSpawn(@NotNull ServerLevelAccessor level, @NotNull DifficultyInstance difficulty, @NotNull EntitySpawnReason spawnReason, @Nullable SpawnGroupData spawnGroupData) {
        // Rolled uniformly from all constants using the entity's own random before the parent
        // finalises the spawn.
        this.setVariant(Util.getRandom(SunkenSkeletonVariant.values(), this.random));
        return super.finalizeSpawn(level, difficulty, spawnReason, spawnGroupData);
    }

    @Override
    protected void populateDefaultEquipmentSlots(@NotNull RandomSource random, @NotNull DifficultyInstance difficulty) {
        // Super runs first and whatever it places in the main hand is then replaced, so after this
        // method the aquatic bow is held.
        super.populateDefaultEquipmentSlots(random, difficulty);
        this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(YakurumItems.AQUATIC_BOW.get()));
    }

    @Override
    protected @NotNull AbstractArrow getArrow(@NotNull ItemStack arrow, float velocity, @Nullable ItemStack weapon) {
        // Arrow creation is handed to AquaticProjectileUtil with the same ammo, velocity and
        // weapon arguments.
        return AquaticProjectileUtil.getMobArrow(this, arrow, velocity, weapon);
    }

    public SunkenSkeletonVariant getVariant() {
        // Maps the stored int to a constant through byId.
        return SunkenSkeletonVariant.byId(this.getTypeVariant());
    }

    public void setVariant(SunkenSkeletonVariant variant) {
        this.entityData.set(DATA_ID_TYPE_VARIANT, variant.getId());
    }

    private int getTypeVariant() {
        return this.entityData.get(DATA_ID_TYPE_VARIANT);
    }
}
