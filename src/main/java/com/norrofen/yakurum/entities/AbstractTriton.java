/*
 * Base for amphibious trident-throwing monsters that walk on land and swim when a target is in
 * water or when rising toward the surface. wantsToSwim is driven by the searchingForLand flag that
 * TritonSwimUpGoal sets and by where the target is. It decides whether updateSwimming swaps in
 * water navigation, whether travel applies swim physics, and whether TritonMoveControl steers in
 * three dimensions. Goal changes queued in pendingGoalModifications run at the start of each
 * server AI step. Subclasses supply the melee goal.
 */
package com.norrofen.yakurum.entities;

import com.norrofen.yakurum.entities.goals.RangedAttackGoal;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractTriton extends Monster implements RangedAttackMob {
    /**
     * Anyone adding to this list should synchronize on it, as the drain in customServerAiStep
     * does. Entries run once and are then cleared.
     */
    public final List<Runnable> pendingGoalModifications = new ArrayList<>();
    public RangedAttackGoal<AbstractTriton> bowGoal = new RangedAttackGoal<>(this, 1.0, 40, 10.0F);
    public Goal meleeGoal;
    /**
     * True only while TritonSwimUpGoal runs. It makes wantsToSwim true and adds an upward push in
     * the move control.
     */
    boolean searchingForLand;
    /**
     * Both navigators are built once and swapped into navigation by updateSwimming.
     */
    protected final WaterBoundPathNavigation waterNavigation;
    protected final GroundPathNavigation groundNavigation;

    protected AbstractTriton(EntityType<? extends AbstractTriton> entityType, Level level) {
        super(entityType, level);
        this.moveControl = new TritonMoveControl(this);
        // Water costs nothing extra, so paths may run through it.
        this.setPathfindingMalus(PathType.WATER, 0.0F);
        this.waterNavigation = new WaterBoundPathNavigation(this, level);
        this.groundNavigation = new GroundPathNavigation(this, level);
        // Created and added here rather than in registerGoals, which runs inside the superclass
        // constructor before this field is set. Goals run only on the server, hence the client
        // check.
        this.meleeGoal = this.createMeleeGoal();
        if (!level.isClientSide) {
            this.goalSelector.addGoal(4, this.meleeGoal);
        }
    }

    protected abstract Goal createMeleeGoal();

    @Override
    protected void registerGoals() {
        // Sea level is read once, when the goals are registered.
        this.goalSelector.addGoal(6, new TritonSwimUpGoal(this, 1.0, this.level().getSeaLevel()));
        this.goalSelector.addGoal(7, new RandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        // setAlertOthers makes nearby mobs of the same class also target the attacker.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers());
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected void customServerAiStep(@NotNull ServerLevel level) {
        // Queued changes run before the superclass AI step so they apply this tick. Holding the
        // lock keeps the list from changing while it is iterated and cleared.
        synchronized (this.pendingGoalModifications) {
            for (Runnable modification : this.pendingGoalModifications) {
                modification.run();
            }
            this.pendingGoalModifications.clear();
        }
        super.customServerAiStep(level);
    }

    @Override
    public void performRangedAttack(@NotNull LivingEntity target, float velocity) {
        ItemStack weapon = this.getMainHandItem();
        // An empty hand throws a new trident; otherwise a one-item copy of the held stack is
        // thrown.
        ItemStack tridentStack = weapon.isEmpty() ? new ItemStack(Items.TRIDENT) : weapon.copyWithCount(1);
        ThrownTrident thrownTrident = new ThrownTrident(this.level(), this, tridentStack);
        double dx = target.getX() - this.getX();
        double dy = target.getY(0.3333333333333333) - thrownTrident.getY();
        double dz = target.getZ() - this.getZ();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        if (this.level() instanceof ServerLevel serverLevel) {
            // Aim is raised by a fifth of the horizontal distance. Spread is 14 - 4 × difficulty
            // id, which gives 6 on normal.
            Projectile.spawnProjectileUsingShoot(thrownTrident, serverLevel, tridentStack, dx, dy + horizontal * 0.2, dz, 1.6F, (float) (14 - serverLevel.getDifficulty().getId() * 4));
        }
        this.playSound(SoundEvents.DROWNED_SHOOT, 1.0F, 1.0F / (this.getRandom().nextFloat() * 0.4F + 0.8F));
    }

    @Override
    public boolean considersEntityAsAlly(@NotNull Entity entity) {
        if (super.considersEntityAsAlly(entity)) {
            return true;
        }
        if (entity instanceof AbstractTriton || entity instanceof Damp || entity instanceof AbstractDivine) {
            // Other tritons, Damps and Divines count as allies only when neither side is on a
            // team. Team membership is left to the superclass check above.
            return this.getTeam() == null && entity.getTeam() == null;
        }
        return false;
    }

    @Override
    public boolean canBreatheUnderwater() {
        return true;
    }

    @Override
    protected @NotNull SoundEvent getSwimSound() {
        return SoundEvents.DROWNED_SWIM;
    }

    @Override
    public boolean checkSpawnObstruction(LevelReader level) {
        // Checks only for colliding entities, not liquid, so spawning inside water is allowed.
        return level.isUnobstructed(this);
    }

    @Override
    public boolean isPushedByFluid() {
        // While swimming, currents do not push it, so it holds its course.
        return !this.isSwimming();
    }

    /**
     * True while searching for land or when the current target is in water. With no target and no
     * search, it walks.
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
        // Swim physics: accelerate by 0.1 along the input, move, then keep 90% of the velocity
        // each tick as drag.
        if (this.isInWater() && this.wantsToSwim()) {
            this.moveRelative(0.1F, travelVector);
            this.move(MoverType.SELF, this.getDeltaMovement());
            this.setDeltaMovement(this.getDeltaMovement().scale(0.9));
        } else {
            super.travel(travelVector);
        }
    }

    @Override
    public void updateSwimming() {
        if (!this.level().isClientSide) {
            // Water navigation requires active AI on this side, eyes under water and a wish to
            // swim. Anything else falls back to ground navigation and clears the swimming pose.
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
     * True when the end of the current path lies within 2 blocks (squared distance below 4); false
     * when there is no path.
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

    public void setSearchingForLand(boolean searchingForLand) {
        this.searchingForLand = searchingForLand;
    }

    /**
     * Steers in three dimensions while swimming and defers to the normal ground steering
     * otherwise.
     */
    static class TritonMoveControl extends MoveControl {
        private final AbstractTriton triton;

        public TritonMoveControl(AbstractTriton triton) {
            super(triton);
            this.triton = triton;
        }

        @Override
        public void tick() {
            LivingEntity target = this.triton.getTarget();
            if (this.triton.wantsToSwim() && this.triton.isInWater()) {
                // && binds tighter than ||, so the small lift applies when the target is above or
                // while searching for land.
                if (target != null && target.getY() > this.triton.getY() || this.triton.searchingForLand) {
                    this.triton.setDeltaMovement(this.triton.getDeltaMovement().add(0.0, 0.002, 0.0));
                }

                // With no move order or a finished path, it stops and skips steering this tick.
                if (this.operation != MoveControl.Operation.MOVE_TO || this.triton.getNavigation().isDone()) {
                    this.triton.setSpeed(0.0F);
                    return;
                }

                double dx = this.wantedX - this.triton.getX();
                double dy = this.wantedY - this.triton.getY();
                double dz = this.wantedZ - this.triton.getZ();
                double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
                // Only the vertical offset is normalised. The horizontal offsets keep their length
                // and use the smaller 0.005 factor below.
                dy /= distance;
                // Heading in degrees, shifted by 90 to match Minecraft yaw. rotlerp turns at most
                // 90 degrees toward it per tick.
                float targetYaw = (float) (Mth.atan2(dz, dx) * 180.0F / (float) Math.PI) - 90.0F;
                this.triton.setYRot(this.rotlerp(this.triton.getYRot(), targetYaw, 90.0F));
                this.triton.yBodyRot = this.triton.getYRot();
                float moveSpeed = (float) (this.speedModifier * this.triton.getAttributeValue(Attributes.MOVEMENT_SPEED));
                // Speed eases an eighth of the way toward the target each tick; going from 0
                // toward 0.4 gives 0.05, then 0.09375.
                float lerpedSpeed = Mth.lerp(0.125F, this.triton.getSpeed(), moveSpeed);
                this.triton.setSpeed(lerpedSpeed);
                this.triton.setDeltaMovement(this.triton.getDeltaMovement().add(
                        (double) lerpedSpeed * dx * 0.005, (double) lerpedSpeed * dy * 0.1, (double) lerpedSpeed * dz * 0.005));
            } else {
                // Outside water-chasing, an airborne or floating triton gets an extra downward
                // pull before normal steering.
                if (!this.triton.onGround()) {
                    this.triton.setDeltaMovement(this.triton.getDeltaMovement().add(0.0, -0.008, 0.0));
                }

                super.tick();
            }
        }
    }

    /**
     * At night, moves a submerged triton up toward the surface in short random hops. It marks
     * itself stuck and ends when no hop target is found.
     */
    static class TritonSwimUpGoal extends Goal {
        private final AbstractTriton triton;
        private final double speedModifier;
        private final int seaLevel;
        private boolean stuck;

        public TritonSwimUpGoal(AbstractTriton triton, double speedModifier, int seaLevel) {
            this.triton = triton;
            this.speedModifier = speedModifier;
            this.seaLevel = seaLevel;
        }

        @Override
        public boolean canUse() {
            // Starts only when it is not bright outside, the triton is in water and it is more
            // than two blocks below sea level.
            return !this.triton.level().isBrightOutside() && this.triton.isInWater() && this.triton.getY() < (double) (this.seaLevel - 2);
        }

        @Override
        public boolean canContinueToUse() {
            // start() resets stuck, so a stuck goal can start again the next time canUse holds.
            return this.canUse() && !this.stuck;
        }

        @Override
        public void tick() {
            // Picks a new waypoint only while below sea level - 1, and only once the last path is
            // done or its end is within 2 blocks.
            if (this.triton.getY() < (double) (this.seaLevel - 1) && (this.triton.getNavigation().isDone() || this.triton.closeToNextPos())) {
                // Random spot up to 4 blocks across and 8 up or down, toward the point straight
                // above at sea level - 1 and within 90 degrees of that direction.
                Vec3 pos = DefaultRandomPos.getPosTowards(this.triton, 4, 8,
                        new Vec3(this.triton.getX(), this.seaLevel - 1, this.triton.getZ()), (float) (Math.PI / 2));
                if (pos == null) {
                    this.stuck = true;
                    return;
                }

                this.triton.getNavigation().moveTo(pos.x, pos.y, pos.z, this.speedModifier);
            }
        }

        @Override
        public void start() {
            // Raising the flag makes the triton swim and lifts it while this goal runs; stop()
            // lowers it again.
            this.triton.setSearchingForLand(true);
            this.stuck = false;
        }

        @Override
        public void stop() {
            this.triton.setSearchingForLand(false);
        }
    }
}
