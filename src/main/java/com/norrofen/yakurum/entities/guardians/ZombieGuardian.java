/*
 * Defines a hostile water-bound guardian that swims by its own move control and chases targets
 * with a melee goal. Server-side movement sets two synced values, a moving flag and an attack
 * target id. On the client these drive the tail and spike animations and a line of bubbles toward
 * the target. Villagers it kills on Normal or Hard may be converted into zombie villagers. The
 * static spawn rule and depth check decide natural spawns: water below, darkness, and either a
 * drowned-heavy biome or a position well below sea level.
 */
package com.norrofen.yakurum.entities.guardians;

import com.norrofen.yakurum.init.YakurumItems;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.ConversionParams;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;

public class ZombieGuardian extends Guardian {

    /**
     * The Mob superclass constructor has already run registerGoals and defined synced data by the
     * time this body runs. randomStrollGoal has no field initializer, so the goal assigned there
     * is kept; adding one would wipe it.
     */
    public ZombieGuardian(EntityType<? extends ZombieGuardian> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.xpReward = 30;
        // A water malus of zero lets paths cross water at no extra cost.
        this.setPathfindingMalus(PathType.WATER, 0.0F);
        this.moveControl = new zombie_guardianMoveControl(this);
        // Random starting phase, so guardians spawned together do not animate in step; the
        // previous value is matched so the first interpolated frame does not jump.
        this.clientSideTailAnimation = this.random.nextFloat();
        this.clientSideTailAnimationO = this.clientSideTailAnimation;
    }

