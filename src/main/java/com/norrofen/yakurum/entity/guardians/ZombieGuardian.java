package com.norrofen.yakurum.entity.guardians;

import com.norrofen.yakurum.init.YakurumItem;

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
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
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
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class ZombieGuardian extends Monster implements GuardianImp {

    public ZombieGuardian(EntityType<? extends ZombieGuardian> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_21364_ = 30;
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.f_21342_ = new zombie_guardianMoveControl(this);
        this.clientSideTailAnimation = this.f_19796_.m_188501_();
        this.clientSideTailAnimationO = this.clientSideTailAnimation;
    }

    protected void m_8099_() {
        MoveTowardsRestrictionGoal movetowardsrestrictiongoal = new MoveTowardsRestrictionGoal(this, 1.0D);
        this.randomStrollGoal = new RandomStrollGoal(this,1.0D, 80);
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(5, movetowardsrestrictiongoal);
        this.f_21345_.m_25352_(7, this.randomStrollGoal);
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, ZombieGuardian.class, 12.0F, 0.01F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal<>(this, Turtle.class, 10, true, false, Turtle.f_30122_));
        movetowardsrestrictiongoal.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        this.randomStrollGoal.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, new zombie_guardianAttackSelector(this)));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22281_, 3.5D)
                .m_22268_(Attributes.f_22279_, 1.08D)
                .m_22268_(Attributes.f_22277_, 18.0D)
                .m_22268_(Attributes.f_22276_, 50.0D);
    }

    protected PathNavigation m_6037_(Level pLevel) {
        return new WaterBoundPathNavigation(this, pLevel);
    }

    protected static final int ATTACK_TIME = 70;
    private static final EntityDataAccessor<Boolean> DATA_ID_MOVING = SynchedEntityData.m_135353_(ZombieGuardian.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_ID_ATTACK_TARGET = SynchedEntityData.m_135353_(ZombieGuardian.class, EntityDataSerializers.f_135028_);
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

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ID_MOVING, false);
        this.f_19804_.m_135372_(DATA_ID_ATTACK_TARGET, 0);
    }

    @Override
    public ItemStack m_142340_(){
        return new ItemStack(YakurumItem.ZOMBIE_GUARDIAN_SPAWN.get());
    }

    public boolean m_6040_() {
        return true;
    }

    public MobType m_6336_() {
        return MobType.f_21644_;
    }


    public boolean isMoving() {
        return this.f_19804_.m_135370_(DATA_ID_MOVING);
    }

    void setMoving(boolean pMoving) {
        this.f_19804_.m_135381_(DATA_ID_MOVING, pMoving);
    }

    public int getAttackDuration() {
        return 80;
    }

    void setActiveAttackTarget(int pActiveAttackTargetId) {
        this.f_19804_.m_135381_(DATA_ID_ATTACK_TARGET, pActiveAttackTargetId);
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

    public void m_7350_(EntityDataAccessor<?> pKey) {
        super.m_7350_(pKey);
        if (DATA_ID_ATTACK_TARGET.equals(pKey)) {
            this.clientSideAttackTime = 0;
            this.clientSideCachedAttackTarget = null;
        }

    }

    public int m_8100_() {
        return 160;
    }

    protected SoundEvent m_7515_() {
        return this.m_20072_() ? SoundEvents.f_11999_ : SoundEvents.f_12000_;
    }

    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return this.m_20072_() ? SoundEvents.f_12005_ : SoundEvents.f_12006_;
    }

    protected SoundEvent m_5592_() {
        return this.m_20072_() ? SoundEvents.f_12002_ : SoundEvents.f_12003_;
    }

    protected Entity.MovementEmission m_142319_() {
        return Entity.MovementEmission.EVENTS;
    }

    protected float m_6431_(Pose pPose, EntityDimensions pDimensions) {
        return pDimensions.f_20378_ * 0.5F;
    }

    public float m_5610_(BlockPos pPos, LevelReader pLevel) {
        return pLevel.m_6425_(pPos).m_205070_(FluidTags.f_13131_) ? 10.0F + pLevel.m_220419_(pPos) - 0.5F : super.m_5610_(pPos, pLevel);
    }

    public void m_8107_() {
        if (this.m_6084_()) {
            if (this.m_9236_().f_46443_) {
                this.clientSideTailAnimationO = this.clientSideTailAnimation;
                if (!this.m_20069_()) {
                    this.clientSideTailAnimationSpeed = 2.0F;
                    Vec3 movement = this.m_20184_();
                    if (movement.f_82480_ > 0.0D && this.clientSideTouchedGround && !this.m_20067_()) {
                        this.m_9236_().m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.getFlopSound(), this.m_5720_(), 1.0F, 1.0F, false);
                    }

                    this.clientSideTouchedGround = movement.f_82480_ < 0.0D && this.m_9236_().m_46575_(this.m_20183_().m_7495_(), this);
                } else if (this.isMoving()) {
                    if (this.clientSideTailAnimationSpeed < 0.5F) {
                        this.clientSideTailAnimationSpeed = 4.0F;
                    } else {
                        this.clientSideTailAnimationSpeed += (0.5F - this.clientSideTailAnimationSpeed) * 0.1F;
                    }
                } else {
                    this.clientSideTailAnimationSpeed += (0.125F - this.clientSideTailAnimationSpeed) * 0.2F;
                }

                this.clientSideTailAnimation += this.clientSideTailAnimationSpeed;
                this.clientSideSpikesAnimationO = this.clientSideSpikesAnimation;
                if (!this.m_20072_()) {
                    this.clientSideSpikesAnimation = this.f_19796_.m_188501_();
                } else if (this.isMoving()) {
                    this.clientSideSpikesAnimation += (0.0F - this.clientSideSpikesAnimation) * 0.25F;
                } else {
                    this.clientSideSpikesAnimation += (1.0F - this.clientSideSpikesAnimation) * 0.06F;
                }

                if (this.isMoving() && this.m_20069_()) {
                    Vec3 viewVector = this.m_20252_(0.0F);

                    for(int i = 0; i < 2; ++i) {
                        this.m_9236_().m_7106_(ParticleTypes.f_123795_, this.m_20208_(0.5D) - viewVector.f_82479_ * 1.5D, this.m_20187_() - viewVector.f_82480_ * 1.5D, this.m_20262_(0.5D) - viewVector.f_82481_ * 1.5D, 0.0D, 0.0D, 0.0D);
                    }
                }

                if (this.hasActiveAttackTarget()) {
                    if (this.clientSideAttackTime < this.getAttackDuration()) {
                        ++this.clientSideAttackTime;
                    }

                    LivingEntity target = this.getActiveAttackTarget();
                    if (target != null) {
                        this.m_21563_().m_24960_(target, 90.0F, 90.0F);
                        this.m_21563_().m_8128_();
                        double animationScale = (double)this.getAttackAnimationScale(0.0F);
                        double dx = target.m_20185_() - this.m_20185_();
                        double dy = target.m_20227_(0.5D) - this.m_20188_();
                        double dz = target.m_20189_() - this.m_20189_();
                        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
                        dx /= distance;
                        dy /= distance;
                        dz /= distance;
                        double step = this.f_19796_.m_188500_();

                        while(step < distance) {
                            step += 1.8D - animationScale + this.f_19796_.m_188500_() * (1.7D - animationScale);
                            this.m_9236_().m_7106_(ParticleTypes.f_123795_, this.m_20185_() + dx * step, this.m_20188_() + dy * step, this.m_20189_() + dz * step, 0.0D, 0.0D, 0.0D);
                        }
                    }
                }
            }

            if (this.m_20072_()) {
                this.m_20301_(300);
            } else if (this.m_20096_()) {
                this.m_20256_(this.m_20184_().m_82520_((double)((this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.4F), 0.5D, (double)((this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.4F)));
                this.m_146922_(this.f_19796_.m_188501_() * 360.0F);
                this.m_6853_(false);
                this.f_19812_ = true;
            }

            if (this.hasActiveAttackTarget()) {
                this.m_146922_(this.f_20885_);
            }
        }

        super.m_8107_();
    }

    public boolean m_214076_(ServerLevel pServerLevel, LivingEntity pEntity) {
        boolean flag = super.m_214076_(pServerLevel, pEntity);
        if ((pServerLevel.m_46791_() == Difficulty.NORMAL || pServerLevel.m_46791_() == Difficulty.HARD) && pEntity instanceof Villager) {
            Villager villager = (Villager)pEntity;
            if (!net.minecraftforge.event.ForgeEventFactory.canLivingConvert(pEntity, EntityType.f_20530_, (timer) -> {
            })) {
                return flag;
            }

            if (pServerLevel.m_46791_() != Difficulty.HARD && this.f_19796_.m_188499_()) {
                return flag;
            }

            ZombieVillager zombieVillager = villager.m_21406_(EntityType.f_20530_, false);
            if (zombieVillager != null) {
                zombieVillager.m_6518_(pServerLevel, pServerLevel.m_6436_(zombieVillager.m_20183_()), MobSpawnType.CONVERSION, new Zombie.ZombieGroupData(false, true), null);
                zombieVillager.m_34375_(villager.m_7141_());
                zombieVillager.m_34391_((Tag)villager.m_35517_().m_262795_(NbtOps.f_128958_));
                zombieVillager.m_34411_(villager.m_6616_().m_45388_());
                zombieVillager.m_34373_(villager.m_7809_());
                net.minecraftforge.event.ForgeEventFactory.onLivingConvert(pEntity, zombieVillager);
                if (!this.m_20067_()) {
                    pServerLevel.m_5898_((Player)null, 1026, this.m_20183_(), 0);
                }

                flag = false;
            }
        }

        return flag;
    }

    protected SoundEvent getFlopSound() {
        return SoundEvents.f_12004_;
    }

    public float getTailAnimation(float pPartialTick) {
        return Mth.m_14179_(pPartialTick, this.clientSideTailAnimationO, this.clientSideTailAnimation);
    }

    public float getSpikesAnimation(float pPartialTick) {
        return Mth.m_14179_(pPartialTick, this.clientSideSpikesAnimationO, this.clientSideSpikesAnimation);
    }

    public float getAttackAnimationScale(float pPartialTick) {
        return ((float)this.clientSideAttackTime + pPartialTick) / (float)this.getAttackDuration();
    }

    public boolean m_6914_(LevelReader pLevel) {
        return pLevel.m_45784_(this);
    }

    public static boolean checkZombieGuardianSpawnRules(EntityType<ZombieGuardian> entity, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        if (!level.m_6425_(pos.m_7495_()).m_205070_(FluidTags.f_13131_)) {
            return false;
        } else {
            Holder<Biome> biome = level.m_204166_(pos);
            boolean canSpawn = level.m_46791_() != Difficulty.PEACEFUL && m_219009_(level, pos, random) && (reason == MobSpawnType.SPAWNER || level.m_6425_(pos).m_205070_(FluidTags.f_13131_));
            if (biome.m_203656_(BiomeTags.f_215814_)) {
                return random.m_188503_(15) == 0 && canSpawn;
            } else {
                return random.m_188503_(40) == 0 && isDeepEnoughToSpawn(level, pos) && canSpawn;
            }
        }
    }

    private static boolean isDeepEnoughToSpawn(LevelAccessor pLevel, BlockPos pPos) {
        return pPos.m_123342_() < pLevel.m_5736_() - 5;
    }

    public boolean m_6469_(DamageSource pSource, float pAmount) {
        if (this.m_9236_().f_46443_) {
            return false;
        }
        // While idle, strikes back at the direct attacker
        if (!this.isMoving() && !pSource.m_269533_(DamageTypeTags.f_268640_) && !pSource.m_276093_(DamageTypes.f_268440_)) {
            Entity entity = pSource.m_7640_();
            if (entity instanceof LivingEntity) {
                LivingEntity livingentity = (LivingEntity)entity;
                livingentity.m_6469_(this.m_269291_().m_269374_(this), 2.0F);
            }
        }

        if (this.randomStrollGoal != null) {
            this.randomStrollGoal.m_25751_();
        }
        return super.m_6469_(pSource, pAmount);
    }

    public int m_8132_() {
        return 180;
    }

    public void m_7023_(Vec3 pTravelVector) {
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

    static class zombie_guardianAttackSelector implements Predicate<LivingEntity> {
        private final ZombieGuardian zombie_guardian;

        public zombie_guardianAttackSelector(ZombieGuardian pZombieGuardian) {
            this.zombie_guardian = pZombieGuardian;
        }

        public boolean test(@Nullable LivingEntity pTarget) {
            return (pTarget instanceof Player || pTarget instanceof Axolotl) && pTarget.m_20280_(this.zombie_guardian) > 9.0D;
        }
    }

    static class zombie_guardianMoveControl extends MoveControl {
        private final ZombieGuardian zombie_guardian;

        public zombie_guardianMoveControl(ZombieGuardian pZombieGuardian) {
            super(pZombieGuardian);
            this.zombie_guardian = pZombieGuardian;
        }

        public void m_8126_() {
            if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !this.zombie_guardian.m_21573_().m_26571_()) {
                Vec3 distanceVec = new Vec3(this.f_24975_ - this.zombie_guardian.m_20185_(), this.f_24976_ - this.zombie_guardian.m_20186_(), this.f_24977_ - this.zombie_guardian.m_20189_());
                double distance = distanceVec.m_82553_();
                double distanceX = distanceVec.f_82479_ / distance;
                double distanceY = distanceVec.f_82480_ / distance;
                double distanceZ = distanceVec.f_82481_ / distance;
                float yaw = (float)(Mth.m_14136_(distanceVec.f_82481_, distanceVec.f_82479_) * 57.2957763671875D) - 90.0F;
                this.zombie_guardian.m_146922_(this.m_24991_(this.zombie_guardian.m_146908_(), yaw, 90.0F));
                this.zombie_guardian.f_20883_ = this.zombie_guardian.m_146908_();
                float zombie_guardianMoveSpeed = (float)(this.f_24978_ * this.zombie_guardian.m_21133_(Attributes.f_22279_));
                float targetSpeed = Mth.m_14179_(0.125F, this.zombie_guardian.m_6113_(), zombie_guardianMoveSpeed);
                this.zombie_guardian.m_7910_(targetSpeed);
                double wobbleX = Math.sin((double)(this.zombie_guardian.f_19797_ + this.zombie_guardian.m_19879_()) * 0.5D) * 0.05D;
                double yawCos = Math.cos((double)(this.zombie_guardian.m_146908_() * 0.017453292F));
                double yawSin = Math.sin((double)(this.zombie_guardian.m_146908_() * 0.017453292F));
                double wobbleY = Math.sin((double)(this.zombie_guardian.f_19797_ + this.zombie_guardian.m_19879_()) * 0.75D) * 0.05D;
                this.zombie_guardian.m_20256_(this.zombie_guardian.m_20184_().m_82520_(wobbleX * yawCos, wobbleY * (yawSin + yawCos) * 0.25D + (double)targetSpeed * distanceY * 0.1D, wobbleX * yawSin));
                LookControl lookcontrol = this.zombie_guardian.m_21563_();
                double lookX = this.zombie_guardian.m_20185_() + distanceX * 2.0D;
                double lookY = this.zombie_guardian.m_20188_() + distanceY / distance;
                double lookZ = this.zombie_guardian.m_20189_() + distanceZ * 2.0D;
                double lookXCurr = lookcontrol.m_24969_();
                double lookYCurr = lookcontrol.m_24970_();
                double lookZCurr = lookcontrol.m_24971_();
                if (!lookcontrol.m_186069_()) {
                    lookXCurr = lookX;
                    lookYCurr = lookY;
                    lookZCurr = lookZ;
                }

                this.zombie_guardian.m_21563_().m_24950_(Mth.m_14139_(0.125D, lookXCurr, lookX), Mth.m_14139_(0.125D, lookYCurr, lookY), Mth.m_14139_(0.125D, lookZCurr, lookZ), 10.0F, 40.0F);
                this.zombie_guardian.setMoving(true);
            } else {
                this.zombie_guardian.m_7910_(0.0F);
                this.zombie_guardian.setMoving(false);
            }

        }
    }
}
