/*
 * Runs a boss sea creature that fights on land and in water. It keeps two navigators and swaps
 * between them during the swimming update, based on whether its eyes are underwater and whether it
 * wants to swim. A custom move control and a travel override make its water movement drift and
 * damp instead of walking. The searchingForLand flag is the state they share: the swim-up goal
 * sets it, and wantsToSwim and the move control read it. A boss bar follows its health and the
 * players who can see it. Each server AI step it regenerates, runs the queued goal changes and
 * updates the bar. Once it drops to half health, hits can summon armed Tritons nearby.
 */
package com.norrofen.yakurum.entities;

import com.norrofen.yakurum.entities.goals.ReachMeleeAttackGoal;
import com.norrofen.yakurum.entities.variant.TritonLayerVariant;
import com.norrofen.yakurum.entities.variant.TritonVariant;
import com.norrofen.yakurum.init.YakurumComponents;
import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.init.YakurumSounds;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

/**
 * A boss that attacks in melee with reach, swims toward targets in water and seeks the surface at
 * night.
 */
public class KingTriton extends AbstractDivine implements RangedAttackMob {
    /**
     * True only while the swim-up goal runs. It makes wantsToSwim true even with no target and
     * adds upward drift in the move control. It is package-private so the nested classes can read
     * it directly.
     */
    boolean searchingForLand;
    /**
     * Both navigators are built once in the constructor, so updateSwimming only reassigns the
     * navigation field and never creates a new one.
     */
    @NotNull
    protected final WaterBoundPathNavigation waterNavigation;
    @NotNull
    protected final GroundPathNavigation groundNavigation;
    /**
     * The field initializer runs before the constructor body, so the bar first takes the default
     * display name. readAdditionalSaveData and setCustomName refresh it later.
     */
    private final ServerBossEvent bossEvent = (ServerBossEvent)(new ServerBossEvent(
            this.getDisplayName(),
            BossEvent.BossBarColor.GREEN,
            BossEvent.BossBarOverlay.PROGRESS)
    ).setDarkenScreen(true);

