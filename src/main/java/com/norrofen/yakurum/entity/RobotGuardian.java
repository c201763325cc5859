package com.norrofen.yakurum.entity;

import com.norrofen.yakurum.init.YakurumItem;

import java.util.EnumSet;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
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
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class RobotGuardian extends AbstractYakurumGolem {
    protected static final int ATTACK_TIME = 30;
    private static final EntityDataAccessor<Boolean> DATA_ID_MOVING = SynchedEntityData.m_135353_(RobotGuardian.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_ID_ATTACK_TARGET = SynchedEntityData.m_135353_(RobotGuardian.class, EntityDataSerializers.f_135028_);
    private float clientSideTailAnimation;
    private float clientSideTailAnimationO;
    private float clientSideTailAnimationSpeed;
    private float clientSideSpikesAnimation;
    private float clientSideSpikesAnimationO;
    @Nullable
    private LivingEntity clientSideCachedAttackTarget;
    private int clientSideAttackTime;
    private boolean clientSideTouchedGround;
    @Nullable
    protected RandomStrollGoal randomStrollGoal;

    public RobotGuardian(EntityType<? extends RobotGuardian> entityType, Level level) {
        super(entityType, level);
        f_21364_ = 10;
        m_21441_(BlockPathTypes.WATER, 0.0F);
        f_21342_ = new QuickGuardianMoveControl(this);
        clientSideTailAnimation = f_19796_.m_188501_();
        clientSideTailAnimationO = clientSideTailAnimation;
    }

    protected void m_8099_() {
        MoveTowardsRestrictionGoal movetowardsrestrictiongoal = new MoveTowardsRestrictionGoal(this, 1.0D);
        randomStrollGoal = new RandomStrollGoal(this, 1.0D, 80);
        f_21345_.m_25352_(4, new QuickGuardianAttackGoal(this));
        f_21345_.m_25352_(5, movetowardsrestrictiongoal);
        f_21345_.m_25352_(7, this.randomStrollGoal);
        f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        f_21345_.m_25352_(8, new LookAtPlayerGoal(this, RobotGuardian.class, 12.0F, 0.01F));
        f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        randomStrollGoal.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        movetowardsrestrictiongoal.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Mob.class, 5,
                false, false, (target) -> target instanceof Enemy && !(target instanceof Creeper)));
    }

    @Override
    public ItemStack m_142340_() {
        final Item item = YakurumItem.ROBOT_GUARDIAN_ON.get();
        return new ItemStack(item);
    }

    @Override
    public boolean m_7307_(@NotNull Entity otherEntity) {
        if (super.m_7307_(otherEntity)) {
            return true;
        } else if (otherEntity instanceof AbstractGolem) {
            return this.m_5647_() == null && otherEntity.m_5647_() == null;
        } else {
            return false;
        }
    }

    @Override
    @NotNull
    protected InteractionResult m_6071_(Player player, @NotNull InteractionHand hand) {
        final ItemStack itemstack = player.m_21120_(hand);

        if (!itemstack.m_150930_(YakurumItem.BITOMINOUS_COAL.get())) {
            return InteractionResult.PASS;
        } else {
            float i = this.m_21223_();
            this.m_5634_(10.0F);
            if (this.m_21223_() == i) {
                return InteractionResult.PASS;
            } else {
                float f = 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F;
                this.m_5496_(SoundEvents.f_12009_, 1.0F, f);

                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }

                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22281_, 3.5D)
                .m_22268_(Attributes.f_22279_, 4.0D)
                .m_22268_(Attributes.f_22277_, 30D)
                .m_22268_(Attributes.f_22276_, 50D)
                .m_22268_(Attributes.f_22284_, 15D);
    }

    @Override
    @NotNull
    protected PathNavigation m_6037_(@NotNull Level level) {
        return new WaterBoundPathNavigation(this, level);
    }

    /**
     * Defines the entity data keys.
     * Override this method in subclasses to add custom data keys.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(DATA_ID_MOVING, false);
        f_19804_.m_135372_(DATA_ID_ATTACK_TARGET, 0);
    }

    /**
     * Checks if the entity can breathe underwater.
     *
     * @return always true
     */
    public boolean m_6040_() {
        return true;
    }

    /**
     * Gets the mob type of the entity.
     *
     * @return the mob type of the entity
     */
    @Override
    @NotNull
    public MobType m_6336_() {
        return MobType.f_21644_;
    }

    /**
     * Checks if the entity is moving.
     *
     * @return true if the entity is moving, false otherwise
     */
    public boolean isMoving() {
        return f_19804_.m_135370_(DATA_ID_MOVING);
    }

    /**
     * Sets the moving state of the entity.
     *
     * @param moving true if the entity is moving, false otherwise
     */
    void setMoving(boolean moving) {
        f_19804_.m_135381_(DATA_ID_MOVING, moving);
    }

    /**
     * Gets the duration of the attack animation.
     *
     * @return the duration of the attack animation
     */
    public int getAttackDuration() {
        return 40;
    }

    /**
     * Sets the active attack target of the entity.
     *
     * @param entityId the entity ID of the attack target
     */
    void setActiveAttackTarget(int entityId) {
        f_19804_.m_135381_(DATA_ID_ATTACK_TARGET, entityId);
    }

    /**
     * Checks if the entity has an active attack target.
     *
     * @return true if the entity has an active attack target, false otherwise
     */
    public boolean hasActiveAttackTarget() {
        return f_19804_.m_135370_(DATA_ID_ATTACK_TARGET) != 0;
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
        } else if (m_9236_().f_46443_) {
            if (clientSideCachedAttackTarget != null) {
                return clientSideCachedAttackTarget;
            } else {
                Entity entity = m_9236_().m_6815_(f_19804_.m_135370_(DATA_ID_ATTACK_TARGET));

                if (entity instanceof LivingEntity) {
                    clientSideCachedAttackTarget = (LivingEntity) entity;
                    return clientSideCachedAttackTarget;
                } else {
                    return null;
                }
            }
        } else {
            return m_5448_();
        }
    }

    /**
     * Override this to be notified of any changes in synced data.
     *
     * @param key the EntityDataAccessor instance
     */
    @Override
    public void m_7350_(@NotNull EntityDataAccessor<?> key) {
        super.m_7350_(key);

        if (DATA_ID_ATTACK_TARGET.equals(key)) {
            clientSideAttackTime = 0;
            clientSideCachedAttackTarget = null;
        }
    }

    @Override
    public int m_8100_() {
        return 160;
    }

    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        return m_20072_() ? SoundEvents.f_11999_ : SoundEvents.f_12000_;
    }

    @Nullable
    @Override
    protected SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
        return m_20072_() ? SoundEvents.f_12005_ : SoundEvents.f_12006_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return m_20072_() ? SoundEvents.f_12002_ : SoundEvents.f_12003_;
    }

    protected MovementEmission m_142319_() {
        return MovementEmission.EVENTS;
    }

    protected float m_6431_(@NotNull Pose pPose, @NotNull EntityDimensions pSize) { return pSize.f_20378_ * 0.5F; }

    @Override
    public float m_5610_(@NotNull BlockPos pPos, LevelReader pLevel) {
        return pLevel.m_6425_(pPos).m_205070_(FluidTags.f_13131_) ? 10.0F + pLevel.m_220419_(pPos) - 0.5F : super.m_5610_(pPos, pLevel);
    }

    public void m_8107_() {
        if (m_6084_()) {
            if (m_9236_().f_46443_) {
                clientSideTailAnimationO = clientSideTailAnimation;

                if (!m_20069_()) {
                    clientSideTailAnimationSpeed = 2.0F;

                    Vec3 vec3 = m_20184_();
                    if (vec3.f_82480_ > 0.0D && clientSideTouchedGround && !m_20067_()) {
                        m_9236_().m_7785_(m_20185_(), m_20186_(), m_20189_(), getFlopSound(), m_5720_(), 1.0F, 1.0F, false);
                    }

                    clientSideTouchedGround = vec3.f_82480_ < 0.0D && m_9236_().m_46575_(m_20183_().m_7495_(), this);
                } else if (isMoving()) {
                    if (clientSideTailAnimationSpeed < 0.5F) {
                        clientSideTailAnimationSpeed = 4.0F;
                    } else {
                        clientSideTailAnimationSpeed += (0.5F - clientSideTailAnimationSpeed) * 0.1F;
                    }
                } else {
                    clientSideTailAnimationSpeed += (0.125F - clientSideTailAnimationSpeed) * 0.2F;
                }

                clientSideTailAnimation += clientSideTailAnimationSpeed;
                clientSideSpikesAnimationO = clientSideSpikesAnimation;
                if (!m_20072_()) {
                    clientSideSpikesAnimation = f_19796_.m_188501_();
                } else if (isMoving()) {
                    clientSideSpikesAnimation += (0.0F - clientSideSpikesAnimation) * 0.25F;
                } else {
                    clientSideSpikesAnimation += (1.0F - clientSideSpikesAnimation) * 0.06F;
                }

                if (isMoving() && m_20069_()) {
                    Vec3 vec31 = m_20252_(0.0F);

                    for (int i = 0; i < 2; ++i) {
                        m_9236_().m_7106_(ParticleTypes.f_123795_, m_20208_(0.5D) - vec31.f_82479_ * 1.5D, m_20187_() - vec31.f_82480_ * 1.5D, m_20262_(0.5D) - vec31.f_82481_ * 1.5D, 0.0D, 0.0D, 0.0D);
                    }
                }

                if (hasActiveAttackTarget()) {
                    if (clientSideAttackTime < getAttackDuration()) {
                        ++clientSideAttackTime;
                    }

                    LivingEntity livingentity = getActiveAttackTarget();

                    if (livingentity != null) {
                        m_21563_().m_24960_(livingentity, 90.0F, 90.0F);
                        m_21563_().m_8128_();
                        double d5 = getAttackAnimationScale(0.0F);
                        double d0 = livingentity.m_20185_() - m_20185_();
                        double d1 = livingentity.m_20227_(0.5D) - m_20188_();
                        double d2 = livingentity.m_20189_() - m_20189_();
                        double d3 = Math.sqrt(d0 * d0 + d1 * d1 + d2 * d2);
                        d0 = d0 / d3;
                        d1 = d1 / d3;
                        d2 = d2 / d3;
                        double d4 = f_19796_.m_188500_();

                        while (d4 < d3) {
                            d4 += 1.8D - d5 + f_19796_.m_188500_() * (1.7D - d5);
                            m_9236_().m_7106_(ParticleTypes.f_123795_, m_20185_() + d0 * d4, m_20188_() + d1 * d4, m_20189_() + d2 * d4, 0.0D, 0.0D, 0.0D);
                        }
                    }
                }
            }

            if (m_20072_()) {
                m_20301_(300);
            } else if (m_20096_()) {
                m_20256_(m_20184_().m_82520_((f_19796_.m_188501_() * 2.0F - 1.0F) * 0.4F, 0.5D, (f_19796_.m_188501_() * 2.0F - 1.0F) * 0.4F));
                m_146922_(f_19796_.m_188501_() * 360.0F);
                m_6853_(false);
                f_19812_ = true;
            }

            if (hasActiveAttackTarget()) {
                m_146922_(f_20885_);
            }
        }

        super.m_8107_();
    }

    protected SoundEvent getFlopSound() {
        return SoundEvents.f_12004_;
    }

    public float getTailAnimation(float partialTick) {
        return Mth.m_14179_(partialTick, clientSideTailAnimationO, clientSideTailAnimation);
    }

    public float getSpikesAnimation(float partialTick) {
        return Mth.m_14179_(partialTick, clientSideSpikesAnimationO, clientSideSpikesAnimation);
    }

    public float getAttackAnimationScale(float partialTick) {
        return ((float)clientSideAttackTime + partialTick) / (float)getAttackDuration();
    }

    /**
     * Checks if the entity is not colliding with any blocks or liquids.
     *
     * @param levelReader the levelReader
     * @return true if the entity is not colliding with any blocks or liquids, false otherwise
     */
    public boolean m_6914_(LevelReader levelReader) {
        return levelReader.m_45784_(this);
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
    public static boolean checkQuickGuardianSpawnRules(EntityType<? extends RobotGuardian> pType, LevelAccessor levelAccessor, MobSpawnType spawnType, BlockPos pPos, Random random) {
        return (random.nextInt(20) == 0 || !levelAccessor.m_46861_(pPos))
                && levelAccessor.m_46791_() != Difficulty.PEACEFUL
                && (spawnType == MobSpawnType.SPAWNER || levelAccessor.m_6425_(pPos).m_205070_(FluidTags.f_13131_))
                && levelAccessor.m_6425_(pPos.m_7495_()).m_205070_(FluidTags.f_13131_);
    }


    /**
     * Called when the entity is attacked.
     *
     * @param pSource The source of the damage.
     * @param pAmount The amount of damage.
     * @return True if the entity was hurt, false if it was immune to the damage source.
     */
    @Override
    public boolean m_6469_(@NotNull DamageSource pSource, float pAmount) {
        if (m_9236_().f_46443_)
            return false;

        if (!isMoving() && !pSource.m_269533_(DamageTypeTags.f_268640_) && !pSource.m_276093_(DamageTypes.f_268440_)) {
            final Entity entity = pSource.m_7640_();
            if (entity instanceof LivingEntity attacker) {
                attacker.m_6469_(this.m_269291_().m_269374_(this), 2.0F);
            }
        }

        if (randomStrollGoal != null) {
            randomStrollGoal.m_25751_();
        }

        return super.m_6469_(pSource, pAmount);
    }

    /**
     * Allows the full vertical head rotation range.
     */
    public int m_8132_() {
        return 180;
    }

    /**
     * Travels in the given direction.
     * Override this method in subclasses for custom movement logic, such as swimming logic.
     *
     * @param pTravelVector the accelerate vector of travel
     */
    @Override
    public void m_7023_(@NotNull Vec3 pTravelVector) {
        if (m_21515_() && m_20069_()) {
            m_19920_(0.1F, pTravelVector);
            m_6478_(MoverType.SELF, m_20184_());
            m_20256_(m_20184_().m_82490_(0.9D));
            if (!isMoving() && m_5448_() == null) {
                m_20256_(m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(pTravelVector);
        }
    }

    static class QuickGuardianMoveControl extends MoveControl {
        private final RobotGuardian QuickGuardian;

        public QuickGuardianMoveControl(RobotGuardian guardian) {
            super(guardian);
            QuickGuardian = guardian;
        }

        public void m_8126_() {
            if (f_24981_ == MoveControl.Operation.MOVE_TO && !QuickGuardian.m_21573_().m_26571_()) {
                Vec3 vec3 = new Vec3(f_24975_ - QuickGuardian.m_20185_(), f_24976_ - QuickGuardian.m_20186_(), f_24977_ - QuickGuardian.m_20189_());
                double d0 = vec3.m_82553_();
                double d1 = vec3.f_82479_ / d0;
                double d2 = vec3.f_82480_ / d0;
                double d3 = vec3.f_82481_ / d0;
                float f = (float)(Mth.m_14136_(vec3.f_82481_, vec3.f_82479_) * 57.2957763671875D) - 90.0F;
                QuickGuardian.m_146922_(m_24991_(QuickGuardian.m_146908_(), f, 90.0F));
                QuickGuardian.f_20883_ = QuickGuardian.m_146908_();
                float f1 = (float)(f_24978_ * QuickGuardian.m_21133_(Attributes.f_22279_));
                float f2 = Mth.m_14179_(0.125F, QuickGuardian.m_6113_(), f1);
                QuickGuardian.m_7910_(f2);
                double d4 = Math.sin((double)(QuickGuardian.f_19797_ + QuickGuardian.m_19879_()) * 0.5D) * 0.05D;
                double d5 = Math.cos(QuickGuardian.m_146908_() * ((float)Math.PI / 180F));
                double d6 = Math.sin(QuickGuardian.m_146908_() * ((float)Math.PI / 180F));
                double d7 = Math.sin((double)(QuickGuardian.f_19797_ + QuickGuardian.m_19879_()) * 0.75D) * 0.05D;
                QuickGuardian.m_20256_(QuickGuardian.m_20184_().m_82520_(d4 * d5, d7 * (d6 + d5) * 0.25D + (double)f2 * d2 * 0.1D, d4 * d6));
                LookControl lookcontrol = QuickGuardian.m_21563_();
                double d8 = QuickGuardian.m_20185_() + d1 * 2.0D;
                double d9 = QuickGuardian.m_20188_() + d2 / d0;
                double d10 = QuickGuardian.m_20189_() + d3 * 2.0D;
                double d11 = lookcontrol.m_24969_();
                double d12 = lookcontrol.m_24970_();
                double d13 = lookcontrol.m_24971_();
                if (!lookcontrol.m_186069_()) {
                    d11 = d8;
                    d12 = d9;
                    d13 = d10;
                }

                QuickGuardian.m_21563_().m_24950_(Mth.m_14139_(0.125D, d11, d8), Mth.m_14139_(0.125D, d12, d9), Mth.m_14139_(0.125D, d13, d10), 10.0F, 40.0F);
                QuickGuardian.setMoving(true);
            } else {
                QuickGuardian.m_7910_(0.0F);
                QuickGuardian.setMoving(false);
            }
        }
    }

    static class QuickGuardianAttackGoal extends Goal {
        private final RobotGuardian QuickGuardian;
        private int attackTime;

        public QuickGuardianAttackGoal(RobotGuardian guardian) {
            QuickGuardian = guardian;
            m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        public boolean m_8036_() {
            LivingEntity target = QuickGuardian.m_5448_();
            return target != null && target.m_6084_();
        }

        public boolean m_8045_() {
            return super.m_8045_() && QuickGuardian.m_5448_() != null && QuickGuardian.m_20280_(QuickGuardian.m_5448_()) > 9.0D;
        }

        public void m_8056_() {
            attackTime = -10;
            QuickGuardian.m_21573_().m_26573_();
            LivingEntity livingentity = QuickGuardian.m_5448_();
            if (livingentity != null) {
                QuickGuardian.m_21563_().m_24960_(livingentity, 90.0F, 90.0F);
            }
            QuickGuardian.f_19812_ = true;
        }

        public void m_8041_() {
            QuickGuardian.setActiveAttackTarget(0);
            QuickGuardian.m_6710_(null);
            QuickGuardian.randomStrollGoal.m_25751_();
        }

        public boolean m_183429_() {
            return true;
        }

        public void m_8037_() {
            LivingEntity livingentity = QuickGuardian.m_5448_();
            if (livingentity != null) {
                QuickGuardian.m_21573_().m_26573_();
                QuickGuardian.m_21563_().m_24960_(livingentity, 90.0F, 90.0F);
                if (!QuickGuardian.m_142582_(livingentity)) {
                    QuickGuardian.m_6710_(null);
                } else {
                    ++attackTime;

                    if (attackTime == 0) {
                        QuickGuardian.setActiveAttackTarget(livingentity.m_19879_());
                        if (!QuickGuardian.m_20067_()) {
                            QuickGuardian.m_9236_().m_7605_(QuickGuardian, (byte)21);
                        }
                    } else if (attackTime >= QuickGuardian.getAttackDuration()) {
                        float f = 1.0F;
                        if (QuickGuardian.m_9236_().m_46791_() == Difficulty.HARD) {
                            f += 2.0F;
                        }

                        livingentity.m_6469_(livingentity.m_269291_().m_269104_(QuickGuardian, QuickGuardian), f);
                        livingentity.m_6469_(livingentity.m_269291_().m_269333_(QuickGuardian), (float)QuickGuardian.m_21133_(Attributes.f_22281_));
                        QuickGuardian.m_6710_(null);
                    }

                    super.m_8037_();
                }
            }
        }
    }
}
