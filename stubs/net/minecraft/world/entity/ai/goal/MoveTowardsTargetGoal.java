// Stand-in for Minecraft: walks toward the target while it is within a distance.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

import org.jetbrains.annotations.Nullable;

public class MoveTowardsTargetGoal extends Goal {
    private final PathfinderMob mob;
    private @Nullable LivingEntity target;
    private final double speedModifier;
    private final float within;

    public MoveTowardsTargetGoal(PathfinderMob mob, double speedModifier, float within) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.within = within;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        this.target = this.mob.getTarget();
        return this.target != null && this.target.distanceToSqr(this.mob) <= (double) (this.within * this.within);
    }

    @Override
    public boolean canContinueToUse() {
        return !this.mob.getNavigation().isDone() && this.target != null && this.target.isAlive()
                && this.target.distanceToSqr(this.mob) < (double) (this.within * this.within);
    }

    @Override
    public void stop() {
        this.target = null;
    }

    @Override
    public void start() {
        if (this.target != null) {
            // Minecraft walks to a random spot picked toward the target and fails canUse when none
            // is found; this stub paths straight to the target.
            this.mob.getNavigation().moveTo(this.target, this.speedModifier);
        }
    }
}
