/*
 * Defines a large neutral golem that guards, fights nearby hostile mobs and players it is angry
 * at, and can be repaired with a coral crystal. Goals registered at construction drive movement
 * and target choice, and melee hits go through doHurtTarget, which rolls damage, knocks the victim
 * upward and broadcasts an event that clients replay for the swing animation and sound. Synced
 * entity data carries the player-created flag, the attacking flag and an attack-target id from
 * server to client, and the client turns these into animation states each tick. Anger state, set
 * through the NeutralMob methods, lives only on the server and is saved with the player-created
 * flag.
 */
package com.norrofen.yakurum.entities.golems;

import com.google.common.collect.ImmutableList;
import com.norrofen.yakurum.init.YakurumItems;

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
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GolemRandomStrollInVillageGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveBackToVillageGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class CoralGolem extends AbstractYakurumGolem implements NeutralMob{

    /**
     * Server-set flag that tick reads on both sides to start or stop the attack animation.
     */
    private static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.defineId(CoralGolem.class, EntityDataSerializers.BOOLEAN);
    /**
     * Bit field whose bit 0 holds the player-created flag; other bits are kept untouched by
     * setPlayerCreated.
     */
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.defineId(CoralGolem.class, EntityDataSerializers.BYTE);
    /**
     * Entity id of the current attack target, where 0 means no target.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_ATTACK_TARGET = SynchedEntityData.defineId(CoralGolem.class, EntityDataSerializers.INT);
    private static final int CORAL_CRYSTAL_HEAL_AMOUNT = 25;
    /**
     * Set to 10 on each swing (server in doHurtTarget, client via event 4) and counted down once
     * per aiStep.
     */
    private int attackAnimationTick;
    private int offerFlowerTick;
    /**
     * Sampled in ticks at 20 per second, so a fresh anger timer lasts between 400 and 780 ticks.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.rangeOfSeconds(20, 39);
    private int remainingPersistentAngerTime;
    @Nullable
    private UUID persistentAngerTarget;
    /**
     * Client-only cache of the entity looked up from DATA_ID_ATTACK_TARGET, cleared whenever that
     * id changes.
     */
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
    }

    /**
     * Lower numbers win: melee attack outranks returning to the village, which outranks strolling
     * and looking around. For targets, retaliation (2) comes first, players are chosen only when
     * isAngryAt is true (13), and general hostile mobs come last (15).
     */
    protected void registerGoals() {
        MoveTowardsRestrictionGoal movetowardsrestrictiongoal = new MoveTowardsRestrictionGoal(this, 1.0D);
        this.randomStrollGoal = new RandomStrollGoal(this, 1.0D, 80);
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.0D, true));
        this.goalSelector.addGoal(2, new MoveBackToVillageGoal(this, 0.6D, false));
        this.goalSelector.addGoal(4, new GolemRandomStrollInVillageGoal(this, 0.6D));
        this.goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.goalSelector.addGoal(8, randomStrollGoal);
        this.goalSelector.addGoal(9, new RandomLookAroundGoal(this));
        // Declaring MOVE and LOOK makes the stroll goal block other goals that need either control
        // while it runs.
        this.randomStrollGoal.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        movetowardsrestrictiongoal.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        this.targetSelector.addGoal(10, new AKDefendVillageTargetGoal(this));
        this.targetSelector.addGoal(2, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(13, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::isAngryAt));
        this.targetSelector.addGoal(15, new NearestAttackableTargetGoal<>(this, Mob.class, 10, true, false, new CoralGolemAttackSelector(this)));
        this.targetSelector.addGoal(14, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    /**
     * Middle-click in creative returns a spawn egg rather than a block or item of the golem.
     */
    public ItemStack getPickResult()
    {
        Item item = YakurumItems.CORAL_GOLEM_SPAWN_EGG.get();
        return new ItemStack(item);
    }

    // Golems without a team count as allies of each other
    public boolean considersEntityAsAlly(@NotNull Entity pTarget) {
        // Team-based alliance is checked first, so team membership decides before the no-team
        // golem rule.
        if (super.considersEntityAsAlly(pTarget)) {
            return true;
        }
        else if (pTarget instanceof AbstractGolem) {
            return this.getTeam() == null && pTarget.getTeam() == null;
        }
        else {
            return false;
        }
    }

    /**
     * Each accessor read by the getters must be given a default here; 0 for the target id means
     * the golem starts with no active target.
     */
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_FLAGS_ID, (byte)0);
        builder.define(DATA_ID_ATTACK_TARGET, 0);
        builder.define(ATTACKING, false);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Knockback resistance 1.0 cancels knockback, and step height 1.0 lets it walk up full
        // blocks.
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 100.0D).add(Attributes.MOVEMENT_SPEED, (double)0.25F).add(Attributes.KNOCKBACK_RESISTANCE, 1.0D).add(Attributes.ATTACK_DAMAGE, 15.0D).add(Attributes.FOLLOW_RANGE, 15.0D).add(Attributes.ARMOR, 10.0D).add(Attributes.STEP_HEIGHT, 1.0D);
    }

    void setActiveAttackTarget(int pActiveAttackTarget) {
        this.entityData.set(DATA_ID_ATTACK_TARGET, pActiveAttackTarget);
    }

    public boolean hasActiveAttackTarget() {
        return this.entityData.get(DATA_ID_ATTACK_TARGET) != 0;
    }

    public void setAttacking(boolean attacking) {
        this.entityData.set(ATTACKING, attacking);
    }

    public boolean isAttacking() {
        return this.entityData.get(ATTACKING);
    }

    /**
     * The server answers from its own AI target. The client resolves the synced id once and keeps
     * the result until onSyncedDataUpdated clears it; if the id does not resolve to a living
     * entity, it returns null and tries again on the next call.
     */
    @Nullable
    public LivingEntity getActiveAttackTarget() {
        if (!this.hasActiveAttackTarget()) {
            return null;
        }
        else if (this.level().isClientSide) {
            if (this.clientSideCachedAttackTarget != null) {
                return this.clientSideCachedAttackTarget;
            }
            else {
                Entity entity = this.level().getEntity(this.entityData.get(DATA_ID_ATTACK_TARGET));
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
            return this.getTarget();
        }
    }

    public void onSyncedDataUpdated(@NotNull EntityDataAccessor<?> pKey) {
        super.onSyncedDataUpdated(pKey);
        // A new target id invalidates the cached entity and restarts the client attack timer, so
        // the beam scale and cache never refer to the old target.
        if (DATA_ID_ATTACK_TARGET.equals(pKey)) {
            this.clientSideAttackTime = 0;
            this.clientSideCachedAttackTarget = null;
        }
    }

    /**
     * Returning the input unchanged keeps air supply from dropping, so the golem does not lose air
     * underwater through this path.
     */
    protected int decreaseAirSupply(int pAir) {
        return pAir;
    }

    protected void doPush(@NotNull Entity pEntity) {
        // Being pushed by a hostile mob has a 1 in 20 chance per push to make it the target;
        // creepers are excluded, matching canAttackType.
        if ((pEntity instanceof Enemy && !(pEntity instanceof Creeper)) && this.getRandom().nextInt(20) == 0) {
            this.setTarget((LivingEntity)pEntity);
        }

        super.doPush(pEntity);
    }

    public void aiStep() {
        super.aiStep();
        if (this.attackAnimationTick > 0) {
            --this.attackAnimationTick;
        }

        if (this.offerFlowerTick > 0) {
            --this.offerFlowerTick;
        }

        // Dust is spawned only while moving horizontally faster than a tiny threshold, on about
        // one tick in five, using the block 0.2 below the feet. Air below, for example mid-jump,
        // yields no particles.
        if (getDeltaMovement().horizontalDistanceSqr() > (double)2.5000003E-7F && this.random.nextInt(5) == 0) {
            int i = Mth.floor(this.getX());
            int j = Mth.floor(this.getY() - (double)0.2F);
            int k = Mth.floor(this.getZ());
            BlockPos pos = new BlockPos(i, j, k);
            BlockState blockstate = this.level().getBlockState(pos);
            if (!blockstate.isAir()) {
                // Particles spread across the bounding-box width and get random sideways velocity
                // in the range -2 to 2 with a fixed upward 0.5.
                this.level().addParticle(new BlockParticleOption(ParticleTypes.BLOCK, blockstate), this.getX() + ((double)this.random.nextFloat() - (double)0.5F) * (double)this.getBbWidth(), this.getY() + 0.1D, this.getZ() + ((double)this.random.nextFloat() - (double)0.5F) * (double)this.getBbWidth(), 4.0D * ((double)this.random.nextFloat() - (double)0.5F), (double)0.5F, ((double)this.random.nextFloat() - (double)0.5F) * (double)4.0F);
            }
        }

        // Anger timers are tracked only on the server, so the level cast is valid here.
        if (!this.level().isClientSide) {
            this.updatePersistentAnger((ServerLevel)this.level(), true);
        }
    }

    @Override
    public void tick() {
        super.tick();

        // Idle animation timing is purely visual and is only advanced on the client.
        if (this.level().isClientSide()) {
            this.setupAnimationStates();
        }
        // While attacking, the animation restarts every 80 ticks: the timeout is set to 80 on
        // start, then counts down to 0 before the next start.
        if (this.isAttacking() && attackAnimationTimeout <= 0) {
            attackAnimationTimeout = 80;
            attackAnimationState.start(this.tickCount);
        } else {
            --this.attackAnimationTimeout;
        }

        if(!this.isAttacking()) {
            attackAnimationState.stop();
        }
    }

    private void setupAnimationStates() {
        // The next idle animation starts after a random 80 to 119 ticks.
        if (this.idleAnimationTimeout <= 0) {
            this.idleAnimationTimeout = this.random.nextInt(40) + 80;
            this.idleAnimationState.start(this.tickCount);
        } else {
            --this.idleAnimationTimeout;
        }
    }

    public boolean canAttackType(EntityType<?> pType) {
        // Golems built by a player never attack players, and no golem attacks creepers; other
        // types follow the parent rule.
        if (this.isPlayerCreated() && pType == EntityType.PLAYER) {
            return false;
        }
        else {
            return pType == EntityType.CREEPER ? false : super.canAttackType(pType);
        }
    }

    public void addAdditionalSaveData(@NotNull ValueOutput pCompound) {
        super.addAdditionalSaveData(pCompound);
        // Stored under "PlayerCreated"; readAdditionalSaveData defaults to false when the key is
        // missing.
        pCompound.putBoolean("PlayerCreated", this.isPlayerCreated());
        this.addPersistentAngerSaveData(pCompound);
    }

    public void readAdditionalSaveData(@NotNull ValueInput pCompound) {
        super.readAdditionalSaveData(pCompound);
        this.setPlayerCreated(pCompound.getBooleanOr("PlayerCreated", false));
        this.readPersistentAngerSaveData(this.level(), pCompound);
    }

    /**
     * Called through NeutralMob when the golem becomes angry, giving a 400 to 780 tick duration.
     */
    public void startPersistentAngerTimer() {
        this.setRemainingPersistentAngerTime(PERSISTENT_ANGER_TIME.sample(this.random));
    }

    public void setRemainingPersistentAngerTime(int pTime) {
        this.remainingPersistentAngerTime = pTime;
    }

    public int getRemainingPersistentAngerTime() {
        return this.remainingPersistentAngerTime;
    }

    public void setPersistentAngerTarget(@Nullable UUID pTarget) {
        this.persistentAngerTarget = pTarget;
    }

    @Nullable
    public UUID getPersistentAngerTarget() {
        return this.persistentAngerTarget;
    }

    private float getAttackDamage() {
        return (float)this.getAttributeValue(Attributes.ATTACK_DAMAGE);
    }

    /**
     * Damage is half the attack value plus a random whole number below it: with the default 15,
     * that is 7.5 plus 0 to 14, so 7.5 to 21.5. If the attack value is below 1, its int cast is 0
     * and the raw value is used, since nextInt(0) would throw.
     */
    public boolean doHurtTarget(@NotNull ServerLevel level, @NotNull Entity pEntity) {
        this.attackAnimationTick = 10;
        // Event 4 makes clients run the same 10-tick swing and attack sound in handleEntityEvent.
        this.level().broadcastEntityEvent(this, (byte)4);
        float f = this.getAttackDamage();
        float f1 = (int)f > 0 ? f / 2.0F + (float)this.random.nextInt((int)f) : f;
        boolean flag = pEntity.hurtServer(level, pEntity.damageSources().mobAttack(this), f1);
        // Upward knockback and enchantment post-attack effects apply only when the hit actually
        // dealt damage, but the attack sound plays either way.
        if (flag) {
            pEntity.setDeltaMovement(pEntity.getDeltaMovement().add(0.0D, 0.4F, 0.0D));
            EnchantmentHelper.doPostAttackEffects(level, pEntity, pEntity.damageSources().mobAttack(this));
        }

        this.playSound(SoundEvents.IRON_GOLEM_ATTACK, 1.0F, 1.0F);
        return flag;
    }

    /**
     * Crackiness is captured before damage so a change in crack stage can be detected. If a
     * successful hit changes the stage, only the damage sound plays. In every other case,
     * including a blocked hit, the direct attacker takes 2 thorns damage.
     */
    public boolean hurtServer(@NotNull ServerLevel level, @NotNull DamageSource pSource, float pAmount) {
        Crackiness.Level previousCrackiness = this.getCrackiness();
        boolean flag = super.hurtServer(level, pSource, pAmount);
        if (flag && this.getCrackiness() != previousCrackiness) {
            this.playSound(SoundEvents.IRON_GOLEM_DAMAGE, 1.0F, 1.0F);
        }
        else if (!pSource.is(DamageTypeTags.AVOIDS_GUARDIAN_THORNS) && !pSource.is(DamageTypes.THORNS)) {
            // Reflect thorns damage back onto a living direct attacker
            Entity entity = pSource.getDirectEntity();
            if (entity instanceof LivingEntity) {
                LivingEntity livingentity = (LivingEntity)entity;
                livingentity.hurtServer(level, this.damageSources().thorns(this), 2.0F);
            }
        }

        return flag;
    }

    public Crackiness.Level getCrackiness() {
        // Crack stage depends on the health fraction, for example 40 of 100 health gives 0.4.
        return Crackiness.GOLEM.byFraction(this.getHealth() / this.getMaxHealth());
    }

    /**
     * Event bytes mirror the server's broadcasts: 4 from doHurtTarget, 11 and 34 from offerFlower.
     * Any other id goes to the parent handler.
     */
    public void handleEntityEvent(byte pId) {
        if (pId == 4) {
            this.attackAnimationTick = 10;
            this.playSound(SoundEvents.IRON_GOLEM_ATTACK, 1.0F, 1.0F);
        }
        else if (pId == 11) {
            this.offerFlowerTick = 400;
        }
        else if (pId == 34) {
            this.offerFlowerTick = 0;
        }
        else {
            super.handleEntityEvent(pId);
        }
    }

    public int getAttackAnimationTick() {
        return this.attackAnimationTick;
    }

    /**
     * Offering sets a 400-tick countdown and withdrawing clears it, and each broadcasts its event
     * so clients set the same value.
     */
    public void offerFlower(boolean pOfferFlower) {
        if (pOfferFlower) {
            this.offerFlowerTick = 400;
            this.level().broadcastEntityEvent(this, (byte)11);
        }
        else {
            this.offerFlowerTick = 0;
            this.level().broadcastEntityEvent(this, (byte)34);
        }
    }

    protected SoundEvent getHurtSound(@NotNull DamageSource pDamageSource) {
        return SoundEvents.IRON_GOLEM_HURT;
    }

    protected SoundEvent getDeathSound() {
        return SoundEvents.IRON_GOLEM_DEATH;
    }

    /**
     * Only a coral crystal does anything. It heals 25, and if health did not change (already
     * full), the interaction passes and the crystal is kept. For example, at 90 of 100 health the
     * golem heals to 100, plays the repair sound with pitch between 0.8 and 1.2, and uses up one
     * crystal unless the player is in creative.
     */
    @NotNull
    protected InteractionResult mobInteract(Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack itemstack = pPlayer.getItemInHand(pHand);
        if (!itemstack.is(YakurumItems.CORAL_CRYSTAL.get())) {
            return InteractionResult.PASS;
        }
        else {
            float healthBefore = this.getHealth();
            this.heal(CORAL_CRYSTAL_HEAL_AMOUNT);
            if (this.getHealth() == healthBefore) {
                return InteractionResult.PASS;
            }
            else {
                float f1 = 1.0F + (this.random.nextFloat() - this.random.nextFloat()) * 0.2F;
                this.playSound(SoundEvents.IRON_GOLEM_REPAIR, 1.0F, f1);
                if (!pPlayer.getAbilities().instabuild) {
                    itemstack.shrink(1);
                }

                return InteractionResult.SUCCESS;
            }
        }
    }

    public int getOfferFlowerTick() {
        return this.offerFlowerTick;
    }

    public boolean isPlayerCreated() {
        return (this.entityData.get(DATA_FLAGS_ID) & 1) != 0;
    }

    public void setPlayerCreated(boolean pPlayerCreated) {
        byte b0 = this.entityData.get(DATA_FLAGS_ID);
        if (pPlayerCreated) {
            this.entityData.set(DATA_FLAGS_ID, (byte)(b0 | 1));
        }
        else {
            // ANDing with -2 clears only bit 0, for example 0b11 becomes 0b10.
            this.entityData.set(DATA_FLAGS_ID, (byte)(b0 & -2));
        }
    }

    public void die(@NotNull DamageSource pCause) {
        super.die(pCause);
    }

    /**
     * Spawning needs a block below that can be stood on, the two blocks above the feet free by
     * iron golem spawn rules, and no colliding entities. The feet block is checked with an empty
     * fluid, so water there does not block the spawn.
     */
    public boolean checkSpawnObstruction(@NotNull LevelReader pLevel) {
        BlockPos blockpos = this.blockPosition();
        BlockPos blockpos1 = blockpos.below();
        BlockState blockstate = pLevel.getBlockState(blockpos1);
        if (!blockstate.entityCanStandOn(pLevel, blockpos1, this)) {
            return false;
        }
        else {
            for (int i = 1; i < 3; ++i) {
                BlockPos blockpos2 = blockpos.above(i);
                BlockState blockstate1 = pLevel.getBlockState(blockpos2);
                if (!NaturalSpawner.isValidEmptySpawnBlock(pLevel, blockpos2, blockstate1, blockstate1.getFluidState(), EntityType.IRON_GOLEM)) {
                    return false;
                }
            }

            return NaturalSpawner.isValidEmptySpawnBlock(pLevel, blockpos, pLevel.getBlockState(blockpos), Fluids.EMPTY.defaultFluidState(), EntityType.IRON_GOLEM) && pLevel.isUnobstructed(this);
        }
    }

    @NotNull
    public Vec3 getLeashOffset(){
        // The leash attaches at 0.875 of eye height and 0.4 of the box width forward of center.
        return new Vec3(0.0D, (double)(0.875F * this.getEyeHeight()), (double)(this.getBbWidth() * 0.4F));
    }

    /**
     * Selects only hostile (Enemy) mobs farther than 3 blocks (squared distance 9) from this
     * golem.
     */
    static class CoralGolemAttackSelector implements TargetingConditions.Selector {
        private final CoralGolem coralGolem;

        public CoralGolemAttackSelector(CoralGolem pCoralGolem) {
            this.coralGolem = pCoralGolem;
        }

        public boolean test(@Nullable LivingEntity pTarget, @NotNull ServerLevel level) {
            return pTarget instanceof Enemy && pTarget.distanceToSqr(this.coralGolem) > 9.0D;
        }
    }

    /**
     * Time since the synced target last changed plus the partial tick, used for smooth per-frame
     * interpolation.
     */
    public float getAttackAnimationScale(float pPartialTick) {
        return ((float)this.clientSideAttackTime + pPartialTick);
    }
}
