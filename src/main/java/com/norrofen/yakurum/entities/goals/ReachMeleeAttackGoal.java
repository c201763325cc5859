/*
 * Extends the standard melee goal so the mob can also strike from farther away. After the base
 * tick, the distance to a living target is checked against a reach scaled from the mob's width,
 * and a hit lands if the shared cooldown has expired.
 */
package com.norrofen.yakurum.entities.goals;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class ReachMeleeAttackGoal extends MeleeAttackGoal {

    private final float reachMultiplier;

    public ReachMeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen, float reachMultiplier) {
        super(mob, speedModifier, followingTargetEvenIfNotSeen);
        this.reachMultiplier = reachMultiplier;
    }

    // Attacks the living target once it is within the extended reach
    @Override
    public void tick() {
        // The base tick paths and runs its own range check first; both checks share one cooldown,
        // so a hit from either makes the other wait.
        super.tick();
        LivingEntity target = this.mob.getTarget();
        if (target != null && target.isAlive()) {
            double distanceSq = this.mob.distanceToSqr(target.getX(), target.getY(), target.getZ());
            this.checkAndPerformAttackReach(target, distanceSq);
        }
    }

    protected void checkAndPerformAttackReach(LivingEntity target, double distanceSq) {
        double reachSq = this.getAttackReachSqr(target);
        if (distanceSq <= reachSq && this.getTicksUntilNextAttack() <= 0) {
            this.resetAttackCooldown();
            this.mob.swing(InteractionHand.MAIN_HAND);
            this.mob.doHurtTarget((ServerLevel)(target.level()), target);
        }
    }

    protected double getAttackReachSqr(LivingEntity target) {
        // Squares twice the width times the multiplier, then adds the target's width unsquared: a
        // mob 1.4 wide with multiplier 1.5 and a 0.6-wide target gives 17.64 + 0.6 = 18.24.
        return (double) (this.mob.getBbWidth() * 2.0F) * this.reachMultiplier * ((double) (this.mob.getBbWidth() * 2.0F) * this.reachMultiplier) + target.getBbWidth();
    }
}
