/*
 * Runs a boss-style guardian that shows a darkening purple boss bar to each player tracking it and
 * fights with its own beam attack goal. When a hit takes it to half health or lower, it may summon
 * fake copies at nearby open water or air spots. The boss bar is tied to the entity's life: the
 * name is refreshed on load and on rename, progress is set each server AI step, and players are
 * added or removed as they start or stop seeing the entity. The nested goal drives a beam cycle
 * that lands four hits and then drops the target.
 */
package com.norrofen.yakurum.entities.guardians;

import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.init.YakurumSounds;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.ValueInput;

import org.jetbrains.annotations.NotNull;

public class AncientGuardian extends Guardian {
  /**
   * The bar is built with the display name at construction time; readAdditionalSaveData and
   * setCustomName update it later when a custom name applies.
   */
  private final ServerBossEvent bossEvent = (ServerBossEvent) new ServerBossEvent(getDisplayName(),
          BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS).setDarkenScreen(true);

  public AncientGuardian(EntityType<? extends Guardian> entityType, Level level) {
    super(entityType, level);
    this.xpReward = 300;
  }

  @Override
  protected void registerGoals() {
    // Added before super.registerGoals(), so this goal is registered ahead of any inherited goal
    // of the same priority.
    this.goalSelector.addGoal(4, new AncientGuardian.AncientGuardianAttackGoal(this));
    super.registerGoals();
  }

  public static AttributeSupplier.@NotNull Builder createAttributes() {
    // Starts from the monster attribute set, so any attribute not listed here keeps the inherited
    // default; ATTACK_DAMAGE is read again by the beam goal as the mob-attack part of each hit.
    return Monster.createMonsterAttributes()
            .add(Attributes.ATTACK_DAMAGE, 15.0)
            .add(Attributes.MOVEMENT_SPEED, 2.08)
            .add(Attributes.FOLLOW_RANGE, 30.0)
            .add(Attributes.MAX_HEALTH, 600.0)
            .add(Attributes.ARMOR, 20.0);
  }

  @Override
  public ItemStack getPickResult() {
    Item item = YakurumItems.ANCIENT_GUARDIAN_SPAWN_EGG.get();
    return new ItemStack(item);
  }

  @Override
  protected void dropCustomDeathLoot(@NotNull ServerLevel level, @NotNull DamageSource damageSource, boolean recentlyHit) {
    super.dropCustomDeathLoot(level, damageSource, recentlyHit);
    // Each drop gets an extended lifetime only if spawnAtLocation actually produced an item
    // entity; a null result is skipped.
    ItemEntity musicDiscEntity = this.spawnAtLocation(level, YakurumItems.OCEAN_WHISPERS_MUSIC_DISC.get());
    if (musicDiscEntity != null) {
      musicDiscEntity.setExtendedLifetime();
    }
    ItemEntity lazerEntity = this.spawnAtLocation(level, YakurumItems.GUARDIAN_LAZER.get());
    if (lazerEntity != null) {
      lazerEntity.setExtendedLifetime();
    }
  }

  @Override
  public boolean hurtServer(@NotNull ServerLevel level, @NotNull DamageSource source, float amount) {
    boolean wasHurt = super.hurtServer(level, source, amount);
    // Blocked or ignored damage returns before the summon check, so only hits that landed can
    // summon fakes.
    if (!wasHurt) {
      return false;
    }

    // Three conditions must all hold: health at or below half (300 of the default 600), a 60%
    // roll, and fewer than five fakes nearby. A summon attempt can therefore follow any landed hit
    // while the boss stays below half health.
    if (this.getHealth() <= this.getMaxHealth() * 0.5F && this.random.nextFloat() < 0.6F && countEntitiesInRadius() < 5) {
      summonFakeAncientGuardian();
    }
    return true;
  }

  private int countEntitiesInRadius() {
    // Counts only FakeAncientGuardian entities in the bounding box grown by 30 blocks on every
    // side, so the area is a box, not a sphere.
    return level().getEntitiesOfClass(FakeAncientGuardian.class,
            this.getBoundingBox().inflate(30.0)).size();
  }