    /**
     * A lower number means higher priority. Goals whose flags overlap cannot run together, so the
     * higher-priority one wins.
     */
    protected void registerGoals() {
        MoveTowardsRestrictionGoal movetowardsrestrictiongoal = new MoveTowardsRestrictionGoal(this, 1.0D);
        this.randomStrollGoal = new RandomStrollGoal(this,1.0D, 80);
        this.goalSelector.addGoal(4, new MeleeAttackGoal(this, 1.0D, false));
        this.goalSelector.addGoal(5, movetowardsrestrictiongoal);
        this.goalSelector.addGoal(7, this.randomStrollGoal);
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, ZombieGuardian.class, 12.0F, 0.01F));
        this.goalSelector.addGoal(9, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        // Hunts baby turtles on land only, checking about once every 10 ticks; it must see them
        // but need not reach them.
        this.targetSelector.addGoal(5, new NearestAttackableTargetGoal<>(this, Turtle.class, 10, true, false, Turtle.BABY_ON_LAND_SELECTOR));
        // Adding LOOK keeps these movement goals from running alongside the look-at and
        // look-around goals.
        movetowardsrestrictiongoal.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        this.randomStrollGoal.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        // The top target priority goes to players and axolotls more than 3 blocks away, through
        // the selector class below.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, new zombie_guardianAttackSelector(this)));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.ATTACK_DAMAGE, 3.5D)
                .add(Attributes.MOVEMENT_SPEED, 1.08D)
                .add(Attributes.FOLLOW_RANGE, 18.0D)
                .add(Attributes.MAX_HEALTH, 50.0D);
    }

    protected PathNavigation createNavigation(Level pLevel) {
        // Water-bound navigation plans paths through water only, so land positions are not
        // reachable targets.
        return new WaterBoundPathNavigation(this, pLevel);
    }

    protected static final int ATTACK_TIME = 70;
    /**
     * Set by the move control on the server each tick and read by the client for animation and by
     * travel for sinking.
     */
    private static final EntityDataAccessor<Boolean> DATA_ID_MOVING = SynchedEntityData.defineId(ZombieGuardian.class, EntityDataSerializers.BOOLEAN);
    /**
     * Holds the entity id of the current attack target; 0 means no target.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_ATTACK_TARGET = SynchedEntityData.defineId(ZombieGuardian.class, EntityDataSerializers.INT);
    private float clientSideTailAnimation;
    private float clientSideTailAnimationO;
    private float clientSideTailAnimationSpeed;
    private float clientSideSpikesAnimation;
    private float clientSideSpikesAnimationO;
    @Nullable
    private LivingEntity clientSideCachedAttackTarget;
    private int clientSideAttackTime;
    @Nullable
    protected RandomStrollGoal randomStrollGoal;

    /**
     * Both keys must be given defaults here before any get or set on them.
     */
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_ID_MOVING, false);
        builder.define(DATA_ID_ATTACK_TARGET, 0);
    }

    @Override
    public ItemStack getPickResult(){
        return new ItemStack(YakurumItems.ZOMBIE_GUARDIAN_SPAWN_EGG.get());
    }

    public boolean canBreatheUnderwater() {
        return true;
    }


    public boolean isMoving() {
        return this.entityData.get(DATA_ID_MOVING);
    }

    void setMoving(boolean pMoving) {
        this.entityData.set(DATA_ID_MOVING, pMoving);
    }

    public int getAttackDuration() {
        return 80;
    }

    /**
     * Passing 0 clears the target, since hasActiveAttackTarget treats 0 as none.
     */
    void setActiveAttackTarget(int pActiveAttackTargetId) {
        this.entityData.set(DATA_ID_ATTACK_TARGET, pActiveAttackTargetId);
    }

    public boolean hasActiveAttackTarget() {
        return this.entityData.get(DATA_ID_ATTACK_TARGET) != 0;
    }

    /**
     * The server simply returns the AI target. The client resolves the synced id through the level
     * once and caches the entity until the id changes. It returns null if the id does not name a
     * loaded living entity.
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

    public void onSyncedDataUpdated(EntityDataAccessor<?> pKey) {
        super.onSyncedDataUpdated(pKey);
        // A new target id restarts the client charge timer and drops the cached entity, so the
        // next lookup resolves the new id.
        if (DATA_ID_ATTACK_TARGET.equals(pKey)) {
            this.clientSideAttackTime = 0;
            this.clientSideCachedAttackTarget = null;
        }

    }

    public int getAmbientSoundInterval() {
        // Ambient sound interval in ticks.
        return 160;
    }

    protected SoundEvent getAmbientSound() {
        return this.isInWater() ? SoundEvents.GUARDIAN_AMBIENT : SoundEvents.GUARDIAN_AMBIENT_LAND;
    }

    protected SoundEvent getHurtSound(DamageSource pDamageSource) {
        return this.isInWater() ? SoundEvents.GUARDIAN_HURT : SoundEvents.GUARDIAN_HURT_LAND;
    }

    protected SoundEvent getDeathSound() {
        return this.isInWater() ? SoundEvents.GUARDIAN_DEATH : SoundEvents.GUARDIAN_DEATH_LAND;
    }

    protected Entity.MovementEmission getMovementEmission() {
        return Entity.MovementEmission.EVENTS;
    }

    public float getWalkTargetValue(BlockPos pPos, LevelReader pLevel) {
        // Water blocks score 10 plus the light-based cost minus 0.5, so with a light cost of 0 a
        // water block scores 9.5. Non-water blocks use the inherited score.
        return pLevel.getFluidState(pPos).is(FluidTags.WATER) ? 10.0F + pLevel.getPathfindingCostFromLightLevels(pPos) - 0.5F : super.getWalkTargetValue(pPos, pLevel);
    }

    /**
     * The client block runs first and only updates animation state and particles. The block after
     * it runs on both sides and changes motion and air, and then the inherited step runs.
     */
    public void aiStep() {
        if (this.isAlive()) {
            if (this.level().isClientSide) {
                this.clientSideTailAnimationO = this.clientSideTailAnimation;
                if (!this.isInWater()) {
                    // Out of water the tail beats at a fixed fast rate, as when flopping.
                    this.clientSideTailAnimationSpeed = 2.0F;
                } else if (this.isMoving()) {
                    if (this.clientSideTailAnimationSpeed < 0.5F) {
                        // Starting to move from near rest kicks the tail speed to 4. It then eases
                        // 10% per tick toward 0.5, for example 4 becomes 3.65 and then 3.285.
                        this.clientSideTailAnimationSpeed = 4.0F;
                    } else {
                        this.clientSideTailAnimationSpeed += (0.5F - this.clientSideTailAnimationSpeed) * 0.1F;
                    }
                } else {
                    // When idle in water, the speed eases 20% per tick toward a slow 0.125.
                    this.clientSideTailAnimationSpeed += (0.125F - this.clientSideTailAnimationSpeed) * 0.2F;
                }

                this.clientSideTailAnimation += this.clientSideTailAnimationSpeed;
                this.clientSideSpikesAnimationO = this.clientSideSpikesAnimation;
                if (!this.isInWater()) {
                    // Out of water the spikes jitter randomly each tick. In water they retract 25%
                    // per tick toward 0 while moving and extend 6% per tick toward 1 at rest.
                    this.clientSideSpikesAnimation = this.random.nextFloat();
                } else if (this.isMoving()) {
                    this.clientSideSpikesAnimation += (0.0F - this.clientSideSpikesAnimation) * 0.25F;
                } else {
                    this.clientSideSpikesAnimation += (1.0F - this.clientSideSpikesAnimation) * 0.06F;
                }

                if (this.hasActiveAttackTarget()) {
                    // The charge timer stops at getAttackDuration, so the attack scale never
                    // exceeds 1 plus the partial tick fraction.
                    if (this.clientSideAttackTime < this.getAttackDuration()) {
                        ++this.clientSideAttackTime;
                    }

                    LivingEntity target = this.getActiveAttackTarget();
                    if (target != null) {
                        this.getLookControl().setLookAt(target, 90.0F, 90.0F);
                        this.getLookControl().tick();
                        // The scale at partial tick 0 runs from 0 to 1 as the charge builds.
                        double animationScale = (double)this.getAttackAnimationScale(0.0F);
                        double dx = target.getX() - this.getX();
                        double dy = target.getY(0.5D) - this.getEyeY();
                        double dz = target.getZ() - this.getZ();
                        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
                        // Normalizes the offset so that step counts blocks along the line from the
                        // eye to the target's mid height.
                        dx /= distance;
                        dy /= distance;
                        dz /= distance;
                        double step = this.random.nextDouble();

                        while(step < distance) {
                            // Bubbles are spaced 1.8 to 3.5 blocks apart at scale 0 and 0.8 to 1.5
                            // blocks at scale 1, so the line thickens as the attack charges.
                            step += 1.8D - animationScale + this.random.nextDouble() * (1.7D - animationScale);
                            this.level().addParticle(ParticleTypes.BUBBLE, this.getX() + dx * step, this.getEyeY() + dy * step, this.getZ() + dz * step, 0.0D, 0.0D, 0.0D);
                        }
                    }
                }
            }

            if (this.isInWater()) {
                // In water the air supply is refilled every tick, so it never drowns.
                this.setAirSupply(300);
            } else if (this.onGround()) {
                // When stranded on the ground it hops: a random horizontal push of up to 0.4 each
                // way, 0.5 upward, and a random facing. Clearing onGround and flagging hasImpulse
                // make the jump apply this tick.
                this.setDeltaMovement(this.getDeltaMovement().add((double)((this.random.nextFloat() * 2.0F - 1.0F) * 0.4F), 0.5D, (double)((this.random.nextFloat() * 2.0F - 1.0F) * 0.4F)));
                this.setYRot(this.random.nextFloat() * 360.0F);
                this.setOnGround(false);
                this.hasImpulse = true;
            }

            if (this.hasActiveAttackTarget()) {
                // While attacking, the body turns to where the head looks.
                this.setYRot(this.yHeadRot);
            }
        }

        super.aiStep();
    }

    /**
     * Conversion needs Normal or Hard difficulty and a Villager victim. NeoForge's
     * canLivingConvert hook can veto it. On Normal it then has a 50% chance, and on Hard it always
     * happens.
     */
    public boolean killedEntity(ServerLevel pServerLevel, LivingEntity pEntity, DamageSource pDamageSource) {
        boolean flag = super.killedEntity(pServerLevel, pEntity, pDamageSource);
        if ((pServerLevel.getDifficulty() == Difficulty.NORMAL || pServerLevel.getDifficulty() == Difficulty.HARD) && pEntity instanceof Villager villager) {
            if (!net.neoforged.neoforge.event.EventHooks.canLivingConvert(pEntity, EntityType.ZOMBIE_VILLAGER, (timer) -> {
            })) {
                return flag;
            }

            if (pServerLevel.getDifficulty() != Difficulty.HARD && this.random.nextBoolean()) {
                return flag;
            }

            // The new zombie villager is finalized as a conversion spawn and given the villager's
            // data, a copy of its gossips and offers, and its experience. NeoForge's
            // onLivingConvert hook is then notified.
            ZombieVillager zombieVillager = villager.convertTo(EntityType.ZOMBIE_VILLAGER, ConversionParams.single(villager, true, true), (converted) -> {});
            if (zombieVillager != null) {
                zombieVillager.finalizeSpawn(pServerLevel, pServerLevel.getCurrentDifficultyAt(zombieVillager.blockPosition()), EntitySpawnReason.CONVERSION, new Zombie.ZombieGroupData(false, true));
                zombieVillager.setVillagerData(villager.getVillagerData());
                zombieVillager.setGossips(villager.getGossips().copy());
                zombieVillager.setTradeOffers(villager.getOffers().copy());
                zombieVillager.setVillagerXp(villager.getVillagerXp());
                net.neoforged.neoforge.event.EventHooks.onLivingConvert(pEntity, zombieVillager);
                if (!this.isSilent()) {
                    pServerLevel.levelEvent((Player)null, 1026, this.blockPosition(), 0);
                }

                // After a successful conversion the caller gets false instead of the inherited
                // result.
                flag = false;
            }
        }

        return flag;
    }

    protected SoundEvent getFlopSound() {
        return SoundEvents.GUARDIAN_FLOP;
    }

    /**
     * Interpolates between the previous and current tick values using the partial tick; the spikes
     * value works the same way.
     */
    public float getTailAnimation(float pPartialTick) {
        return Mth.lerp(pPartialTick, this.clientSideTailAnimationO, this.clientSideTailAnimation);
    }

    public float getSpikesAnimation(float pPartialTick) {
        return Mth.lerp(pPartialTick, this.clientSideSpikesAnimationO, this.clientSideSpikesAnimation);
    }

    /**
     * For example, a timer of 40 at partial tick 0.5 gives 40.5 / 80 = 0.506.
     */
    public float getAttackAnimationScale(float pPartialTick) {
        return ((float)this.clientSideAttackTime + pPartialTick) / (float)this.getAttackDuration();
    }

    /**
     * Checks only that the body's space is unobstructed, so being inside water does not block a
     * spawn.
     */
    public boolean checkSpawnObstruction(LevelReader pLevel) {
        return pLevel.isUnobstructed(this);
    }

    /**
     * Both branches need water under the position, a non-peaceful difficulty, and enough darkness.
     * Unless the spawn comes from a spawner, the position itself must also be water. In biomes
     * tagged for frequent drowned the chance is 1 in 15. Elsewhere it is 1 in 40, and the depth
     * check must also pass.
     */
    public static boolean checkZombieGuardianSpawnRules(EntityType<ZombieGuardian> entity, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        if (!level.getFluidState(pos.below()).is(FluidTags.WATER)) {
            return false;
        } else {
            Holder<Biome> biome = level.getBiome(pos);
            boolean canSpawn = level.getDifficulty() != Difficulty.PEACEFUL && isDarkEnoughToSpawn(level, pos, random) && (EntitySpawnReason.isSpawner(reason) || level.getFluidState(pos).is(FluidTags.WATER));
            if (biome.is(BiomeTags.MORE_FREQUENT_DROWNED_SPAWNS)) {
                return random.nextInt(15) == 0 && canSpawn;
            } else {
                return random.nextInt(40) == 0 && isDeepEnoughToSpawn(level, pos) && canSpawn;
            }
        }
    }

    private static boolean isDeepEnoughToSpawn(LevelAccessor pLevel, BlockPos pPos) {
        // For example, with sea level 63 the Y must be 57 or lower.
        return pPos.getY() < pLevel.getSeaLevel() - 5;
    }

    /**
     * Any damage forces the stroll goal to fire on its next check instead of waiting out its
     * interval, so a hurt guardian moves off. Damage is then applied by the inherited method.
     */
    public boolean hurtServer(ServerLevel level, DamageSource pSource, float pAmount) {
        if (this.level().isClientSide) {
            return false;
        }

        if (this.randomStrollGoal != null) {
            this.randomStrollGoal.trigger();
        }
        return super.hurtServer(level, pSource, pAmount);
    }

    public int getMaxHeadXRot() {
        // Allows full head pitch, so it can look straight up or down at targets in water.
        return 180;
    }

    public void travel(Vec3 pTravelVector) {
        // Custom physics apply only in water with server-controlled AI: an acceleration of 0.1
        // toward the input, then a move, then 10% damping each tick. Everything else falls back to
        // the inherited travel.
        if (this.isEffectiveAi() && this.isInWater()) {
            this.moveRelative(0.1F, pTravelVector);
            this.move(MoverType.SELF, this.getDeltaMovement());
            this.setDeltaMovement(this.getDeltaMovement().scale(0.9D));
            if (!this.isMoving() && this.getTarget() == null) {
                // When idle with no target it sinks slowly, by 0.005 per tick.
                this.setDeltaMovement(this.getDeltaMovement().add(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.travel(pTravelVector);
        }
    }

    static class zombie_guardianAttackSelector implements TargetingConditions.Selector {
        private final ZombieGuardian zombie_guardian;

        public zombie_guardianAttackSelector(ZombieGuardian pZombieGuardian) {
            this.zombie_guardian = pZombieGuardian;
        }

        public boolean test(@Nullable LivingEntity pTarget, ServerLevel level) {
            // A null target fails both instanceof tests, so the distance call is never reached. 9
            // is 3 squared, so nothing within 3 blocks is selected.
            return (pTarget instanceof Player || pTarget instanceof Axolotl) && pTarget.distanceToSqr(this.zombie_guardian) > 9.0D;
        }
    }

    static class zombie_guardianMoveControl extends MoveControl {
        private final ZombieGuardian zombie_guardian;

        public zombie_guardianMoveControl(ZombieGuardian pZombieGuardian) {
            super(pZombieGuardian);
            this.zombie_guardian = pZombieGuardian;
        }

        public void tick() {
            // Steering only runs while a move target is set and navigation still has a path;
            // otherwise the guardian stops and the moving flag is cleared.
            if (this.operation == MoveControl.Operation.MOVE_TO && !this.zombie_guardian.getNavigation().isDone()) {
                Vec3 distanceVec = new Vec3(this.wantedX - this.zombie_guardian.getX(), this.wantedY - this.zombie_guardian.getY(), this.wantedZ - this.zombie_guardian.getZ());
                double distance = distanceVec.length();
                double distanceX = distanceVec.x / distance;
                double distanceY = distanceVec.y / distance;
                double distanceZ = distanceVec.z / distance;
                // The constant converts radians to degrees. Subtracting 90 aligns the angle with
                // entity yaw, and the turn is capped at 90 degrees per tick.
                float yaw = (float)(Mth.atan2(distanceVec.z, distanceVec.x) * 57.2957763671875D) - 90.0F;
                this.zombie_guardian.setYRot(this.rotlerp(this.zombie_guardian.getYRot(), yaw, 90.0F));
                this.zombie_guardian.yBodyRot = this.zombie_guardian.getYRot();
                float zombie_guardianMoveSpeed = (float)(this.speedModifier * this.zombie_guardian.getAttributeValue(Attributes.MOVEMENT_SPEED));
                // Speed eases 12.5% per tick toward the attribute speed times the modifier, for
                // example from 0 to 0.135 with a goal of 1.08.
                float targetSpeed = Mth.lerp(0.125F, this.zombie_guardian.getSpeed(), zombie_guardianMoveSpeed);
                this.zombie_guardian.setSpeed(targetSpeed);
                // Sine wobble is phased by tick count plus entity id, so guardians sway out of
                // sync. The vertical part also adds speed times the vertical direction times 0.1
                // to climb or dive toward the wanted Y.
                double wobbleX = Math.sin((double)(this.zombie_guardian.tickCount + this.zombie_guardian.getId()) * 0.5D) * 0.05D;
                double yawCos = Math.cos((double)(this.zombie_guardian.getYRot() * 0.017453292F));
                double yawSin = Math.sin((double)(this.zombie_guardian.getYRot() * 0.017453292F));
                double wobbleY = Math.sin((double)(this.zombie_guardian.tickCount + this.zombie_guardian.getId()) * 0.75D) * 0.05D;
                this.zombie_guardian.setDeltaMovement(this.zombie_guardian.getDeltaMovement().add(wobbleX * yawCos, wobbleY * (yawSin + yawCos) * 0.25D + (double)targetSpeed * distanceY * 0.1D, wobbleX * yawSin));
                LookControl lookcontrol = this.zombie_guardian.getLookControl();
                // The look point is 2 blocks ahead along the horizontal direction, with a small
                // vertical offset toward the goal.
                double lookX = this.zombie_guardian.getX() + distanceX * 2.0D;
                double lookY = this.zombie_guardian.getEyeY() + distanceY / distance;
                double lookZ = this.zombie_guardian.getZ() + distanceZ * 2.0D;
                double lookXCurr = lookcontrol.getWantedX();
                double lookYCurr = lookcontrol.getWantedY();
                double lookZCurr = lookcontrol.getWantedZ();
                // With no current look target it starts straight at the new point. Otherwise it
                // eases 12.5% from the old point toward the new one.
                if (!lookcontrol.isLookingAtTarget()) {
                    lookXCurr = lookX;
                    lookYCurr = lookY;
                    lookZCurr = lookZ;
                }

                this.zombie_guardian.getLookControl().setLookAt(Mth.lerp(0.125D, lookXCurr, lookX), Mth.lerp(0.125D, lookYCurr, lookY), Mth.lerp(0.125D, lookZCurr, lookZ), 10.0F, 40.0F);
                this.zombie_guardian.setMoving(true);
            } else {
                this.zombie_guardian.setSpeed(0.0F);
                this.zombie_guardian.setMoving(false);
            }

        }
    }
}