    public KingTriton(EntityType<? extends KingTriton> entityType, Level level) {
        super(entityType, level);
        // Swaps in the swim-aware move control. Without it, the water movement in the move control
        // and travel would not apply.
        this.moveControl = new KingTritonMoveControl(this);
        // A zero water malus lets the pathfinder plan routes through water without a penalty.
        this.setPathfindingMalus(PathType.WATER, 0.0F);
        this.waterNavigation = new WaterBoundPathNavigation(this, level);
        this.groundNavigation = new GroundPathNavigation(this, level);
        this.xpReward = 2500;
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Lower numbers take priority, so the attack goal at 2 wins over swim-up at 6 when both
        // want the same controls. The sea level is read once, when the goals are registered.
        this.goalSelector.addGoal(6, new KingTritonSwimUpGoal(this, 1.0D, this.level().getSeaLevel()));
        // Speed factor 1.2, and the attack goal keeps chasing a target it can no longer see.
        this.goalSelector.addGoal(2, new KingTritonAttackGoal(this, 1.2, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // A step height of 1 lets it walk up full-block ledges without jumping.
        return AbstractDivine.createAttributes()
                .add(Attributes.STEP_HEIGHT, 1)
                .add(Attributes.MAX_HEALTH, 250.0D)
                .add(Attributes.ATTACK_DAMAGE, 15.0D)
                .add(Attributes.ARMOR, 50.0D);
    }

    @Override
    public @NotNull ItemStack getPickResult() {
        final Item item = YakurumItems.KING_TRITON_SPAWN_EGG.get();
        return new ItemStack(item);
    }

    @Override
    protected void dropCustomDeathLoot(@NotNull final ServerLevel level, @NotNull final DamageSource damageSource, final boolean recentlyHit) {
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);
        // spawnAtLocation can return null. The extended lifetime keeps the amulet on the ground
        // longer than a normal drop.
        final ItemEntity kingTritonAmulet = spawnAtLocation(level, YakurumItems.KING_TRITON_AMULET.get());
        if (kingTritonAmulet != null) {
            kingTritonAmulet.setExtendedLifetime();
        }
    }

    @Override
    public void readAdditionalSaveData(@NotNull final ValueInput valueInput) {
        // The bar was named before the save data loaded, so a saved custom name must be copied to
        // it afterwards.
        super.readAdditionalSaveData(valueInput);
        if (this.hasCustomName()) {
            this.bossEvent.setName(this.getDisplayName());
        }
    }

    @Override
    public void setCustomName(@Nullable final Component name) {
        super.setCustomName(name);
        // This also runs when the name is cleared, so the bar falls back to the default display
        // name.
        this.bossEvent.setName(this.getDisplayName());
    }

    @Override
    protected void customServerAiStep(@NotNull final ServerLevel level) {
        // Heals 1 point every 50 ticks. At 20 ticks per second that is 1 point per 2.5 seconds, or
        // 24 per minute.
        if (this.tickCount % 50 == 0) {
            this.heal(1.0F);
        }
        // Each queued modification is run and the list is cleared while holding the lock. A
        // modification added from elsewhere between the run and the clear therefore cannot be
        // dropped unseen.
        synchronized (this.pendingGoalModifications) {
            for (final Runnable modification : this.pendingGoalModifications) {
                modification.run();
            }
            this.pendingGoalModifications.clear();
        }
        // The bar's progress is the health fraction, for example 125 / 250 = 0.5.
        this.bossEvent.setProgress(this.getHealth() / this.getMaxHealth());
    }

    @Override
    public void startSeenByPlayer(@NotNull final ServerPlayer serverPlayer) {
        super.startSeenByPlayer(serverPlayer);
        // A player gets the bar only while tracking this entity, and stopSeenByPlayer takes it
        // away again.
        this.bossEvent.addPlayer(serverPlayer);
    }

    @Override
    public void stopSeenByPlayer(@NotNull final ServerPlayer serverPlayer) {
        super.stopSeenByPlayer(serverPlayer);
        this.bossEvent.removePlayer(serverPlayer);
    }

    @Override
    public SpawnGroupData finalizeSpawn(@NotNull final ServerLevelAccessor level,
                                        @NotNull final DifficultyInstance difficulty,
                                        @NotNull final EntitySpawnReason spawnReason,
                                        @Nullable final SpawnGroupData spawnGroupData) {
        SpawnGroupData data = super.finalizeSpawn(level, difficulty, spawnReason, spawnGroupData);
        RandomSource randomsource = level.getRandom();
        // Gear is placed before enchanting so the enchantments apply to these items. The weapon
        // check runs after that, so it sees the trident in the main hand.
        this.populateDefaultEquipmentSlots(randomsource, difficulty);
        this.populateDefaultEquipmentEnchantments(level, randomsource, difficulty);
        this.reassessWeaponGoal();
        this.setHealth(1500.0F);
        return data;
    }

    @Override
    public boolean considersEntityAsAlly(@NotNull final Entity entity) {
        if (super.considersEntityAsAlly(entity)) {
            return true;
        }
        // The three branches share one rule: Tritons, Damps and other divines are allies only when
        // neither side is on a team. A team on either side ends the alliance unless the super
        // check already granted it.
        if (entity instanceof AbstractTriton) {
            return this.getTeam() == null && entity.getTeam() == null;
        } else if (entity instanceof Damp) {
            return this.getTeam() == null && entity.getTeam() == null;
        } else if (entity instanceof AbstractDivine) {
            return this.getTeam() == null && entity.getTeam() == null;
        }
        return false;
    }

    @Override
    public boolean hurtServer(@NotNull final ServerLevel level, @NotNull final DamageSource damageSource, final float amount) {
        boolean wasHurt = super.hurtServer(level, damageSource, amount);
        // If the super call rejects the damage, no summoning or boot changes happen.
        if (!wasHurt) {
            return false;
        }
        float health = this.getHealth();
        float maxHealth = this.getMaxHealth();

        // At or below half health (125 of 250 by default), each accepted hit has a 50% chance to
        // go on.
        if (health <= maxHealth * 0.5f && this.random.nextFloat() < 0.5f) {
            // The cap counts Triton instances in the search box. One summon adds up to 3, so the
            // count can reach 17 when it starts at 14.
            if (this.countEntitiesInRadius(Triton.class) < 15) {
                summonTriton(level);
                final ItemStack boots = this.getItemBySlot(EquipmentSlot.FEET);
                // The boots are flagged active on every passing summon, even if no Triton actually
                // spawned, as long as the wearer still has Triton boots on.
                if (boots.getItem() == YakurumItems.TRITON_BOOTS.get()) {
                    boots.set(YakurumComponents.IS_TRITON_BOOTS_ACTIVE , true);
                }
            }
        }
        return true;
    }

    private <T extends Entity> int countEntitiesInRadius(final Class<T> entityClass) {
        // inflate(30) grows the bounding box by 30 blocks on every side.
        return this.level().getEntitiesOfClass(entityClass, this.getBoundingBox().inflate(30)).size();
    }

    private void summonTriton(final ServerLevel level) {
        // Up to three Tritons. A failed position or creation just skips that slot with no retry,
        // so fewer can appear.
        final int numTriton = 3;
        for (int i = 0; i < numTriton; i++) {
            final BlockPos pos = findValidSpawnPos();
            if (pos == null) {
                continue;
            }
            final Triton triton = YakurumEntities.TRITON.get().create(level, EntitySpawnReason.MOB_SUMMONED);
            if (triton == null) {
                continue;
            }
            // Randomly select Variant and LayerVariant
            final TritonVariant randomVariant = TritonVariant.byId(this.random.nextInt(TritonVariant.values().length));
            final TritonLayerVariant randomLayerVariant = TritonLayerVariant.byId(this.random.nextInt(TritonLayerVariant.values().length));
            triton.setVariant(randomVariant, randomLayerVariant);

            final ItemStack seaShellSword = new ItemStack(
                    YakurumItems.SEA_SHELL_SWORD.get());
            triton.setItemInHand(InteractionHand.MAIN_HAND,
                    seaShellSword);

            // Placed with zero yaw and pitch before being added, so it appears at the chosen
            // block.
            triton.snapTo(pos, 0, 0);
            level.addFreshEntity(triton);
        }
    }

    private BlockPos findValidSpawnPos() {
        // Up to 10 tries. Each offset of nextInt(11) - 5 falls between -5 and 5, giving an
        // 11×11×11 cube around this block position. The first valid block wins, and null means all
        // tries failed.
        for (int attempt = 0; attempt < 10; attempt++) {
            final BlockPos randomPos = this.blockPosition().offset(
                    this.random.nextInt(11) - 5,
                    this.random.nextInt(11) - 5,
                    this.random.nextInt(11) - 5);
            if (isValidSpawnPos(randomPos)) {
                return randomPos;
            }
        }
        return null;
    }

    private boolean isValidSpawnPos(final BlockPos pos) {
        final LevelAccessor level = this.level();

        // A spawn needs two stacked blocks of air or water with a solid-rendering block or water
        // below. For example, three water blocks in a column pass.
        final boolean isAirOrWater = level.getBlockState(pos).isAir() ||
                level.getFluidState(pos).is(Fluids.WATER);
        final boolean isAboveAirOrWater = level.getBlockState(pos.above()).isAir() ||
                level.getFluidState(pos.above()).is(Fluids.WATER);
        final boolean isBelowSolidOrWater = level.getBlockState(pos.below()).isSolidRender() ||
                level.getFluidState(pos.below()).is(Fluids.WATER);

        return isAirOrWater && isAboveAirOrWater && isBelowSolidOrWater;
    }

    @Override
    protected @NotNull SoundEvent getAmbientSound() {
        return YakurumSounds.KING_TRITON_AMBIENT.get();
    }

    @Override
    protected @NotNull SoundEvent getHurtSound(@NotNull final DamageSource damageSource) {
        return YakurumSounds.KING_TRITON_HURT.get();
    }

    @Override
    protected @NotNull SoundEvent getDeathSound() {
        return YakurumSounds.KING_TRITON_DEATH.get();
    }

    @Override
    protected @NotNull SoundEvent getSwimSound() {
        // Reuses the vanilla drowned swim sound.
        return SoundEvents.DROWNED_SWIM;
    }

    @Override
    protected void populateDefaultEquipmentSlots(@NotNull final RandomSource random, @NotNull final DifficultyInstance difficulty) {
        // The set is always the same, whatever the random source or difficulty.
        this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(YakurumItems.TRITON_TRIDENT.get()));
        this.setItemSlot(EquipmentSlot.HEAD, new ItemStack(YakurumItems.TRITON_HELMET.get()));
        this.setItemSlot(EquipmentSlot.CHEST, new ItemStack(YakurumItems.TRITON_CHESTPLATE.get()));
        this.setItemSlot(EquipmentSlot.LEGS, new ItemStack(YakurumItems.TRITON_LEGGINGS.get()));
        this.setItemSlot(EquipmentSlot.FEET, new ItemStack(YakurumItems.TRITON_BOOTS.get()));
    }

