/*
 * A water-themed golem that guards like an iron golem but fights at range, firing volleys of water
 * balls at hostile mobs other than creepers, at attackers, and at players it is angry at. Each
 * tick aiStep slows its fall, makes client-side water and footstep effects, and on the server
 * updates the NeutralMob anger state. customServerAiStep rerolls a height margin every 100 ticks
 * and lifts the golem toward targets whose eyes are higher than that margin. A synced flag records
 * whether a player built it, which stops it attacking players and is saved with the anger data.
 */
package com.norrofen.yakurum.entities.golems;

import com.google.common.collect.ImmutableList;
import com.norrofen.yakurum.entities.projectiles.WaterBall;
import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumItems;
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
import net.minecraft.world.entity.Crackiness;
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
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class SeaShellGolem extends AbstractYakurumGolem implements RangedAttackMob, NeutralMob {
    /**
     * Synced byte of flags; only bit value 1, the player-created mark, is read or written here,
     * through isPlayerCreated and setPlayerCreated.
     */
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID;
    private static final int SEA_SHELL_HEAL_AMOUNT = 25;
    /**
     * Set to 10 when entity event 4 arrives and exposed through getAttackAnimationTick.
     */
    private int attackAnimationTick;
    /**
     * Anger lengths from 20 to 39 seconds, held in ticks (400 to 780), sampled each time the anger
     * timer starts.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME;
    /**
     * Anger countdown and target UUID are kept here, but the NeutralMob logic reads and changes
     * them through the getters and setters below.
     */
    private int remainingPersistentAngerTime;
    @Nullable
    private UUID persistentAngerTarget;
    /**
     * How far above this golem's eyes a target's eyes may be before it starts rising; rerolled by
     * customServerAiStep.
     */
    private float allowedHeightOffset = 0.5F;
    /**
     * Starts at 0, so the first server AI tick rerolls the offset right away.
     */
    private int nextHeightOffsetChangeTick;

    public SeaShellGolem(EntityType<? extends SeaShellGolem> entityType, Level level) {
        super(entityType, level);
    }

    protected void registerGoals() {
        // Lower numbers win: ranged attacks come first, at speed 1.25, one shot per 20 ticks,
        // within a radius of 10 blocks.
        this.goalSelector.addGoal(1, new RangedAttackGoal(this, 1.25, 20, 10.0F));
        this.goalSelector.addGoal(2, new MoveTowardsTargetGoal(this, 0.9, 32.0F));
        this.goalSelector.addGoal(2, new MoveBackToVillageGoal(this, 0.6, false));
        this.goalSelector.addGoal(4, new GolemRandomStrollInVillageGoal(this, 0.6));
        this.goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(2, new HurtByTargetGoal(this, new Class[0]));
        // Players are chosen only when isAngryAt holds, so a player is attacked only after
        // angering this golem.
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::isAngryAt));
        // Hostile mobs other than creepers, which matches canAttackType refusing creepers.
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal(this, Mob.class, 5, false, false, (candidate, level) -> {
            return candidate instanceof Enemy && !(candidate instanceof Creeper);
        }));
        this.targetSelector.addGoal(4, new ResetUniversalAngerTargetGoal(this, false));
    }

    public ItemStack getPickResult() {
        Item item = (Item) YakurumItems.SEA_SHELL_GOLEM_SPAWN_EGG.get();
        return new ItemStack(item);
    }

    /**
     * Besides the inherited allies, any golem counts as an ally when neither it nor this golem is
     * on a team.
     */
    public boolean considersEntityAsAlly(@NotNull Entity entity) {
        if (super.considersEntityAsAlly(entity)) {
            return true;
        } else {
            if (entity instanceof AbstractGolem) {
                if (this.getTeam() == null && entity.getTeam() == null) {
                    return true;
                }
            }

            return false;
        }
    }

    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
        super.defineSynchedData(builder);
        // Flags start at 0, so a new golem is not player-created until setPlayerCreated or saved
        // data says so.
        builder.define(DATA_FLAGS_ID, (byte) 0);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 100.0).add(Attributes.MOVEMENT_SPEED, 0.25).add(Attributes.KNOCKBACK_RESISTANCE, 1.0).add(Attributes.ATTACK_DAMAGE, 15.0).add(Attributes.STEP_HEIGHT, 1.0);
    }

    protected int decreaseAirSupply(int value) {
        // Returns the air supply unchanged, so air never runs out and the golem cannot drown.
        return value;
    }

    protected void doPush(@NotNull Entity entity) {
        // A hostile non-creeper that bumps into the golem becomes its target with a 1 in 20 chance
        // per push.
        if (entity instanceof Enemy && !(entity instanceof Creeper) && this.getRandom().nextInt(20) == 0) {
            this.setTarget((LivingEntity) entity);
        }

        super.doPush(entity);
    }

    public void aiStep() {
        super.aiStep();
        // Falling speed is cut to 60% each tick: a downward speed of 0.5 becomes 0.3, giving a
        // slow sink.
        if (!this.onGround() && this.getDeltaMovement().y < 0.0) {
            this.setDeltaMovement(this.getDeltaMovement().multiply(1.0, 0.6, 1.0));
        }

        if (this.level().isClientSide) {
            // Ambient water sound on about 1 in 24 client ticks, with volume 1 to 2 and pitch 0.3
            // to 1.0.
            if (this.random.nextInt(24) == 0 && !this.isSilent()) {
                this.level().playLocalSound(this.getX() + 0.5, this.getY() + 0.5, this.getZ() + 0.5, SoundEvents.WATER_AMBIENT, this.getSoundSource(), 1.0F + this.random.nextFloat(), this.random.nextFloat() * 0.7F + 0.3F, false);
            }

            for (int i = 0; i < 2; ++i) {
                this.level().addParticle(ParticleTypes.FALLING_WATER, this.getRandomX(0.5), this.getRandomY(), this.getRandomZ(0.5), 0.0, 0.0, 0.0);
            }
        }

        // The threshold is about 0.0005 squared, so this runs only while the golem really moves
        // sideways, and then on 1 in 5 ticks.
        if (this.getDeltaMovement().horizontalDistanceSqr() > 2.5000003E-7F && this.random.nextInt(5) == 0) {
            int i = Mth.floor(this.getX());
            // Samples the block just under the feet, so the dust matches the ground being walked
            // on.
            int j = Mth.floor(this.getY() - 0.2F);
            int k = Mth.floor(this.getZ());
            BlockPos pos = new BlockPos(i, j, k);
            BlockState blockstate = this.level().getBlockState(pos);
            if (!blockstate.isAir()) {
                this.level().addParticle(new BlockParticleOption(ParticleTypes.BLOCK, blockstate), this.getX() + ((double) this.random.nextFloat() - 0.5) * (double) this.getBbWidth(), this.getY() + 0.1, this.getZ() + ((double) this.random.nextFloat() - 0.5) * (double) this.getBbWidth(), 4.0 * ((double) this.random.nextFloat() - 0.5), 0.5, ((double) this.random.nextFloat() - 0.5) * 4.0);
            }
        }

        if (!this.level().isClientSide) {
            // Server-only: counts the anger timer down and clears the anger target when it ends.
            this.updatePersistentAnger((ServerLevel) this.level(), true);
        }

    }

    public boolean canAttackType(@NotNull EntityType<?> type) {
        // Player-created golems never attack players; no golem of this type attacks creepers.
        if (this.isPlayerCreated() && type == EntityType.PLAYER) {
            return false;
        } else {
            return type == EntityType.CREEPER ? false : super.canAttackType(type);
        }
    }

    public void addAdditionalSaveData(@NotNull ValueOutput tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("PlayerCreated", this.isPlayerCreated());
        this.addPersistentAngerSaveData(tag);
    }

    public void readAdditionalSaveData(@NotNull ValueInput tag) {
        super.readAdditionalSaveData(tag);
        this.setPlayerCreated(tag.getBooleanOr("PlayerCreated", false));
        // Anger data is read after the flag, through the level, so the stored target UUID can be
        // resolved again.
        this.readPersistentAngerSaveData(this.level(), tag);
    }

    public void startPersistentAngerTimer() {
        // Draws a fresh duration each time anger starts, e.g. 400 ticks for a 20-second sample.
        this.setRemainingPersistentAngerTime(PERSISTENT_ANGER_TIME.sample(this.random));
    }

    public void setRemainingPersistentAngerTime(int time) {
        this.remainingPersistentAngerTime = time;
    }

    public int getRemainingPersistentAngerTime() {
        return this.remainingPersistentAngerTime;
    }

    public void setPersistentAngerTarget(@Nullable UUID uuid) {
        this.persistentAngerTarget = uuid;
    }

    @Nullable
    public UUID getPersistentAngerTarget() {
        return this.persistentAngerTarget;
    }

    protected void customServerAiStep(@NotNull ServerLevel level) {
        --this.nextHeightOffsetChangeTick;
        if (this.nextHeightOffsetChangeTick <= 0) {
            this.nextHeightOffsetChangeTick = 100;
            // triangle(0.5, 6.891) centres on 0.5 and spreads by up to 6.891 either way, giving
            // roughly -6.4 to 7.4; a negative value makes it rise even toward targets slightly
            // below its eyes.
            this.allowedHeightOffset = (float) this.random.triangle(0.5, 6.891);
        }

        // Rise towards a target that is above the allowed height offset and in sight
        LivingEntity livingentity = this.getTarget();
        // Only a living target it can still attack is followed upward.
        if (livingentity != null && livingentity.getEyeY() > this.getEyeY() + (double) this.allowedHeightOffset && this.canAttack(livingentity)) {
            Vec3 vec3 = this.getDeltaMovement();
            // Vertical speed is pushed 30% of the way toward 0.3 each tick: at 0 it gains 0.09, at
            // 0.3 it gains nothing.
            this.setDeltaMovement(this.getDeltaMovement().add(0.0, (0.3F - vec3.y) * 0.3F, 0.0));
            // hasImpulse makes the changed velocity take effect and reach clients.
            this.hasImpulse = true;
        }

        super.customServerAiStep(level);
    }

    public boolean hurtServer(@NotNull ServerLevel level, @NotNull DamageSource source, float amount) {
        if (this.level().isClientSide) {
            return false;
        } else {
            // Crack level is captured before the damage so a change caused by this hit can be
            // detected.
            Crackiness.Level crackiness = this.getCrackiness();
            boolean flag = super.hurtServer(level, source, amount);
            // A hit that cracks it further only plays the crack sound; otherwise 2 thorns damage
            // goes back to the direct attacker, except when the source is itself thorns or avoids
            // guardian thorns, which stops two golems bouncing thorns back and forth.
            if (flag && this.getCrackiness() != crackiness) {
                this.playSound(SoundEvents.IRON_GOLEM_DAMAGE, 1.0F, 1.0F);
            } else if (!source.is(DamageTypeTags.AVOIDS_GUARDIAN_THORNS) && !source.is(DamageTypes.THORNS)) {
                Entity entity1 = source.getDirectEntity();
                if (entity1 instanceof LivingEntity) {
                    LivingEntity livingentity = (LivingEntity) entity1;
                    livingentity.hurtServer(level, this.damageSources().thorns(this), 2.0F);
                }
            }

            return flag;
        }
    }

    public Crackiness.Level getCrackiness() {
        // Crack level comes from the health fraction, e.g. 40 of 100 health gives 0.4.
        return Crackiness.GOLEM.byFraction(this.getHealth() / this.getMaxHealth());
    }

    public void handleEntityEvent(byte id) {
        // Event 4 starts the 10-tick attack animation and sound on the receiving side; other ids
        // go to the parent.
        if (id == 4) {
            this.attackAnimationTick = 10;
            this.playSound(SoundEvents.IRON_GOLEM_ATTACK, 1.0F, 1.0F);
        } else {
            super.handleEntityEvent(id);
        }

    }

    public int getAttackAnimationTick() {
        return this.attackAnimationTick;
    }

    protected SoundEvent getHurtSound(@NotNull DamageSource source) {
        return SoundEvents.IRON_GOLEM_HURT;
    }

    protected SoundEvent getDeathSound() {
        return SoundEvents.IRON_GOLEM_DEATH;
    }

    @NotNull
    protected InteractionResult mobInteract(Player player, @NotNull InteractionHand hand) {
        ItemStack itemstack = player.getItemInHand(hand);
        // Only a sea shell block item heals; anything else lets the interaction fall through.
        if (!itemstack.is(YakurumBlocks.SEA_SHELL_BLOCK.get().asItem())) {
            return InteractionResult.PASS;
        } else {
            float healthBefore = this.getHealth();
            this.heal(SEA_SHELL_HEAL_AMOUNT);
            // At full health heal changes nothing, so the item is kept and PASS is returned.
            if (this.getHealth() == healthBefore) {
                return InteractionResult.PASS;
            } else {
                // Pitch varies between 0.8 and 1.2 around 1.0.
                float f1 = 1.0F + (this.random.nextFloat() - this.random.nextFloat()) * 0.2F;
                this.playSound(SoundEvents.IRON_GOLEM_REPAIR, 1.0F, f1);
                // Creative players keep their item.
                if (!player.getAbilities().instabuild) {
                    itemstack.shrink(1);
                }

                return InteractionResult.SUCCESS;
            }
        }
    }

    public boolean isPlayerCreated() {
        byte flags = this.entityData.get(DATA_FLAGS_ID);
        return (flags & 1) != 0;
    }

    public void setPlayerCreated(boolean playerCreated) {
        byte flags = this.entityData.get(DATA_FLAGS_ID);
        if (playerCreated) {
            this.entityData.set(DATA_FLAGS_ID, (byte) (flags | 1));
        } else {
            // AND with -2 clears only bit value 1 and keeps the other bits.
            this.entityData.set(DATA_FLAGS_ID, (byte) (flags & -2));
        }

    }

    public void die(@NotNull DamageSource cause) {
        super.die(cause);
    }

    /**
     * Spawn check: the block below must be standable, the two blocks above must pass the iron
     * golem empty-block rules, and the golem's own block is checked with an empty fluid, so water
     * there does not block the spawn.
     */
    public boolean checkSpawnObstruction(LevelReader reader) {
        BlockPos blockpos = this.blockPosition();
        BlockPos blockpos1 = blockpos.below();
        BlockState blockstate = reader.getBlockState(blockpos1);
        if (!blockstate.entityCanStandOn(reader, blockpos1, this)) {
            return false;
        } else {
            for (int i = 1; i < 3; ++i) {
                BlockPos blockpos2 = blockpos.above(i);
                BlockState blockstate1 = reader.getBlockState(blockpos2);
                if (!NaturalSpawner.isValidEmptySpawnBlock(reader, blockpos2, blockstate1, blockstate1.getFluidState(), EntityType.IRON_GOLEM)) {
                    return false;
                }
            }

            return NaturalSpawner.isValidEmptySpawnBlock(reader, blockpos, reader.getBlockState(blockpos), Fluids.EMPTY.defaultFluidState(), EntityType.IRON_GOLEM) && reader.isUnobstructed(this);
        }
    }

    @NotNull
    public Vec3 getLeashOffset() {
        // Leash attaches at 87.5% of eye height, 40% of the width forward.
        return new Vec3(0.0, 0.875F * this.getEyeHeight(), (double) (this.getBbWidth() * 0.4F));
    }

    static {
        // Registers the flags accessor once for the class.
        DATA_FLAGS_ID = SynchedEntityData.defineId(SeaShellGolem.class, EntityDataSerializers.BYTE);
        PERSISTENT_ANGER_TIME = TimeUtil.rangeOfSeconds(20, 39);
    }

    @Override
    public void performRangedAttack(LivingEntity target, float power) {
        // Three balls start at the same spot with the same aim; the 12.0 inaccuracy of each shot
        // spreads them into a scatter.
        final WaterBall waterBall1 = new WaterBall(level(), this);
        final WaterBall waterBall2 = new WaterBall(level(), this);
        final WaterBall waterBall3 = new WaterBall(level(), this);
        // Aims 1.1 below the target's eyes, toward its body.
        final double targetEyeY = target.getEyeY() - 1.1F;
        final double dx = target.getX() - this.getX();
        final double dy1 = targetEyeY - waterBall1.getY();
        final double dy2 = targetEyeY - waterBall2.getY();
        final double dy3 = targetEyeY - waterBall3.getY();
        final double dz = target.getZ() - this.getZ();
        // Adds lift that grows with horizontal distance: a target 10 blocks away gets an extra 2
        // on the vertical aim to make up for the drop over the flight.
        double arc = Math.sqrt(dx * dx + dz * dz) * 0.2F;
        waterBall1.shoot(dx, dy1 + arc, dz, 1.6F, 12.0F);
        waterBall2.shoot(dx, dy2 + arc, dz, 1.6F, 12.0F);
        waterBall3.shoot(dx, dy3 + arc, dz, 1.6F, 12.0F);
        // Each sound's pitch is 0.4 divided by 0.8 to 1.2, so about 0.33 to 0.5.
        this.playSound(YakurumSounds.WATER_SHOOT.get(), 1.0F, 0.4F / (getRandom().nextFloat() * 0.4F + 0.8F));
        this.playSound(YakurumSounds.WATER_SHOOT.get(), 1.0F, 0.4F / (getRandom().nextFloat() * 0.4F + 0.8F));
        this.playSound(YakurumSounds.WATER_SHOOT.get(), 1.0F, 0.4F / (getRandom().nextFloat() * 0.4F + 0.8F));
        // Balls are added to the level only after their velocity is set, so they appear already
        // moving.
        this.level().addFreshEntity(waterBall1);
        this.level().addFreshEntity(waterBall2);
        this.level().addFreshEntity(waterBall3);
    }
}
