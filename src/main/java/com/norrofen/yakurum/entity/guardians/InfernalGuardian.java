/*
 * Defines a hostile mob that moves and attacks through a custom move control, a lava-aware path
 * navigation and a charged beam attack goal. Two synced values carry server state to clients:
 * DATA_ID_MOVING, set by FrozenGuardianMoveControl every time it runs, and DATA_ID_ATTACK_TARGET,
 * the target's entity id, set by FrozenGuardianAttackGoal. On the client, m_8107_ reads both to
 * drive the tail and spike animations and to draw particle trails, and m_7350_ restarts the client
 * attack timer whenever the target id changes. The attack applies COMBUSTION_EFFECT and two damage
 * hits once the charge completes, and m_6469_ hits back at living attackers while the mob is not
 * moving.
 */
package com.norrofen.yakurum.entity.guardians;

import com.norrofen.yakurum.YakurumMod;
import com.norrofen.yakurum.entity.ai.LavaBoundPathNavigation;
import com.norrofen.yakurum.init.YakurumEffectsInit;
import com.norrofen.yakurum.init.YakurumItem;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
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
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

public class InfernalGuardian extends Monster implements GuardianImp {
    /**
     * Ticks from the moment the target id is published until damage lands; it also divides
     * clientSideAttackTime to give the beam a 0-to-1 charge scale.
     */
    protected static final int ATTACK_TIME = 80;
    /**
     * Written on the server by the move control and read back by isMoving on both sides, for
     * animation, particles, sinking in m_7023_ and the reflect rule in m_6469_.
     */
    private static final EntityDataAccessor<Boolean> DATA_ID_MOVING = SynchedEntityData.m_135353_(InfernalGuardian.class, EntityDataSerializers.f_135035_);
    /**
     * Stores the target's entity id; 0 means no target, and any non-zero value counts as an active
     * target.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_ATTACK_TARGET = SynchedEntityData.m_135353_(InfernalGuardian.class, EntityDataSerializers.f_135028_);
    /**
     * The current and previous-tick values are interpolated by getTailAnimation and
     * getSpikesAnimation; only the client branch of m_8107_ advances them.
     */
    private float clientSideTailAnimation;
    private float clientSideTailAnimationO;
    private float clientSideTailAnimationSpeed;
    private float clientSideSpikesAnimation;
    private float clientSideSpikesAnimationO;
    @Nullable
    private LivingEntity clientSideCachedAttackTarget;
    /**
     * Counts client ticks since the target id last changed and is capped at getAttackDuration in
     * m_8107_.
     */
    private int clientSideAttackTime;
    /**
     * Records whether the previous client tick moved downward with a block below, so the flop
     * sound plays once the vertical velocity turns upward.
     */
    private boolean clientSideTouchedGround;
    @Nullable
    protected RandomStrollGoal randomStrollGoal;
    /**
     * A countdown and a height margin that m_8024_ uses to decide when to rise toward the target.
     */
    private int nextHeightOffsetChangeTick;
    private float allowedHeightOffset = 0.5F;