    @Override
    protected boolean canReplaceCurrentItem(@NotNull final ItemStack newItem, @NotNull final ItemStack currentItem, @NotNull final EquipmentSlot slot) {
        // A Triton trident always counts as an upgrade. Every other item defers to the default
        // comparison.
        return newItem.is(YakurumItems.TRITON_TRIDENT.get()) || super.canReplaceCurrentItem(newItem, currentItem, slot);
    }

    public boolean checkSpawnObstruction(final LevelReader level) {
        // Only checks that other entities do not block it, with no liquid test, so spawning inside
        // water is allowed.
        return level.isUnobstructed(this);
    }

    public boolean okTarget(@Nullable final LivingEntity target) {
        // A null target is never valid. At night any target qualifies, but in daylight only
        // targets standing in water do.
        return target != null ? !this.level().isBrightOutside() || target.isInWater() : false;
    }

    @Override
    public boolean isPushedByFluid() {
        // While swimming, water currents do not push it, so its own swim velocity rules its path.
        return !this.isSwimming();
    }

    /**
     * It swims either to reach land or to chase a target that is in water. Both travel and the
     * move control depend on this.
     */
    boolean wantsToSwim() {
        if (this.searchingForLand) {
            return true;
        } else {
            final LivingEntity target = this.getTarget();
            return target != null && target.isInWater();
        }
    }

