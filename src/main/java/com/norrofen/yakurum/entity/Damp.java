package com.norrofen.yakurum.entity;

import com.norrofen.yakurum.entity.throwable.WaterBall;
import com.norrofen.yakurum.init.YakurumEffectsInit;
import com.norrofen.yakurum.init.YakurumItem;
import com.norrofen.yakurum.init.YakurumSounds;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class Damp extends Monster implements RangedAttackMob {
    private static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(Damp.class, EntityDataSerializers.f_135027_);
    private float allowedHeightOffset = 0.5F;
    private int nextHeightOffsetChangeTick;

    private int cooldownTicks = 0;

    public Damp(EntityType<? extends Damp> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.m_21441_(BlockPathTypes.WATER, -1.0F);
        this.f_21364_ = 10;
    }

    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new RangedAttackGoal(this, 1.25D, 20, 10.0F));
        this.f_21345_.m_25352_(5, new MoveTowardsRestrictionGoal(this, (double) 1.0F));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D, 0.0F));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22281_, 6.0)
                .m_22268_(Attributes.f_22279_, 0.23F)
                .m_22268_(Attributes.f_22277_, 24.0);
    }
    @Override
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
        if (pEntity instanceof Damp) {
            return this.m_5647_() == null && pEntity.m_5647_() == null;
        }
        if (pEntity instanceof AbstractTriton) {
            return this.m_5647_() == null && pEntity.m_5647_() == null;
        }
        return false;
    }


    @Override
    public ItemStack m_142340_() {
        Item item = YakurumItem.DAMP_SPAWN.get();
        return new ItemStack(item);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte)0);
    }

    protected SoundEvent m_7515_() {
        return YakurumSounds.DAMP_AMBIENT.get();
    }

    protected @NotNull SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
        return YakurumSounds.DAMP_HURT.get();
    }

    protected @NotNull SoundEvent m_5592_() {
        return YakurumSounds.DAMP_DEATH.get();
    }

    public boolean m_6040_() {
        return true;
    }

    @Override
    public float m_213856_() {
        return 1.0F;
    }

    @Override
    public boolean m_7301_(MobEffectInstance effectInstance) {
        if (effectInstance.m_19544_() == YakurumEffectsInit.DROWN_EFFECT.get()) {
            return false;
        }
        return super.m_7301_(effectInstance);
    }

    @Override
    public void m_8107_() {
        // Fall slowly while airborne
        if (!this.m_20096_() && this.m_20184_().f_82480_ < 0.0D) {
            this.m_20256_(this.m_20184_().m_82542_(1.0D, 0.6D, 1.0D));
        }

        if (this.m_9236_().f_46443_) {
            if (this.f_19796_.m_188503_(24) == 0 && !this.m_20067_()) {
                this.m_9236_().m_7785_(this.m_20185_() + 0.5D, this.m_20186_() + 0.5D, this.m_20189_() + 0.5D, SoundEvents.f_12540_, this.m_5720_(), 1.0F + this.f_19796_.m_188501_(), this.f_19796_.m_188501_() * 0.7F + 0.3F, false);
            }

            for(int j = 0; j < 2; ++j) {
                this.m_9236_().m_7106_(ParticleTypes.f_123803_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
            }
        }

        super.m_8107_();
    }

    @Override
    public void m_8119_() {
        if (cooldownTicks > 0) {
            --cooldownTicks;
        }

        super.m_8119_();
    }

    @Override
    public boolean m_6126_() {
        return false;
    }

    @Override
    public boolean m_142535_(float fallDistance, float damageMultiplier, @NotNull DamageSource source) {
        return false;
    }

    @Override
    protected void m_8024_() {
        if (this.m_20071_()) {
            this.m_5634_(1.0F);
        }

        --this.nextHeightOffsetChangeTick;
        if (this.nextHeightOffsetChangeTick <= 0) {
            this.nextHeightOffsetChangeTick = 100;
            this.allowedHeightOffset = (float)this.f_19796_.m_216328_(0.5D, 6.891D);
        }

        // Rise towards a target that is above the allowed height offset
        LivingEntity livingentity = this.m_5448_();
        if (livingentity != null && livingentity.m_20188_() > this.m_20188_() + (double)this.allowedHeightOffset && this.m_6779_(livingentity)) {
            Vec3 vec3 = this.m_20184_();
            this.m_20256_(this.m_20184_().m_82520_(0.0D, ((double)0.3F - vec3.f_82480_) * (double)0.3F, 0.0D));
            this.f_19812_ = true;
        }

        super.m_8024_();
    }

    @Override
    public void m_6504_(@NotNull LivingEntity target, float distanceFactor) {
        if (cooldownTicks > 0) {
            return;
        }

        final int SHOOT_LIMIT = 12;

        for (int i = 0; i < SHOOT_LIMIT; ++i) {
            if (target instanceof Player player) {
                if (!player.m_7500_() && !player.m_5833_()) {
                    shootWaterBall(player);
                }
            }
            else {
                shootWaterBall(target);
            }
        }

        cooldownTicks = 60;
    }

    private void shootWaterBall(LivingEntity target) {
        WaterBall snowball = new WaterBall(m_9236_(), this);
        double targetY = target.m_20188_() - (double)1.1F;
        double dx = target.m_20185_() - this.m_20185_();
        double dy = targetY - snowball.m_20186_();
        double dz = target.m_20189_() - this.m_20189_();
        double horizontalBoost = Math.sqrt(dx * dx + dz * dz) * 0.20000000298023224;
        snowball.m_6686_(dx, dy + horizontalBoost, dz, 1.6F, 12.0F);
        this.m_5496_(YakurumSounds.WATER_SHOOT.get(), 1.0F, 0.4F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
        m_9236_().m_7967_(snowball);
    }

    public boolean m_6914_(LevelReader levelReader) {
        return levelReader.m_45784_(this);
    }
}