    public InfernalGuardian(EntityType<? extends InfernalGuardian> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 30;
        this.m_21441_(BlockPathTypes.LAVA, 0.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
        // Replaces the inherited move control, so the wobble and moving-flag logic below runs each
        // tick.
        this.f_21342_ = new InfernalGuardian.FrozenGuardianMoveControl(this);
        // Seeds the tail phase from the random source and copies it to the previous value, so the
        // first interpolation starts without a jump.
        this.clientSideTailAnimation = this.f_19796_.m_188501_();
        this.clientSideTailAnimationO = this.clientSideTailAnimation;
        // This second assignment overwrites the 30 set above, so f_21364_ ends as 10.
        this.f_21364_ = 10;
    }

    /**
     * The attack goal (4), the restriction goal (5) and the stroll goal (7) all claim MOVE and
     * LOOK, so the lower-numbered attack goal keeps the other two from running while it is active.
     */
    protected void m_8099_() {
        MoveTowardsRestrictionGoal movetowardsrestrictiongoal = new MoveTowardsRestrictionGoal(this, (double)1.0F);
        this.randomStrollGoal = new RandomStrollGoal(this, (double)1.0F, 80);
        this.f_21345_.m_25352_(4, new InfernalGuardian.FrozenGuardianAttackGoal(this));
        this.f_21345_.m_25352_(5, movetowardsrestrictiongoal);
        this.f_21345_.m_25352_(7, this.randomStrollGoal);
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, InfernalGuardian.class, 12.0F, 0.01F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        this.randomStrollGoal.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        movetowardsrestrictiongoal.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        // Rechecks for a target every 10 ticks with line of sight required and reach not required,
        // filtered by FrozenGuardianAttackSelector.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, LivingEntity.class, 10, true, false, new InfernalGuardian.FrozenGuardianAttackSelector(this)));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Of these values, the attack goal reads f_22281_ (10) as its second hit, and the move
        // control reads f_22279_ (1) to scale its top speed.
        return Monster.m_33035_().m_22268_(Attributes.f_22281_, 10.0D).m_22268_(Attributes.f_22279_, (double)1.0F).m_22268_(Attributes.f_22277_, 10.0D).m_22268_(Attributes.f_22276_, 50.0D);
    }

    protected PathNavigation m_6037_(Level level) {
        return new LavaBoundPathNavigation(this, level);
    }

    /**
     * Starts with the moving flag false and target id 0, so hasActiveAttackTarget is false until
     * the attack goal publishes an id.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ID_MOVING, false);
        this.f_19804_.m_135372_(DATA_ID_ATTACK_TARGET, 0);
    }

    /**
     * Builds a new one-item stack of the registered spawn item on each call.
     */
    public ItemStack m_142340_(){
        Item item = YakurumItem.INFERNAL_GUARDIAN_SPAWN.get();
        return new ItemStack(item);
    }

    @Override
    public boolean m_7301_(MobEffectInstance effect) {
        // Refuses COMBUSTION_EFFECT, the same effect this mob's attack applies, and leaves every
        // other effect to the superclass.
        return effect.m_19544_() == YakurumEffectsInit.COMBUSTION_EFFECT.get()? false : super.m_7301_(effect);
    }
    @Override
    public boolean m_6126_() {
        return true;
    }

    public MobType m_6336_() {
        return YakurumMod.LAVA;
    }

    public boolean isMoving() {
        return (Boolean)this.f_19804_.m_135370_(DATA_ID_MOVING);
    }

    /**
     * Package-private; only the move control calls it.
     */
    void setMoving(boolean moving) {
        this.f_19804_.m_135381_(DATA_ID_MOVING, moving);
    }

    public int getAttackDuration() {
        return ATTACK_TIME;
    }

    /**
     * Passing 0 clears the active target, as the attack goal's stop method does.
     */
    void setActiveAttackTarget(int targetId) {
        this.f_19804_.m_135381_(DATA_ID_ATTACK_TARGET, targetId);
    }

    public boolean hasActiveAttackTarget() {
        return ((Integer)this.f_19804_.m_135370_(DATA_ID_ATTACK_TARGET)) != 0;
    }

    /**
     * Moves up one block before each test, so pos itself is never checked, and keeps climbing
     * while the fluid there has tag f_13132_. For a fluid column three blocks tall with pos at its
     * bottom, it checks pos+1, pos+2 and pos+3, then spawns only if m_60795_ holds at pos+3.
     */
    public static boolean checkInfernalGuardianSpawnRules(EntityType<InfernalGuardian> entityType, LevelAccessor levelAccessor, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        BlockPos.MutableBlockPos blockpos$mutableblockpos = pos.m_122032_();
        do {
            blockpos$mutableblockpos.m_122173_(Direction.UP);
        } while(levelAccessor.m_6425_(blockpos$mutableblockpos).m_205070_(FluidTags.f_13132_));

        return levelAccessor.m_8055_(blockpos$mutableblockpos).m_60795_();
    }

    /**
     * The server answers from m_5448_ rather than from the synced id. The client resolves the id
     * with m_6815_ and caches the result; a missing or non-living entity returns null without
     * being cached, so the next call tries again.
     */
    @Nullable
    public LivingEntity getActiveAttackTarget() {
        if (!this.hasActiveAttackTarget()) {
            return null;
        } else if (this.m_9236_().f_46443_) {
            if (this.clientSideCachedAttackTarget != null) {
                return this.clientSideCachedAttackTarget;
            } else {
                Entity entity = this.m_9236_().m_6815_((Integer)this.f_19804_.m_135370_(DATA_ID_ATTACK_TARGET));
                if (entity instanceof LivingEntity) {
                    this.clientSideCachedAttackTarget = (LivingEntity)entity;
                    return this.clientSideCachedAttackTarget;
                } else {
                    return null;
                }
            }
        } else {
            return this.m_5448_();
        }
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> accessor) {
        super.m_7350_(accessor);
        if (DATA_ID_ATTACK_TARGET.equals(accessor)) {
            this.clientSideAttackTime = 0;
            this.clientSideCachedAttackTarget = null;
        }
    }

    public int m_8100_() {
        return 160;
    }

    /**
     * Each of the three sound getters picks its first sound when m_20077_() is true and its second
     * otherwise.
     */
    protected SoundEvent m_7515_() {
        return this.m_20077_() ? SoundEvents.f_11999_ : SoundEvents.f_12000_;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return this.m_20077_() ? SoundEvents.f_12005_ : SoundEvents.f_12006_;
    }

    protected SoundEvent m_5592_() {
        return this.m_20077_() ? SoundEvents.f_12002_ : SoundEvents.f_12003_;
    }

    protected MovementEmission m_142319_() {
        return MovementEmission.EVENTS;
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        // Returns half the f_20378_ value of the given dimensions.
        return dimensions.f_20378_ * 0.5F;
    }

    /**
     * Positions whose fluid has tag f_13132_ score 10 plus m_220419_ minus 0.5; for example, a
     * reading of 0.5 gives 10.0. All other positions use the superclass value.
     */
    public float m_5610_(BlockPos pos, LevelReader levelReader) {
        return levelReader.m_6425_(pos).m_205070_(FluidTags.f_13132_) ? 10.0F + levelReader.m_220419_(pos) - 0.5F : super.m_5610_(pos, levelReader);
    }

    /**
     * Because the countdown field starts at 0, the first call already picks an offset, and later
     * calls pick a new one every 100 ticks using m_216328_ with 0.5 and 6.891.
     */
    protected void m_8024_() {
        --this.nextHeightOffsetChangeTick;
        if (this.nextHeightOffsetChangeTick <= 0) {
            this.nextHeightOffsetChangeTick = 100;
            this.allowedHeightOffset = (float)this.f_19796_.m_216328_(0.5D, 6.891D);
        }

        LivingEntity livingentity = this.m_5448_();
        // Rises only while the target's m_20188_ is higher than this mob's by more than the
        // current offset and m_6779_ accepts the target.
        if (livingentity != null && livingentity.m_20188_() > this.m_20188_() + (double)this.allowedHeightOffset && this.m_6779_(livingentity)) {
            Vec3 vec3 = this.m_20184_();
            // Eases vertical velocity toward 0.3; from 0 it adds 0.09, and at 0.3 it adds nothing.
            this.m_20256_(this.m_20184_().m_82520_(0.0D, ((double)0.3F - vec3.f_82480_) * (double)0.3F, 0.0D));
            this.f_19812_ = true;
        }

        super.m_8024_();
    }

    public void m_8107_() {
        if (this.m_6084_()) {
            if (this.m_9236_().f_46443_) {
                this.clientSideTailAnimationO = this.clientSideTailAnimation;
                // Outside the m_20077_() state, the tail speed is fixed at 2.0, and the flop sound
                // plays when vertical velocity turns positive after a grounded downward tick,
                // unless m_20067_() is true.
                if (!this.m_20077_()) {
                    this.clientSideTailAnimationSpeed = 2.0F;
                    Vec3 vec3 = this.m_20184_();
                    if (vec3.f_82480_ > (double)0.0F && this.clientSideTouchedGround && !this.m_20067_()) {
                        this.m_9236_().m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.getFlopSound(), this.m_5720_(), 1.0F, 1.0F, false);
                    }

                    // Recomputed after the sound check, so that check sees the previous tick's
                    // value.
                    this.clientSideTouchedGround = vec3.f_82480_ < (double)0.0F && this.m_9236_().m_46575_(this.m_20183_().m_7495_(), this);
                } else if (this.isMoving()) {
                    // When moving, a speed below 0.5 jumps to 4.0; otherwise it closes 10% of the
                    // gap to 0.5 each tick, for example 4.0 to 3.65.
                    if (this.clientSideTailAnimationSpeed < 0.5F) {
                        this.clientSideTailAnimationSpeed = 4.0F;
                    } else {
                        this.clientSideTailAnimationSpeed += (0.5F - this.clientSideTailAnimationSpeed) * 0.1F;
                    }
                } else {
                    // When idle, the speed closes 20% of the gap to 0.125 each tick, for example
                    // 2.0 to 1.625.
                    this.clientSideTailAnimationSpeed += (0.125F - this.clientSideTailAnimationSpeed) * 0.2F;
                }

                this.clientSideTailAnimation += this.clientSideTailAnimationSpeed;
                this.clientSideSpikesAnimationO = this.clientSideSpikesAnimation;
                // The spikes jitter randomly outside the m_20077_() state, close 25% of the way to
                // 0 when moving, and open 6% of the way to 1 when idle, for example 0 to 0.06.
                if (!this.m_20077_()) {
                    this.clientSideSpikesAnimation = this.f_19796_.m_188501_();
                } else if (this.isMoving()) {
                    this.clientSideSpikesAnimation += (0.0F - this.clientSideSpikesAnimation) * 0.25F;
                } else {
                    this.clientSideSpikesAnimation += (1.0F - this.clientSideSpikesAnimation) * 0.06F;
                }

                if (this.isMoving() && this.m_20077_()) {
                    // Two particles appear 1.5 times the m_20252_ vector behind the body while
                    // moving.
                    Vec3 vec31 = this.m_20252_(0.0F);

                    for(int i = 0; i < 2; ++i) {
                        this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20208_((double)0.5F) - vec31.f_82479_ * 1.5D, this.m_20187_() - vec31.f_82480_ * 1.5D, this.m_20262_((double)0.5F) - vec31.f_82481_ * 1.5D, (double)0.0F, (double)0.0F, (double)0.0F);
                    }
                }

                // Draws the beam from the eye toward the target's mid-height. The step between
                // particles is 1.8 - scale + random * (1.7 - scale), about 1.8 to 3.5 at scale 0
                // and 0.8 to 1.5 at scale 1, so the trail thickens as the charge nears completion.
                if (this.hasActiveAttackTarget()) {
                    if (this.clientSideAttackTime < this.getAttackDuration()) {
                        ++this.clientSideAttackTime;
                    }

                    LivingEntity livingentity = this.getActiveAttackTarget();
                    if (livingentity != null) {
                        this.m_21563_().m_24960_(livingentity, 90.0F, 90.0F);
                        this.m_21563_().m_8128_();
                        double attackScale = (double)this.getAttackAnimationScale(0.0F);
                        double dirX = livingentity.m_20185_() - this.m_20185_();
                        double dirY = livingentity.m_20227_(0.5D) - this.m_20188_();
                        double dirZ = livingentity.m_20189_() - this.m_20189_();
                        double distance = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
                        dirX /= distance;
                        dirY /= distance;
                        dirZ /= distance;
                        // A random start in 0 to 1 offsets the first particle, so trails from
                        // successive ticks do not overlap exactly.
                        double progress = this.f_19796_.m_188500_();

                        while(progress < distance) {
                            progress += 1.8D - attackScale + this.f_19796_.m_188500_() * (1.7D - attackScale);
                            this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20185_() + dirX * progress, this.m_20188_() + dirY * progress, this.m_20189_() + dirZ * progress, (double)0.0F, (double)0.0F, (double)0.0F);
                        }
                    }
                }
            }

