package com.norrofen.yakurum.entity;

import com.norrofen.yakurum.entity.ai.PoseidonAttackGoal;
import com.norrofen.yakurum.entity.variant.TritonLayerVariant;
import com.norrofen.yakurum.entity.variant.TritonVariant;
import com.norrofen.yakurum.init.YakurumEffectsInit;
import com.norrofen.yakurum.init.YakurumEntityInit;
import com.norrofen.yakurum.init.YakurumItem;
import com.norrofen.yakurum.init.YakurumSounds;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class Poseidon extends AbstractDivine implements RangedAttackMob {
    protected final WaterBoundPathNavigation waterNavigation;
    protected final GroundPathNavigation groundNavigation;
    public static final float NAUTILUS_SHELL_CHANCE = 0.03F;
    boolean searchingForLand;
    private final ServerBossEvent bossEvent = (ServerBossEvent) (new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.PROGRESS)).m_7003_(true);
    protected int m_7302_(int p_28882_) {
        return p_28882_;
    }
    public boolean m_7301_(MobEffectInstance p_32308_) {
        return p_32308_.m_19544_() == YakurumEffectsInit.DROWN_EFFECT.get() ? false : super.m_7301_(p_32308_);
    }

    public Poseidon(EntityType<? extends Poseidon> p_33822_, Level p_33823_) {
        super(p_33822_, p_33823_);
        m_274367_(1.0F);
        this.f_21342_ = new Poseidon.DrownedMoveControl(this);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.waterNavigation = new WaterBoundPathNavigation(this, p_33823_);
        this.groundNavigation = new GroundPathNavigation(this, p_33823_);
        this.f_21364_ = 5000;
    }

    protected void addBehaviourGoals() {
        this.f_21345_.m_25352_(1, new Poseidon.DrownedGoToWaterGoal(this, (double)1.0F));
        this.f_21345_.m_25352_(5, new Poseidon.DrownedGoToBeachGoal(this, (double)1.0F));
        this.f_21345_.m_25352_(6, new Poseidon.DrownedSwimUpGoal(this, (double)1.0F, this.m_9236_().m_5736_()));
        this.f_21345_.m_25352_(2, new Poseidon.DrownedAttackGoal(this, (double)1.0F, false));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 1.0D));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, new Class[]{Poseidon.class})).m_26044_(new Class[]{ZombifiedPiglin.class}));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, AbstractGolem.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 750.0D).m_22268_(Attributes.f_22279_, 0.225D).m_22268_(Attributes.f_22281_, 20.0D).m_22268_(Attributes.f_22284_, 150.0D);
    }

    public ItemStack m_142340_() {
        Item item = (Item)YakurumItem.POSEIDON_SPAWN.get();
        return new ItemStack(item);
    }

    public boolean m_7307_(@NotNull Entity pEntity) {
        if (super.m_7307_(pEntity)) {
            return true;
        }
        if (pEntity instanceof AbstractWaterMaster) {
            return this.m_5647_() == null && pEntity.m_5647_() == null;
        }
        if (pEntity instanceof AbstractDivine) {
            return this.m_5647_() == null && pEntity.m_5647_() == null;
        }
        if(pEntity instanceof Damp){
            return this.m_5647_() == null && pEntity.m_5647_() == null;
        }
        if(pEntity instanceof AbstractTriton){
            return this.m_5647_() == null && pEntity.m_5647_() == null;
        }
        return false;
    }

    public final List<Runnable> pendingGoalModifications = new ArrayList<>();

    @Override
    public void m_6593_(@Nullable Component pName) {
        super.m_6593_(pName);
        this.bossEvent.m_6456_(this.m_5446_());
    }
    @Override
    protected void m_8024_() {
        // Regenerates every 40 ticks, faster below half health
        if (f_19797_ % 40 == 0) {
            this.m_5634_(2.0F);
        } else if (m_21223_() <= m_21233_() / 2.0F && f_19797_ % 20 == 0) {
            this.m_5634_(6.0F);
        }

        synchronized (pendingGoalModifications) {
            for (Runnable modification : pendingGoalModifications) {
                modification.run();
            }
            pendingGoalModifications.clear();
        }

        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
    }
    public void m_6457_(@NotNull ServerPlayer pPlayer) {
        super.m_6457_(pPlayer);
        this.bossEvent.m_6543_(pPlayer);
    }

    public void m_6452_(@NotNull ServerPlayer pPlayer) {
        super.m_6452_(pPlayer);
        this.bossEvent.m_6539_(pPlayer);
    }

    private static boolean isDeepEnoughToSpawn(LevelAccessor p_32297_, BlockPos p_32298_) {
        return p_32298_.m_123342_() < p_32297_.m_5736_() - 5;
    }

    protected boolean supportsBreakDoorGoal() {
        return false;
    }

    public void m_7378_(@NotNull CompoundTag nbtTag) {
        super.m_7378_(nbtTag);
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        this.reassessWeaponGoal();
    }


    protected SoundEvent m_7515_() {
        return (SoundEvent) YakurumSounds.POSEIDON_AMBIENT.get();
    }

    @NotNull
    protected SoundEvent m_7975_(@NotNull DamageSource p_32314_) {
        return (SoundEvent) YakurumSounds.POSEIDON_HURT.get();
    }

    @NotNull
    protected SoundEvent m_5592_() {
        return (SoundEvent) YakurumSounds.POSEIDON_DEATH.get();
    }

    @Override
    protected SoundEvent getStepSound() {
        return SoundEvents.f_11875_;
    }

    @NotNull
    protected SoundEvent m_5501_() {
        return SoundEvents.f_11876_;
    }



    protected ItemStack getSkull() {
        return ItemStack.f_41583_;
    }

    public boolean m_6469_(@NotNull DamageSource pSource, float pAmount) {
        boolean wasHurt = super.m_6469_(pSource, pAmount);

        if (wasHurt && !this.m_9236_().f_46443_) {
            if (this.m_21223_() <= this.m_21233_() / 2.0F && this.f_19796_.m_188501_() < 0.6 && this.countEntitiesInRadius(Triton.class, 30.0) < 10) {
                this.summonTritons();
            }

            if (this.m_21223_() <= this.m_21233_() / 3.0F && this.f_19796_.m_188501_() < 0.4 && this.countEntitiesInRadius(Damp.class, 30.0) < 6) {
                this.summonDamps();
            }

        }

        return wasHurt;
    }

    private <T extends Entity> int countEntitiesInRadius(Class<T> entityClass, double radius) {
        return this.m_9236_().m_45976_(entityClass, this.m_20191_().m_82400_(radius)).size();
    }

    @Nullable
    public SpawnGroupData m_6518_(@NotNull ServerLevelAccessor pLevel, @NotNull DifficultyInstance pDifficulty, @NotNull MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        pSpawnData = super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
        RandomSource randomsource = pLevel.m_213780_();
        this.m_213945_(randomsource, pDifficulty);
        this.m_213946_(randomsource, pDifficulty);
        this.reassessWeaponGoal();
        this.m_21553_(randomsource.m_188501_() < 0.55F * pDifficulty.m_19057_());

        return pSpawnData;
    }

    protected void m_213945_(@NotNull RandomSource random, @NotNull DifficultyInstance difficulty) {
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack((ItemLike) YakurumItem.POSEIDON_TRIDENT.get()));
        this.m_8061_(EquipmentSlot.HEAD, new ItemStack((ItemLike) YakurumItem.POSEIDON_CROWN.get()));
        this.m_8061_(EquipmentSlot.CHEST, new ItemStack((ItemLike) YakurumItem.POSEIDON_HIMATION.get()));
        this.m_8061_(EquipmentSlot.LEGS, new ItemStack((ItemLike) YakurumItem.POSEIDON_PEPLO.get()));
        this.m_8061_(EquipmentSlot.FEET, new ItemStack((ItemLike) YakurumItem.POSEIDON_BOOTS.get()));
    }

    protected boolean convertsInWater() {
        return false;
    }

    public boolean m_6914_(LevelReader p_32340_) {
        return p_32340_.m_45784_(this);
    }

    public boolean okTarget(@Nullable LivingEntity target) {
        if (target != null) {
            return target.m_20069_();
        } else {
            return false;
        }
    }

    public boolean m_6063_() {
        return this.m_6069_();
    }

    boolean wantsToSwim() {
        if (this.searchingForLand) {
            return true;
        } else {
            LivingEntity livingentity = this.m_5448_();
            return livingentity != null && livingentity.m_20069_();
        }
    }

    public void m_7023_(@NotNull Vec3 pTravelVector) {
        if (this.m_21515_() && this.m_20069_()) {
            this.m_19920_(0.1F, pTravelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.9));
        } else {
            super.m_7023_(pTravelVector);
        }

    }

    public void m_5844_() {
        if (!this.m_9236_().f_46443_) {
            if (this.m_21515_() && this.m_20069_() && this.wantsToSwim()) {
                this.f_21344_ = this.waterNavigation;
                this.m_20282_(true);
            } else {
                this.f_21344_ = this.groundNavigation;
                this.m_20282_(false);
            }
        }

    }

    protected boolean closeToNextPos() {
        Path path = this.m_21573_().m_26570_();
        if (path != null) {
            BlockPos blockpos = path.m_77406_();
            double distance = this.m_20275_((double)blockpos.m_123341_(), (double)blockpos.m_123342_(), (double)blockpos.m_123343_());
            return distance < (double)4.0F;
        } else {
            return false;
        }
    }

    private void summonTritons() {
        int numTritons = 3;
        for (int i = 0; i < numTritons; i++) {
            BlockPos spawnPos = this.findValidSpawnPos(5);
            if (spawnPos != null) {
                Triton triton = YakurumEntityInit.TRITON.get().m_20615_(m_9236_());
                if (triton != null) {
                    TritonVariant variant = TritonVariant.byId(this.f_19796_.m_188503_(TritonVariant.values().length));
                    TritonLayerVariant layerVariant = TritonLayerVariant.byId(this.f_19796_.m_188503_(TritonLayerVariant.values().length));
                    triton.setVariant(variant, layerVariant);
                    ItemStack sword = new ItemStack(YakurumItem.SEA_SHELL_SWORD.get());
                    triton.m_21008_(InteractionHand.MAIN_HAND, sword);
                    triton.m_7678_((double)spawnPos.m_123341_() + 0.5, (double)spawnPos.m_123342_(), (double)spawnPos.m_123343_() + 0.5, this.m_146908_(), 0.0F);
                    this.m_9236_().m_7967_(triton);
                }
            }
        }
    }

    private void summonDamps() {
        int numDamps = 2;
        for (int i = 0; i < numDamps; i++) {
            BlockPos spawnPos = this.findValidSpawnPos(5);
            if (spawnPos != null) {
                Damp damp = YakurumEntityInit.DAMP.get().m_20615_(m_9236_());
                if (damp != null) {
                    damp.m_7678_(spawnPos.m_123341_() + 0.5, (double)spawnPos.m_123342_(), (double)spawnPos.m_123343_() + 0.5, this.m_146908_(), 0.0F);
                    this.m_9236_().m_7967_(damp);
                }
            }
        }
    }

    private BlockPos findValidSpawnPos(int radius) {
        for (int attempt = 0; attempt < 10; attempt++) {
            BlockPos randomPos = this.m_20183_().m_7918_(this.f_19796_.m_188503_(radius * 2 + 1) - radius, this.f_19796_.m_188503_(radius * 2 + 1) - radius, this.f_19796_.m_188503_(radius * 2 + 1) - radius);
            if (this.isValidSpawnPos(randomPos)) {
                return randomPos;
            }
        }
        return null;
    }

    private boolean isValidSpawnPos(BlockPos pos) {
        LevelAccessor world = this.m_9236_();
        boolean isAirOrWater = world.m_8055_(pos).m_60795_() || world.m_6425_(pos).m_192917_(Fluids.f_76193_);
        boolean isAboveAirOrWater = world.m_8055_(pos.m_7494_()).m_60795_() || world.m_6425_(pos.m_7494_()).m_192917_(Fluids.f_76193_);
        boolean isBelowSolidOrWater = world.m_8055_(pos.m_7495_()).m_60804_(world, pos.m_7495_()) || world.m_6425_(pos.m_7495_()).m_192917_(Fluids.f_76193_);
        return isAirOrWater && isAboveAirOrWater && isBelowSolidOrWater;
    }

    public void setSearchingForLand(boolean searching) {
        this.searchingForLand = searching;
    }

    static class DrownedAttackGoal extends PoseidonAttackGoal {
        private final Poseidon poseidon;

        public DrownedAttackGoal(Poseidon p_33868_, double p_33869_, boolean p_33870_) {
            super(p_33868_, p_33869_, p_33870_);
            this.poseidon = p_33868_;
        }

        public boolean m_8036_() {
            return super.m_8036_() && this.poseidon.okTarget(this.poseidon.m_5448_());
        }

        public boolean m_8045_() {
            return super.m_8045_() && this.poseidon.okTarget(this.poseidon.m_5448_());
        }
    }

    static class DrownedMoveControl extends MoveControl {
        private final Poseidon poseidon;

        public DrownedMoveControl(Poseidon p_33852_) {
            super(p_33852_);
            this.poseidon = p_33852_;
        }

        public void m_8126_() {
            LivingEntity livingentity = this.poseidon.m_5448_();
            if (this.poseidon.wantsToSwim() && this.poseidon.m_20069_()) {
                if (livingentity != null && livingentity.m_20186_() > this.poseidon.m_20186_() || this.poseidon.searchingForLand) {
                    this.poseidon.m_20256_(this.poseidon.m_20184_().m_82520_(0.0, 0.002, 0.0));
                }

                if (this.f_24981_ != Operation.MOVE_TO || this.poseidon.m_21573_().m_26571_()) {
                    this.poseidon.m_7910_(0.0F);
                    return;
                }

                double d0 = this.f_24975_ - this.poseidon.m_20185_();
                double d1 = this.f_24976_ - this.poseidon.m_20186_();
                double d2 = this.f_24977_ - this.poseidon.m_20189_();
                double d3 = Math.sqrt(d0 * d0 + d1 * d1 + d2 * d2);
                d1 /= d3;
                float f = (float)(Mth.m_14136_(d2, d0) * 57.2957763671875) - 90.0F;
                this.poseidon.m_146922_(this.m_24991_(this.poseidon.m_146908_(), f, 90.0F));
                this.poseidon.f_20883_ = this.poseidon.m_146908_();
                float f1 = (float)(this.f_24978_ * this.poseidon.m_21133_(Attributes.f_22279_));
                float f2 = Mth.m_14179_(0.125F, this.poseidon.m_6113_(), f1);
                this.poseidon.m_7910_(f2);
                this.poseidon.m_20256_(this.poseidon.m_20184_().m_82520_((double)f2 * d0 * 0.005, (double)f2 * d1 * 0.1, (double)f2 * d2 * 0.005));
            } else {
                if (!this.poseidon.m_20096_()) {
                    this.poseidon.m_20256_(this.poseidon.m_20184_().m_82520_((double)0.0F, -0.008, (double)0.0F));
                }

                super.m_8126_();
            }

        }
    }

    static class DrownedSwimUpGoal extends Goal {
        private final Poseidon poseidon;
        private final double speedModifier;
        private final int seaLevel;
        private boolean stuck;

        public DrownedSwimUpGoal(Poseidon p_33902_, double p_33903_, int p_33904_) {
            this.poseidon = p_33902_;
            this.speedModifier = p_33903_;
            this.seaLevel = p_33904_;
        }

        public boolean m_8036_() {
            return !this.poseidon.m_9236_().m_46461_() && this.poseidon.m_20069_() && this.poseidon.m_20186_() < (double)(this.seaLevel - 2);
        }

        public boolean m_8045_() {
            return this.m_8036_() && !this.stuck;
        }

        public void m_8037_() {
            if (this.poseidon.m_20186_() < (double)(this.seaLevel - 1) && (this.poseidon.m_21573_().m_26571_() || this.poseidon.closeToNextPos())) {
                Vec3 vec3 = DefaultRandomPos.m_148412_(this.poseidon, 4, 8, new Vec3(this.poseidon.m_20185_(), (double)(this.seaLevel - 1), this.poseidon.m_20189_()), (double)((float)Math.PI / 2F));
                if (vec3 == null) {
                    this.stuck = true;
                    return;
                }

                this.poseidon.m_21573_().m_26519_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, this.speedModifier);
            }

        }

        public void m_8056_() {
            this.poseidon.setSearchingForLand(true);
            this.stuck = false;
        }

        public void m_8041_() {
            this.poseidon.setSearchingForLand(false);
        }
    }

    static class DrownedGoToBeachGoal extends MoveToBlockGoal {
        private final Poseidon poseidon;

        public DrownedGoToBeachGoal(Poseidon p_33871_, double p_33872_) {
            super(p_33871_, p_33872_, 8, 2);
            this.poseidon = p_33871_;
        }

        public boolean m_8036_() {
            return super.m_8036_() && !this.poseidon.m_9236_().m_46461_() && this.poseidon.m_20069_() && this.poseidon.m_20186_() >= (double)(this.poseidon.m_9236_().m_5736_() - 3);
        }

        public boolean m_8045_() {
            boolean flag = super.m_8045_();
            return flag;
        }

        protected boolean m_6465_(LevelReader p_33885_, BlockPos p_33886_) {
            BlockPos blockpos = p_33886_.m_7494_();
            return p_33885_.m_46859_(blockpos) && p_33885_.m_46859_(blockpos.m_7494_()) && p_33885_.m_8055_(p_33886_).m_60634_(p_33885_, p_33886_, this.poseidon);
        }

        public void m_8056_() {
            this.poseidon.setSearchingForLand(false);
            this.poseidon.f_21344_ = this.poseidon.groundNavigation;
            super.m_8056_();
        }

        public void m_8041_() {
            super.m_8041_();
        }
    }

    static class DrownedGoToWaterGoal extends Goal {
        private final PathfinderMob mob;
        private double wantedX;
        private double wantedY;
        private double wantedZ;
        private final double speedModifier;
        private final Level level;

        public DrownedGoToWaterGoal(PathfinderMob p_33831_, double p_33832_) {
            this.mob = p_33831_;
            this.speedModifier = p_33832_;
            this.level = p_33831_.m_9236_();
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }

        public boolean m_8036_() {
            if (!this.level.m_46461_()) {
                return false;
            } else if (this.mob.m_20069_()) {
                return false;
            } else {
                Vec3 vec3 = this.getWaterPos();
                if (vec3 == null) {
                    return false;
                } else {
                    this.wantedX = vec3.f_82479_;
                    this.wantedY = vec3.f_82480_;
                    this.wantedZ = vec3.f_82481_;
                    return true;
                }
            }
        }

        public boolean m_8045_() {
            return !this.mob.m_21573_().m_26571_();
        }

        public void m_8056_() {
            this.mob.m_21573_().m_26519_(this.wantedX, this.wantedY, this.wantedZ, this.speedModifier);
        }

        @Nullable
        private Vec3 getWaterPos() {
            RandomSource randomsource = this.mob.m_217043_();
            BlockPos blockpos = this.mob.m_20183_();

            for(int i = 0; i < 10; ++i) {
                BlockPos blockpos1 = blockpos.m_7918_(randomsource.m_188503_(20) - 10, 2 - randomsource.m_188503_(8), randomsource.m_188503_(20) - 10);
                if (this.level.m_8055_(blockpos1).m_60713_(Blocks.f_49990_)) {
                    return Vec3.m_82539_(blockpos1);
                }
            }

            return null;
        }
    }


}