    @Override
    public void travel(@NotNull final Vec3 travelVector) {
        // The swim branch adds input scaled by 0.1, moves, then keeps 90% of the velocity each
        // tick (1.0, 0.9, 0.81…). It applies no gravity of its own, so vertical drift comes only
        // from the move control.
        if (this.isInWater() && this.wantsToSwim()) {
            this.moveRelative(0.1F, travelVector);
            this.move(MoverType.SELF, this.getDeltaMovement());
            this.setDeltaMovement(this.getDeltaMovement().scale(0.9));
        } else {
            super.travel(travelVector);
        }
    }

    @Deprecated
    public void updateSwimming() {
        // Only the server switches navigators and the swimming flag, and the client picks up the
        // flag from there.
        if (!this.level().isClientSide) {
            if (this.isEffectiveAi() && this.isEyeInFluid(FluidTags.WATER) && this.wantsToSwim()) {
                this.navigation = this.waterNavigation;
                this.setSwimming(true);
            } else {
                this.navigation = this.groundNavigation;
                this.setSwimming(false);
            }
        }

    }

    /**
     * The swim pose follows the swimming flag directly, so the visual state matches what
     * updateSwimming decides.
     */
    public boolean isVisuallySwimming() {
        return this.isSwimming();
    }

    protected boolean closeToNextPos() {
        // Measures to the path's final target block corner, not its next node. Under 4 squared
        // means within 2 blocks.
        final Path path = this.getNavigation().getPath();
        if (path != null) {
            final BlockPos targetPos = path.getTarget();
            double distanceSq = this.distanceToSqr(targetPos.getX(), targetPos.getY(), targetPos.getZ());
            return distanceSq < 4.0D;
        }

        return false;
    }

    public void setSearchingForLand(final boolean searchingForLand) {
        this.searchingForLand = searchingForLand;
    }

    /**
     * A reach melee attack with reach 5.0, allowed to start or continue only while okTarget
     * accepts the current target.
     */
    static class KingTritonAttackGoal extends ReachMeleeAttackGoal {
        private final KingTriton kingTriton;

        public KingTritonAttackGoal(final KingTriton kingTriton, final double speed, final boolean followingTargetEvenIfNotSeen) {
            super(kingTriton, speed, followingTargetEvenIfNotSeen, 5.0F);
            this.kingTriton = kingTriton;
        }

        public boolean canUse() {
            return super.canUse() && this.kingTriton.okTarget(this.kingTriton.getTarget());
        }

        public boolean canContinueToUse() {
            return super.canContinueToUse() && this.kingTriton.okTarget(this.kingTriton.getTarget());
        }
    }

    static class KingTritonMoveControl extends MoveControl {
        private final KingTriton kingTriton;

        public KingTritonMoveControl(final KingTriton kingTriton) {
            super(kingTriton);
            this.kingTriton = kingTriton;
        }