            // Runs on both sides. In the m_20077_() state, air is held at 300; otherwise, on
            // m_20096_() it hops with 0.5 upward, up to 0.4 of random sideways push each way, and
            // a random yaw.
            if (this.m_20077_()) {
                this.m_20301_(300);
            } else if (this.m_20096_()) {
                this.m_20256_(this.m_20184_().m_82520_((double)((this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.4F), (double)0.5F, (double)((this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.4F)));
                this.m_146922_(this.f_19796_.m_188501_() * 360.0F);
                this.m_6853_(false);
                this.f_19812_ = true;
            }

            if (this.hasActiveAttackTarget()) {
                // While a target is active, the body yaw follows f_20885_, so the body faces where
                // the head looks.
                this.m_146922_(this.f_20885_);
            }
        }

        super.m_8107_();
    }

    protected SoundEvent getFlopSound() {
        return SoundEvents.f_12004_;
    }

    public float getTailAnimation(float partialTick) {
        // Linearly blends the previous and current values by partialTick, for example 0.5 lands
        // halfway.
        return Mth.m_14179_(partialTick, this.clientSideTailAnimationO, this.clientSideTailAnimation);
    }

    public float getSpikesAnimation(float partialTick) {
        return Mth.m_14179_(partialTick, this.clientSideSpikesAnimationO, this.clientSideSpikesAnimation);
    }

