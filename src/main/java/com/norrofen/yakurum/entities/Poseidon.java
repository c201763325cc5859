/*
 * Runs a boss mob that lives in water and fights in melee, and tracks its health on a
 * screen-darkening boss bar shown to the players who can see it. Each server tick, updateSwimming
 * chooses between two navigators it owns: the water navigator when it is in water and wants to
 * swim, otherwise the ground one. The searchingForLand flag is set and cleared by the night goals
 * and read by wantsToSwim and the move control, so those parts share that state. When damaged
 * below health thresholds it may summon Triton and Damp minions onto free nearby spots found by
 * random sampling.
 */
package com.norrofen.yakurum.entities;

import com.norrofen.yakurum.entities.variant.TritonLayerVariant;
import com.norrofen.yakurum.entities.variant.TritonVariant;
import com.norrofen.yakurum.init.YakurumEffects;
import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.init.YakurumSounds;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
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
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class Poseidon extends AbstractDivine implements RangedAttackMob {
    /**
     * Created once in the constructor and swapped into navigation by updateSwimming and the beach
     * goal, so the mob never builds a new navigator while it switches modes.
     */
    protected final WaterBoundPathNavigation waterNavigation;
    protected final GroundPathNavigation groundNavigation;
    public static final float NAUTILUS_SHELL_CHANCE = 0.03F;
    /**
     * Set by the swim-up goal and cleared by the beach goal. While true, wantsToSwim returns true
     * and the move control adds an upward nudge.
     */
    boolean searchingForLand;
    /**
     * Holds the boss bar. Players are added and removed as they start or stop seeing the mob, and
     * its progress is refreshed on every server AI step.
     */
    private final ServerBossEvent bossEvent = (ServerBossEvent) (new ServerBossEvent(this.getDisplayName(), BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.PROGRESS)).setDarkenScreen(true);
    /**
     * Returns the supply unchanged, so the mob never loses air underwater.
     */
    protected int decreaseAirSupply(int airSupply) {
        return airSupply;
    }
    /**
     * Refuses the mod's drown effect and defers every other effect to the superclass.
     */
    public boolean canBeAffected(MobEffectInstance effect) {
        return effect.is(YakurumEffects.DROWN_EFFECT) ? false : super.canBeAffected(effect);
    }

    public Poseidon(EntityType<? extends Poseidon> entityType, Level level) {
        super(entityType, level);
        // Replaces the default move control so steering in water goes through
        // DrownedMoveControl.tick.
        this.moveControl = new Poseidon.DrownedMoveControl(this);
        // A zero malus means paths through water cost no more than paths on land.
        this.setPathfindingMalus(PathType.WATER, 0.0F);
        this.waterNavigation = new WaterBoundPathNavigation(this, level);
        this.groundNavigation = new GroundPathNavigation(this, level);
        this.xpReward = 5000;
    }

    protected void addBehaviourGoals() {
        // A lower number means a higher priority, so the daytime return-to-water goal (1) beats
        // attacking (2), and both beat the night beach (5) and swim-up (6) goals and wandering
        // (7).
        this.goalSelector.addGoal(1, new Poseidon.DrownedGoToWaterGoal(this, 1.0));
        this.goalSelector.addGoal(5, new Poseidon.DrownedGoToBeachGoal(this, 1.0));
        this.goalSelector.addGoal(6, new Poseidon.DrownedSwimUpGoal(this, 1.0, this.level().getSeaLevel()));
        this.goalSelector.addGoal(2, new Poseidon.DrownedAttackGoal(this, 1.0, false));
        this.goalSelector.addGoal(7, new RandomStrollGoal(this, 1.0D));
        // Retaliates against attackers but never against other Poseidons, and alerts nearby
        // ZombifiedPiglins to join in.
        this.targetSelector.addGoal(1, (new HurtByTargetGoal(this, new Class[]{Poseidon.class})).setAlertOthers(new Class[]{ZombifiedPiglin.class}));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal(this, Player.class, true));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal(this, AbstractGolem.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The heavy armour and 750 health make this a boss. The 0.225 speed is also the base that
        // the swim control scales in water.
        return Mob.createMobAttributes().add(Attributes.STEP_HEIGHT, 1.0D).add(Attributes.MAX_HEALTH, 750.0D).add(Attributes.MOVEMENT_SPEED, 0.225D).add(Attributes.ATTACK_DAMAGE, 20.0D).add(Attributes.ARMOR, 150.0D);
    }

    public ItemStack getPickResult() {
        Item item = (Item)YakurumItems.POSEIDON_SPAWN_EGG.get();
        return new ItemStack(item);
    }

    /**
     * Whatever the superclass counts as an ally comes first. After that, WaterMaster, any
     * AbstractDivine, Damp and AbstractTriton count as allies only while neither side is on a
     * scoreboard team. Any team membership on either side makes them non-allies.
     */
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
        if(pEntity instanceof Damp){
            return this.getTeam() == null && pEntity.getTeam() == null;
        }
        if(pEntity instanceof AbstractTriton){
            return this.getTeam() == null && pEntity.getTeam() == null;
        }
        return false;
    }

    /**
     * Runnables queued here run once, in insertion order, on the next server AI step and are then
     * dropped. The loop locks on the list, so code that adds to it must also synchronize on the
     * list for the lock to help.
     */
    public final List<Runnable> pendingGoalModifications = new ArrayList<>();

    @Override
    public void setCustomName(@Nullable Component pName) {
        super.setCustomName(pName);
        // Keeps the boss bar title in step with a renamed mob.
        this.bossEvent.setName(this.getDisplayName());
    }
    @Override
    protected void customServerAiStep(ServerLevel level) {
        // Regenerates every 40 ticks, faster below half health
        if (tickCount % 40 == 0) {
            // Ticks that are multiples of 40 always take this branch, even below half health. With
            // 750 max health, at 375 or less a tick such as 60 heals 6, while tick 80 heals only
            // 2.
            this.heal(2.0F);
        } else if (getHealth() <= getMaxHealth() / 2.0F && tickCount % 20 == 0) {
            this.heal(6.0F);
        }

        // Draining and clearing happen under the same lock, so a modification added during the
        // loop by another synchronized caller is not lost.
        synchronized (pendingGoalModifications) {
            for (Runnable modification : pendingGoalModifications) {
                modification.run();
            }
            pendingGoalModifications.clear();
        }

        // A fraction from 0 to 1, for example 375 / 750 gives a half-full bar.
        this.bossEvent.setProgress(this.getHealth() / this.getMaxHealth());
    }
    public void startSeenByPlayer(@NotNull ServerPlayer pPlayer) {
        super.startSeenByPlayer(pPlayer);
        this.bossEvent.addPlayer(pPlayer);
    }

    public void stopSeenByPlayer(@NotNull ServerPlayer pPlayer) {
        super.stopSeenByPlayer(pPlayer);
        this.bossEvent.removePlayer(pPlayer);
    }

    private static boolean isDeepEnoughToSpawn(LevelAccessor level, BlockPos pos) {
        // Compares against sea level minus 5. With sea level 63, Y 57 qualifies and Y 58 does not.
        return pos.getY() < level.getSeaLevel() - 5;
    }

    protected boolean supportsBreakDoorGoal() {
        return false;
    }

    public void readAdditionalSaveData(@NotNull ValueInput nbtTag) {
        super.readAdditionalSaveData(nbtTag);
        // The bar was built with the display name at construction time, so a custom name loaded
        // from save data has to be pushed to it here.
        if (this.hasCustomName()) {
            this.bossEvent.setName(this.getDisplayName());
        }
        // Re-evaluates the weapon goal against the equipment just loaded.
        this.reassessWeaponGoal();
    }


    protected SoundEvent getAmbientSound() {
        return (SoundEvent) YakurumSounds.POSEIDON_AMBIENT.get();
    }

    @NotNull
    protected SoundEvent getHurtSound(@NotNull DamageSource damageSource) {
        return (SoundEvent) YakurumSounds.POSEIDON_HURT.get();
    }

    @NotNull
    protected SoundEvent getDeathSound() {
        return (SoundEvent) YakurumSounds.POSEIDON_DEATH.get();
    }

    @Override
    protected SoundEvent getStepSound() {
        return SoundEvents.DROWNED_STEP;
    }

    @NotNull
    protected SoundEvent getSwimSound() {
        return SoundEvents.DROWNED_SWIM;
    }



    protected ItemStack getSkull() {
        // An empty stack, so there is no skull item.
        return ItemStack.EMPTY;
    }

    public boolean hurtServer(@NotNull ServerLevel level, @NotNull DamageSource pSource, float pAmount) {
        boolean wasHurt = super.hurtServer(level, pSource, pAmount);

        // Summons happen only when damage was actually applied, and only on the server.
        if (wasHurt && !this.level().isClientSide) {
            // With 750 max health this needs health at or below 375, then a 60% roll, then fewer
            // than 10 Tritons in the area. The 30-block inflation is applied on each side of the
            // bounding box.
            if (this.getHealth() <= this.getMaxHealth() / 2.0F && this.random.nextFloat() < 0.6 && this.countEntitiesInRadius(Triton.class, 30.0) < 10) {
                this.summonTritons();
            }

            // The stricter threshold is at or below 250 of 750 health, with a 40% roll and a cap
            // of 6 Damps nearby. Both checks can pass on the same hit.
            if (this.getHealth() <= this.getMaxHealth() / 3.0F && this.random.nextFloat() < 0.4 && this.countEntitiesInRadius(Damp.class, 30.0) < 6) {
                this.summonDamps();
            }

        }

        return wasHurt;
    }

    private <T extends Entity> int countEntitiesInRadius(Class<T> entityClass, double radius) {
        // Counts entities of the exact class and its subclasses whose boxes touch the inflated
        // box, and may include entities beyond the nominal radius at the corners.
        return this.level().getEntitiesOfClass(entityClass, this.getBoundingBox().inflate(radius)).size();
    }

    @Nullable
    public SpawnGroupData finalizeSpawn(@NotNull ServerLevelAccessor pLevel, @NotNull DifficultyInstance pDifficulty, @NotNull EntitySpawnReason pReason, @Nullable SpawnGroupData pSpawnData) {
        // The superclass result is kept and returned, so group data chained from earlier spawns
        // passes through unchanged.
        pSpawnData = super.finalizeSpawn(pLevel, pDifficulty, pReason, pSpawnData);
        RandomSource randomsource = pLevel.getRandom();
        this.populateDefaultEquipmentSlots(randomsource, pDifficulty);
        this.populateDefaultEquipmentEnchantments(pLevel, randomsource, pDifficulty);
        this.reassessWeaponGoal();
        // The special multiplier lies from 0 to 1, so the chance peaks at 55%. For example, a
        // multiplier of 0.5 gives a 27.5% chance of picking up loot.
        this.setCanPickUpLoot(randomsource.nextFloat() < 0.55F * pDifficulty.getSpecialMultiplier());

        return pSpawnData;
    }

    protected void populateDefaultEquipmentSlots(@NotNull RandomSource random, @NotNull DifficultyInstance difficulty) {
        // Every spawn gets the same five items; the random source and difficulty are ignored.
        this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack((ItemLike) YakurumItems.POSEIDON_TRIDENT.get()));
        this.setItemSlot(EquipmentSlot.HEAD, new ItemStack((ItemLike) YakurumItems.POSEIDON_CROWN.get()));
        this.setItemSlot(EquipmentSlot.CHEST, new ItemStack((ItemLike) YakurumItems.POSEIDON_HIMATION.get()));
        this.setItemSlot(EquipmentSlot.LEGS, new ItemStack((ItemLike) YakurumItems.POSEIDON_PEPLO.get()));
        this.setItemSlot(EquipmentSlot.FEET, new ItemStack((ItemLike) YakurumItems.POSEIDON_BOOTS.get()));
    }

    protected boolean convertsInWater() {
        return false;
    }

    public boolean checkSpawnObstruction(LevelReader level) {
        // Spawning only needs isUnobstructed to pass for this entity.
        return level.isUnobstructed(this);
    }

    public boolean okTarget(@Nullable LivingEntity target) {
        // Only a target standing or swimming in water is acceptable, so the attack goal drops land
        // targets.
        if (target != null) {
            return target.isInWater();
        } else {
            return false;
        }
    }

    public boolean isPushedByFluid() {
        // Water currents move it only while it is swimming.
        return this.isSwimming();
    }

    boolean wantsToSwim() {
        if (this.searchingForLand) {
            return true;
        } else {
            LivingEntity livingentity = this.getTarget();
            // Without the land search it swims only to chase a target that is in water.
            return livingentity != null && livingentity.isInWater();
        }
    }

    public void travel(@NotNull Vec3 pTravelVector) {
        // In water under its own AI it accelerates by 0.1 of the input, moves, then keeps 90% of
        // its velocity each tick, so speed settles rather than growing.
        if (this.isEffectiveAi() && this.isInWater()) {
            this.moveRelative(0.1F, pTravelVector);
            this.move(MoverType.SELF, this.getDeltaMovement());
            this.setDeltaMovement(this.getDeltaMovement().scale(0.9));
        } else {
            super.travel(pTravelVector);
        }

    }

    public void updateSwimming() {
        // The navigator swap and swimming flag are decided on the server only.
        if (!this.level().isClientSide) {
            if (this.isEffectiveAi() && this.isInWater() && this.wantsToSwim()) {
                this.navigation = this.waterNavigation;
                this.setSwimming(true);
            } else {
                this.navigation = this.groundNavigation;
                this.setSwimming(false);
            }
        }

    }

    protected boolean closeToNextPos() {
        Path path = this.getNavigation().getPath();
        if (path != null) {
            BlockPos blockpos = path.getTarget();
            double distance = this.distanceToSqr(blockpos.getX(), blockpos.getY(), blockpos.getZ());
            // The squared distance below 4 means within 2 blocks of the path's final target.
            return distance < 4.0;
        } else {
            return false;
        }
    }

    private void summonTritons() {
        // Each of the three attempts may yield no Triton if no free spot turns up or creation
        // returns null, so a summon can produce 0 to 3 Tritons.
        int numTritons = 3;
        for (int i = 0; i < numTritons; i++) {
            BlockPos spawnPos = this.findValidSpawnPos(5);
            if (spawnPos != null) {
                Triton triton = YakurumEntities.TRITON.get().create(level(), EntitySpawnReason.MOB_SUMMONED);
                if (triton != null) {
                    // Variant and layer are drawn independently by uniform id over each enum's
                    // size.
                    TritonVariant variant = TritonVariant.byId(this.random.nextInt(TritonVariant.values().length));
                    TritonLayerVariant layerVariant = TritonLayerVariant.byId(this.random.nextInt(TritonLayerVariant.values().length));
                    triton.setVariant(variant, layerVariant);
                    ItemStack sword = new ItemStack(YakurumItems.SEA_SHELL_SWORD.get());
                    triton.setItemInHand(InteractionHand.MAIN_HAND, sword);
                    // The 0.5 offsets centre the Triton in the block. It faces the boss's yaw with
                    // zero pitch.
                    triton.snapTo(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5, this.getYRot(), 0.0F);
                    this.level().addFreshEntity(triton);
                }
            }
        }
    }

    private void summonDamps() {
        // As with Tritons, each of the two attempts may fail silently, leaving 0 to 2 Damps.
        int numDamps = 2;
        for (int i = 0; i < numDamps; i++) {
            BlockPos spawnPos = this.findValidSpawnPos(5);
            if (spawnPos != null) {
                Damp damp = YakurumEntities.DAMP.get().create(level(), EntitySpawnReason.MOB_SUMMONED);
                if (damp != null) {
                    damp.snapTo(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5, this.getYRot(), 0.0F);
                    this.level().addFreshEntity(damp);
                }
            }
        }
    }

    private BlockPos findValidSpawnPos(int radius) {
        for (int attempt = 0; attempt < 10; attempt++) {
            // Each axis offset is nextInt(2r+1) - r, so with radius 5 it covers -5 to 5 inclusive,
            // an 11x11x11 cube around the boss.
            BlockPos randomPos = this.blockPosition().offset(this.random.nextInt(radius * 2 + 1) - radius, this.random.nextInt(radius * 2 + 1) - radius, this.random.nextInt(radius * 2 + 1) - radius);
            if (this.isValidSpawnPos(randomPos)) {
                return randomPos;
            }
        }
        // Returns null after 10 misses; callers skip that summon.
        return null;
    }

    private boolean isValidSpawnPos(BlockPos pos) {
        LevelAccessor world = this.level();
        // The spot and the block above must each be air or water, leaving two blocks of room. The
        // block below must be a redstone conductor (a full solid block) or water, so minions do
        // not spawn over open air.
        boolean isAirOrWater = world.getBlockState(pos).isAir() || world.getFluidState(pos).is(Fluids.WATER);
        boolean isAboveAirOrWater = world.getBlockState(pos.above()).isAir() || world.getFluidState(pos.above()).is(Fluids.WATER);
        boolean isBelowSolidOrWater = world.getBlockState(pos.below()).isRedstoneConductor(world, pos.below()) || world.getFluidState(pos.below()).is(Fluids.WATER);
        return isAirOrWater && isAboveAirOrWater && isBelowSolidOrWater;
    }

    public void setSearchingForLand(boolean searching) {
        this.searchingForLand = searching;
    }

    static class DrownedAttackGoal extends MeleeAttackGoal {
        private final Poseidon poseidon;

        /**
         * The mode of following targets even when they are not seen is taken from the constructor
         * call and is off here.
         */
        public DrownedAttackGoal(Poseidon poseidon, double speedModifier, boolean followingTargetEvenIfNotSeen) {
            super(poseidon, speedModifier, followingTargetEvenIfNotSeen);
            this.poseidon = poseidon;
        }

        public boolean canUse() {
            // Both the usual melee checks and the in-water target rule must pass for the goal to
            // start and to keep running.
            return super.canUse() && this.poseidon.okTarget(this.poseidon.getTarget());
        }

        public boolean canContinueToUse() {
            return super.canContinueToUse() && this.poseidon.okTarget(this.poseidon.getTarget());
        }
    }

    static class DrownedMoveControl extends MoveControl {
        private final Poseidon poseidon;

        public DrownedMoveControl(Poseidon poseidon) {
            super(poseidon);
            this.poseidon = poseidon;
        }

        public void tick() {
            LivingEntity livingentity = this.poseidon.getTarget();
            // Swim steering applies only in water while wantsToSwim holds; everything else falls
            // through to vanilla movement below.
            if (this.poseidon.wantsToSwim() && this.poseidon.isInWater()) {
                // Because && binds tighter than ||, this is (target above) or (searching for
                // land). Either case adds 0.002 upward per tick.
                if (livingentity != null && livingentity.getY() > this.poseidon.getY() || this.poseidon.searchingForLand) {
                    this.poseidon.setDeltaMovement(this.poseidon.getDeltaMovement().add(0.0, 0.002, 0.0));
                }

                // With no active move request or a finished path, speed is zeroed so the mob
                // drifts rather than paddles.
                if (this.operation != Operation.MOVE_TO || this.poseidon.getNavigation().isDone()) {
                    this.poseidon.setSpeed(0.0F);
                    return;
                }

                double d0 = this.wantedX - this.poseidon.getX();
                double d1 = this.wantedY - this.poseidon.getY();
                double d2 = this.wantedZ - this.poseidon.getZ();
                double d3 = Math.sqrt(d0 * d0 + d1 * d1 + d2 * d2);
                // Only the vertical component is normalised. The horizontal push uses the raw x
                // and z distances.
                d1 /= d3;
                // Converts radians to degrees and subtracts 90 to match the entity yaw convention.
                // The turn is capped at 90 degrees per tick.
                float f = (float)(Mth.atan2(d2, d0) * 57.2957763671875) - 90.0F;
                this.poseidon.setYRot(this.rotlerp(this.poseidon.getYRot(), f, 90.0F));
                this.poseidon.yBodyRot = this.poseidon.getYRot();
                float f1 = (float)(this.speedModifier * this.poseidon.getAttributeValue(Attributes.MOVEMENT_SPEED));
                // Speed eases an eighth of the way toward the target each tick. With a modifier of
                // 1.0 the target is 0.225, so from rest the first tick gives about 0.028.
                float f2 = Mth.lerp(0.125F, this.poseidon.getSpeed(), f1);
                this.poseidon.setSpeed(f2);
                this.poseidon.setDeltaMovement(this.poseidon.getDeltaMovement().add(f2 * d0 * 0.005, f2 * d1 * 0.1, f2 * d2 * 0.005));
            } else {
                if (!this.poseidon.onGround()) {
                    // Adds 0.008 of extra downward pull while airborne or sinking outside swim
                    // mode.
                    this.poseidon.setDeltaMovement(this.poseidon.getDeltaMovement().add(0.0, -0.008, 0.0));
                }

                super.tick();
            }

        }
    }

    static class DrownedSwimUpGoal extends Goal {
        private final Poseidon poseidon;
        private final double speedModifier;
        private final int seaLevel;
        private boolean stuck;

        public DrownedSwimUpGoal(Poseidon poseidon, double speedModifier, int seaLevel) {
            this.poseidon = poseidon;
            this.speedModifier = speedModifier;
            this.seaLevel = seaLevel;
        }

        public boolean canUse() {
            // Runs only when it is not bright outside, in water, and more than 2 blocks below sea
            // level.
            return !this.poseidon.level().isBrightOutside() && this.poseidon.isInWater() && this.poseidon.getY() < this.seaLevel - 2;
        }

        public boolean canContinueToUse() {
            // Ends once no upward position can be found, even if the depth conditions still hold.
            return this.canUse() && !this.stuck;
        }

        public void tick() {
            // Picks a new waypoint only below sea level minus 1 and when the current path is
            // finished or within 2 blocks of its end.
            if (this.poseidon.getY() < this.seaLevel - 1 && (this.poseidon.getNavigation().isDone() || this.poseidon.closeToNextPos())) {
                // Looks for a random spot up to 4 blocks horizontally and 8 vertically, within a
                // 90-degree cone toward the point directly above at sea level minus 1.
                Vec3 vec3 = DefaultRandomPos.getPosTowards(this.poseidon, 4, 8, new Vec3(this.poseidon.getX(), this.seaLevel - 1, this.poseidon.getZ()), (float)Math.PI / 2F);
                if (vec3 == null) {
                    this.stuck = true;
                    return;
                }

                this.poseidon.getNavigation().moveTo(vec3.x, vec3.y, vec3.z, this.speedModifier);
            }

        }

        public void start() {
            // Turning the land search on makes wantsToSwim true, which keeps water navigation
            // active and the upward nudge running in the move control.
            this.poseidon.setSearchingForLand(true);
            this.stuck = false;
        }

        public void stop() {
            this.poseidon.setSearchingForLand(false);
        }
    }

    static class DrownedGoToBeachGoal extends MoveToBlockGoal {
        private final Poseidon poseidon;

        public DrownedGoToBeachGoal(Poseidon poseidon, double speedModifier) {
            // Searches up to 8 blocks horizontally and 2 vertically for a block to walk to.
            super(poseidon, speedModifier, 8, 2);
            this.poseidon = poseidon;
        }

        public boolean canUse() {
            // Only at night, in water, and within 3 blocks of sea level or above, which is where
            // the swim-up goal hands over.
            return super.canUse() && !this.poseidon.level().isBrightOutside() && this.poseidon.isInWater() && this.poseidon.getY() >= this.poseidon.level().getSeaLevel() - 3;
        }

        public boolean canContinueToUse() {
            return super.canContinueToUse();
        }

        protected boolean isValidTarget(LevelReader level, BlockPos pos) {
            BlockPos blockpos = pos.above();
            // A valid landing spot is a block the mob can stand on with two empty blocks above it.
            return level.isEmptyBlock(blockpos) && level.isEmptyBlock(blockpos.above()) && level.getBlockState(pos).entityCanStandOn(level, pos, this.poseidon);
        }

        public void start() {
            // Ends the land search and forces ground navigation before the superclass starts
            // pathing to the chosen block.
            this.poseidon.setSearchingForLand(false);
            this.poseidon.navigation = this.poseidon.groundNavigation;
            super.start();
        }

        public void stop() {
            super.stop();
        }
    }

    static class DrownedGoToWaterGoal extends Goal {
        private final PathfinderMob mob;
        private double wantedX;
        private double wantedY;
        private double wantedZ;
        private final double speedModifier;
        private final Level level;

        public DrownedGoToWaterGoal(PathfinderMob mob, double speedModifier) {
            this.mob = mob;
            this.speedModifier = speedModifier;
            this.level = mob.level();
            // Claims only the movement flag, so other goals that do not move can run alongside it.
            this.setFlags(EnumSet.of(Flag.MOVE));
        }

        public boolean canUse() {
            // Runs only while it is bright outside and the mob is on land.
            if (!this.level.isBrightOutside()) {
                return false;
            } else if (this.mob.isInWater()) {
                return false;
            } else {
                // The sampled position is cached in the wanted fields for start to use.
                Vec3 vec3 = this.getWaterPos();
                if (vec3 == null) {
                    return false;
                } else {
                    this.wantedX = vec3.x;
                    this.wantedY = vec3.y;
                    this.wantedZ = vec3.z;
                    return true;
                }
            }
        }

        public boolean canContinueToUse() {
            // Keeps running until the path finishes or is abandoned, even if water is reached
            // sooner.
            return !this.mob.getNavigation().isDone();
        }

        public void start() {
            this.mob.getNavigation().moveTo(this.wantedX, this.wantedY, this.wantedZ, this.speedModifier);
        }

        @Nullable
        private Vec3 getWaterPos() {
            RandomSource randomsource = this.mob.getRandom();
            BlockPos blockpos = this.mob.blockPosition();

            for(int i = 0; i < 10; ++i) {
                // x and z offsets are nextInt(20) - 10, from -10 to 9. y is 2 - nextInt(8), from
                // -5 to 2.
                BlockPos blockpos1 = blockpos.offset(randomsource.nextInt(20) - 10, 2 - randomsource.nextInt(8), randomsource.nextInt(20) - 10);
                if (this.level.getBlockState(blockpos1).is(Blocks.WATER)) {
                    // Returns the bottom centre of the first sampled water block; after 10 misses
                    // it gives null and the goal does not start.
                    return Vec3.atBottomCenterOf(blockpos1);
                }
            }

            return null;
        }
    }


}
