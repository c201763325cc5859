/*
 * A hostile mob that lives in water, swims toward targets and throws three ink balls per ranged
 * attack. The goals set up in registerGoals pick a target and run the ranged attack goal, which
 * calls performRangedAttack. OctopusMoveControl steers the swim each tick and sets the synced
 * moving flag, and travel reads that flag to decide whether an idle mob sinks. aiStep advances the
 * tentacle animation fields, keeping the previous tick's values beside the current ones. The spawn
 * rule only lets it appear in water that has more water below.
 */
package com.norrofen.yakurum.entities;

import com.norrofen.yakurum.entities.projectiles.InkBall;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class Cecaelia extends Monster implements RangedAttackMob {
    /**
     * Each animation value is kept in a current and previous pair, and aiStep copies current to
     * previous before changing current, so both ticks' values are available.
     */
    public float xBodyRot;
    public float xBodyRotO;
    public float zBodyRot;
    public float zBodyRotO;
    public float tentacleMovement;
    public float oldTentacleMovement;
    public float tentacleAngle;
    public float oldTentacleAngle;
    private float tentacleSpeed;

    /**
     * Both values are synced to clients; the attack target holds an entity id, and 0 means no
     * target.
     */
    private static final EntityDataAccessor<Boolean> DATA_ID_MOVING = SynchedEntityData.defineId(Cecaelia.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Integer> DATA_ID_ATTACK_TARGET = SynchedEntityData.defineId(Cecaelia.class, EntityDataSerializers.INT);
    @Nullable
    private LivingEntity clientSideCachedAttackTarget;
    @Nullable protected RandomStrollGoal randomStrollGoal;

    public Cecaelia(EntityType<? extends Cecaelia> entityType, Level level) {
        super(entityType, level);
        this.xpReward = 30;
        // A malus of zero makes the pathfinder treat water as ordinary ground instead of a place
        // to avoid.
        this.setPathfindingMalus(PathType.WATER, 0.0F);
        this.moveControl = new OctopusMoveControl(this);
    }

    protected void registerGoals() {
        // Priority 1 ranged attack at speed modifier 1.25, one shot every 20 ticks, within 10
        // blocks; each shot goes through performRangedAttack.
        this.goalSelector.addGoal(1, new RangedAttackGoal(this, 1.25D, 20, 10.0F));
        MoveTowardsRestrictionGoal movetowardsrestrictiongoal = new MoveTowardsRestrictionGoal(this, 1.0D);
        this.randomStrollGoal = new RandomStrollGoal(this, 1.0D, 80);
        this.goalSelector.addGoal(5, movetowardsrestrictiongoal);
        this.goalSelector.addGoal(7, this.randomStrollGoal);
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Cecaelia.class, 12.0F, 0.01F));
        this.goalSelector.addGoal(9, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        // The vanilla baby-on-land selector limits this goal to baby turtles that are on land.
        this.targetSelector.addGoal(5, new NearestAttackableTargetGoal<>(this, Turtle.class, 10, true, false, Turtle.BABY_ON_LAND_SELECTOR));
        // Both movement goals claim the MOVE and LOOK flags, so the goal selector never runs one
        // of them alongside another goal holding those flags.
        this.randomStrollGoal.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        movetowardsrestrictiongoal.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        // Highest-priority target goal, using a random interval of 10 with line of sight required
        // and reachability not required; OctopusAttackSelector decides which entities qualify.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, new OctopusAttackSelector(this)));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.ATTACK_DAMAGE, 3.5D)
                .add(Attributes.MOVEMENT_SPEED, 1.08D)
                .add(Attributes.FOLLOW_RANGE, 18.0D)
                .add(Attributes.MAX_HEALTH, 50.0D);
    }

    @NotNull
    protected PathNavigation createNavigation(@NotNull Level worldIn) {
        // Water-bound navigation plans paths only through water.
        return new WaterBoundPathNavigation(this, worldIn);
    }

    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_ID_MOVING, false);
        builder.define(DATA_ID_ATTACK_TARGET, 0);
    }

    /**
     * Kraken and Octopus count as allies only when neither this mob nor the other entity is on a
     * team; team membership otherwise decides through the superclass check.
     */
    public boolean considersEntityAsAlly(@NotNull Entity entityIn) {
        if (super.considersEntityAsAlly(entityIn)) {
            return true;
        } else if (entityIn instanceof Kraken){
            return this.getTeam() == null && entityIn.getTeam() == null;
        } else if (entityIn instanceof Octopus){
            return this.getTeam() == null && entityIn.getTeam() == null;
        }
        return false;
    }

    public boolean canBreatheUnderwater() {
        return true;
    }

    /**
     * Three ink balls share one aim and call shoot with inaccuracy 12, so each one scatters on its
     * own path. The aim point is 1.1 below the target's eyes, raised by a fifth of the horizontal
     * distance to arc the shot. For a target 10 blocks away horizontally the arc adds 2.0 to dy.
     */
    public void performRangedAttack(LivingEntity target, float distanceFactor) {
        InkBall inkBall = new InkBall(this.level(), this);
        InkBall inkBall2 = new InkBall(this.level(), this);
        InkBall inkBall3 = new InkBall(this.level(), this);
        double targetY = target.getEyeY() - 1.1F;
        double dx = target.getX() - this.getX();
        double dy = targetY - inkBall.getY();
        double dy2 = targetY - inkBall2.getY();
        double dy3 = targetY - inkBall3.getY();
        double dz = target.getZ() - this.getZ();
        double arc = Math.sqrt(dx * dx + dz * dz) * 0.2F;
        inkBall.shoot(dx, dy + arc, dz, 1.6F, 12.0F);
        inkBall2.shoot(dx, dy2 + arc, dz, 1.6F, 12.0F);
        inkBall3.shoot(dx, dy3 + arc, dz, 1.6F, 12.0F);
        // Pitch is 0.4 divided by a value from 0.8 to 1.2, so it stays between about 0.33 and 0.5
        // and sounds deeper than a normal ink sac.
        this.playSound(SoundEvents.INK_SAC_USE, 1.0F, 0.4F / (this.getRandom().nextFloat() * 0.4F + 0.8F));
        this.level().addFreshEntity(inkBall);
        this.level().addFreshEntity(inkBall2);
        this.level().addFreshEntity(inkBall3);
    }
    /**
     * OctopusMoveControl sets this flag every tick, so it tells whether the mob is currently
     * steering toward a move target.
     */
    public boolean isMoving() {
        return this.entityData.get(DATA_ID_MOVING);
    }

    void setMoving(boolean moving) {
        this.entityData.set(DATA_ID_MOVING, moving);
    }

    public int getAttackDuration() {
        return 80;
    }

    void setActiveAttackTarget(int targetId) {
        this.entityData.set(DATA_ID_ATTACK_TARGET, targetId);
    }

    public boolean hasActiveAttackTarget() {
        return this.entityData.get(DATA_ID_ATTACK_TARGET) != 0;
    }

    /**
     * On the server this is just the current target. On the client the synced id is resolved once
     * and cached until onSyncedDataUpdated clears the cache. If the id does not resolve to a
     * living entity, null is returned without caching, so the next call tries again.
     */
    @Nullable
    public LivingEntity getActiveAttackTarget() {
        if (!this.hasActiveAttackTarget()) {
            return null;
        } else if (this.level().isClientSide) {
            if (this.clientSideCachedAttackTarget != null) {
                return this.clientSideCachedAttackTarget;
            } else {
                Entity entity = this.level().getEntity(this.entityData.get(DATA_ID_ATTACK_TARGET));
                if (entity instanceof LivingEntity) {
                    this.clientSideCachedAttackTarget = (LivingEntity)entity;
                    return this.clientSideCachedAttackTarget;
                } else {
                    return null;
                }
            }
        } else {
            return this.getTarget();
        }
    }
    public void onSyncedDataUpdated(@NotNull EntityDataAccessor<?> key) {
        super.onSyncedDataUpdated(key);

        // Dropping the cached entity forces the next client lookup to resolve the new id.
        if (DATA_ID_ATTACK_TARGET.equals(key)) {
            int clientSideAttackTime = 0;
            this.clientSideCachedAttackTarget = null;
        }
    }
    public int getAmbientSoundInterval() {
        return 160;
    }

    protected SoundEvent getAmbientSound() {
        return SoundEvents.SQUID_AMBIENT;
    }

    @NotNull
    protected SoundEvent getHurtSound(@NotNull DamageSource pDamageSource) {
        return SoundEvents.SQUID_HURT;
    }

    @NotNull
    protected SoundEvent getDeathSound() {
        return SoundEvents.SQUID_DEATH;
    }

    protected Entity.MovementEmission getMovementEmission() {
        return Entity.MovementEmission.EVENTS;
    }

    /**
     * Water blocks score 10, plus the light-based cost, minus 0.5, so they always outrank what the
     * superclass gives other blocks.
     */
    public float getWalkTargetValue(@NotNull BlockPos pPos, LevelReader pLevel) {
        return pLevel.getFluidState(pPos).is(FluidTags.WATER) ? 10.0F + pLevel.getPathfindingCostFromLightLevels(pPos) - 0.5F : super.getWalkTargetValue(pPos, pLevel);
    }

    /**
     * The old values are saved before the update so both the previous and current tick values are
     * available.
     */
    public void aiStep() {
        super.aiStep();

        this.xBodyRotO = this.xBodyRot;
        this.zBodyRotO = this.zBodyRot;
        this.oldTentacleMovement = this.tentacleMovement;
        this.oldTentacleAngle = this.tentacleAngle;
        this.tentacleMovement += this.tentacleSpeed;

        // In water the angle follows a sine wave from 0 to π/3 that centres on π/6. At tick 0 it
        // is π/6, and at about tick 22 the argument reaches 90° and the angle peaks near π/3. The
        // argument grows 4° per tick, so one cycle takes 90 ticks and the 360-tick wrap lands on a
        // whole cycle. Out of water the last angle is kept.
        if (this.isInWater()) {
            this.tentacleAngle = this.isInWater() ?
                    (float) (Math.PI / 6 + Mth.sin((float) Math.toRadians(4 * (this.tickCount % 360))) * Math.PI / 6) : 0F;
        }
    }

    /**
     * In water with effective AI, the mob accelerates 0.1 toward the travel vector, moves, then
     * keeps 90% of its velocity each tick. When it is neither moving nor targeting anything it
     * also sinks by 0.005 per tick. Everywhere else vanilla travel applies.
     */
    public void travel(@NotNull Vec3 pTravelVector) {
        if (this.isEffectiveAi() && this.isInWater()) {
            this.moveRelative(0.1F, pTravelVector);
            this.move(MoverType.SELF, this.getDeltaMovement());
            this.setDeltaMovement(this.getDeltaMovement().scale(0.9D));
            if (!this.isMoving() && this.getTarget() == null) {
                this.setDeltaMovement(this.getDeltaMovement().add(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.travel(pTravelVector);
        }
    }

    protected SoundEvent getFlopSound() {
        return SoundEvents.GUARDIAN_FLOP;
    }

    /**
     * The only check is whether the level reports the entity unobstructed, so a position filled
     * with water still passes.
     */
    public boolean checkSpawnObstruction(LevelReader pLevel) {
        return pLevel.isUnobstructed(this);
    }

    /**
     * A spawn needs all of the following: a 1-in-20 roll or a spot that cannot see the sky from
     * under the water; a difficulty other than peaceful; water at the position unless the spawn
     * comes from a spawner; and water in the block below.
     */
    public static boolean checkOctopusSpawnRules(EntityType<? extends Cecaelia> entityType, LevelAccessor levelAccessor, EntitySpawnReason mobSpawnType, BlockPos blockPos, RandomSource random) {
        return (random.nextInt(20) == 0 || !levelAccessor.canSeeSkyFromBelowWater(blockPos)) && levelAccessor.getDifficulty() != Difficulty.PEACEFUL && (EntitySpawnReason.isSpawner(mobSpawnType) || levelAccessor.getFluidState(blockPos).is(FluidTags.WATER)) && levelAccessor.getFluidState(blockPos.below()).is(FluidTags.WATER);
    }

    /**
     * Allows the head to pitch through a full 180 degrees.
     */
    public int getMaxHeadXRot() {
        return 180;
    }

    /**
     * The target goal only accepts players or axolotls more than 3 blocks away, since 9.0 is that
     * distance squared.
     */
    static class OctopusAttackSelector implements TargetingConditions.Selector {
        private final Cecaelia cecaelia;

        public OctopusAttackSelector(Cecaelia cecaelia) {
            this.cecaelia = cecaelia;
        }

        public boolean test(@Nullable LivingEntity target, @NotNull ServerLevel level) {
            return (target instanceof Player || target instanceof Axolotl) && target.distanceToSqr(this.cecaelia) > 9.0D;
        }
    }

    static class OctopusMoveControl extends MoveControl {
        private final Cecaelia cecaelia;

        public OctopusMoveControl(Cecaelia cecaelia) {
            super(cecaelia);
            this.cecaelia = cecaelia;
        }

        /**
         * This runs only while a MOVE_TO operation is active and the path is unfinished. It turns
         * the yaw at most 90° per tick toward the wanted point and moves the speed one eighth of
         * the way toward attribute × modifier. For example, 1.08 × 1.25 = 1.35, so from rest the
         * speed reaches about 0.169 after one tick. It then adds a small wobble plus vertical
         * thrust along the direction to the wanted point.
         */
        public void tick() {
            if (this.operation == MoveControl.Operation.MOVE_TO && !this.cecaelia.getNavigation().isDone()) {
                Vec3 vec3 = new Vec3(this.wantedX - this.cecaelia.getX(), this.wantedY - this.cecaelia.getY(), this.wantedZ - this.cecaelia.getZ());
                double d0 = vec3.length();
                double d1 = vec3.x / d0;
                double d2 = vec3.y / d0;
                double d3 = vec3.z / d0;
                // The atan2 angle is converted to degrees, and 90 is subtracted to match the
                // game's yaw convention.
                float f = (float)(Mth.atan2(vec3.z, vec3.x) * (double)(180F / (float)Math.PI)) - 90.0F;
                this.cecaelia.setYRot(this.rotlerp(this.cecaelia.getYRot(), f, 90.0F));
                this.cecaelia.yBodyRot = this.cecaelia.getYRot();
                float f1 = (float)(this.speedModifier * this.cecaelia.getAttributeValue(Attributes.MOVEMENT_SPEED));
                float f2 = Mth.lerp(0.125F, this.cecaelia.getSpeed(), f1);
                this.cecaelia.setSpeed(f2);
                // The wobble phases are offset by the entity id, so separate mobs do not wobble in
                // step.
                double d4 = Math.sin((double)(this.cecaelia.tickCount + this.cecaelia.getId()) * 0.5D) * 0.05D;
                double d5 = Math.cos((double)(this.cecaelia.getYRot() * ((float)Math.PI / 180F)));
                double d6 = Math.sin((double)(this.cecaelia.getYRot() * ((float)Math.PI / 180F)));
                double d7 = Math.sin((double)(this.cecaelia.tickCount + this.cecaelia.getId()) * 0.75D) * 0.05D;
                this.cecaelia.setDeltaMovement(this.cecaelia.getDeltaMovement().add(d4 * d5, d7 * (d6 + d5) * (double)0.25F + (double)f2 * d2 * 0.1D, d4 * d6));
                LookControl lookcontrol = this.cecaelia.getLookControl();
                // The look point sits 2 blocks ahead along the swim direction and is blended one
                // eighth per tick from the previous look point.
                double d8 = this.cecaelia.getX() + d1 * 2.0D;
                double d9 = this.cecaelia.getEyeY() + d2 / d0;
                double d10 = this.cecaelia.getZ() + d3 * 2.0D;
                double d11 = lookcontrol.getWantedX();
                double d12 = lookcontrol.getWantedY();
                double d13 = lookcontrol.getWantedZ();
                // When the look control is not already aiming, the old wanted point is replaced,
                // so blending starts from the new point instead of a stale one.
                if (!lookcontrol.isLookingAtTarget()) {
                    d11 = d8;
                    d12 = d9;
                    d13 = d10;
                }

                this.cecaelia.getLookControl().setLookAt(Mth.lerp(0.125D, d11, d8), Mth.lerp(0.125D, d12, d9), Mth.lerp(0.125D, d13, d10), 10.0F, 40.0F);
                this.cecaelia.setMoving(true);

            } else {
                // Stopping clears the speed and the moving flag; travel then lets the mob sink if
                // it also has no target.
                this.cecaelia.setSpeed(0.0F);
                this.cecaelia.setMoving(false);
            }
        }
    }
}
