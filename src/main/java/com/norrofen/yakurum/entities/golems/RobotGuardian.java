/*
 * Defines a water-bound golem that hunts hostile mobs other than creepers, can be repaired with a
 * coal item, and damages its target with a charged beam. On the server, the target goal picks a
 * victim and the attack goal counts ticks, publishing the target's entity id through a synced
 * integer. The client reads that id in aiStep to grow the beam particles and the charge animation.
 * A second synced flag, set every tick by the custom move control, records whether the golem is
 * swimming. That flag drives the tail and spike animation, the thorns reaction in hurtServer and
 * idle sinking in travel.
 */
package com.norrofen.yakurum.entities.golems;

import com.norrofen.yakurum.init.YakurumItems;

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
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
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
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class RobotGuardian extends AbstractYakurumGolem {
    protected static final int ATTACK_TIME = 30;
    /**
     * Synced flag written only by QuickGuardianMoveControl; true while it is steering toward a
     * navigation point.
     */
    private static final EntityDataAccessor<Boolean> DATA_ID_MOVING = SynchedEntityData.defineId(RobotGuardian.class, EntityDataSerializers.BOOLEAN);
    /**
     * Synced entity id of the beam target, where 0 means no beam; set by the attack goal and read
     * on the client to draw the beam.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_ATTACK_TARGET = SynchedEntityData.defineId(RobotGuardian.class, EntityDataSerializers.INT);
    /**
     * Client-only animation phases: each has a previous-tick copy (suffix O) so renderers can
     * interpolate between ticks with partialTick.
     */
    private float clientSideTailAnimation;
    private float clientSideTailAnimationO;
    private float clientSideTailAnimationSpeed;
    private float clientSideSpikesAnimation;
    private float clientSideSpikesAnimationO;
    /**
     * Resolved once from the synced id on the client and cleared in onSyncedDataUpdated whenever
     * the id changes.
     */
    @Nullable
    private LivingEntity clientSideCachedAttackTarget;
    /**
     * Ticks the beam has been charging on the client, capped at getAttackDuration(); feeds
     * getAttackAnimationScale.
     */
    private int clientSideAttackTime;
    /**
     * Remembers that the previous client tick ended falling onto solid ground, so the flop sound
     * plays on the next upward bounce.
     */
    private boolean clientSideTouchedGround;
    /**
     * Assigned in registerGoals and re-triggered after damage and after an attack ends, so the
     * golem picks a fresh wander spot.
     */
    @Nullable
    protected RandomStrollGoal randomStrollGoal;

    public RobotGuardian(EntityType<? extends RobotGuardian> entityType, Level level) {
        super(entityType, level);
        xpReward = 10;
        // A water malus of zero keeps the pathfinder from penalising water cells, which matches
        // the water-only navigation created below.
        setPathfindingMalus(PathType.WATER, 0.0F);
        moveControl = new QuickGuardianMoveControl(this);
        // Random starting phase so neighbouring golems do not animate their tails in lockstep; the
        // O copy matches it to avoid a first-frame jump.
        clientSideTailAnimation = random.nextFloat();
        clientSideTailAnimationO = clientSideTailAnimation;
    }

    protected void registerGoals() {
        // Lower priority numbers win, so the attack goal at 4 preempts returning home at 5 and
        // strolling at 7.
        MoveTowardsRestrictionGoal movetowardsrestrictiongoal = new MoveTowardsRestrictionGoal(this, 1.0D);
        randomStrollGoal = new RandomStrollGoal(this, 1.0D, 80);
        goalSelector.addGoal(4, new QuickGuardianAttackGoal(this));
        goalSelector.addGoal(5, movetowardsrestrictiongoal);
        goalSelector.addGoal(7, this.randomStrollGoal);
        goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        goalSelector.addGoal(8, new LookAtPlayerGoal(this, RobotGuardian.class, 12.0F, 0.01F));
        goalSelector.addGoal(9, new RandomLookAroundGoal(this));
        // Giving the movement goals the LOOK flag as well stops the look-at goals from turning the
        // head while the golem wanders.
        randomStrollGoal.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        movetowardsrestrictiongoal.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        // Targets the nearest Mob that is an Enemy but not a Creeper; neither sight nor
        // reachability is required to acquire it.
        targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, Mob.class, 5,
                false, false, (target, level) -> target instanceof Enemy && !(target instanceof Creeper)));
    }

    @Override
    public ItemStack getPickResult() {
        final Item item = YakurumItems.ROBOT_GUARDIAN_ON.get();
        return new ItemStack(item);
    }

    @Override
    public boolean considersEntityAsAlly(@NotNull Entity otherEntity) {
        // Golems become allies only when both sides have no team; a team on either side means only
        // the inherited check applies.
        if (super.considersEntityAsAlly(otherEntity)) {
            return true;
        } else if (otherEntity instanceof AbstractGolem) {
            return this.getTeam() == null && otherEntity.getTeam() == null;
        } else {
            return false;
        }
    }

    @Override
    @NotNull
    protected InteractionResult mobInteract(Player player, @NotNull InteractionHand hand) {
        final ItemStack itemstack = player.getItemInHand(hand);

        // Only the coal item repairs; anything else falls through to PASS so other interactions
        // can handle it.
        if (!itemstack.is(YakurumItems.BITOMINOUS_COAL.get())) {
            return InteractionResult.PASS;
        } else {
            float i = this.getHealth();
            this.heal(10.0F);
            // If healing changed nothing, the golem was already at full health, so no sound plays
            // and the item is not consumed.
            if (this.getHealth() == i) {
                return InteractionResult.PASS;
            } else {
                // Pitch is 1.0 plus the difference of two random floats scaled by 0.2, so it
                // ranges from 0.8 to 1.2 and clusters near 1.0.
                float f = 1.0F + (this.random.nextFloat() - this.random.nextFloat()) * 0.2F;
                this.playSound(SoundEvents.IRON_GOLEM_REPAIR, 1.0F, f);

                // Creative-mode players keep their item.
                if (!player.getAbilities().instabuild) {
                    itemstack.shrink(1);
                }

                return InteractionResult.SUCCESS;
            }
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the standard monster attribute set and overrides damage, speed, follow
        // range, health and armour.
        return Monster.createMonsterAttributes()
                .add(Attributes.ATTACK_DAMAGE, 3.5D)
                .add(Attributes.MOVEMENT_SPEED, 4.0D)
                .add(Attributes.FOLLOW_RANGE, 30D)
                .add(Attributes.MAX_HEALTH, 50D)
                .add(Attributes.ARMOR, 15D);
    }

    @Override
    @NotNull
    protected PathNavigation createNavigation(@NotNull Level level) {
        // Water-bound navigation only plans through water, so paths never lead onto land.
        return new WaterBoundPathNavigation(this, level);
    }

    /**
     * Defines the entity data keys.
     * Override this method in subclasses to add custom data keys.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
        super.defineSynchedData(builder);
        // Defaults: not moving and target id 0, which hasActiveAttackTarget treats as having no
        // beam.
        builder.define(DATA_ID_MOVING, false);
        builder.define(DATA_ID_ATTACK_TARGET, 0);
    }

    /**
     * Checks if the entity can breathe underwater.
     *
     * @return always true
     */
    public boolean canBreatheUnderwater() {
        return true;
    }

    /**
     * Checks if the entity is moving.
     *
     * @return true if the entity is moving, false otherwise
     */
    public boolean isMoving() {
        return entityData.get(DATA_ID_MOVING);
    }

    /**
     * Sets the moving state of the entity.
     *
     * @param moving true if the entity is moving, false otherwise
     */
    void setMoving(boolean moving) {
        entityData.set(DATA_ID_MOVING, moving);
    }

    /**
     * Gets the duration of the attack animation.
     *
     * @return the duration of the attack animation
     */
    public int getAttackDuration() {
        // In ticks; this caps the client charge counter and sets when the server attack goal deals
        // its damage.
        return 40;
    }

    /**
     * Sets the active attack target of the entity.
     *
     * @param entityId the entity ID of the attack target
     */
    void setActiveAttackTarget(int entityId) {
        entityData.set(DATA_ID_ATTACK_TARGET, entityId);
    }

    /**
     * Checks if the entity has an active attack target.
     *
     * @return true if the entity has an active attack target, false otherwise
     */
    public boolean hasActiveAttackTarget() {
        return entityData.get(DATA_ID_ATTACK_TARGET) != 0;
    }

    /**
     * Gets the active attack target of the entity.
     *
     * @return the active attack target of the entity, or null if there is none
     */
    @Nullable
    public LivingEntity getActiveAttackTarget() {
        if (!hasActiveAttackTarget()) {
            return null;
        } else if (level().isClientSide) {
            if (clientSideCachedAttackTarget != null) {
                return clientSideCachedAttackTarget;
            } else {
                // The id may refer to an entity not yet loaded on this client; then null is
                // returned and nothing is cached, so the lookup is retried on the next call.
                Entity entity = level().getEntity(entityData.get(DATA_ID_ATTACK_TARGET));

                if (entity instanceof LivingEntity) {
                    clientSideCachedAttackTarget = (LivingEntity) entity;
                    return clientSideCachedAttackTarget;
                } else {
                    return null;
                }
            }
        } else {
            // On the server the synced id is derived from getTarget(), so the live AI target is
            // returned instead.
            return getTarget();
        }
    }

    /**
     * Override this to be notified of any changes in synced data.
     *
     * @param key the EntityDataAccessor instance
     */
    @Override
    public void onSyncedDataUpdated(@NotNull EntityDataAccessor<?> key) {
        super.onSyncedDataUpdated(key);

        // A new target id restarts the beam charge from zero and drops the stale cached entity.
        if (DATA_ID_ATTACK_TARGET.equals(key)) {
            clientSideAttackTime = 0;
            clientSideCachedAttackTarget = null;
        }
    }

    @Override
    public int getAmbientSoundInterval() {
        return 160;
    }

    @Nullable
    @Override
    protected SoundEvent getAmbientSound() {
        return isInWater() ? SoundEvents.GUARDIAN_AMBIENT : SoundEvents.GUARDIAN_AMBIENT_LAND;
    }

    @Nullable
    @Override
    protected SoundEvent getHurtSound(@NotNull DamageSource pDamageSource) {
        return isInWater() ? SoundEvents.GUARDIAN_HURT : SoundEvents.GUARDIAN_HURT_LAND;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return isInWater() ? SoundEvents.GUARDIAN_DEATH : SoundEvents.GUARDIAN_DEATH_LAND;
    }

    protected MovementEmission getMovementEmission() {
        return MovementEmission.EVENTS;
    }

    @Override
    public float getWalkTargetValue(@NotNull BlockPos pPos, LevelReader pLevel) {
        // In water the score is 9.5 plus the level's light-based cost, which ranks water cells
        // well above whatever the inherited method gives elsewhere.
        return pLevel.getFluidState(pPos).is(FluidTags.WATER) ? 10.0F + pLevel.getPathfindingCostFromLightLevels(pPos) - 0.5F : super.getWalkTargetValue(pPos, pLevel);
    }

    public void aiStep() {
        // Dead golems skip the animation and hopping but still run the inherited aiStep below.
        if (isAlive()) {
            if (level().isClientSide) {
                clientSideTailAnimationO = clientSideTailAnimation;

                if (!isInWater()) {
                    // On land the tail thrashes at a fixed speed of 2.0 per tick.
                    clientSideTailAnimationSpeed = 2.0F;

                    Vec3 vec3 = getDeltaMovement();
                    // Plays the flop sound when the golem starts rising after having landed on a
                    // standable block the tick before.
                    if (vec3.y > 0.0D && clientSideTouchedGround && !isSilent()) {
                        level().playLocalSound(getX(), getY(), getZ(), getFlopSound(), getSoundSource(), 1.0F, 1.0F, false);
                    }

                    clientSideTouchedGround = vec3.y < 0.0D && level().loadedAndEntityCanStandOn(blockPosition().below(), this);
                } else if (isMoving()) {
                    // A speed below 0.5 means the golem has just started swimming, so the tail
                    // kicks to 4.0; after that it eases 10% per tick toward 0.5, for example 4.0
                    // becomes 3.65.
                    if (clientSideTailAnimationSpeed < 0.5F) {
                        clientSideTailAnimationSpeed = 4.0F;
                    } else {
                        clientSideTailAnimationSpeed += (0.5F - clientSideTailAnimationSpeed) * 0.1F;
                    }
                } else {
                    // While idle in water the tail speed eases 20% per tick toward 0.125.
                    clientSideTailAnimationSpeed += (0.125F - clientSideTailAnimationSpeed) * 0.2F;
                }

                clientSideTailAnimation += clientSideTailAnimationSpeed;
                clientSideSpikesAnimationO = clientSideSpikesAnimation;
                // Out of water the spikes jitter randomly every tick; moving in water retracts
                // them by 25% per tick toward 0; idle in water extends them by 6% per tick toward
                // 1.
                if (!isInWater()) {
                    clientSideSpikesAnimation = random.nextFloat();
                } else if (isMoving()) {
                    clientSideSpikesAnimation += (0.0F - clientSideSpikesAnimation) * 0.25F;
                } else {
                    clientSideSpikesAnimation += (1.0F - clientSideSpikesAnimation) * 0.06F;
                }

                if (isMoving() && isInWater()) {
                    // Two bubbles per tick are placed 1.5 blocks behind the golem along its view
                    // vector, as a wake.
                    Vec3 vec31 = getViewVector(0.0F);

                    for (int i = 0; i < 2; ++i) {
                        level().addParticle(ParticleTypes.BUBBLE, getRandomX(0.5D) - vec31.x * 1.5D, getRandomY() - vec31.y * 1.5D, getRandomZ(0.5D) - vec31.z * 1.5D, 0.0D, 0.0D, 0.0D);
                    }
                }

                if (hasActiveAttackTarget()) {
                    // The charge counter stops at the attack duration, so the animation scale
                    // stays near 1 until the target changes.
                    if (clientSideAttackTime < getAttackDuration()) {
                        ++clientSideAttackTime;
                    }

                    LivingEntity livingentity = getActiveAttackTarget();

                    if (livingentity != null) {
                        // The look control is ticked here on the client so the head tracks the
                        // target smoothly between server updates.
                        getLookControl().setLookAt(livingentity, 90.0F, 90.0F);
                        getLookControl().tick();
                        double d5 = getAttackAnimationScale(0.0F);
                        double d0 = livingentity.getX() - getX();
                        double d1 = livingentity.getY(0.5D) - getEyeY();
                        double d2 = livingentity.getZ() - getZ();
                        // The offset from the golem's eye to the target's mid-height is normalised
                        // to a unit direction, and d3 keeps the distance.
                        double d3 = Math.sqrt(d0 * d0 + d1 * d1 + d2 * d2);
                        d0 = d0 / d3;
                        d1 = d1 / d3;
                        d2 = d2 / d3;
                        double d4 = random.nextDouble();

                        // Bubbles march along the beam from a random start under 1 block. Each
                        // step is 1.8 minus the charge plus a random share of 1.7 minus the
                        // charge: 1.8 to 3.5 blocks when uncharged and 0.8 to 1.5 blocks when
                        // fully charged, so the beam grows denser as it charges.
                        while (d4 < d3) {
                            d4 += 1.8D - d5 + random.nextDouble() * (1.7D - d5);
                            level().addParticle(ParticleTypes.BUBBLE, getX() + d0 * d4, getEyeY() + d1 * d4, getZ() + d2 * d4, 0.0D, 0.0D, 0.0D);
                        }
                    }
                }
            }

            if (isInWater()) {
                // Being in water keeps the air supply full, so the golem never drowns.
                setAirSupply(300);
            } else if (onGround()) {
                // A stranded golem hops: up 0.5 with a random sideways push of up to 0.4 on each
                // horizontal axis and a random yaw, flagged as an impulse so the motion is sent to
                // clients.
                setDeltaMovement(getDeltaMovement().add((random.nextFloat() * 2.0F - 1.0F) * 0.4F, 0.5D, (random.nextFloat() * 2.0F - 1.0F) * 0.4F));
                setYRot(random.nextFloat() * 360.0F);
                setOnGround(false);
                hasImpulse = true;
            }

            if (hasActiveAttackTarget()) {
                // While a beam is active the body yaw follows the head, so the golem faces its
                // target.
                setYRot(yHeadRot);
            }
        }

        super.aiStep();
    }

    protected SoundEvent getFlopSound() {
        return SoundEvents.GUARDIAN_FLOP;
    }

    public float getTailAnimation(float partialTick) {
        return Mth.lerp(partialTick, clientSideTailAnimationO, clientSideTailAnimation);
    }

    public float getSpikesAnimation(float partialTick) {
        return Mth.lerp(partialTick, clientSideSpikesAnimationO, clientSideSpikesAnimation);
    }

    public float getAttackAnimationScale(float partialTick) {
        // Ratio of charge ticks to duration; for example 20 ticks at partialTick 0.5 over 40 gives
        // 0.5125.
        return ((float)clientSideAttackTime + partialTick) / (float)getAttackDuration();
    }

    public float getClientSideAttackTime() {
        return clientSideAttackTime;
    }

    /**
     * Checks if the entity is not colliding with any blocks or liquids.
     *
     * @param levelReader the levelReader
     * @return true if the entity is not colliding with any blocks or liquids, false otherwise
     */
    public boolean checkSpawnObstruction(LevelReader levelReader) {
        return levelReader.isUnobstructed(this);
    }

    /**
     * Checks if the entity can spawn at the given position.
     *
     * @param pType the entity type
     * @param levelAccessor the levelAccessor
     * @param spawnType the spawn type
     * @param pPos the position to check
     * @param random the random source used for spawn checks
     * @return true if the entity can spawn at the given position, false otherwise
     */
    public static boolean checkQuickGuardianSpawnRules(EntityType<? extends RobotGuardian> pType, LevelAccessor levelAccessor, EntitySpawnReason spawnType, BlockPos pPos, RandomSource random) {
        // Needs a 1-in-20 roll or a spot whose sky is blocked from below the water, a non-peaceful
        // difficulty, water at the position unless a spawner is the cause, and water in the block
        // below.
        return (random.nextInt(20) == 0 || !levelAccessor.canSeeSkyFromBelowWater(pPos))
                && levelAccessor.getDifficulty() != Difficulty.PEACEFUL
                && (EntitySpawnReason.isSpawner(spawnType) || levelAccessor.getFluidState(pPos).is(FluidTags.WATER))
                && levelAccessor.getFluidState(pPos.below()).is(FluidTags.WATER);
    }


    /**
     * Called when the entity is attacked.
     *
     * @param pSource The source of the damage.
     * @param pAmount The amount of damage.
     * @return True if the entity was hurt, false if it was immune to the damage source.
     */
    @Override
    public boolean hurtServer(@NotNull ServerLevel level, @NotNull DamageSource pSource, float pAmount) {
        // Thorns and the re-triggering of wandering are server-only decisions.
        if (level().isClientSide)
            return false;

        // Thorns apply only while the golem is still. Skipping thorns-type damage keeps two idle
        // golems from reflecting thorns back and forth indefinitely.
        if (!isMoving() && !pSource.is(DamageTypeTags.AVOIDS_GUARDIAN_THORNS) && !pSource.is(DamageTypes.THORNS)) {
            final Entity entity = pSource.getDirectEntity();
            if (entity instanceof LivingEntity attacker) {
                // Only a living direct attacker takes the fixed 2 damage; projectiles and indirect
                // damage are not reflected.
                attacker.hurtServer(level, this.damageSources().thorns(this), 2.0F);
            }
        }

        // Getting hit makes the golem pick a new wander point right away instead of waiting for
        // the stroll interval.
        if (randomStrollGoal != null) {
            randomStrollGoal.trigger();
        }

        return super.hurtServer(level, pSource, pAmount);
    }

    /**
     * Allows the full vertical head rotation range.
     */
    public int getMaxHeadXRot() {
        return 180;
    }

    /**
     * Travels in the given direction.
     * Override this method in subclasses for custom movement logic, such as swimming logic.
     *
     * @param pTravelVector the accelerate vector of travel
     */
    @Override
    public void travel(@NotNull Vec3 pTravelVector) {
        // The custom water physics run only where this side controls the AI; otherwise, or on
        // land, the inherited travel handles movement.
        if (isEffectiveAi() && isInWater()) {
            moveRelative(0.1F, pTravelVector);
            move(MoverType.SELF, getDeltaMovement());
            // Multiplying by 0.9 each tick acts as water drag, so motion decays instead of
            // building up.
            setDeltaMovement(getDeltaMovement().scale(0.9D));
            if (!isMoving() && getTarget() == null) {
                // An idle golem with no target sinks slowly, by 0.005 per tick.
                setDeltaMovement(getDeltaMovement().add(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.travel(pTravelVector);
        }
    }

    /**
     * Swim controller used instead of the default one: it turns and accelerates toward the wanted
     * point in three dimensions and publishes the moving flag every tick.
     */
    static class QuickGuardianMoveControl extends MoveControl {
        private final RobotGuardian robotGuardian;

        public QuickGuardianMoveControl(RobotGuardian guardian) {
            super(guardian);
            robotGuardian = guardian;
        }

        public void tick() {
            // Steers only while a MOVE_TO request exists and the path is unfinished; every other
            // tick clears speed and the moving flag.
            if (operation == MoveControl.Operation.MOVE_TO && !robotGuardian.getNavigation().isDone()) {
                Vec3 vec3 = new Vec3(wantedX - robotGuardian.getX(), wantedY - robotGuardian.getY(), wantedZ - robotGuardian.getZ());
                double d0 = vec3.length();
                double d1 = vec3.x / d0;
                double d2 = vec3.y / d0;
                double d3 = vec3.z / d0;
                // Converts the horizontal heading to degrees and subtracts 90 to match the game's
                // yaw convention; rotlerp turns at most 90 degrees per tick.
                float f = (float)(Mth.atan2(vec3.z, vec3.x) * 57.2957763671875D) - 90.0F;
                robotGuardian.setYRot(rotlerp(robotGuardian.getYRot(), f, 90.0F));
                robotGuardian.yBodyRot = robotGuardian.getYRot();
                float f1 = (float)(speedModifier * robotGuardian.getAttributeValue(Attributes.MOVEMENT_SPEED));
                // Speed eases 12.5% per tick toward modifier times the movement attribute; for
                // example from 0 toward 4.0 it becomes 0.5 on the first tick.
                float f2 = Mth.lerp(0.125F, robotGuardian.getSpeed(), f1);
                robotGuardian.setSpeed(f2);
                // Two sine terms keyed on tick count and entity id add a wobble of at most 0.05
                // per axis that differs between golems; the vertical part also climbs toward the
                // target in proportion to speed.
                double d4 = Math.sin((double)(robotGuardian.tickCount + robotGuardian.getId()) * 0.5D) * 0.05D;
                double d5 = Math.cos(robotGuardian.getYRot() * ((float)Math.PI / 180F));
                double d6 = Math.sin(robotGuardian.getYRot() * ((float)Math.PI / 180F));
                double d7 = Math.sin((double)(robotGuardian.tickCount + robotGuardian.getId()) * 0.75D) * 0.05D;
                robotGuardian.setDeltaMovement(robotGuardian.getDeltaMovement().add(d4 * d5, d7 * (d6 + d5) * 0.25D + (double)f2 * d2 * 0.1D, d4 * d6));
                LookControl lookcontrol = robotGuardian.getLookControl();
                // The look point is 2 blocks ahead horizontally along the travel direction.
                double d8 = robotGuardian.getX() + d1 * 2.0D;
                double d9 = robotGuardian.getEyeY() + d2 / d0;
                double d10 = robotGuardian.getZ() + d3 * 2.0D;
                double d11 = lookcontrol.getWantedX();
                double d12 = lookcontrol.getWantedY();
                double d13 = lookcontrol.getWantedZ();
                // If the look control has no current target, the new point is adopted outright
                // instead of being blended with a stale one.
                if (!lookcontrol.isLookingAtTarget()) {
                    d11 = d8;
                    d12 = d9;
                    d13 = d10;
                }

                // Moves the gaze 12.5% of the way from its current point toward the travel point
                // each tick, so the head turns gradually.
                robotGuardian.getLookControl().setLookAt(Mth.lerp(0.125D, d11, d8), Mth.lerp(0.125D, d12, d9), Mth.lerp(0.125D, d13, d10), 10.0F, 40.0F);
                robotGuardian.setMoving(true);
            } else {
                robotGuardian.setSpeed(0.0F);
                robotGuardian.setMoving(false);
            }
        }
    }

    /**
     * Beam attack: waits 10 ticks, announces the beam target, charges for getAttackDuration()
     * ticks, then deals damage once and clears the target.
     */
    static class QuickGuardianAttackGoal extends Goal {
        private final RobotGuardian robotGuardian;
        private int attackTime;

        public QuickGuardianAttackGoal(RobotGuardian guardian) {
            robotGuardian = guardian;
            // Claiming MOVE and LOOK keeps the movement and look-at goals from running during an
            // attack.
            setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        public boolean canUse() {
            LivingEntity target = robotGuardian.getTarget();
            return target != null && target.isAlive();
        }

        public boolean canContinueToUse() {
            // Ends the goal when the target is gone or within 3 blocks, since a squared distance
            // of 9 is 3 blocks.
            return super.canContinueToUse() && robotGuardian.getTarget() != null && robotGuardian.distanceToSqr(robotGuardian.getTarget()) > 9.0D;
        }

        public void start() {
            // Starting at -10 inserts a 10-tick delay before the beam target is published in
            // tick().
            attackTime = -10;
            robotGuardian.getNavigation().stop();
            LivingEntity livingentity = robotGuardian.getTarget();
            if (livingentity != null) {
                robotGuardian.getLookControl().setLookAt(livingentity, 90.0F, 90.0F);
            }
            robotGuardian.hasImpulse = true;
        }

        public void stop() {
            // Clearing the synced id ends the client beam, and clearing the AI target stops the
            // goal from restarting at once with the same victim.
            robotGuardian.setActiveAttackTarget(0);
            robotGuardian.setTarget(null);
            robotGuardian.randomStrollGoal.trigger();
        }

        public boolean requiresUpdateEveryTick() {
            // Updating every tick makes attackTime count real game ticks, so the duration of 40
            // means 40 ticks.
            return true;
        }

        public void tick() {
            LivingEntity livingentity = robotGuardian.getTarget();
            if (livingentity != null) {
                robotGuardian.getNavigation().stop();
                robotGuardian.getLookControl().setLookAt(livingentity, 90.0F, 90.0F);
                // Losing line of sight drops the target, which ends the goal and resets the beam
                // through stop().
                if (!robotGuardian.hasLineOfSight(livingentity)) {
                    robotGuardian.setTarget(null);
                } else {
                    ++attackTime;

                    // At 0 the beam target id is sent to clients, and an entity event is broadcast
                    // unless the golem is silent.
                    if (attackTime == 0) {
                        robotGuardian.setActiveAttackTarget(livingentity.getId());
                        if (!robotGuardian.isSilent()) {
                            robotGuardian.level().broadcastEntityEvent(robotGuardian, (byte)21);
                        }
                    } else if (attackTime >= robotGuardian.getAttackDuration()) {
                        float f = 1.0F;
                        if (robotGuardian.level().getDifficulty() == Difficulty.HARD) {
                            f += 2.0F;
                        }

                        livingentity.hurtServer(getServerLevel(robotGuardian), livingentity.damageSources().indirectMagic(robotGuardian, robotGuardian), f);
                        livingentity.hurtServer(getServerLevel(robotGuardian), livingentity.damageSources().mobAttack(robotGuardian), (float)robotGuardian.getAttributeValue(Attributes.ATTACK_DAMAGE));
                        // Clearing the target after the hit ends the goal, so each engagement
                        // deals damage once before a new target is needed.
                        robotGuardian.setTarget(null);
                    }

                    super.tick();
                }
            }
        }
    }
}
