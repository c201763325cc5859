/*
 * A zombie villager variant with drowned behaviour: it spawns in dark water, never converts when
 * submerged, may spawn with a trident or fishing rod, and throws tridents when holding one.
 * Swimming depends on wantsToSwim, fed by the searchingForLand flag from DrownedVillagerSwimUpGoal
 * and by whether the target is in water. That choice selects the navigator in updateSwimming, swim
 * physics in travel, and three-dimensional steering in DrownedVillagerMoveControl. By day,
 * okTarget limits player targeting and the melee goal to targets in water.
 */
package com.norrofen.yakurum.entities;

import com.norrofen.yakurum.entities.goals.RangedAttackGoal;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.ZombieAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class DrownedVillager extends ZombieVillager implements RangedAttackMob {
    /**
     * Set only while DrownedVillagerSwimUpGoal runs. It forces wantsToSwim and lifts the mob in
     * the move control.
     */
    boolean searchingForLand;
    /**
     * Built once in the constructor and swapped into navigation by updateSwimming.
     */
    protected final WaterBoundPathNavigation waterNavigation;
    protected final GroundPathNavigation groundNavigation;

    public DrownedVillager(EntityType<? extends DrownedVillager> entityType, Level level) {
        super(entityType, level);
        this.moveControl = new DrownedVillagerMoveControl(this);
        // Water costs nothing extra in pathfinding.
        this.setPathfindingMalus(PathType.WATER, 0.0F);
        this.waterNavigation = new WaterBoundPathNavigation(this, level);
        this.groundNavigation = new GroundPathNavigation(this, level);
    }

    /**
     * Replaces the zombie behaviour goals. It runs during superclass construction, so it must not
     * rely on fields assigned in this class's constructor.
     */
    @Override
    protected void addBehaviourGoals() {
        // Trident throwing and melee share priority 2. The trident goal starts only with a trident
        // in the main hand, and the melee goal only on targets okTarget accepts.
        this.goalSelector.addGoal(2, new DrownedVillagerTridentAttackGoal(this, 1.0, 40, 10.0F));
        this.goalSelector.addGoal(2, new DrownedVillagerAttackGoal(this, 1.0, false));
        // Sea level is read once, at goal registration.
        this.goalSelector.addGoal(6, new DrownedVillagerSwimUpGoal(this, 1.0, this.level().getSeaLevel()));
        this.goalSelector.addGoal(7, new RandomStrollGoal(this, 1.0));
        // Retaliates against attackers but ignores damage from other drowned villagers.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this, DrownedVillager.class));
        // Players are scanned with random interval 10, need to be seen but not reachable, and pass
        // through okTarget, so by day only players in water qualify.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false,
                (target, level) -> this.okTarget(target)));
        // Villagers are chosen even when not visible; golems and axolotls need to be seen.
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, Axolotl.class, true, false));
    }

    /**
     * Natural spawns need water both at the position and in the block below; spawner spawns skip
     * both water checks. Every spawn also needs non-peaceful difficulty, and enough darkness
     * unless the spawn reason ignores light.
     */
    public static boolean checkDrownedVillagerSpawnRules(EntityType<DrownedVillager> entityType, ServerLevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {
        boolean fromSpawner = EntitySpawnReason.isSpawner(spawnReason);
        if (!fromSpawner && !level.getFluidState(pos.below()).is(FluidTags.WATER)) {
            return false;
        }

        return level.getDifficulty() != Difficulty.PEACEFUL
                && (EntitySpawnReason.ignoresLightRequirements(spawnReason) || Monster.isDarkEnoughToSpawn(level, pos, random))
                && (fromSpawner || level.getFluidState(pos).is(FluidTags.WATER));
    }

    @Override
    protected boolean convertsInWater() {
        return false;
    }

    @Override
    protected void populateDefaultEquipmentSlots(@NotNull RandomSource random, @NotNull DifficultyInstance difficulty) {
        // 10% chance of a weapon. Within that, rolls 0-9 of 16 give a trident and 10-15 a fishing
        // rod, so about 6.25% of spawns get tridents and 3.75% get rods. The superclass equipment
        // roll is not called.
        if ((double) random.nextFloat() > 0.9) {
            int roll = random.nextInt(16);
            if (roll < 10) {
                this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.TRIDENT));
            } else {
                this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.FISHING_ROD));
            }
        }
    }

    @Override
    protected boolean canReplaceCurrentItem(@NotNull ItemStack newItem, @NotNull ItemStack currentItem, @NotNull EquipmentSlot slot) {
        // A held nautilus shell is never swapped out. A trident yields only to a less damaged
        // trident. Any other item yields to any trident or to the zombie rules.
        if (currentItem.is(Items.NAUTILUS_SHELL)) {
            return false;
        } else if (currentItem.is(Items.TRIDENT)) {
            return newItem.is(Items.TRIDENT) && newItem.getDamageValue() < currentItem.getDamageValue();
        } else {
            return newItem.is(Items.TRIDENT) || super.canReplaceCurrentItem(newItem, currentItem, slot);
        }
    }

    /**
     * Each sound has a water and a land form, chosen by whether the mob is in water at that
     * moment.
     */
    @Override
    protected SoundEvent getAmbientSound() {
        return this.isInWater() ? SoundEvents.DROWNED_AMBIENT_WATER : SoundEvents.DROWNED_AMBIENT;
    }

    @Override
    protected @NotNull SoundEvent getHurtSound(@NotNull DamageSource damageSource) {
        return this.isInWater() ? SoundEvents.DROWNED_HURT_WATER : SoundEvents.DROWNED_HURT;
    }

    @Override
    protected @NotNull SoundEvent getDeathSound() {
        return this.isInWater() ? SoundEvents.DROWNED_DEATH_WATER : SoundEvents.DROWNED_DEATH;
    }

    @Override
    protected @NotNull SoundEvent getSwimSound() {
        return SoundEvents.DROWNED_SWIM;
    }

    @Override
    public boolean checkSpawnObstruction(LevelReader level) {
        // Only entity collisions are checked, so a spot filled with water still passes.
        return level.isUnobstructed(this);
    }

    /**
     * Null is never a valid target. At night any target passes; by day only one in water does.
     */
    public boolean okTarget(@Nullable LivingEntity target) {
        return target != null && (!this.level().isBrightOutside() || target.isInWater());
    }

    @Override
    public boolean isPushedByFluid() {
        // While swimming, currents do not push it.
        return !this.isSwimming();
    }

    /**
     * Swims while searching for land or when its target is in water.
     */
    boolean wantsToSwim() {
        if (this.searchingForLand) {
            return true;
        } else {
            LivingEntity target = this.getTarget();
            return target != null && target.isInWater();
        }
    }

    @Override
    public void travel(@NotNull Vec3 travelVector) {
        // Swim physics run only on the side that simulates this entity: accelerate by 0.01 along
        // the input, move, then keep 90% of the velocity.
        if (this.isControlledByLocalInstance() && this.isInWater() && this.wantsToSwim()) {
            this.moveRelative(0.01F, travelVector);
            this.move(MoverType.SELF, this.getDeltaMovement());
            this.setDeltaMovement(this.getDeltaMovement().scale(0.9));
        } else {
            super.travel(travelVector);
        }
    }

    @Override
    public void updateSwimming() {
        if (!this.level().isClientSide) {
            // Water navigation needs active AI, eyes under water and a wish to swim. Otherwise it
            // uses ground navigation and drops the swimming pose.
            if (this.isEffectiveAi() && this.isEyeInFluid(FluidTags.WATER) && this.wantsToSwim()) {
                this.navigation = this.waterNavigation;
                this.setSwimming(true);
            } else {
                this.navigation = this.groundNavigation;
                this.setSwimming(false);
            }
        }
    }

    @Override
    public boolean isVisuallySwimming() {
        return this.isSwimming();
    }

    /**
     * True when the path's end is within 2 blocks (squared distance under 4); false when there is
     * no path. The swim-up goal uses it to pick its next hop.
     */
    protected boolean closeToNextPos() {
        Path path = this.getNavigation().getPath();
        if (path != null) {
            BlockPos targetPos = path.getTarget();
            double distanceSq = this.distanceToSqr(targetPos.getX(), targetPos.getY(), targetPos.getZ());
            return distanceSq < 4.0;
        }

        return false;
    }

    @Override
    public void performRangedAttack(@NotNull LivingEntity target, float velocity) {
        ItemStack weapon = this.getMainHandItem();
        // A held trident is passed to the throw as is. With any other item in hand, that item
        // stays and a new trident is thrown instead.
        ItemStack tridentStack = weapon.is(Items.TRIDENT) ? weapon : new ItemStack(Items.TRIDENT);
        ThrownTrident thrownTrident = new ThrownTrident(this.level(), this, tridentStack);
        double dx = target.getX() - this.getX();
        // Aims at one third of the target's height, measured from the trident's starting height.
        double dy = target.getY(0.3333333333333333) - thrownTrident.getY();
        double dz = target.getZ() - this.getZ();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        if (this.level() instanceof ServerLevel serverLevel) {
            // Adds a lift of a fifth of the horizontal distance, so a target 10 away adds 2.
            // Spread is 14 - 4 × difficulty id, which gives 2 on hard.
            Projectile.spawnProjectileUsingShoot(thrownTrident, serverLevel, tridentStack, dx, dy + horizontal * 0.2, dz, 1.6F, (float) (14 - serverLevel.getDifficulty().getId() * 4));
        }
        // Pitch is random between about 0.83 and 1.25.
        this.playSound(SoundEvents.DROWNED_SHOOT, 1.0F, 1.0F / (this.getRandom().nextFloat() * 0.4F + 0.8F));
    }

    public void setSearchingForLand(boolean searchingForLand) {
        this.searchingForLand = searchingForLand;
    }

    /**
     * Zombie melee that starts or continues only while okTarget accepts the current target, so by
     * day it breaks off once the target leaves water.
     */
    static class DrownedVillagerAttackGoal extends ZombieAttackGoal {
        private final DrownedVillager drownedVillager;

        public DrownedVillagerAttackGoal(DrownedVillager drownedVillager, double speedModifier, boolean followingTargetEvenIfNotSeen) {
            super(drownedVillager, speedModifier, followingTargetEvenIfNotSeen);
            this.drownedVillager = drownedVillager;
        }

        @Override
        public boolean canUse() {
            return super.canUse() && this.drownedVillager.okTarget(this.drownedVillager.getTarget());
        }

        @Override
        public boolean canContinueToUse() {
            return super.canContinueToUse() && this.drownedVillager.okTarget(this.drownedVillager.getTarget());
        }
    }

    /**
     * Ranged goal that starts only while a trident is in the main hand.
     */
    static class DrownedVillagerTridentAttackGoal extends RangedAttackGoal<DrownedVillager> {
        private final DrownedVillager drownedVillager;

        public DrownedVillagerTridentAttackGoal(DrownedVillager drownedVillager, double speedModifier, int attackInterval, float attackRadius) {
            super(drownedVillager, speedModifier, attackInterval, attackRadius);
            this.drownedVillager = drownedVillager;
        }

        @Override
        public boolean canUse() {
            return super.canUse() && this.drownedVillager.getMainHandItem().is(Items.TRIDENT);
        }
    }

    /**
     * Steers in three dimensions while swimming. Otherwise it adds a downward pull when off the
     * ground and uses the normal ground steering.
     */
    static class DrownedVillagerMoveControl extends MoveControl {
        private final DrownedVillager drownedVillager;

        public DrownedVillagerMoveControl(DrownedVillager drownedVillager) {
            super(drownedVillager);
            this.drownedVillager = drownedVillager;
        }

        @Override
        public void tick() {
            LivingEntity target = this.drownedVillager.getTarget();
            if (this.drownedVillager.wantsToSwim() && this.drownedVillager.isInWater()) {
                // && binds before ||, so the small lift applies when the target is higher or while
                // searching for land.
                if (target != null && target.getY() > this.drownedVillager.getY() || this.drownedVillager.searchingForLand) {
                    this.drownedVillager.setDeltaMovement(this.drownedVillager.getDeltaMovement().add(0.0, 0.002, 0.0));
                }

                // Without a move order, or once the path is done, speed drops to zero and steering
                // waits.
                if (this.operation != MoveControl.Operation.MOVE_TO || this.drownedVillager.getNavigation().isDone()) {
                    this.drownedVillager.setSpeed(0.0F);
                    return;
                }

                double dx = this.wantedX - this.drownedVillager.getX();
                double dy = this.wantedY - this.drownedVillager.getY();
                double dz = this.wantedZ - this.drownedVillager.getZ();
                double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
                // Only dy is normalised. dx and dz keep their length under the 0.005 factor, so
                // the horizontal push grows with distance.
                dy /= distance;
                // Heading converted to Minecraft yaw and turned at most 90 degrees per tick.
                float targetYaw = (float) (Mth.atan2(dz, dx) * 180.0F / (float) Math.PI) - 90.0F;
                this.drownedVillager.setYRot(this.rotlerp(this.drownedVillager.getYRot(), targetYaw, 90.0F));
                this.drownedVillager.yBodyRot = this.drownedVillager.getYRot();
                float moveSpeed = (float) (this.speedModifier * this.drownedVillager.getAttributeValue(Attributes.MOVEMENT_SPEED));
                // Speed moves an eighth of the way to the target each tick; going from 0 toward
                // 0.4 gives 0.05.
                float lerpedSpeed = Mth.lerp(0.125F, this.drownedVillager.getSpeed(), moveSpeed);
                this.drownedVillager.setSpeed(lerpedSpeed);
                this.drownedVillager.setDeltaMovement(this.drownedVillager.getDeltaMovement().add(
                        (double) lerpedSpeed * dx * 0.005, (double) lerpedSpeed * dy * 0.1, (double) lerpedSpeed * dz * 0.005));
            } else {
                if (!this.drownedVillager.onGround()) {
                    this.drownedVillager.setDeltaMovement(this.drownedVillager.getDeltaMovement().add(0.0, -0.008, 0.0));
                }

                super.tick();
            }
        }
    }

    /**
     * At night, takes a submerged drowned villager toward sea level in short random hops and gives
     * up when no hop target can be found.
     */
    static class DrownedVillagerSwimUpGoal extends Goal {
        private final DrownedVillager drownedVillager;
        private final double speedModifier;
        private final int seaLevel;
        private boolean stuck;

        public DrownedVillagerSwimUpGoal(DrownedVillager drownedVillager, double speedModifier, int seaLevel) {
            this.drownedVillager = drownedVillager;
            this.speedModifier = speedModifier;
            this.seaLevel = seaLevel;
        }

        @Override
        public boolean canUse() {
            // Needs darkness, water, and a position more than two blocks below sea level.
            return !this.drownedVillager.level().isBrightOutside() && this.drownedVillager.isInWater() && this.drownedVillager.getY() < (double) (this.seaLevel - 2);
        }

        @Override
        public boolean canContinueToUse() {
            // Ends once stuck is set, until start() resets it.
            return this.canUse() && !this.stuck;
        }

        @Override
        public void tick() {
            // Picks a new hop only below sea level - 1, once the last path is done or nearly
            // reached.
            if (this.drownedVillager.getY() < (double) (this.seaLevel - 1) && (this.drownedVillager.getNavigation().isDone() || this.drownedVillager.closeToNextPos())) {
                // Chooses a spot within 4 blocks across and 8 vertically, toward the point
                // straight above at sea level - 1, inside a 90 degree cone.
                Vec3 pos = DefaultRandomPos.getPosTowards(this.drownedVillager, 4, 8,
                        new Vec3(this.drownedVillager.getX(), this.seaLevel - 1, this.drownedVillager.getZ()), (float) (Math.PI / 2));
                if (pos == null) {
                    this.stuck = true;
                    return;
                }

                this.drownedVillager.getNavigation().moveTo(pos.x, pos.y, pos.z, this.speedModifier);
            }
        }

        @Override
        public void start() {
            // The flag makes the mob swim and rise while the goal runs; stop() clears it.
            this.drownedVillager.setSearchingForLand(true);
            this.stuck = false;
        }

        @Override
        public void stop() {
            this.drownedVillager.setSearchingForLand(false);
        }
    }
}