    public float getAttackAnimationScale(float partialTick) {
        // For example, 40 ticks with partialTick 0.5 gives 40.5 / 80, about 0.506; at the 80-tick
        // cap, a partial tick can push the scale slightly past 1.
        return ((float)this.clientSideAttackTime + partialTick) / (float)this.getAttackDuration();
    }

    public boolean m_6914_(LevelReader levelReader) {
        return levelReader.m_45784_(this);
    }

    public boolean m_6469_(DamageSource source, float amount) {
        // The client reports no damage and leaves all handling to the server.
        if (this.m_9236_().f_46443_) {
            return false;
        } else {
            // Hits back only while the mob is not moving and the source has neither tag f_268640_
            // nor type f_268440_. The living direct entity takes 2 damage whether or not the
            // superclass later accepts this hit.
            if (!this.isMoving() && !source.m_269533_(DamageTypeTags.f_268640_) && !source.m_276093_(DamageTypes.f_268440_)) {
                Entity entity = source.m_7640_();
                if (entity instanceof LivingEntity) {
                    LivingEntity livingentity = (LivingEntity)entity;
                    livingentity.m_6469_(this.m_269291_().m_269374_(this), 2.0F);
                }
            }

            if (this.randomStrollGoal != null) {
                this.randomStrollGoal.m_25751_();
            }

            return super.m_6469_(source, amount);
        }
    }

