/*
 * Base for guardian-like monsters that walk and fire a charged beam. On the server,
 * BipedGuardianAttackGoal counts up a charge, publishes the target's entity id through a synced
 * data field and deals damage when the charge completes. On the client, that field drives the
 * beam: aiStep turns toward the resolved target, advances its own animation timer and spawns
 * bubble particles along the line, while entity event 95 plays the attack sound. An id of 0 means
 * no beam, and every change to the id restarts the client timer and clears the cached target.
 */
package com.norrofen.yakurum.entities.guardians;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractBipedGuardian extends Monster {
    /**
     * Charge length in ticks, shared by the server attack timer and the client animation through
     * getAttackDuration().
     */
    protected static final int ATTACK_TIME = 80;
    /**
     * Entity id of the beam target, synced to clients; 0 means no active beam.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_ATTACK_TARGET =
            SynchedEntityData.defineId(AbstractBipedGuardian.class, EntityDataSerializers.INT);
    /**
     * Client-only cache of the entity resolved from the synced id, cleared whenever the id
     * changes.
     */
    @Nullable
    private LivingEntity clientSideCachedAttackTarget;
    /**
     * Client-only count of ticks since the beam target last changed, capped at the attack
     * duration.
     */
    private int clientSideAttackTime;

    protected AbstractBipedGuardian(EntityType<? extends AbstractBipedGuardian> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(7, new RandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        // Targets in priority order: whatever hurt it, then the nearest player, then the nearest
        // axolotl.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, Axolotl.class, true));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_ID_ATTACK_TARGET, 0);
    }

    public abstract void reassessWeaponGoal();

    public int getAttackDuration() {
        return ATTACK_TIME;
    }

    protected void setActiveAttackTarget(int activeAttackTargetId) {
        this.entityData.set(DATA_ID_ATTACK_TARGET, activeAttackTargetId);
    }

    public boolean hasActiveAttackTarget() {
        return this.entityData.get(DATA_ID_ATTACK_TARGET) != 0;
    }

    @Nullable
    public LivingEntity getActiveAttackTarget() {
        // The client resolves the id lazily and keeps the result until the id changes; if no
        // living entity is loaded under that id it returns null and retries on the next call. The
        // server simply returns the current target.
        if (!this.hasActiveAttackTarget()) {
            return null;
        } else if (this.level().isClientSide) {
            if (this.clientSideCachedAttackTarget != null) {
                return this.clientSideCachedAttackTarget;
            } else {
                Entity entity = this.level().getEntity(this.entityData.get(DATA_ID_ATTACK_TARGET));
                if (entity instanceof LivingEntity livingEntity) {
                    this.clientSideCachedAttackTarget = livingEntity;
                    return this.clientSideCachedAttackTarget;
                } else {
                    return null;
                }
            }
        } else {
            return this.getTarget();
        }
    }

    @Override
    public void onSyncedDataUpdated(@NotNull EntityDataAccessor<?> accessor) {
        super.onSyncedDataUpdated(accessor);
        if (DATA_ID_ATTACK_TARGET.equals(accessor)) {
            // A new or cleared target restarts the beam animation and forces the next lookup to
            // resolve the id again.
            this.clientSideAttackTime = 0;
            this.clientSideCachedAttackTarget = null;
        }
    }

    @Override
    public void handleEntityEvent(byte id) {
        // Event 95 is broadcast by the attack goal when the beam starts.
        if (id == 95) {
            this.level().playLocalSound(this.getX(), this.getY(), this.getZ(), SoundEvents.GUARDIAN_ATTACK, this.getSoundSource(), 1.0F, 1.0F, false);
        } else {
            super.handleEntityEvent(id);
        }
    }

    public float getAttackAnimationScale(float partialTick) {
        // Example: at 40 ticks with partialTick 0.5 this gives 40.5 / 80, about 0.51; with the
        // timer capped, a full charge gives 1.0 at partialTick 0.
        return ((float) this.clientSideAttackTime + partialTick) / (float) this.getAttackDuration();
    }

    public int getClientSideAttackTime() {
        return this.clientSideAttackTime;
    }

    @Override
    public void aiStep() {
        // Runs only on the client and before the base step, so the entity faces the target and the
        // particles follow current positions.
        if (this.isAlive() && this.level().isClientSide && this.hasActiveAttackTarget()) {
            if (this.clientSideAttackTime < this.getAttackDuration()) {
                this.clientSideAttackTime++;
            }

            LivingEntity target = this.getActiveAttackTarget();
            if (target != null) {
                this.getLookControl().setLookAt(target, 90.0F, 90.0F);
                // The look control is ticked here directly so the head turns toward the target on
                // the client as well.
                this.getLookControl().tick();
                double attackScale = this.getAttackAnimationScale(0.0F);
                double dirX = target.getX() - this.getX();
                double dirY = target.getY(0.5) - this.getEyeY();
                double dirZ = target.getZ() - this.getZ();
                // Normalizing gives a unit direction from the eye to the target's mid-height.
                double distance = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
                dirX /= distance;
                dirY /= distance;
                dirZ /= distance;
                double progress = this.random.nextDouble();

                // Bubbles are spaced randomly along the beam, and the step shrinks as the charge
                // grows: 1.8 to 3.5 blocks at the start and 0.8 to 1.5 at full charge, so the beam
                // thickens.
                while (progress < distance) {
                    progress += 1.8 - attackScale + this.random.nextDouble() * (1.7 - attackScale);
                    this.level().addParticle(ParticleTypes.BUBBLE,
                            this.getX() + dirX * progress, this.getEyeY() + dirY * progress, this.getZ() + dirZ * progress,
                            0.0, 0.0, 0.0);
                }
            }
        }

        super.aiStep();
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return this.isInWater() ? SoundEvents.GUARDIAN_AMBIENT : SoundEvents.GUARDIAN_AMBIENT_LAND;
    }

    @Override
    protected @NotNull SoundEvent getHurtSound(@NotNull DamageSource damageSource) {
        return this.isInWater() ? SoundEvents.GUARDIAN_HURT : SoundEvents.GUARDIAN_HURT_LAND;
    }

    @Override
    protected @NotNull SoundEvent getDeathSound() {
        return this.isInWater() ? SoundEvents.GUARDIAN_DEATH : SoundEvents.GUARDIAN_DEATH_LAND;
    }

    public static class BipedGuardianAttackGoal extends Goal {
        private final AbstractBipedGuardian guardian;
        private int attackTime;

        public BipedGuardianAttackGoal(AbstractBipedGuardian guardian) {
            this.guardian = guardian;
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            LivingEntity target = this.guardian.getTarget();
            return target != null && target.isAlive();
        }

        @Override
        public boolean canContinueToUse() {
            // The goal ends once the target comes within 3 blocks (9 squared) or is no longer
            // valid, and stop() then clears the beam.
            return super.canContinueToUse()
                    && this.guardian.getTarget() != null
                    && this.guardian.distanceToSqr(this.guardian.getTarget()) > 9.0;
        }

        @Override
        public void start() {
            // Starting at -10 gives a 10-tick pause before the beam appears at 0, so one full
            // cycle lasts 90 ticks.
            this.attackTime = -10;
            this.guardian.getNavigation().stop();
            LivingEntity target = this.guardian.getTarget();
            if (target != null) {
                this.guardian.getLookControl().setLookAt(target, 90.0F, 90.0F);
            }

            this.guardian.hasImpulse = true;
        }

        @Override
        public void stop() {
            this.guardian.setActiveAttackTarget(0);
        }

        @Override
        public boolean requiresUpdateEveryTick() {
            return true;
        }

        @Override
        public void tick() {
            LivingEntity target = this.guardian.getTarget();
            if (target != null) {
                // Navigation is halted every tick, so the guardian stands still while charging.
                this.guardian.getNavigation().stop();
                this.guardian.getLookControl().setLookAt(target, 90.0F, 90.0F);
                if (!this.guardian.hasLineOfSight(target)) {
                    // Losing sight drops the target entirely; canContinueToUse then fails and
                    // stop() clears the beam.
                    this.guardian.setTarget(null);
                } else {
                    this.attackTime++;
                    if (this.attackTime == 0) {
                        // Publishing the id starts the client beam; silent guardians skip the
                        // sound event.
                        this.guardian.setActiveAttackTarget(target.getId());
                        if (!this.guardian.isSilent()) {
                            this.guardian.level().broadcastEntityEvent(this.guardian, (byte) 95);
                        }
                    } else if (this.attackTime >= this.guardian.getAttackDuration()) {
                        // Deals 1 magic damage, or 3 on Hard, followed by a regular melee hit
                        // through doHurtTarget.
                        float damage = 1.0F;
                        if (this.guardian.level().getDifficulty() == Difficulty.HARD) {
                            damage += 2.0F;
                        }

                        ServerLevel serverLevel = getServerLevel(this.guardian);
                        target.hurtServer(serverLevel, this.guardian.damageSources().indirectMagic(this.guardian, this.guardian), damage);
                        this.guardian.doHurtTarget(serverLevel, target);
                        // Resetting to -10 and clearing the id starts the next cycle with a fresh
                        // pause, and the client animation restarts when the beam reappears.
                        this.attackTime = -10;
                        this.guardian.setActiveAttackTarget(0);
                    }

                    super.tick();
                }
            }
        }
    }
}
