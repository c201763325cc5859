/*
 * A melee goal for the Triton that also drives its aggressive flag. The flag goes on once the goal
 * has run for five ticks and while the attack cooldown is below half the interval, and it is
 * cleared when the goal stops.
 */
package com.norrofen.yakurum.entities.ai;

import com.norrofen.yakurum.entities.Triton;

import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class TritonMeleeAttackGoal extends MeleeAttackGoal {

    private final Triton triton;
    private int raiseArmTicks;

    public TritonMeleeAttackGoal(Triton triton, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(triton, speedModifier, followingTargetEvenIfNotSeen);
        this.triton = triton;
    }

    @Override
    public void start() {
        super.start();
        // Restarting the count means each new engagement waits five ticks before the flag can turn
        // on.
        this.raiseArmTicks = 0;
    }

    @Override
    public void stop() {
        super.stop();
        this.triton.setAggressive(false);
    }

    @Override
    public void tick() {
        super.tick();
        ++this.raiseArmTicks;
        // With an interval of 20, the flag is on only while fewer than 10 ticks remain before the
        // next attack.
        this.triton.setAggressive(this.raiseArmTicks >= 5 && this.getTicksUntilNextAttack() < this.getAttackInterval() / 2);
    }
}