    public int m_8132_() {
        return 180;
    }

    /**
     * With m_21515_() and m_20077_() both true, velocity is applied and then cut by 10% each tick,
     * so with no input a speed of 1.0 drops to 0.9. An idle mob with no target also sinks by 0.005
     * per tick.
     */
    public void m_7023_(Vec3 movement) {
        if (this.m_21515_() && this.m_20077_()) {
            this.m_19920_(0.1F, movement);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.9D));
            if (!this.isMoving() && this.m_5448_() == null) {
                this.m_20256_(this.m_20184_().m_82520_((double)0.0F, -0.005D, (double)0.0F));
            }
        } else {
            super.m_7023_(movement);
        }

    }

    /**
     * attackTime drives the charge: start sets it to -10, so the target id is published on the
     * 10th tick and damage lands on the 90th, when it reaches 80.
     */
    static class FrozenGuardianAttackGoal extends Goal {
        private final InfernalGuardian infernalGuardian;
        private int attackTime;

        public FrozenGuardianAttackGoal(InfernalGuardian guardian) {
            this.infernalGuardian = guardian;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        public boolean m_8036_() {
            LivingEntity livingentity = this.infernalGuardian.m_5448_();
            return livingentity != null && livingentity.m_6084_();
        }

        /**
         * Besides the superclass check, the goal continues only while a target exists and m_20280_
         * to it stays above 9.0, the same limit the selector uses.
         */
        public boolean m_8045_() {
            return super.m_8045_() && this.infernalGuardian.m_5448_() != null && (double)this.infernalGuardian.m_20280_(this.infernalGuardian.m_5448_()) > (double)9.0F;
        }

        public void m_8056_() {
            this.attackTime = -10;
            // Stops navigation so the mob holds still while it charges.
            this.infernalGuardian.m_21573_().m_26573_();
            LivingEntity livingentity = this.infernalGuardian.m_5448_();
            if (livingentity != null) {
                this.infernalGuardian.m_21563_().m_24960_(livingentity, 90.0F, 90.0F);
            }

            this.infernalGuardian.f_19812_ = true;
        }

        /**
         * Clears the synced id, which makes clients drop the beam, clears the target, and calls
         * m_25751_ on the stroll goal, which m_8099_ has already assigned.
         */
        public void m_8041_() {
            this.infernalGuardian.setActiveAttackTarget(0);
            this.infernalGuardian.m_6710_((LivingEntity)null);
            this.infernalGuardian.randomStrollGoal.m_25751_();
        }

        public boolean m_183429_() {
            return true;
        }

        public void m_8037_() {
            LivingEntity livingentity = this.infernalGuardian.m_5448_();
            if (livingentity != null) {
                this.infernalGuardian.m_21573_().m_26573_();
                this.infernalGuardian.m_21563_().m_24960_(livingentity, 90.0F, 90.0F);
                // Losing m_142582_ to the target drops it, and with no target m_8045_ then ends
                // the goal.
                if (!this.infernalGuardian.m_142582_(livingentity)) {
                    this.infernalGuardian.m_6710_((LivingEntity)null);
                } else {
                    ++this.attackTime;
                    if (this.attackTime == 0) {
                        this.infernalGuardian.setActiveAttackTarget(livingentity.m_19879_());
                        if (!this.infernalGuardian.m_20067_()) {
                            // Broadcasts entity event 21 when the charge starts, unless m_20067_()
                            // is true.
                            this.infernalGuardian.m_9236_().m_7605_(this.infernalGuardian, (byte)21);
                        }
                    } else if (this.attackTime >= this.infernalGuardian.getAttackDuration()) {
                        // The first hit is 1, or 3 on HARD, from a source built by m_269104_ with
                        // the guardian as both arguments. The second hit equals the f_22281_
                        // attribute, which is 10 by default. The combustion effect lasts 600
                        // ticks.
                        float damage = 1.0F;
                        if (this.infernalGuardian.m_9236_().m_46791_() == Difficulty.HARD) {
                            damage += 2.0F;
                        }
                        if(livingentity instanceof LivingEntity) {
                            livingentity.m_7292_(new MobEffectInstance(YakurumEffectsInit.COMBUSTION_EFFECT.get(), 600));
                        }
                        livingentity.m_6469_(livingentity.m_269291_().m_269104_(this.infernalGuardian, this.infernalGuardian), damage);
                        livingentity.m_6469_(livingentity.m_269291_().m_269333_(this.infernalGuardian), (float)this.infernalGuardian.m_21133_(Attributes.f_22281_));
                        // Clearing the target after the hits makes m_8045_ fail, so each charge
                        // ends after one strike.
                        this.infernalGuardian.m_6710_((LivingEntity)null);
                    }

                    super.m_8037_();
                }
            }
        }
    }

    static class FrozenGuardianAttackSelector implements Predicate<LivingEntity> {
        private final InfernalGuardian infernalGuardian;

        public FrozenGuardianAttackSelector(InfernalGuardian guardian) {
            this.infernalGuardian = guardian;
        }

        /**
         * Accepts only players, squids and axolotls whose m_20280_ to the guardian is above 9.0;
         * null fails every instanceof test and yields false.
         */
        public boolean test(@Nullable LivingEntity entity) {
            return (entity instanceof Player || entity instanceof Squid || entity instanceof Axolotl) && entity.m_20280_(this.infernalGuardian) > (double)9.0F;
        }
    }

    static class FrozenGuardianMoveControl extends MoveControl {
        private final InfernalGuardian infernalGuardian;

        public FrozenGuardianMoveControl(InfernalGuardian guardian) {
            super(guardian);
            this.infernalGuardian = guardian;
        }

        /**
         * Acts only for MOVE_TO while navigation's m_26571_ is false; otherwise it zeroes the
         * speed and clears the moving flag, which stops client particles and lets m_7023_ sink the
         * mob.
         */
        public void m_8126_() {
            if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !this.infernalGuardian.m_21573_().m_26571_()) {
                Vec3 vec3 = new Vec3(this.f_24975_ - this.infernalGuardian.m_20185_(), this.f_24976_ - this.infernalGuardian.m_20186_(), this.f_24977_ - this.infernalGuardian.m_20189_());
                double distance = vec3.m_82553_();
                double normX = vec3.f_82479_ / distance;
                double normY = vec3.f_82480_ / distance;
                double normZ = vec3.f_82481_ / distance;
                float targetYaw = (float)(Mth.m_14136_(vec3.f_82481_, vec3.f_82479_) * (double)(180F / (float)Math.PI)) - 90.0F;
                // Turns the yaw at most 90 degrees per tick toward the heading of the horizontal
                // offset, minus 90, and keeps f_20883_ level with the new yaw.
                this.infernalGuardian.m_146922_(this.m_24991_(this.infernalGuardian.m_146908_(), targetYaw, 90.0F));
                this.infernalGuardian.f_20883_ = this.infernalGuardian.m_146908_();
                float maxSpeed = (float)(this.f_24978_ * this.infernalGuardian.m_21133_(Attributes.f_22279_));
                // Closes 12.5% of the gap to the top speed each tick; from 0 toward a top of 1.0
                // it gives 0.125, then about 0.234.
                float newSpeed = Mth.m_14179_(0.125F, this.infernalGuardian.m_6113_(), maxSpeed);
                this.infernalGuardian.m_7910_(newSpeed);

                // f_19797_ plus the entity id sets the phase of two sine wobbles with amplitude
                // 0.05, so separate guardians sway out of step; the vertical push adds newSpeed *
                // normY * 0.1 toward the target height.
                double wobbleX = Math.sin((double)(this.infernalGuardian.f_19797_ + this.infernalGuardian.m_19879_()) * (double)0.5F) * 0.05D;
                double cosYaw = Math.cos((double)(this.infernalGuardian.m_146908_() * ((float)Math.PI / 180F)));
                double sinYaw = Math.sin((double)(this.infernalGuardian.m_146908_() * ((float)Math.PI / 180F)));
                double wobbleY = Math.sin((double)(this.infernalGuardian.f_19797_ + this.infernalGuardian.m_19879_()) * (double)0.75F) * 0.05D;
                this.infernalGuardian.m_20256_(this.infernalGuardian.m_20184_().m_82520_(wobbleX * cosYaw, wobbleY * (sinYaw + cosYaw) * (double)0.25F + (double)newSpeed * normY * 0.1D, wobbleX * sinYaw));
                LookControl lookcontrol = this.infernalGuardian.m_21563_();
                // The look point sits two blocks ahead horizontally; when the look control has no
                // target yet, its stored point is replaced by this one, and the result is then
                // blended 12.5% toward it.
                double targetX = this.infernalGuardian.m_20185_() + normX * (double)2.0F;
                double targetY = this.infernalGuardian.m_20188_() + normY / distance;
                double targetZ = this.infernalGuardian.m_20189_() + normZ * (double)2.0F;
                double lookX = lookcontrol.m_24969_();
                double lookY = lookcontrol.m_24970_();
                double lookZ = lookcontrol.m_24971_();
                if (!lookcontrol.m_186069_()) {
                    lookX = targetX;
                    lookY = targetY;
                    lookZ = targetZ;
                }

                this.infernalGuardian.m_21563_().m_24950_(Mth.m_14139_((double)0.125F, lookX, targetX), Mth.m_14139_((double)0.125F, lookY, targetY), Mth.m_14139_((double)0.125F, lookZ, targetZ), 10.0F, 40.0F);
                this.infernalGuardian.setMoving(true);
            } else {
                this.infernalGuardian.m_7910_(0.0F);
                this.infernalGuardian.setMoving(false);
            }
        }
    }
}
