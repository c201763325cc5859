/*
 * Defines a water monster that keeps to dry paths, hovers, heals in water or rain and attacks with
 * volleys of water balls. The ranged-attack goal calls performRangedAttack. That method fires
 * twelve WaterBall projectiles through shootWaterBall and then sets cooldownTicks, which tick
 * counts down. On the server, customServerAiStep re-rolls a height offset every 100 AI steps and
 * lifts the mob toward targets above it. aiStep slows its falls and, on the client, adds dripping
 * particles and water sounds.
 */
package com.norrofen.yakurum.entities;

import com.norrofen.yakurum.entities.projectiles.WaterBall;
import com.norrofen.yakurum.init.YakurumEffects;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.init.YakurumSounds;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class Damp extends Monster implements RangedAttackMob {
    /**
     * Synced byte registered with a default of zero in defineSynchedData.
     */
    private static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.defineId(Damp.class, EntityDataSerializers.BYTE);
    /**
     * Extra height above its own eyes that a target's eyes must exceed before the mob rises;
     * replaced in customServerAiStep.
     */
    private float allowedHeightOffset = 0.5F;
    private int nextHeightOffsetChangeTick;

    /**
     * Ticks left before another volley may fire; zero means ready.
     */
    private int cooldownTicks = 0;

    public Damp(EntityType<? extends Damp> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // A negative malus makes water blocks unusable for pathfinding, so walking routes avoid
        // water.
        this.setPathfindingMalus(PathType.WATER, -1.0F);
        this.xpReward = 10;
    }

    protected void registerGoals() {
        // The goal may request an attack every 20 ticks within 10 blocks, but performRangedAttack
        // ignores requests until its own 60-tick cooldown has run out.
        this.goalSelector.addGoal(1, new RangedAttackGoal(this, 1.25D, 20, 10.0F));
        this.goalSelector.addGoal(5, new MoveTowardsRestrictionGoal(this, (double) 1.0F));
        this.goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 1.0D, 0.0F));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, (new HurtByTargetGoal(this)).setAlertOthers());
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.ATTACK_DAMAGE, 6.0)
                .add(Attributes.MOVEMENT_SPEED, 0.23F)
                .add(Attributes.FOLLOW_RANGE, 24.0);
    }
    @Override
    public boolean considersEntityAsAlly(@NotNull Entity pEntity) {
        if (super.considersEntityAsAlly(pEntity)) {
            return true;
        }
        if (pEntity instanceof WaterMaster) {
            return this.getTeam() == null && pEntity.getTeam() == null;
        }
        if (pEntity instanceof AbstractDivine) {
            return this.getTeam() == null && pEntity.getTeam() == null;
        }
        if (pEntity instanceof Damp) {
            return this.getTeam() == null && pEntity.getTeam() == null;
        }
        if (pEntity instanceof AbstractTriton) {
            return this.getTeam() == null && pEntity.getTeam() == null;
        }
        return false;
    }


    @Override
    public ItemStack getPickResult() {
        Item item = YakurumItems.DAMP_SPAWN_EGG.get();
        return new ItemStack(item);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_FLAGS_ID, (byte)0);
    }

    protected SoundEvent getAmbientSound() {
        return YakurumSounds.DAMP_AMBIENT.get();
    }

    protected @NotNull SoundEvent getHurtSound(@NotNull DamageSource pDamageSource) {
        return YakurumSounds.DAMP_HURT.get();
    }

    protected @NotNull SoundEvent getDeathSound() {
        return YakurumSounds.DAMP_DEATH.get();
    }

    public boolean canBreatheUnderwater() {
        return true;
    }

    @Override
    public float getLightLevelDependentMagicValue() {
        return 1.0F;
    }

    @Override
    public boolean canBeAffected(MobEffectInstance effectInstance) {
        if (effectInstance.is(YakurumEffects.DROWN_EFFECT)) {
            return false;
        }
        return super.canBeAffected(effectInstance);
    }

    @Override
    public void aiStep() {
        // Fall slowly while airborne
        if (!this.onGround() && this.getDeltaMovement().y < 0.0D) {
            this.setDeltaMovement(this.getDeltaMovement().multiply(1.0D, 0.6D, 1.0D));
        }

        if (this.level().isClientSide) {
            // Roughly a 1-in-24 chance per client tick, with randomised volume (1 to 2) and pitch
            // (0.3 to 1.0).
            if (this.random.nextInt(24) == 0 && !this.isSilent()) {
                this.level().playLocalSound(this.getX() + 0.5D, this.getY() + 0.5D, this.getZ() + 0.5D, SoundEvents.WATER_AMBIENT, this.getSoundSource(), 1.0F + this.random.nextFloat(), this.random.nextFloat() * 0.7F + 0.3F, false);
            }

            for(int j = 0; j < 2; ++j) {
                this.level().addParticle(ParticleTypes.DRIPPING_WATER, this.getRandomX(0.5D), this.getRandomY(), this.getRandomZ(0.5D), 0.0D, 0.0D, 0.0D);
            }
        }

        super.aiStep();
    }

    @Override
    public void tick() {
        // Counted down before super.tick so the cooldown advances every tick, whether or not an
        // attack is requested.
        if (cooldownTicks > 0) {
            --cooldownTicks;
        }

        super.tick();
    }

    @Override
    public boolean isSensitiveToWater() {
        return false;
    }

    @Override
    public boolean causeFallDamage(double fallDistance, float damageMultiplier, @NotNull DamageSource source) {
        return false;
    }

    @Override
    protected void customServerAiStep(@NotNull ServerLevel level) {
        // Heals 1 health per server AI step while in water or rain.
        if (this.isInWaterOrRain()) {
            this.heal(1.0F);
        }

        --this.nextHeightOffsetChangeTick;
        // The counter starts at zero, so the first step rolls an offset at once. The triangle roll
        // centres on 0.5 and spreads up to 6.891 either side, so a negative offset makes the mob
        // rise even toward slightly lower targets.
        if (this.nextHeightOffsetChangeTick <= 0) {
            this.nextHeightOffsetChangeTick = 100;
            this.allowedHeightOffset = (float)this.random.triangle(0.5D, 6.891D);
        }

        // Rise towards a target that is above the allowed height offset
        LivingEntity livingentity = this.getTarget();
        if (livingentity != null && livingentity.getEyeY() > this.getEyeY() + (double)this.allowedHeightOffset && this.canAttack(livingentity)) {
            Vec3 vec3 = this.getDeltaMovement();
            // Moves vertical speed 30% of the way toward 0.3. For example, a speed of 0 gains
            // 0.09, and a speed of 0.3 gains nothing.
            this.setDeltaMovement(this.getDeltaMovement().add(0.0D, ((double)0.3F - vec3.y) * (double)0.3F, 0.0D));
            this.hasImpulse = true;
        }

        super.customServerAiStep(level);
    }

    @Override
    public void performRangedAttack(@NotNull LivingEntity target, float distanceFactor) {
        if (cooldownTicks > 0) {
            return;
        }

        final int SHOOT_LIMIT = 12;

        for (int i = 0; i < SHOOT_LIMIT; ++i) {
            if (target instanceof Player player) {
                if (!player.isCreative() && !player.isSpectator()) {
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
        // Aims 1.1 below the target's eyes and measures the vertical gap from the projectile's
        // spawn height. It then adds 0.2 of the horizontal distance to lift the arc, so a target
        // 10 blocks away adds 2.0. The 12.0 inaccuracy spreads the volley, and the pitch works out
        // to about 0.33 to 0.5.
        WaterBall snowball = new WaterBall(level(), this);
        double targetY = target.getEyeY() - (double)1.1F;
        double dx = target.getX() - this.getX();
        double dy = targetY - snowball.getY();
        double dz = target.getZ() - this.getZ();
        double horizontalBoost = Math.sqrt(dx * dx + dz * dz) * 0.2F;
        snowball.shoot(dx, dy + horizontalBoost, dz, 1.6F, 12.0F);
        this.playSound(YakurumSounds.WATER_SHOOT.get(), 1.0F, 0.4F / (this.getRandom().nextFloat() * 0.4F + 0.8F));
        level().addFreshEntity(snowball);
    }

    public boolean checkSpawnObstruction(LevelReader levelReader) {
        // Checks only that the mob's bounding box is clear of other colliding entities.
        return levelReader.isUnobstructed(this);
    }
}
