// Stand-in for Minecraft: which living entities a mob may target or notice.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

import org.jetbrains.annotations.Nullable;

/**
 * Builds, by chained setters, the rules a mob uses to pick or notice a target, then checks one
 * candidate against them in test.
 */
public class TargetingConditions {
    private final boolean isCombat;
    private double range = -1.0;
    private boolean checkLineOfSight = true;
    private boolean testInvisible = true;
    private @Nullable Selector selector;

    private TargetingConditions(boolean isCombat) {
        this.isCombat = isCombat;
    }

    public static TargetingConditions forCombat() {
        return new TargetingConditions(true);
    }

    public static TargetingConditions forNonCombat() {
        return new TargetingConditions(false);
    }

    public TargetingConditions copy() {
        TargetingConditions copy = this.isCombat ? forCombat() : forNonCombat();
        copy.range = this.range;
        copy.checkLineOfSight = this.checkLineOfSight;
        copy.testInvisible = this.testInvisible;
        copy.selector = this.selector;
        return copy;
    }

    public TargetingConditions range(double range) {
        this.range = range;
        return this;
    }

    public TargetingConditions ignoreLineOfSight() {
        this.checkLineOfSight = false;
        return this;
    }

    public TargetingConditions ignoreInvisibilityTesting() {
        this.testInvisible = false;
        return this;
    }

    public TargetingConditions selector(@Nullable Selector selector) {
        this.selector = selector;
        return this;
    }

    public boolean test(ServerLevel level, @Nullable LivingEntity tester, LivingEntity target) {
        if (tester == target || !target.canBeSeenByAnyone()) {
            return false;
        }
        if (this.selector != null && !this.selector.test(target, level)) {
            return false;
        }
        if (tester == null) {
            // With no tester, a combat check here ignores difficulty, unlike Minecraft, which also
            // rejects every target on Peaceful.
            return !this.isCombat || target.canBeSeenAsEnemy();
        }
        if (this.isCombat && (!tester.canAttack(target) || !tester.canAttackType(target.getType()) || tester.isAlliedTo(target))) {
            return false;
        }
        if (this.range > 0.0) {
            double visibility = this.testInvisible ? target.getVisibilityPercent(tester) : 1.0;
            double reach = Math.max(this.range * visibility, 2.0);
            if (tester.distanceToSqr(target.getX(), target.getY(), target.getZ()) > reach * reach) {
                return false;
            }
        }
        return !this.checkLineOfSight || !(tester instanceof Mob mob) || mob.getSensing().hasLineOfSight(target);
    }

    @FunctionalInterface
    public interface Selector {
        boolean test(LivingEntity target, ServerLevel level);
    }
}
