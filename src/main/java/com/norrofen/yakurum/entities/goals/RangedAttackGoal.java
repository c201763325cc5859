/*
 * Drives a mob that shoots at its current target. Each tick it tracks how long the target has been
 * in or out of sight. It walks toward the target until the target is inside the attack radius and
 * has been seen for 20 ticks, then stops and strafes. It then either draws a held bow and releases
 * it, or fires directly on a cooldown. The goal claims the MOVE and LOOK flags, and stop() clears
 * the sight and attack counters so the next run begins fresh.
 */
package com.norrofen.yakurum.entities.goals;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.BowItem;

public class RangedAttackGoal<T extends Mob & RangedAttackMob> extends Goal {
    private final T mob;
    private final double speedModifier;
    private int attackIntervalMin;
    /**
     * Stored squared so it can be compared with distanceToSqr without a square root; a radius of
     * 15 gives 225.
     */
    private final float attackRadiusSqr;
    /**
     * Ticks left before the next draw or shot; starting at -1 means the first decrement already
     * reaches the threshold, so the mob can attack on its first eligible tick.
     */
    private int attackTime = -1;
    /**
     * Signed run length: positive counts consecutive ticks with line of sight, negative counts
     * ticks without, and it restarts from 0 whenever the state flips.
     */
    private int seeTime;
    private boolean strafingClockwise;
    private boolean strafingBackwards;
    /**
     * -1 means not strafing; from 0 upward it counts ticks spent holding position near the target.
     */
    private int strafingTime = -1;

    public RangedAttackGoal(T mob, double speedModifier, int attackInterval, float attackRadius) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.attackIntervalMin = attackInterval;
        this.attackRadiusSqr = attackRadius * attackRadius;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    /**
     * Only takes effect after the next shot, because attackTime is reloaded from this value just
     * when the mob fires.
     */
    public void setMinAttackInterval(int attackCooldown) {
        this.attackIntervalMin = attackCooldown;
    }

    @Override
    public boolean canUse() {
        LivingEntity target = this.mob.getTarget();
        return target != null && target.isAlive();
    }

    @Override
    public boolean canContinueToUse() {
        // Keeps running while a path is still being followed even after the target is gone, which
        // is why tick() guards against a null target.
        return this.canUse() || !this.mob.getNavigation().isDone();
    }

    @Override
    public void start() {
        super.start();
        this.mob.setAggressive(true);
    }

    @Override
    public void stop() {
        super.stop();
        this.mob.setAggressive(false);
        this.seeTime = 0;
        this.attackTime = -1;
        this.mob.stopUsingItem();
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return true;
    }

    @Override
    public void tick() {
        LivingEntity target = this.mob.getTarget();
        if (target == null) {
            return;
        }

        double distanceSq = this.mob.distanceToSqr(target.getX(), target.getY(), target.getZ());
        boolean canSee = this.mob.getSensing().hasLineOfSight(target);
        boolean sawBefore = this.seeTime > 0;
        // Example: after 5 ticks in sight seeTime is 5; when sight is lost it drops to 0 and the
        // same tick makes it -1.
        if (canSee != sawBefore) {
            this.seeTime = 0;
        }

        if (canSee) {
            this.seeTime++;
        } else {
            this.seeTime--;
        }

        // Holds still only when the target is inside the radius and has been seen for at least 20
        // ticks in a row; otherwise it keeps pathing and strafing is switched off.
        if (!(distanceSq > (double) this.attackRadiusSqr) && this.seeTime >= 20) {
            this.mob.getNavigation().stop();
            this.strafingTime++;
        } else {
            this.mob.getNavigation().moveTo(target, this.speedModifier);
            this.strafingTime = -1;
        }

        // After every 20 ticks of strafing, each direction flips independently with a 30% chance,
        // and then the counter restarts.
        if (this.strafingTime >= 20) {
            if (this.mob.getRandom().nextFloat() < 0.3F) {
                this.strafingClockwise = !this.strafingClockwise;
            }

            if (this.mob.getRandom().nextFloat() < 0.3F) {
                this.strafingBackwards = !this.strafingBackwards;
            }

            this.strafingTime = 0;
        }

        if (this.strafingTime > -1) {
            // Distance bands override the random backward choice: with a radius of 15 (225
            // squared), the mob closes in beyond about 13 blocks (168.75) and backs off inside 7.5
            // blocks (56.25).
            if (distanceSq > (double) (this.attackRadiusSqr * 0.75F)) {
                this.strafingBackwards = false;
            } else if (distanceSq < (double) (this.attackRadiusSqr * 0.25F)) {
                this.strafingBackwards = true;
            }

            this.mob.getMoveControl().strafe(this.strafingBackwards ? -0.5F : 0.5F, this.strafingClockwise ? 0.5F : -0.5F);
            this.mob.lookAt(target, 30.0F, 30.0F);
        } else {
            this.mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
        }

        if (this.mob.isUsingItem()) {
            // A draw is abandoned once the target has been hidden for more than 60 ticks; a
            // shorter loss of sight keeps the bow drawn.
            if (!canSee && this.seeTime < -60) {
                this.mob.stopUsingItem();
            } else if (canSee) {
                int useTicks = this.mob.getTicksUsingItem();
                // 20 ticks of drawing gives full power, because BowItem.getPowerForTime reaches
                // 1.0 there.
                if (useTicks >= 20) {
                    this.mob.stopUsingItem();
                    this.mob.performRangedAttack(target, BowItem.getPowerForTime(useTicks));
                    this.attackTime = this.attackIntervalMin;
                }
            }
        } else if (--this.attackTime <= 0 && this.seeTime >= -60) {
            // Reached only when the cooldown has run out and the target has not been hidden for
            // over 60 ticks. A bow in either hand is drawn and released on a later tick; without a
            // bow the mob fires at once at power 1.0, but only if it can see the target.
            InteractionHand hand = ProjectileUtil.getWeaponHoldingHand(this.mob, item -> item instanceof BowItem);
            if (this.mob.getItemInHand(hand).getItem() instanceof BowItem) {
                this.mob.startUsingItem(hand);
            } else if (canSee) {
                this.mob.performRangedAttack(target, 1.0F);
                this.attackTime = this.attackIntervalMin;
            }
        }
    }
}
