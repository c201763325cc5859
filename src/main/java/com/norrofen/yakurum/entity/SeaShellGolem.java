package com.norrofen.yakurum.entity;

import com.google.common.collect.ImmutableList;
import com.norrofen.yakurum.entity.throwable.WaterBall;
import com.norrofen.yakurum.init.YakurumItem;
import com.norrofen.yakurum.init.YakurumSounds;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GolemRandomStrollInVillageGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveBackToVillageGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.RangedAttackMob;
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

public class SeaShellGolem extends AbstractYakurumGolem implements RangedAttackMob, NeutralMob {
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID;
    private static final int AQUAMARINE_HEAL_AMOUNT = 25;
    private int attackAnimationTick;
    private static final UniformInt PERSISTENT_ANGER_TIME;
    private int remainingPersistentAngerTime;
    @Nullable
    private UUID persistentAngerTarget;
    private float allowedHeightOffset = 0.5F;
    private int nextHeightOffsetChangeTick;

    public SeaShellGolem(EntityType<? extends SeaShellGolem> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(1.0F);
    }

    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new RangedAttackGoal(this, 1.25, 20, 10.0F));
        this.f_21345_.m_25352_(2, new MoveTowardsTargetGoal(this, 0.9, 32.0F));
        this.f_21345_.m_25352_(2, new MoveBackToVillageGoal(this, 0.6, false));
        this.f_21345_.m_25352_(4, new GolemRandomStrollInVillageGoal(this, 0.6));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Mob.class, 5, false, false, (candidate) -> {
            return candidate instanceof Enemy && !(candidate instanceof Creeper);
        }));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal(this, false));
    }

    public ItemStack m_142340_() {
        Item item = (Item) YakurumItem.SEA_SHELL_GOLEM_SPAWN.get();
        return new ItemStack(item);
    }

    public boolean m_7307_(@NotNull Entity entity) {
        if (super.m_7307_(entity)) {
            return true;
        } else {
            if (entity instanceof AbstractGolem) {
                if (this.m_5647_() == null && entity.m_5647_() == null) {
                    return true;
                }
            }

            return false;
        }
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte) 0);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 100.0).m_22268_(Attributes.f_22279_, 0.25).m_22268_(Attributes.f_22278_, 1.0).m_22268_(Attributes.f_22281_, 15.0);
    }

    protected int m_7302_(int value) {
        return value;
    }

    protected float m_6431_(@NotNull Pose pose, EntityDimensions dimensions) {
        return dimensions.f_20378_ * 0.9F;
    }

    protected void m_7324_(@NotNull Entity entity) {
        if (entity instanceof Enemy && !(entity instanceof Creeper) && this.m_217043_().m_188503_(20) == 0) {
            this.m_6710_((LivingEntity) entity);
        }

        super.m_7324_(entity);
    }

    public void m_8107_() {
        super.m_8107_();
        if (!this.m_20096_() && this.m_20184_().f_82480_ < 0.0) {
            this.m_20256_(this.m_20184_().m_82542_(1.0, 0.6, 1.0));
        }

        if (this.m_9236_().f_46443_) {
            if (this.f_19796_.m_188503_(24) == 0 && !this.m_20067_()) {
                this.m_9236_().m_7785_(this.m_20185_() + 0.5, this.m_20186_() + 0.5, this.m_20189_() + 0.5, SoundEvents.f_12540_, this.m_5720_(), 1.0F + this.f_19796_.m_188501_(), this.f_19796_.m_188501_() * 0.7F + 0.3F, false);
            }

            for (int i = 0; i < 2; ++i) {
                this.m_9236_().m_7106_(ParticleTypes.f_123804_, this.m_20208_(0.5), this.m_20187_(), this.m_20262_(0.5), 0.0, 0.0, 0.0);
            }
        }

        if (this.m_20184_().m_165925_() > 2.500000277905201E-7 && this.f_19796_.m_188503_(5) == 0) {
            int i = Mth.m_14107_(this.m_20185_());
            int j = Mth.m_14107_(this.m_20186_() - 0.20000000298023224);
            int k = Mth.m_14107_(this.m_20189_());
            BlockPos pos = new BlockPos(i, j, k);
            BlockState blockstate = this.m_9236_().m_8055_(pos);
            if (!blockstate.m_60795_()) {
                this.m_9236_().m_7106_((new BlockParticleOption(ParticleTypes.f_123794_, blockstate)).setPos(pos), this.m_20185_() + ((double) this.f_19796_.m_188501_() - 0.5) * (double) this.m_20205_(), this.m_20186_() + 0.1, this.m_20189_() + ((double) this.f_19796_.m_188501_() - 0.5) * (double) this.m_20205_(), 4.0 * ((double) this.f_19796_.m_188501_() - 0.5), 0.5, ((double) this.f_19796_.m_188501_() - 0.5) * 4.0);
            }
        }

        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel) this.m_9236_(), true);
        }

    }

    public boolean m_6549_(@NotNull EntityType<?> type) {
        if (this.isPlayerCreated() && type == EntityType.f_20532_) {
            return false;
        } else {
            return type == EntityType.f_20558_ ? false : super.m_6549_(type);
        }
    }

    public void m_7380_(@NotNull CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("PlayerCreated", this.isPlayerCreated());
        this.m_21678_(tag);
    }

    public void m_7378_(@NotNull CompoundTag tag) {
        super.m_7378_(tag);
        this.setPlayerCreated(tag.m_128471_("PlayerCreated"));
        this.m_147285_(this.m_9236_(), tag);
    }

    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_6925_(@Nullable UUID uuid) {
        this.persistentAngerTarget = uuid;
    }

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    protected void m_8024_() {
        --this.nextHeightOffsetChangeTick;
        if (this.nextHeightOffsetChangeTick <= 0) {
            this.nextHeightOffsetChangeTick = 100;
            this.allowedHeightOffset = (float) this.f_19796_.m_216328_(0.5, 6.891);
        }

        // Rise towards a target that is above the allowed height offset and in sight
        LivingEntity livingentity = this.m_5448_();
        if (livingentity != null && livingentity.m_20188_() > this.m_20188_() + (double) this.allowedHeightOffset && this.m_6779_(livingentity)) {
            Vec3 vec3 = this.m_20184_();
            this.m_20256_(this.m_20184_().m_82520_(0.0, (0.30000001192092896 - vec3.f_82480_) * 0.30000001192092896, 0.0));
            this.f_19812_ = true;
        }

        super.m_8024_();
    }

    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        if (this.m_9236_().f_46443_) {
            return false;
        } else {
            Crackiness crackiness = this.getCrackiness();
            boolean flag = super.m_6469_(source, amount);
            if (flag && this.getCrackiness() != crackiness) {
                this.m_5496_(SoundEvents.f_12058_, 1.0F, 1.0F);
            } else if (!source.m_269533_(DamageTypeTags.f_268640_) && !source.m_276093_(DamageTypes.f_268440_)) {
                Entity entity1 = source.m_7640_();
                if (entity1 instanceof LivingEntity) {
                    LivingEntity livingentity = (LivingEntity) entity1;
                    livingentity.m_6469_(this.m_269291_().m_269374_(this), 2.0F);
                }
            }

            return flag;
        }
    }

    public Crackiness getCrackiness() {
        return Crackiness.byFraction(this.m_21223_() / this.m_21233_());
    }

    public void m_7822_(byte id) {
        if (id == 4) {
            this.attackAnimationTick = 10;
            this.m_5496_(SoundEvents.f_12057_, 1.0F, 1.0F);
        } else {
            super.m_7822_(id);
        }

    }

    public int getAttackAnimationTick() {
        return this.attackAnimationTick;
    }

    protected SoundEvent m_7975_(@NotNull DamageSource source) {
        return SoundEvents.f_12008_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12059_;
    }

    @NotNull
    protected InteractionResult m_6071_(Player player, @NotNull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        if (!itemstack.m_150930_((Item) YakurumItem.SEA_SHELL_BLOCK.get())) {
            return InteractionResult.PASS;
        } else {
            float f = this.m_21223_();
            this.m_5634_(25.0F);
            if (this.m_21223_() == f) {
                return InteractionResult.PASS;
            } else {
                float f1 = 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F;
                this.m_5496_(SoundEvents.f_12009_, 1.0F, f1);
                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }

                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }
    }

    public boolean isPlayerCreated() {
        byte b0 = (Byte) this.f_19804_.m_135370_(DATA_FLAGS_ID);
        return (b0 & 1) != 0;
    }

    public void setPlayerCreated(boolean playerCreated) {
        byte b0 = (Byte) this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (playerCreated) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte) (b0 | 1));
        } else {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte) (b0 & -2));
        }

    }

    public void m_6667_(@NotNull DamageSource cause) {
        super.m_6667_(cause);
    }

    public boolean m_6914_(LevelReader reader) {
        BlockPos blockpos = this.m_20183_();
        BlockPos blockpos1 = blockpos.m_7495_();
        BlockState blockstate = reader.m_8055_(blockpos1);
        if (!blockstate.m_60634_(reader, blockpos1, this)) {
            return false;
        } else {
            for (int i = 1; i < 3; ++i) {
                BlockPos blockpos2 = blockpos.m_6630_(i);
                BlockState blockstate1 = reader.m_8055_(blockpos2);
                if (!NaturalSpawner.m_47056_(reader, blockpos2, blockstate1, blockstate1.m_60819_(), EntityType.f_20460_)) {
                    return false;
                }
            }

            return NaturalSpawner.m_47056_(reader, blockpos, reader.m_8055_(blockpos), Fluids.f_76191_.m_76145_(), EntityType.f_20460_) && reader.m_45784_(this);
        }
    }

    @NotNull
    public Vec3 m_7939_() {
        return new Vec3(0.0, 0.875F * this.m_20192_(), (double) (this.m_20205_() * 0.4F));
    }

    static {
        DATA_FLAGS_ID = SynchedEntityData.m_135353_(SeaShellGolem.class, EntityDataSerializers.f_135027_);
        PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    }

    public enum Crackiness {
        NONE(1.0F), LOW(0.75F), MEDIUM(0.5F), HIGH(0.25F);

        private static final List<Crackiness> BY_DAMAGE = (List) Stream.of(values()).sorted(Comparator.comparingDouble((crackiness) -> {
            return crackiness.fraction;
        })).collect(ImmutableList.toImmutableList());
        private final float fraction;

        private Crackiness(float fraction) {
            this.fraction = fraction;
        }

        public static Crackiness byFraction(float healthFraction) {
            Iterator iterator = BY_DAMAGE.iterator();

            Crackiness crackiness;
            do {
                if (!iterator.hasNext()) {
                    return NONE;
                }

                crackiness = (Crackiness) iterator.next();
            } while (!(healthFraction < crackiness.fraction));

            return crackiness;
        }
    }

    @Override
    public void m_6504_(LivingEntity target, float power) {
        final WaterBall waterBall1 = new WaterBall(m_9236_(), this);
        final WaterBall waterBall2 = new WaterBall(m_9236_(), this);
        final WaterBall waterBall3 = new WaterBall(m_9236_(), this);
        final double targetEYEY = target.m_20188_() - 1.100000023841858;
        final double targetX = target.m_20185_() - this.m_20185_();
        final double w1Y = targetEYEY - waterBall1.m_20186_();
        final double w2Y = targetEYEY - waterBall2.m_20186_();
        final double w3Y = targetEYEY - waterBall3.m_20186_();
        final double targetZ = target.m_20189_() - this.m_20189_();
        double d3 = Math.sqrt(targetX * targetX + targetZ * targetZ) * 0.20000000298023224;
        waterBall1.m_6686_(targetX, w1Y + d3, targetZ, 1.6F, 12.0F);
        waterBall2.m_6686_(targetX, w2Y + d3, targetZ, 1.6F, 12.0F);
        waterBall3.m_6686_(targetX, w3Y + d3, targetZ, 1.6F, 12.0F);
        this.m_5496_(YakurumSounds.WATER_SHOOT.get(), 1.0F, 0.4F / (m_217043_().m_188501_() * 0.4F + 0.8F));
        this.m_5496_(YakurumSounds.WATER_SHOOT.get(), 1.0F, 0.4F / (m_217043_().m_188501_() * 0.4F + 0.8F));
        this.m_5496_(YakurumSounds.WATER_SHOOT.get(), 1.0F, 0.4F / (m_217043_().m_188501_() * 0.4F + 0.8F));
        this.m_9236_().m_7967_(waterBall1);
        this.m_9236_().m_7967_(waterBall2);
        this.m_9236_().m_7967_(waterBall3);
    }
}
