/*
 * A guardian-like monster adapted to lava: it swims through lava, hops when stranded on land, and
 * shows a flame beam toward its attack target. Server-side steering runs through
 * LavaGuardianMoveControl, which sets the synced moving flag. The client reads that flag and the
 * synced attack target id to drive the tail, spike, particle and beam animations in aiStep. The
 * moving flag also decides whether attackers take thorns damage and whether the idle entity sinks.
 * The target id uses 0 for none, and clients resolve and cache the entity from that id.
 */
package com.norrofen.yakurum.entities.guardians;

import com.norrofen.yakurum.entities.ai.LavaBoundPathNavigation;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class LavaGuardian extends Monster {
    /**
     * Length of the attack charge in ticks. It is returned by getAttackDuration and used as the
     * divisor of getAttackAnimationScale.
     */
    protected static final int ATTACK_TIME = 80;
    private static final EntityDataAccessor<Boolean> DATA_ID_MOVING =
            SynchedEntityData.defineId(LavaGuardian.class, EntityDataSerializers.BOOLEAN);
    /**
     * Entity id of the current attack target, with 0 meaning none.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_ATTACK_TARGET =
            SynchedEntityData.defineId(LavaGuardian.class, EntityDataSerializers.INT);
    /**
     * Tail phase; together with its previous value it is interpolated in getTailAnimation.
     */
    private float clientSideTailAnimation;
    private float clientSideTailAnimationO;
    private float clientSideTailAnimationSpeed;
    /**
     * Spike animation value, which aiStep eases toward 0 while moving and toward 1 while idle in
     * lava.
     */
    private float clientSideSpikesAnimation;
    private float clientSideSpikesAnimationO;
    @Nullable
    private LivingEntity clientSideCachedAttackTarget;
    /**
     * Client tick count into the current attack, capped at ATTACK_TIME.
     */
    private int clientSideAttackTime;
    /**
     * Whether it was falling onto standable ground on the last client tick, so the flop sound
     * plays on the bounce.
     */
    private boolean clientSideTouchedGround;
    @Nullable
    protected RandomStrollGoal randomStrollGoal;

    public LavaGuardian(EntityType<? extends LavaGuardian> entityType, Level level) {
        super(entityType, level);
        this.xpReward = 10;
        // A zero malus makes lava and fire cells cost nothing extra in path finding; combined with
        // fireImmune, this lets it route through them.
        this.setPathfindingMalus(PathType.LAVA, 0.0F);
        this.setPathfindingMalus(PathType.DANGER_FIRE, 0.0F);
        this.setPathfindingMalus(PathType.DAMAGE_FIRE, 0.0F);
        this.moveControl = new LavaGuardianMoveControl(this);
        // A random start phase keeps the tails of neighbouring guardians out of sync.
        this.clientSideTailAnimation = this.random.nextFloat();
        this.clientSideTailAnimationO = this.clientSideTailAnimation;
    }

    @Override
    protected void registerGoals() {
        MoveTowardsRestrictionGoal moveTowardsRestrictionGoal = new MoveTowardsRestrictionGoal(this, 1.0);
        this.randomStrollGoal = new RandomStrollGoal(this, 1.0, 80);
        this.goalSelector.addGoal(5, moveTowardsRestrictionGoal);
        this.goalSelector.addGoal(7, this.randomStrollGoal);
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, LavaGuardian.class, 12.0F, 0.01F));
        this.goalSelector.addGoal(9, new RandomLookAroundGoal(this));
        // Both movement goals also take LOOK, so while either runs the look goals at priorities 8
        // and 9 are paused.
        this.randomStrollGoal.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        moveTowardsRestrictionGoal.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        // Targets players, squids and axolotls, but only when they are more than 3 blocks away
        // (squared distance over 9). The 10 is the random check interval, and true requires line
        // of sight.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false,
                (target, level) -> (target instanceof Player || target instanceof Squid || target instanceof Axolotl)
                        && target.distanceToSqr(this) > 9.0));
    }

    @Override
    protected @NotNull PathNavigation createNavigation(@NotNull Level level) {
        return new LavaBoundPathNavigation(this, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_ID_MOVING, false);
        builder.define(DATA_ID_ATTACK_TARGET, 0);
    }

    @Override
    public boolean fireImmune() {
        return true;
    }

    public boolean isMoving() {
        return this.entityData.get(DATA_ID_MOVING);
    }

    void setMoving(boolean moving) {
        this.entityData.set(DATA_ID_MOVING, moving);
    }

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
        // On the server the target comes from getTarget. Clients only have the synced id, so they
        // look the entity up once and reuse it until onSyncedDataUpdated clears the cache. If the
        // id matches no loaded living entity, null is returned and the lookup is retried on the
        // next call.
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
        // A new target id restarts the client beam animation and forces a fresh lookup.
        if (DATA_ID_ATTACK_TARGET.equals(accessor)) {
            this.clientSideAttackTime = 0;
            this.clientSideCachedAttackTarget = null;
        }
    }

    @Override
    public void handleEntityEvent(byte id) {
        // Event id 95 plays the guardian attack sound locally.
        if (id == 95) {
            this.level().playLocalSound(this.getX(), this.getY(), this.getZ(), SoundEvents.GUARDIAN_ATTACK, this.getSoundSource(), 1.0F, 1.0F, false);
        } else {
            super.handleEntityEvent(id);
        }
    }

    @Override
    public int getAmbientSoundInterval() {
        return 160;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // Lava counts as its home fluid when choosing between the in-fluid and on-land sound
        // variants.
        return this.isInLava() ? SoundEvents.GUARDIAN_AMBIENT : SoundEvents.GUARDIAN_AMBIENT_LAND;
    }

    @Override
    protected @NotNull SoundEvent getHurtSound(@NotNull DamageSource damageSource) {
        return this.isInLava() ? SoundEvents.GUARDIAN_HURT : SoundEvents.GUARDIAN_HURT_LAND;
    }

    @Override
    protected @NotNull SoundEvent getDeathSound() {
        return this.isInLava() ? SoundEvents.GUARDIAN_DEATH : SoundEvents.GUARDIAN_DEATH_LAND;
    }

    protected SoundEvent getFlopSound() {
        return SoundEvents.GUARDIAN_FLOP;
    }

    @Override
    protected @NotNull MovementEmission getMovementEmission() {
        // Emits movement game events but no step sounds.
        return MovementEmission.EVENTS;
    }

    @Override
    public float getWalkTargetValue(@NotNull BlockPos pos, LevelReader level) {
        // Lava positions score 9.5 plus the light-level cost, so wandering targets strongly favour
        // lava. Other positions use the inherited value.
        return level.getFluidState(pos).is(FluidTags.LAVA)
                ? 10.0F + level.getPathfindingCostFromLightLevels(pos) - 0.5F
                : super.getWalkTargetValue(pos, level);
    }

    @Override
    public void aiStep() {
        if (this.isAlive()) {
            // Everything in this block is client animation; both sides run the air and hopping
            // logic below.
            if (this.level().isClientSide) {
                this.clientSideTailAnimationO = this.clientSideTailAnimation;
                // On land the tail flicks fast at speed 2, and the flop sound plays when it
                // bounces upward after touching ground the tick before.
                if (!this.isInLava()) {
                    this.clientSideTailAnimationSpeed = 2.0F;
                    Vec3 movement = this.getDeltaMovement();
                    if (movement.y > 0.0 && this.clientSideTouchedGround && !this.isSilent()) {
                        this.level().playLocalSound(this.getX(), this.getY(), this.getZ(), this.getFlopSound(), this.getSoundSource(), 1.0F, 1.0F, false);
                    }

                    this.clientSideTouchedGround = movement.y < 0.0 && this.level().loadedAndEntityCanStandOn(this.blockPosition().below(), this);
                } else if (this.isMoving()) {
                    // While swimming, a slow tail kicks to 4 and then closes 10% of the gap to 0.5
                    // each tick, e.g. 4 becomes 3.65, then about 3.29.
                    if (this.clientSideTailAnimationSpeed < 0.5F) {
                        this.clientSideTailAnimationSpeed = 4.0F;
                    } else {
                        this.clientSideTailAnimationSpeed += (0.5F - this.clientSideTailAnimationSpeed) * 0.1F;
                    }
                } else {
                    // When idle in lava, the speed eases 20% of the way toward 0.125 each tick.
                    this.clientSideTailAnimationSpeed += (0.125F - this.clientSideTailAnimationSpeed) * 0.2F;
                }

                this.clientSideTailAnimation += this.clientSideTailAnimationSpeed;
                this.clientSideSpikesAnimationO = this.clientSideSpikesAnimation;
                // Out of lava the spikes jitter randomly. In lava they move 25% toward 0 per tick
                // while moving and 6% toward 1 while still.
                if (!this.isInLava()) {
                    this.clientSideSpikesAnimation = this.random.nextFloat();
                } else if (this.isMoving()) {
                    this.clientSideSpikesAnimation += (0.0F - this.clientSideSpikesAnimation) * 0.25F;
                } else {
                    this.clientSideSpikesAnimation += (1.0F - this.clientSideSpikesAnimation) * 0.06F;
                }

                // While swimming, two flame particles per tick trail about 1.5 blocks behind the
                // view direction.
                if (this.isMoving() && this.isInLava()) {
                    Vec3 view = this.getViewVector(0.0F);

                    for (int i = 0; i < 2; i++) {
                        this.level().addParticle(ParticleTypes.FLAME,
                                this.getRandomX(0.5) - view.x * 1.5, this.getRandomY() - view.y * 1.5, this.getRandomZ(0.5) - view.z * 1.5,
                                0.0, 0.0, 0.0);
                    }
                }

                if (this.hasActiveAttackTarget()) {
                    // Charge time stops at the attack duration, so with partialTick 0 the beam
                    // scale never passes 1.
                    if (this.clientSideAttackTime < this.getAttackDuration()) {
                        this.clientSideAttackTime++;
                    }

                    LivingEntity target = this.getActiveAttackTarget();
                    if (target != null) {
                        // The look control is ticked here so the head tracks the target during the
                        // beam.
                        this.getLookControl().setLookAt(target, 90.0F, 90.0F);
                        this.getLookControl().tick();
                        double attackScale = this.getAttackAnimationScale(0.0F);
                        double dirX = target.getX() - this.getX();
                        double dirY = target.getY(0.5) - this.getEyeY();
                        double dirZ = target.getZ() - this.getZ();
                        // Unit vector from the eye to the target's mid-height; particles are then
                        // placed at random steps along it.
                        double distance = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
                        dirX /= distance;
                        dirY /= distance;
                        dirZ /= distance;
                        double progress = this.random.nextDouble();

                        // Each step is 1.8 minus the scale plus a random share of (1.7 minus the
                        // scale). At the start of a charge (scale 0) particles sit 1.8 to 3.5
                        // apart, and at full charge (scale 1) 0.8 to 1.5 apart, so the beam grows
                        // denser as it charges.
                        while (progress < distance) {
                            progress += 1.8 - attackScale + this.random.nextDouble() * (1.7 - attackScale);
                            this.level().addParticle(ParticleTypes.FLAME,
                                    this.getX() + dirX * progress, this.getEyeY() + dirY * progress, this.getZ() + dirZ * progress,
                                    0.0, 0.0, 0.0);
                        }
                    }
                }
            }

            if (this.isInLava()) {
                // Air is reset to 300 every tick it spends in lava.
                this.setAirSupply(300);
            } else if (this.onGround()) {
                // On ground it hops 0.5 upward, with up to 0.4 either way horizontally and a
                // random heading. hasImpulse flags the changed velocity to be sent to clients.
                this.setDeltaMovement(this.getDeltaMovement().add(
                        (this.random.nextFloat() * 2.0F - 1.0F) * 0.4F, 0.5, (this.random.nextFloat() * 2.0F - 1.0F) * 0.4F));
                this.setYRot(this.random.nextFloat() * 360.0F);
                this.setOnGround(false);
                this.hasImpulse = true;
            }

            if (this.hasActiveAttackTarget()) {
                // While attacking, the body yaw follows the head so it faces the target.
                this.setYRot(this.yHeadRot);
            }
        }

        super.aiStep();
    }

    public float getTailAnimation(float partialTick) {
        // Interpolates between the previous and current tick values for smooth rendering between
        // ticks.
        return Mth.lerp(partialTick, this.clientSideTailAnimationO, this.clientSideTailAnimation);
    }

    public float getSpikesAnimation(float partialTick) {
        return Mth.lerp(partialTick, this.clientSideSpikesAnimationO, this.clientSideSpikesAnimation);
    }

    public float getAttackAnimationScale(float partialTick) {
        // Example: 40 ticks into an 80-tick charge gives 0.5.
        return ((float) this.clientSideAttackTime + partialTick) / (float) this.getAttackDuration();
    }

    public int getClientSideAttackTime() {
        return this.clientSideAttackTime;
    }

    @Override
    public boolean checkSpawnObstruction(LevelReader level) {
        // Only checks that no colliding entity overlaps the bounding box, so fluid in the spawn
        // space does not count against spawning.
        return level.isUnobstructed(this);
    }

    @Override
    public boolean hurtServer(@NotNull ServerLevel level, @NotNull DamageSource damageSource, float amount) {
        // When it is still, a living direct attacker takes 2 thorns damage back. Thorns damage and
        // sources tagged to avoid guardian thorns are excluded, which keeps two reflectors from
        // bouncing damage back and forth.
        if (!this.isMoving()
                && !damageSource.is(DamageTypeTags.AVOIDS_GUARDIAN_THORNS)
                && !damageSource.is(DamageTypes.THORNS)
                && damageSource.getDirectEntity() instanceof LivingEntity attacker) {
            attacker.hurtServer(level, this.damageSources().thorns(this), 2.0F);
        }

        // Any hit forces the stroll goal to run at its next check instead of waiting on its random
        // interval.
        if (this.randomStrollGoal != null) {
            this.randomStrollGoal.trigger();
        }

        return super.hurtServer(level, damageSource, amount);
    }

    @Override
    public int getMaxHeadXRot() {
        return 180;
    }

    @Override
    public void travel(@NotNull Vec3 travelVector) {
        // In lava it accelerates 0.1 along the input, moves, then keeps 90% of its velocity. When
        // idle with no target it also sinks 0.005 per tick. Outside lava the inherited travel
        // applies.
        if (this.isControlledByLocalInstance() && this.isInLava()) {
            this.moveRelative(0.1F, travelVector);
            this.move(MoverType.SELF, this.getDeltaMovement());
            this.setDeltaMovement(this.getDeltaMovement().scale(0.9));
            if (!this.isMoving() && this.getTarget() == null) {
                this.setDeltaMovement(this.getDeltaMovement().add(0.0, -0.005, 0.0));
            }
        } else {
            super.travel(travelVector);
        }
    }

    /**
     * Steers the body straight toward the wanted position instead of walking, and publishes
     * whether it is moving.
     */
    static class LavaGuardianMoveControl extends MoveControl {
        private final LavaGuardian lavaGuardian;

        public LavaGuardianMoveControl(LavaGuardian lavaGuardian) {
            super(lavaGuardian);
            this.lavaGuardian = lavaGuardian;
        }

        @Override
        public void tick() {
            // Acts only with a MOVE_TO operation and an unfinished path; otherwise the speed drops
            // to 0 and moving clears.
            if (this.operation == MoveControl.Operation.MOVE_TO && !this.lavaGuardian.getNavigation().isDone()) {
                Vec3 toTarget = new Vec3(this.wantedX - this.lavaGuardian.getX(), this.wantedY - this.lavaGuardian.getY(), this.wantedZ - this.lavaGuardian.getZ());
                double distance = toTarget.length();
                double normX = toTarget.x / distance;
                double normY = toTarget.y / distance;
                double normZ = toTarget.z / distance;
                // atan2 gives the heading in degrees, and subtracting 90 turns it into entity yaw.
                // Turning is capped at 90 degrees per tick.
                float targetYaw = (float) (Mth.atan2(toTarget.z, toTarget.x) * 180.0F / (float) Math.PI) - 90.0F;
                this.lavaGuardian.setYRot(this.rotlerp(this.lavaGuardian.getYRot(), targetYaw, 90.0F));
                this.lavaGuardian.yBodyRot = this.lavaGuardian.getYRot();
                float maxSpeed = (float) (this.speedModifier * this.lavaGuardian.getAttributeValue(Attributes.MOVEMENT_SPEED));
                // Speed eases 12.5% toward the attribute speed times the modifier; e.g. from 0
                // toward 0.5 it becomes 0.0625, then about 0.117.
                float newSpeed = Mth.lerp(0.125F, this.lavaGuardian.getSpeed(), maxSpeed);
                this.lavaGuardian.setSpeed(newSpeed);
                // Sine wobble of 0.05, phased by tickCount plus the entity id so guardians sway
                // out of step. The vertical part also adds newSpeed*normY*0.1, so it climbs or
                // dives toward the goal.
                double wobbleX = Math.sin((double) (this.lavaGuardian.tickCount + this.lavaGuardian.getId()) * 0.5) * 0.05;
                double cosYaw = Math.cos(this.lavaGuardian.getYRot() * (float) (Math.PI / 180.0));
                double sinYaw = Math.sin(this.lavaGuardian.getYRot() * (float) (Math.PI / 180.0));
                double wobbleY = Math.sin((double) (this.lavaGuardian.tickCount + this.lavaGuardian.getId()) * 0.75) * 0.05;
                this.lavaGuardian.setDeltaMovement(this.lavaGuardian.getDeltaMovement().add(
                        wobbleX * cosYaw, wobbleY * (sinYaw + cosYaw) * 0.25 + (double) newSpeed * normY * 0.1, wobbleX * sinYaw));
                LookControl lookControl = this.lavaGuardian.getLookControl();
                // The look point is 2 blocks ahead horizontally along the travel direction, raised
                // or lowered by normY/distance from eye height.
                double targetX = this.lavaGuardian.getX() + normX * 2.0;
                double targetY = this.lavaGuardian.getEyeY() + normY / distance;
                double targetZ = this.lavaGuardian.getZ() + normZ * 2.0;
                double lookX = lookControl.getWantedX();
                double lookY = lookControl.getWantedY();
                double lookZ = lookControl.getWantedZ();
                // With no current look target it snaps straight to the new point; otherwise the
                // gaze eases 12.5% toward it each tick.
                if (!lookControl.isLookingAtTarget()) {
                    lookX = targetX;
                    lookY = targetY;
                    lookZ = targetZ;
                }

                this.lavaGuardian.getLookControl().setLookAt(
                        Mth.lerp(0.125, lookX, targetX), Mth.lerp(0.125, lookY, targetY), Mth.lerp(0.125, lookZ, targetZ), 10.0F, 40.0F);
                // The synced flag feeds the client animations, thorns reflection and idle sinking.
                this.lavaGuardian.setMoving(true);
            } else {
                this.lavaGuardian.setSpeed(0.0F);
                this.lavaGuardian.setMoving(false);
            }
        }
    }
}
