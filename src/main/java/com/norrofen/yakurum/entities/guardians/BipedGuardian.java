/*
 * Runs an armed, armoured guardian that walks on land and swims in water, switching between water
 * and ground navigation by whether it is in water and wants to swim. It swaps between a ranged
 * beam goal and a reach melee goal based on distance to its target, and applies queued goal
 * changes during each server AI step. A custom move control steers it through water and adds extra
 * fall speed when it is off the ground. It treats unteamed guardians as allies.
 */
package com.norrofen.yakurum.entities.guardians;

import com.norrofen.yakurum.entities.goals.ReachMeleeAttackGoal;
import com.norrofen.yakurum.init.YakurumEffects;
import com.norrofen.yakurum.init.YakurumItems;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class BipedGuardian extends AbstractBipedGuardian {
  /**
   * When true, wantsToSwim reports true no matter where the target is, and the move control adds
   * lift in water.
   */
  boolean searchingForLand;
  public final WaterBoundPathNavigation waterNavigation;
  protected final GroundPathNavigation groundNavigation;
  /**
   * These two goal instances are the ones reassessWeaponGoal adds and removes.
   */
  public final AbstractBipedGuardian.BipedGuardianAttackGoal bipedGuardianAttackGoal = new AbstractBipedGuardian.BipedGuardianAttackGoal(this);
  public final ReachMeleeAttackGoal meleeAttackWithReachGoal = new ReachMeleeAttackGoal(this, 1.2, false, 1.25F);

  public BipedGuardian(EntityType<? extends AbstractBipedGuardian> entityType, Level level) {
    super(entityType, level);
    this.setPathfindingMalus(PathType.WATER, 0.0F);
    this.waterNavigation = new WaterBoundPathNavigation(this, level);
    this.groundNavigation = new GroundPathNavigation(this, level);
    this.moveControl = new BipedGuardian.BipedGuardianMoveControl(this);
    this.xpReward = 50;
  }

  @Override
  protected void registerGoals() {
    super.registerGoals();
    // This melee goal is a separate instance from meleeAttackWithReachGoal; reassessWeaponGoal
    // removes it through the instanceof check on its first run.
    this.goalSelector.addGoal(4, new ReachMeleeAttackGoal(this, 1.2F, false, 1.25F));
  }

  public static AttributeSupplier.@NotNull Builder createAttributes() {
    return Mob.createMobAttributes()
            .add(Attributes.MAX_HEALTH, 50.0)
            .add(Attributes.MOVEMENT_SPEED, 0.25)
            .add(Attributes.ATTACK_DAMAGE, 10.0)
            .add(Attributes.FOLLOW_RANGE, 18.0)
            .add(Attributes.ARMOR, 30.0);
  }

  @Override
  public float getWalkTargetValue(@NotNull BlockPos pos, LevelReader level) {
    // Water positions score 10 plus the light-based cost, so pathing prefers water over the
    // inherited land values.
    return level.getFluidState(pos).is(FluidTags.WATER) ? 10.0F + level.getPathfindingCostFromLightLevels(pos) : super.getWalkTargetValue(pos, level);
  }

  @Override
  public ItemStack getPickResult() {
    Item item = YakurumItems.BIPED_GUARDIAN_SPAWN_EGG.get();
    return new ItemStack(item);
  }

  @Override
  public boolean considersEntityAsAlly(@NotNull Entity entity) {
    if (super.considersEntityAsAlly(entity)) return true;

    if (entity instanceof Guardian) {
      // Any Guardian counts as an ally only when neither entity is on a team; inherited ally rules
      // are checked first.
      return this.getTeam() == null && entity.getTeam() == null;
    }
    return false;
  }

  /**
   * Queued goal changes, applied and emptied in customServerAiStep while holding this list's lock.
   */
  public final List<Runnable> pendingGoalModifications = new ArrayList<>();

  @Override
  protected void customServerAiStep(@NotNull ServerLevel level) {
    synchronized (this.pendingGoalModifications) {
      for (Runnable modification : this.pendingGoalModifications) {
        modification.run();
      }
      this.pendingGoalModifications.clear();
    }
  }

  @Override
  public void reassessWeaponGoal() {
    if (!this.level().isClientSide) {
      // Keeps the current goal while a beam target is set, so a running beam attack is not cut
      // short.
      if (hasActiveAttackTarget()) return;
      LivingEntity target = this.getTarget();
      if (target == null) return;

      double distanceSq = this.distanceToSqr(target);

      this.goalSelector.removeGoal(this.bipedGuardianAttackGoal);
      // Removes every ReachMeleeAttackGoal by type, which also catches the extra instance added in
      // registerGoals.
      this.goalSelector.removeAllGoals(goal -> goal instanceof ReachMeleeAttackGoal);

      // A squared distance above 5 (about 2.24 blocks) picks the ranged beam goal; anything closer
      // picks melee.
      if (distanceSq > 5.0) {
        this.goalSelector.addGoal(4, this.bipedGuardianAttackGoal);
      } else {
        this.goalSelector.addGoal(4, this.meleeAttackWithReachGoal);
      }
    }
  }

  @Override
  public boolean canBeAffected(MobEffectInstance mobEffectInstance) {
    // Rejects any effect whose getEffect() matches DROWN_EFFECT, then defers to the inherited
    // check.
    return mobEffectInstance.getEffect() != YakurumEffects.DROWN_EFFECT && super.canBeAffected(mobEffectInstance);
  }

  @Override
  public void readAdditionalSaveData(@NotNull ValueInput valueInput) {
    super.readAdditionalSaveData(valueInput);
    // Re-picks the goal after loading; it returns early when no target is set.
    this.reassessWeaponGoal();
  }

  @Override
  public SpawnGroupData finalizeSpawn(@NotNull ServerLevelAccessor level, @NotNull DifficultyInstance difficulty, @NotNull EntitySpawnReason spawnReason, @Nullable SpawnGroupData spawnGroupData) {
    spawnGroupData = super.finalizeSpawn(level, difficulty, spawnReason, spawnGroupData);
    RandomSource randomSource = level.getRandom();
    this.populateDefaultEquipmentSlots(randomSource, difficulty);
    this.populateDefaultEquipmentEnchantments(level, randomSource, difficulty);
    this.reassessWeaponGoal();
    // The loot-pickup chance scales with difficulty. For example, a special multiplier of 0.5
    // gives 0.275, a 27.5% chance.
    this.setCanPickUpLoot(randomSource.nextFloat() < 0.55F * difficulty.getSpecialMultiplier());
    return spawnGroupData;
  }

  @Override
  protected void populateDefaultEquipmentSlots(@NotNull RandomSource random, @NotNull DifficultyInstance difficulty) {
    // Always equips the same sword and three armour pieces, ignoring random and difficulty, and
    // leaves the head slot alone.
    this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(YakurumItems.GUARDIAN_SWORD.get()));
    this.setItemSlot(EquipmentSlot.CHEST, new ItemStack(YakurumItems.GUARDIAN_CHESTPLATE.get()));
    this.setItemSlot(EquipmentSlot.LEGS, new ItemStack(YakurumItems.GUARDIAN_LEGGINGS.get()));
    this.setItemSlot(EquipmentSlot.FEET, new ItemStack(YakurumItems.GUARDIAN_BOOTS.get()));
  }

  @Override
  public boolean isPushedByFluid() {
    // Water currents do not push it while it swims, so swimming movement comes only from its own
    // control.
    return !this.isSwimming();
  }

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
    if (this.isEffectiveAi() && this.isInWater()) {
      this.moveRelative(0.1F, travelVector);
      this.move(MoverType.SELF, this.getDeltaMovement());
      // In water it uses its own simple physics: a push of 0.1 along the input, a move, then
      // velocity damped to 90% each tick.
      this.setDeltaMovement(this.getDeltaMovement().scale(0.9));
    } else {
      super.travel(travelVector);
    }

  }

  public void updateSwimming() {
    if (!this.level().isClientSide) {
      if (this.isEffectiveAi() && this.isInWater() && this.wantsToSwim()) {
        // Water navigation is used only in water when it wants to swim; in every other case,
        // including water without that wish, ground navigation is used.
        this.navigation = this.waterNavigation;
        this.setSwimming(true);
      } else {
        this.navigation = this.groundNavigation;
        this.setSwimming(false);
      }
    }
  }

  static class BipedGuardianMoveControl extends MoveControl {
    private final BipedGuardian bipedGuardian;

    public BipedGuardianMoveControl(BipedGuardian bipedGuardian) {
      super(bipedGuardian);
      this.bipedGuardian = bipedGuardian;
    }

    public void tick() {
      LivingEntity target = this.bipedGuardian.getTarget();
      if (this.bipedGuardian.wantsToSwim() && this.bipedGuardian.isInWater()) {
        // The && binds tighter than ||, so this reads as (target above it) or searchingForLand.
        if (target != null && target.getY() > this.bipedGuardian.getY() || this.bipedGuardian.searchingForLand) {
          this.bipedGuardian.setDeltaMovement(this.bipedGuardian.getDeltaMovement().add(0.0, 0.002, 0.0));
        }

        // With no move order, or once navigation is done, speed is set to zero and no steering
        // happens.
        if (this.operation != Operation.MOVE_TO || this.bipedGuardian.getNavigation().isDone()) {
          this.bipedGuardian.setSpeed(0.0F);
          return;
        }


        double dx = wantedX - bipedGuardian.getX();
        double dy = wantedY - bipedGuardian.getY();
        double dz = wantedZ - bipedGuardian.getZ();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Only the vertical part is normalised; dx and dz stay raw, so farther goals give a
        // stronger horizontal push.
        dy /= dist;
        // Converts the atan2 angle from radians to degrees and subtracts 90, turning by at most 90
        // degrees per tick.
        float yaw = (float)(Mth.atan2(dz, dx) * 57.2957763671875) - 90.0F;
        bipedGuardian.setYRot(rotlerp(bipedGuardian.getYRot(), yaw, 90.0F));
        bipedGuardian.yBodyRot = bipedGuardian.getYRot();
        float targetSpeed = (float)(speedModifier * bipedGuardian.getAttributeValue(Attributes.MOVEMENT_SPEED));
        // Speed moves one-eighth of the way toward the target each tick. For example, from 0 with
        // modifier 1.0 and speed 0.25, it becomes 0.03125.
        float lerpedSpeed = Mth.lerp(0.125F, bipedGuardian.getSpeed(), targetSpeed);
        bipedGuardian.setSpeed(lerpedSpeed);

        bipedGuardian.setDeltaMovement(
                bipedGuardian.getDeltaMovement().add(lerpedSpeed * dx * 0.005, lerpedSpeed * dy * 0.1, lerpedSpeed * dz * 0.005)
        );
      } else {
        if (!this.bipedGuardian.onGround()) {
          // When it is out of water and airborne, this adds 0.008 downward each tick on top of
          // vanilla movement, so it falls faster.
          this.bipedGuardian.setDeltaMovement(this.bipedGuardian.getDeltaMovement().add(0.0, -0.008, 0.0));
        }

        super.tick();
      }
    }
  }
}
