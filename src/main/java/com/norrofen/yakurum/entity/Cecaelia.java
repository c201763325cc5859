package com.norrofen.yakurum.entity;

import com.norrofen.yakurum.entity.throwable.Inkball;

import java.util.EnumSet;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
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
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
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
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class Cecaelia extends Monster implements RangedAttackMob {
    public float xBodyRot;
    public float xBodyRotO;
    public float zBodyRot;
    public float zBodyRotO;
    public float tentacleMovement;
    public float oldTentacleMovement;
    public float tentacleAngle;
    public float oldTentacleAngle;
    private float tentacleSpeed;

    private static final EntityDataAccessor<Boolean> DATA_ID_MOVING = SynchedEntityData.m_135353_(Cecaelia.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_ID_ATTACK_TARGET = SynchedEntityData.m_135353_(Cecaelia.class, EntityDataSerializers.f_135028_);
    @Nullable
    private LivingEntity clientSideCachedAttackTarget;
    @Nullable protected RandomStrollGoal randomStrollGoal;

    public Cecaelia(EntityType<? extends Cecaelia> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 30;
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.f_21342_ = new OctopusMoveControl(this);
    }

    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new RangedAttackGoal(this, 1.25D, 20, 10.0F));
        MoveTowardsRestrictionGoal movetowardsrestrictiongoal = new MoveTowardsRestrictionGoal(this, 1.0D);
        this.randomStrollGoal = new RandomStrollGoal(this, 1.0D, 80);
        this.f_21345_.m_25352_(5, movetowardsrestrictiongoal);
        this.f_21345_.m_25352_(7, this.randomStrollGoal);
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Cecaelia.class, 12.0F, 0.01F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal<>(this, Turtle.class, 10, true, false, Turtle.f_30122_));
        this.randomStrollGoal.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        movetowardsrestrictiongoal.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, new OctopusAttackSelector(this)));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22281_, 3.5D)
                .m_22268_(Attributes.f_22279_, 1.08D)
                .m_22268_(Attributes.f_22277_, 18.0D)
                .m_22268_(Attributes.f_22276_, 50.0D);
    }

    @NotNull
    protected PathNavigation m_6037_(@NotNull Level worldIn) {
        return new WaterBoundPathNavigation(this, worldIn);
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ID_MOVING, false);
        this.f_19804_.m_135372_(DATA_ID_ATTACK_TARGET, 0);
    }

    public boolean m_7307_(@NotNull Entity entityIn) {
        if (super.m_7307_(entityIn)) {
            return true;
        } else if (entityIn instanceof Kraken){
            return this.m_5647_() == null && entityIn.m_5647_() == null;
        } else if (entityIn instanceof Octopus){
            return this.m_5647_() == null && entityIn.m_5647_() == null;
        }
        return false;
    }

    public boolean m_6040_() {
        return true;
    }

    @NotNull
    public MobType m_6336_() {
        return MobType.f_21644_;
    }

    public void m_6504_(LivingEntity LivingEntity, float v) {
        Inkball Inkball = new Inkball(this.m_9236_(), this);
        Inkball Inkball2 = new Inkball(this.m_9236_(), this);
        Inkball Inkball3 = new Inkball(this.m_9236_(), this);
        double d0 = LivingEntity.m_20188_() - (double)1.1F;
        double d1 = LivingEntity.m_20185_() - this.m_20185_();
        double d2 = d0 - Inkball.m_20186_();
        double d22 = d0 - Inkball2.m_20186_();
        double d23 = d0 - Inkball3.m_20186_();
        double d3 = LivingEntity.m_20189_() - this.m_20189_();
        double f = Math.sqrt(d1 * d1 + d3 * d3) * (double)0.2F;
        Inkball.m_6686_(d1, d2 + f, d3, 1.6F, 12.0F);
        Inkball2.m_6686_(d1, d22 + f, d3, 1.6F, 12.0F);
        Inkball3.m_6686_(d1, d23 + f, d3, 1.6F, 12.0F);
        this.m_5496_(SoundEvents.f_144181_, 1.0F, 0.4F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
        this.m_9236_().m_7967_(Inkball);
        this.m_9236_().m_7967_(Inkball2);
        this.m_9236_().m_7967_(Inkball3);
    }
    public boolean isMoving() {
        return this.f_19804_.m_135370_(DATA_ID_MOVING);
    }

    void setMoving(boolean moving) {
        this.f_19804_.m_135381_(DATA_ID_MOVING, moving);
    }

    public int getAttackDuration() {
        return 80;
    }

    void setActiveAttackTarget(int targetId) {
        this.f_19804_.m_135381_(DATA_ID_ATTACK_TARGET, targetId);
    }

    public boolean hasActiveAttackTarget() {
        return this.f_19804_.m_135370_(DATA_ID_ATTACK_TARGET) != 0;
    }

    @Nullable
    public LivingEntity getActiveAttackTarget() {
        if (!this.hasActiveAttackTarget()) {
            return null;
        } else if (this.m_9236_().f_46443_) {
            if (this.clientSideCachedAttackTarget != null) {
                return this.clientSideCachedAttackTarget;
            } else {
                Entity entity = this.m_9236_().m_6815_(this.f_19804_.m_135370_(DATA_ID_ATTACK_TARGET));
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
    public void m_7350_(@NotNull EntityDataAccessor<?> key) {
        super.m_7350_(key);

        if (DATA_ID_ATTACK_TARGET.equals(key)) {
            int clientSideAttackTime = 0;
            this.clientSideCachedAttackTarget = null;
        }
    }
    public int m_8100_() {
        return 160;
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12438_;
    }

    @NotNull
    protected SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
        return SoundEvents.f_12440_;
    }

    @NotNull
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12439_;
    }

    protected Entity.MovementEmission m_142319_() {
        return Entity.MovementEmission.EVENTS;
    }

    protected float m_6431_(@NotNull Pose pose, EntityDimensions dimensions) {
        return dimensions.f_20378_ * 0.5F;
    }

    public float m_5610_(@NotNull BlockPos pPos, LevelReader pLevel) {
        return pLevel.m_6425_(pPos).m_205070_(FluidTags.f_13131_) ? 10.0F + pLevel.m_220419_(pPos) - 0.5F : super.m_5610_(pPos, pLevel);
    }

    public void m_8107_() {
        super.m_8107_();

        this.xBodyRotO = this.xBodyRot;
        this.zBodyRotO = this.zBodyRot;
        this.oldTentacleMovement = this.tentacleMovement;
        this.oldTentacleAngle = this.tentacleAngle;
        this.tentacleMovement += this.tentacleSpeed;

        if (this.m_20069_()) {
            this.tentacleAngle = this.m_20069_() ?
                    (float) (Math.PI / 6 + Mth.m_14031_((float) Math.toRadians(4 * (this.f_19797_ % 360))) * Math.PI / 6) : 0F;
        }
    }

    public void m_7023_(@NotNull Vec3 pTravelVector) {
        if (this.m_21515_() && this.m_20069_()) {
            this.m_19920_(0.1F, pTravelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.9D));
            if (!this.isMoving() && this.m_5448_() == null) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(pTravelVector);
        }
    }

    protected SoundEvent getFlopSound() {
        return SoundEvents.f_12004_;
    }

    public boolean m_6914_(LevelReader pLevel) {
        return pLevel.m_45784_(this);
    }

    public static boolean checkOctopusSpawnRules(EntityType<? extends Cecaelia> entityType, LevelAccessor levelAccessor, MobSpawnType mobSpawnType, BlockPos blockPos, Random random) {
        return (random.nextInt(20) == 0 || !levelAccessor.m_46861_(blockPos)) && levelAccessor.m_46791_() != Difficulty.PEACEFUL && (mobSpawnType == MobSpawnType.SPAWNER || levelAccessor.m_6425_(blockPos).m_205070_(FluidTags.f_13131_)) && levelAccessor.m_6425_(blockPos.m_7495_()).m_205070_(FluidTags.f_13131_);
    }

    public int m_8132_() {
        return 180;
    }

    static class OctopusAttackSelector implements Predicate<LivingEntity> {
        private final Cecaelia Octopus;

        public OctopusAttackSelector(Cecaelia Octopus) {
            this.Octopus = Octopus;
        }

        public boolean test(@Nullable LivingEntity target) {
            return (target instanceof Player || target instanceof Axolotl) && target.m_20280_(this.Octopus) > 9.0D;
        }
    }

    static class OctopusMoveControl extends MoveControl {
        private final Cecaelia Octopus;

        public OctopusMoveControl(Cecaelia Octopus) {
            super(Octopus);
            this.Octopus = Octopus;
        }

        public void m_8126_() {
            if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !this.Octopus.m_21573_().m_26571_()) {
                Vec3 vec3 = new Vec3(this.f_24975_ - this.Octopus.m_20185_(), this.f_24976_ - this.Octopus.m_20186_(), this.f_24977_ - this.Octopus.m_20189_());
                double d0 = vec3.m_82553_();
                double d1 = vec3.f_82479_ / d0;
                double d2 = vec3.f_82480_ / d0;
                double d3 = vec3.f_82481_ / d0;
                float f = (float)(Mth.m_14136_(vec3.f_82481_, vec3.f_82479_) * (double)(180F / (float)Math.PI)) - 90.0F;
                this.Octopus.m_146922_(this.m_24991_(this.Octopus.m_146908_(), f, 90.0F));
                this.Octopus.f_20883_ = this.Octopus.m_146908_();
                float f1 = (float)(this.f_24978_ * this.Octopus.m_21133_(Attributes.f_22279_));
                float f2 = Mth.m_14179_(0.125F, this.Octopus.m_6113_(), f1);
                this.Octopus.m_7910_(f2);
                double d4 = Math.sin((double)(this.Octopus.f_19797_ + this.Octopus.m_19879_()) * 0.5D) * 0.05D;
                double d5 = Math.cos((double)(this.Octopus.m_146908_() * ((float)Math.PI / 180F)));
                double d6 = Math.sin((double)(this.Octopus.m_146908_() * ((float)Math.PI / 180F)));
                double d7 = Math.sin((double)(this.Octopus.f_19797_ + this.Octopus.m_19879_()) * 0.75D) * 0.05D;
                this.Octopus.m_20256_(this.Octopus.m_20184_().m_82520_(d4 * d5, d7 * (d6 + d5) * (double)0.25F + (double)f2 * d2 * 0.1D, d4 * d6));
                LookControl lookcontrol = this.Octopus.m_21563_();
                double d8 = this.Octopus.m_20185_() + d1 * 2.0D;
                double d9 = this.Octopus.m_20188_() + d2 / d0;
                double d10 = this.Octopus.m_20189_() + d3 * 2.0D;
                double d11 = lookcontrol.m_24969_();
                double d12 = lookcontrol.m_24970_();
                double d13 = lookcontrol.m_24971_();
                if (!lookcontrol.m_186069_()) {
                    d11 = d8;
                    d12 = d9;
                    d13 = d10;
                }

                this.Octopus.m_21563_().m_24950_(Mth.m_14139_(0.125D, d11, d8), Mth.m_14139_(0.125D, d12, d9), Mth.m_14139_(0.125D, d13, d10), 10.0F, 40.0F);
                this.Octopus.setMoving(true);

            } else {
                this.Octopus.m_7910_(0.0F);
                this.Octopus.setMoving(false);
            }
        }
    }
}