  private void summonFakeAncientGuardian() {
    BlockPos pos = findValidSpawnPos();
    // If none of the ten tries finds a valid spot, no fake is made on this hit.
    if (pos == null) return;

    FakeAncientGuardian fake = YakurumEntities.FAKE_ANCIENT_GUARDIAN.get().create(level(), EntitySpawnReason.MOB_SUMMONED);
    if (fake == null) return;
    // The fake is placed at the block's corner coordinates with zero yaw and pitch before it joins
    // the level.
    fake.snapTo(pos, 0.0f, 0.0f);
    level().addFreshEntity(fake);
  }

  private BlockPos findValidSpawnPos() {
    for (int attempt = 0; attempt < 10; attempt++) {
      // nextInt(11) - 5 gives -5 to 5 on each axis. For example, rolls of 0, 5 and 10 give offsets
      // -5, 0 and +5.
      BlockPos randomPos = blockPosition().offset(this.random.nextInt(11) - 5, this.random.nextInt(11) - 5, this.random.nextInt(11) - 5);
      if (isValidSpawnPos(randomPos)) return randomPos;
    }
    return null;
  }

  private boolean isValidSpawnPos(BlockPos pos) {
    LevelAccessor level = level();
    boolean isAirOrWater = level.getBlockState(pos).isAir() || level.getFluidState(pos).is(Fluids.WATER);
    boolean isAboveAirOrWater = level.getBlockState(pos.above()).isAir() || level.getFluidState(pos.above()).is(Fluids.WATER);
    // The spot needs open space (air or water) at its own block and the block above, plus a
    // solid-rendering block or water below, so a fake never starts inside a block or over an air
    // gap.
    boolean isBelowSolidOrWater = level.getBlockState(pos.below()).isSolidRender() || level.getFluidState(pos.below()).is(Fluids.WATER);

    return isAirOrWater && isAboveAirOrWater && isBelowSolidOrWater;
  }

  // Sounds

  @Override
  protected @NotNull SoundEvent getAmbientSound() {
    return YakurumSounds.ANCIENT_GUARDIAN_AMBIENT.get();
  }

  @Override
  protected @NotNull SoundEvent getHurtSound(@NotNull DamageSource damageSource) {
    return YakurumSounds.ANCIENT_GUARDIAN_HURT.get();
  }

  @Override
  protected @NotNull SoundEvent getDeathSound() {
    return YakurumSounds.ANCIENT_GUARDIAN_DEATH.get();
  }

  @Override
  protected @NotNull SoundEvent getFlopSound() {
    return YakurumSounds.ANCIENT_GUARDIAN_FLOP.get();
  }

  // Boss Event

  @Override
  public void readAdditionalSaveData(@NotNull ValueInput valueInput) {
    super.readAdditionalSaveData(valueInput);
    if (this.hasCustomName()) {
      // Only a custom name replaces the bar title here; otherwise it keeps the name set at
      // construction.
      this.bossEvent.setName(this.getDisplayName());
    }
  }

  @Override
  public void setCustomName(@Nullable Component name) {
    super.setCustomName(name);
    this.bossEvent.setName(this.getDisplayName());
  }

  void setActiveAttackTarget(int activeAttackTargetId) {
    // Writes the synced attack-target id. The goal's stop() writes 0 to clear it.
    this.entityData.set(DATA_ID_ATTACK_TARGET, activeAttackTargetId);
  }

  protected void customServerAiStep(@NotNull ServerLevel level) {
    // Sets the bar's fill to the health fraction, for example 300 of 600 gives 0.5.
    this.bossEvent.setProgress(this.getHealth() / this.getMaxHealth());
  }

  public void startSeenByPlayer(@NotNull ServerPlayer serverPlayer) {
    super.startSeenByPlayer(serverPlayer);
    this.bossEvent.addPlayer(serverPlayer);
  }

  public void stopSeenByPlayer(@NotNull ServerPlayer serverPlayer) {
    super.stopSeenByPlayer(serverPlayer);
    this.bossEvent.removePlayer(serverPlayer);
  }