        public void tick() {
            final LivingEntity target = this.kingTriton.getTarget();
            if (this.kingTriton.wantsToSwim() && this.kingTriton.isInWater()) {
                // The && binds first, so the condition is a target above it, or searching for
                // land. Either one adds 0.002 upward each tick.
                if (target != null && target.getY() > this.kingTriton.getY() || this.kingTriton.searchingForLand) {
                    this.kingTriton.setDeltaMovement(this.kingTriton.getDeltaMovement().add(0.0D, 0.002D, 0.0D));
                }
                // With no MOVE_TO order or a finished path, its speed is zeroed and no steering
                // push is added.
                if (this.operation != MoveControl.Operation.MOVE_TO || this.kingTriton.getNavigation().isDone()) {
                    this.kingTriton.setSpeed(0.0F);
                    return;
                }
                double dx = this.wantedX - this.kingTriton.getX();
                double dy = this.wantedY - this.kingTriton.getY();
                double dz = this.wantedZ - this.kingTriton.getZ();
                double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
                // Only dy is divided by the distance to make it the vertical part of a unit
                // vector. dx and dz stay raw, so the horizontal push grows with distance.
                dy /= distance;
                // Converts atan2 to degrees and subtracts 90 to match Minecraft's yaw convention.
                // rotlerp limits turning to 90 degrees per tick.
                float targetYaw = (float)(Mth.atan2(dz, dx) * 180.0F / (float)Math.PI) - 90.0F;
                this.kingTriton.setYRot(this.rotlerp(this.kingTriton.getYRot(), targetYaw, 90.0F));
                this.kingTriton.yBodyRot = this.kingTriton.getYRot();
                float moveSpeed = (float)(this.speedModifier * this.kingTriton.getAttributeValue(Attributes.MOVEMENT_SPEED));
                // Speed eases one eighth of the way toward its goal each tick. For example, from 0
                // toward 0.3 it becomes 0.0375.
                float lerpedSpeed = Mth.lerp(0.125F, this.kingTriton.getSpeed(), moveSpeed);
                this.kingTriton.setSpeed(lerpedSpeed);
                // The horizontal push is speed × raw offset × 0.005, and the vertical push is
                // speed × unit dy × 0.1.
                this.kingTriton.setDeltaMovement(this.kingTriton.getDeltaMovement().add(
                        (double)lerpedSpeed * dx * 0.005D,
                        (double)lerpedSpeed * dy * 0.1D,
                        (double)lerpedSpeed * dz * 0.005D));
            } else {
                // Outside the swim case, airborne ticks add an extra 0.008 downward before the
                // vanilla move control runs.
                if (!this.kingTriton.onGround()) {
                    this.kingTriton.setDeltaMovement(this.kingTriton.getDeltaMovement().add(0.0D, -0.008D, 0.0D));
                }
                super.tick();
            }
        }
    }

    static class KingTritonSwimUpGoal extends Goal {
        private final KingTriton kingTriton;
        private final double speedModifier;
        /**
         * Captured when the goal is built, from the level's sea level at registration.
         */
        private final int seaLevel;
        /**
         * Set when no upward spot can be found, which ends the goal. start clears it again.
         */
        private boolean stuck;

        public KingTritonSwimUpGoal(final KingTriton kingTriton, final double speedModifier, final int seaLevel) {
            this.kingTriton = kingTriton;
            this.speedModifier = speedModifier;
            this.seaLevel = seaLevel;
        }

        public boolean canUse() {
            // Runs only in the dark, while in water, and when more than 2 blocks below sea level.
            // For example, with a sea level of 63 it needs y below 61.
            return !this.kingTriton.level().isBrightOutside() && this.kingTriton.isInWater() && this.kingTriton.getY() < (double)(this.seaLevel - 2);
        }

        public boolean canContinueToUse() {
            return this.canUse() && !this.stuck;
        }

        public void tick() {
            // A new waypoint is picked only below sea level minus 1, and only once the current
            // path is done or its target is within 2 blocks.
            if (this.kingTriton.getY() < (double)(this.seaLevel - 1) && (this.kingTriton.getNavigation().isDone() || this.kingTriton.closeToNextPos())) {
                // Searches up to 4 blocks horizontally and 8 vertically toward the point straight
                // above at sea level minus 1, within a π/2 angle of that direction.
                final Vec3 pos = DefaultRandomPos.getPosTowards(this.kingTriton, 4, 8,
                        new Vec3(this.kingTriton.getX(), this.seaLevel - 1, this.kingTriton.getZ()),
                        (double)1.5707964F);
                if (pos == null) {
                    // Finding no spot marks the goal stuck, so canContinueToUse fails and the goal
                    // stops.
                    this.stuck = true;
                    return;
                }
                this.kingTriton.getNavigation().moveTo(pos.x, pos.y, pos.z, this.speedModifier);
            }
        }

        public void start() {
            // Turning on searchingForLand makes wantsToSwim true, which switches on swim
            // navigation and the upward drift.
            this.kingTriton.setSearchingForLand(true);
            this.stuck = false;
        }

        public void stop() {
            // Clearing the flag hands control back to the target-based swim check.
            this.kingTriton.setSearchingForLand(false);
        }
    }
}
