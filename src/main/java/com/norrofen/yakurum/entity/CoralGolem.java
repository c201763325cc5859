package com.norrofen.yakurum.entity;

import com.google.common.collect.ImmutableList;
import com.norrofen.yakurum.entity.ai.CoralGolemAttackGoal;
import com.norrofen.yakurum.entity.goals.AKDefendVillageTargetGoal;
import com.norrofen.yakurum.init.YakurumItem;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GolemRandomStrollInVillageGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveBackToVillageGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class CoralGolem extends AbstractYakurumGolem implements NeutralMob{

    private static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(CoralGolem.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(CoralGolem.class, EntityDataSerializers.f_135027_);
    private static final EntityDataAccessor<Integer> DATA_ID_ATTACK_TARGET = SynchedEntityData.m_135353_(CoralGolem.class, EntityDataSerializers.f_135028_);
    private static final int CORAL_INGOT_HEAL_AMOUNT = 25;
    private int attackAnimationTick;
    private int offerFlowerTick;
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    @Nullable
    private UUID persistentAngerTarget;
    private LivingEntity clientSideCachedAttackTarget;
    private int clientSideAttackTime;
    protected RandomStrollGoal randomStrollGoal;

    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState walkAnimationState = new AnimationState();
    private int idleAnimationTimeout = 0;

    public final AnimationState attackAnimationState = new AnimationState();
    public int attackAnimationTimeout = 0;

    public CoralGolem(EntityType<? extends CoralGolem> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.m_274367_(1.0F);
    }

    protected void m_8099_() {
        MoveTowardsRestrictionGoal movetowardsrestrictiongoal = new MoveTowardsRestrictionGoal(this, 1.0D);
        this.randomStrollGoal = new RandomStrollGoal(this, 1.0D, 80);
        this.f_21345_.m_25352_(1, new CoralGolemAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(2, new MoveBackToVillageGoal(this, 0.6D, false));
        this.f_21345_.m_25352_(4, new GolemRandomStrollInVillageGoal(this, 0.6D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, randomStrollGoal);
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        this.randomStrollGoal.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        movetowardsrestrictiongoal.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        this.f_21346_.m_25352_(10, new AKDefendVillageTargetGoal(this));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(13, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(15, new NearestAttackableTargetGoal<>(this, Mob.class, 10, true, false, new CoralGolemAttackSelector(this)));
        this.f_21346_.m_25352_(14, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    public ItemStack m_142340_()
    {
        Item item = YakurumItem.CORAL_GOLEM_SPAWN.get();
        return new ItemStack(item);
    }

    // Golems without a team count as allies of each other
    public boolean m_7307_(@NotNull Entity pTarget) {
        if (super.m_7307_(pTarget)) {
            return true;
        }
        else if (pTarget instanceof AbstractGolem) {
            return this.m_5647_() == null && pTarget.m_5647_() == null;
        }
        else {
            return false;
        }
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte)0);
        this.f_19804_.m_135372_(DATA_ID_ATTACK_TARGET, 0);
        this.f_19804_.m_135372_(ATTACKING, false);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 100.0D).m_22268_(Attributes.f_22279_, (double)0.25F).m_22268_(Attributes.f_22278_, 1.0D).m_22268_(Attributes.f_22281_, 15.0D).m_22268_(Attributes.f_22277_, 15.0D).m_22268_(Attributes.f_22284_, 10.0D);
    }

    void setActiveAttackTarget(int pActiveAttackTarget) {
        this.f_19804_.m_135381_(DATA_ID_ATTACK_TARGET, pActiveAttackTarget);
    }

    public boolean hasActiveAttackTarget() {
        return this.f_19804_.m_135370_(DATA_ID_ATTACK_TARGET) != 0;
    }

    public void setAttacking(boolean attacking) {
        this.f_19804_.m_135381_(ATTACKING, attacking);
    }

    public boolean isAttacking() {
        return this.f_19804_.m_135370_(ATTACKING);
    }

    @Nullable
    public LivingEntity getActiveAttackTarget() {
        if (!this.hasActiveAttackTarget()) {
            return null;
        }
        else if (this.m_9236_().f_46443_) {
            if (this.clientSideCachedAttackTarget != null) {
                return this.clientSideCachedAttackTarget;
            }
            else {
                Entity entity = this.m_9236_().m_6815_(this.f_19804_.m_135370_(DATA_ID_ATTACK_TARGET));
                if (entity instanceof LivingEntity) {
                    this.clientSideCachedAttackTarget = (LivingEntity)entity;
                    return this.clientSideCachedAttackTarget;
                }
                else {
                    return null;
                }
            }
        }
        else {
            return this.m_5448_();
        }
    }

    public void m_7350_(@NotNull EntityDataAccessor<?> pKey) {
        super.m_7350_(pKey);
        if (DATA_ID_ATTACK_TARGET.equals(pKey)) {
            this.clientSideAttackTime = 0;
            this.clientSideCachedAttackTarget = null;
        }
    }

    protected int m_7302_(int pAir) {
        return pAir;
    }

    protected void m_7324_(@NotNull Entity pEntity) {
        if ((pEntity instanceof Enemy && !(pEntity instanceof Creeper)) && this.m_217043_().m_188503_(20) == 0) {
            this.m_6710_((LivingEntity)pEntity);
        }

        super.m_7324_(pEntity);
    }

    public void m_8107_() {
        super.m_8107_();
        if (this.attackAnimationTick > 0) {
            --this.attackAnimationTick;
        }

        if (this.offerFlowerTick > 0) {
            --this.offerFlowerTick;
        }

        if (m_20184_().m_165925_() > (double)2.5000003E-7F && this.f_19796_.m_188503_(5) == 0) {
            int i = Mth.m_14107_(this.m_20185_());
            int j = Mth.m_14107_(this.m_20186_() - (double)0.2F);
            int k = Mth.m_14107_(this.m_20189_());
            BlockPos pos = new BlockPos(i, j, k);
            BlockState blockstate = this.m_9236_().m_8055_(pos);
            if (!blockstate.m_60795_()) {
                this.m_9236_().m_7106_(new BlockParticleOption(ParticleTypes.f_123794_, blockstate).setPos(pos), this.m_20185_() + ((double)this.f_19796_.m_188501_() - (double)0.5F) * (double)this.m_20205_(), this.m_20186_() + 0.1D, this.m_20189_() + ((double)this.f_19796_.m_188501_() - (double)0.5F) * (double)this.m_20205_(), 4.0D * ((double)this.f_19796_.m_188501_() - (double)0.5F), (double)0.5F, ((double)this.f_19796_.m_188501_() - (double)0.5F) * (double)4.0F);
            }
        }

        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.m_9236_().m_5776_()) {
            this.setupAnimationStates();
        }
        if (this.isAttacking() && attackAnimationTimeout <= 0) {
            attackAnimationTimeout = 80;
            attackAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.attackAnimationTimeout;
        }

        if(!this.isAttacking()) {
            attackAnimationState.m_216973_();
        }
    }

    private void setupAnimationStates() {
        if (this.idleAnimationTimeout <= 0) {
            this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }
    }

    public boolean m_6549_(EntityType<?> pType) {
        if (this.isPlayerCreated() && pType == EntityType.f_20532_) {
            return false;
        }
        else {
            return pType == EntityType.f_20558_ ? false : super.m_6549_(pType);
        }
    }

    public void m_7380_(@NotNull CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128379_("PlayerCreated", this.isPlayerCreated());
        this.m_21678_(pCompound);
    }

    public void m_7378_(@NotNull CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.setPlayerCreated(pCompound.m_128471_("PlayerCreated"));
        this.m_147285_(this.m_9236_(), pCompound);
    }

    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public void m_7870_(int pTime) {
        this.remainingPersistentAngerTime = pTime;
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_6925_(@Nullable UUID pTarget) {
        this.persistentAngerTarget = pTarget;
    }

    protected float m_6431_(@NotNull Pose pPose, EntityDimensions pSize) {
        return pSize.f_20378_ * 0.81F;
    }

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    private float getAttackDamage() {
        return (float)this.m_21133_(Attributes.f_22281_);
    }

    public boolean m_7327_(@NotNull Entity pEntity) {
        this.attackAnimationTick = 10;
        this.m_9236_().m_7605_(this, (byte)4);
        float f = this.getAttackDamage();
        float f1 = (int)f > 0 ? f / 2.0F + (float)this.f_19796_.m_188503_((int)f) : f;
        boolean flag = pEntity.m_6469_(pEntity.m_269291_().m_269333_(this), f1);
        if (flag) {
            pEntity.m_20256_(pEntity.m_20184_().m_82520_(0.0D, 0.4F, 0.0D));
            this.m_19970_(this, pEntity);
        }

        this.m_5496_(SoundEvents.f_12057_, 1.0F, 1.0F);
        return flag;
    }

    public boolean m_6469_(@NotNull DamageSource pSource, float pAmount) {
        CoralGolem.Crackiness previousCrackiness = this.getCrackiness();
        boolean flag = super.m_6469_(pSource, pAmount);
        if (flag && this.getCrackiness() != previousCrackiness) {
            this.m_5496_(SoundEvents.f_12058_, 1.0F, 1.0F);
        }
        else if (!pSource.m_269533_(DamageTypeTags.f_268640_) && !pSource.m_276093_(DamageTypes.f_268440_)) {
            // Reflect thorns damage back onto a living direct attacker
            Entity entity = pSource.m_7640_();
            if (entity instanceof LivingEntity) {
                LivingEntity livingentity = (LivingEntity)entity;
                livingentity.m_6469_(this.m_269291_().m_269374_(this), 2.0F);
            }
        }

        return flag;
    }

    public CoralGolem.Crackiness getCrackiness() {
        return CoralGolem.Crackiness.byFraction(this.m_21223_() / this.m_21233_());
    }

    public void m_7822_(byte pId) {
        if (pId == 4) {
            this.attackAnimationTick = 10;
            this.m_5496_(SoundEvents.f_12057_, 1.0F, 1.0F);
        }
        else if (pId == 11) {
            this.offerFlowerTick = 400;
        }
        else if (pId == 34) {
            this.offerFlowerTick = 0;
        }
        else {
            super.m_7822_(pId);
        }
    }

    public int getAttackAnimationTick() {
        return this.attackAnimationTick;
    }

    public void offerFlower(boolean pOfferFlower) {
        if (pOfferFlower) {
            this.offerFlowerTick = 400;
            this.m_9236_().m_7605_(this, (byte)11);
        }
        else {
            this.offerFlowerTick = 0;
            this.m_9236_().m_7605_(this, (byte)34);
        }
    }

    protected SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
        return SoundEvents.f_12008_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12059_;
    }

    @NotNull
    protected InteractionResult m_6071_(Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if (!itemstack.m_150930_(YakurumItem.CORAL_CRYSTAL.get())) {
            return InteractionResult.PASS;
        }
        else {
            float f = this.m_21223_();
            this.m_5634_(25.0F);
            if (this.m_21223_() == f) {
                return InteractionResult.PASS;
            }
            else {
                float f1 = 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F;
                this.m_5496_(SoundEvents.f_12009_, 1.0F, f1);
                if (!pPlayer.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }

                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }
    }

    public int getOfferFlowerTick() {
        return this.offerFlowerTick;
    }

    public boolean isPlayerCreated() {
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 1) != 0;
    }

    public void setPlayerCreated(boolean pPlayerCreated) {
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (pPlayerCreated) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 | 1));
        }
        else {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 & -2));
        }
    }

    public void m_6667_(@NotNull DamageSource pCause) {
        super.m_6667_(pCause);
    }

    public boolean m_6914_(@NotNull LevelReader pLevel) {
        BlockPos blockpos = this.m_20183_();
        BlockPos blockpos1 = blockpos.m_7495_();
        BlockState blockstate = pLevel.m_8055_(blockpos1);
        if (!blockstate.m_60634_(pLevel, blockpos1, this)) {
            return false;
        }
        else {
            for (int i = 1; i < 3; ++i) {
                BlockPos blockpos2 = blockpos.m_6630_(i);
                BlockState blockstate1 = pLevel.m_8055_(blockpos2);
                if (!NaturalSpawner.m_47056_(pLevel, blockpos2, blockstate1, blockstate1.m_60819_(), EntityType.f_20460_)) {
                    return false;
                }
            }

            return NaturalSpawner.m_47056_(pLevel, blockpos, pLevel.m_8055_(blockpos), Fluids.f_76191_.m_76145_(), EntityType.f_20460_) && pLevel.m_45784_(this);
        }
    }

    @NotNull
    public Vec3 m_7939_(){
        return new Vec3(0.0D, (double)(0.875F * this.m_20192_()), (double)(this.m_20205_() * 0.4F));
    }

    public static enum Crackiness {
        NONE(1.0F),
        LOW(0.75F),
        MEDIUM(0.5F),
        HIGH(0.25F);

        private static final List<CoralGolem.Crackiness> BY_DAMAGE = Stream.of(values()).sorted(Comparator.comparingDouble((crackiness) -> {
            return (double)crackiness.fraction;
        })).collect(ImmutableList.toImmutableList());
        private final float fraction;

        private Crackiness(float pFraction) {
            this.fraction = pFraction;
        }

        public static CoralGolem.Crackiness byFraction(float pFraction) {
            for(CoralGolem.Crackiness crackiness : BY_DAMAGE) {
                if (pFraction < crackiness.fraction) {
                    return crackiness;
                }
            }
            return NONE;
        }
    }

    static class CoralGolemAttackSelector implements Predicate<LivingEntity> {
        private final CoralGolem coralGolem;

        public CoralGolemAttackSelector(CoralGolem pCoralGolem) {
            this.coralGolem = pCoralGolem;
        }

        public boolean test(@Nullable LivingEntity pTarget) {
            return pTarget instanceof Enemy && pTarget.m_20280_(this.coralGolem) > 9.0D;
        }
    }

    public float getAttackAnimationScale(float pPartialTick) {
        return ((float)this.clientSideAttackTime + pPartialTick);
    }
}