  // Goals

  static class AncientGuardianAttackGoal extends Goal {
    private final AncientGuardian ancientGuardian;
    /**
     * The tick counter for the beam cycle. start() sets it to -10, so the first hit lands ten
     * ticks after the goal starts.
     */
    private int attackTime;

    public AncientGuardianAttackGoal(AncientGuardian guardian) {
      this.ancientGuardian = guardian;
      this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public boolean canUse() {
      LivingEntity target = this.ancientGuardian.getTarget();
      return target != null && target.isAlive();
    }

    public boolean canContinueToUse() {
      // Beyond the base check, the goal ends once the target is within 3 blocks (squared distance
      // 9 or less).
      return super.canContinueToUse() && this.ancientGuardian.getTarget() != null && this.ancientGuardian.distanceToSqr(this.ancientGuardian.getTarget()) > 9.0;
    }

    public void start() {
      this.attackTime = -10;
      this.ancientGuardian.getNavigation().stop();
      LivingEntity target = this.ancientGuardian.getTarget();
      if (target != null) {
        this.ancientGuardian.getLookControl().setLookAt(target, 90.0F, 90.0F);
      }

      // Flags a pending velocity change so the stop in motion takes effect right away.
      this.ancientGuardian.hasImpulse = true;
    }

    public void stop() {
      // Clears the beam target and the target, then sets off the inherited random stroll so the
      // boss moves on after a cycle. The assert only runs when assertions are on.
      this.ancientGuardian.setActiveAttackTarget(0);
      this.ancientGuardian.setTarget(null);
      assert this.ancientGuardian.randomStrollGoal != null;
      this.ancientGuardian.randomStrollGoal.trigger();
    }

    public boolean requiresUpdateEveryTick() {
      return true;
    }

    public void tick() {
      LivingEntity target = this.ancientGuardian.getTarget();
      if (target != null) {
        this.ancientGuardian.getNavigation().stop();
        this.ancientGuardian.getLookControl().setLookAt(target, 90.0F, 90.0F);
        if (!this.ancientGuardian.hasLineOfSight(target)) {
          // Losing line of sight drops the target, which ends the goal through canContinueToUse on
          // a later check.
          this.ancientGuardian.setTarget(null);
        } else {
          ++this.attackTime;

          int numberOfAttacks = 3;
          // With attack duration D, hits fire at attackTime 0, D, 2D and 3D. The check on the next
          // line allows quotients up to 3, so each cycle lands four hits.
          if (this.attackTime == 0 || this.attackTime % this.ancientGuardian.getAttackDuration() == 0) {
            if (this.attackTime / this.ancientGuardian.getAttackDuration() <= numberOfAttacks) {
              this.ancientGuardian.setActiveAttackTarget(target.getId());
              if (!this.ancientGuardian.isSilent()) {
                this.ancientGuardian.level().broadcastEntityEvent(this.ancientGuardian, (byte) 21);
              }

              float damage = 1.0F;
              if (this.ancientGuardian.level().getDifficulty() == Difficulty.HARD) {
                damage += 2.0F;
              }
              ServerLevel serverlevel = getServerLevel(this.ancientGuardian);
              // Each hit deals two separate damage instances: indirect magic of 1 (3 on Hard),
              // then a mob attack equal to the ATTACK_DAMAGE attribute, 15 by default.
              target.hurtServer(serverlevel, target.damageSources().indirectMagic(this.ancientGuardian, this.ancientGuardian), damage);
              target.hurtServer(serverlevel, target.damageSources().mobAttack(this.ancientGuardian),
                      (float) this.ancientGuardian.getAttributeValue(Attributes.ATTACK_DAMAGE));
              // At 3D the counter resets to 0 and the target is cleared, so a new cycle needs a
              // fresh target.
              if (this.attackTime >= numberOfAttacks * this.ancientGuardian.getAttackDuration()) {
                this.attackTime = 0;
                this.ancientGuardian.setTarget(null);
              }
            }
          }

          super.tick();
        }
      }
    }
  }
}
