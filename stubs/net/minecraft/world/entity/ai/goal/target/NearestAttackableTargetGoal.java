// Stand-in for Minecraft: targets the nearest living entity of a kind that the mob may attack.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private static final int DEFAULT_RANDOM_INTERVAL = 10;
    protected final Class<T> targetType;
    protected final int randomInterval;
    protected @Nullable LivingEntity target;
    protected TargetingConditions targetConditions;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, DEFAULT_RANDOM_INTERVAL, mustSee, false, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, TargetingConditions.Selector selector) {
        this(mob, targetType, DEFAULT_RANDOM_INTERVAL, mustSee, false, selector);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
        this(mob, targetType, DEFAULT_RANDOM_INTERVAL, mustSee, mustReach, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach,
            @Nullable TargetingConditions.Selector selector) {
        super(mob, mustSee, mustReach);
        this.targetType = targetType;
        this.randomInterval = reducedTickDelay(randomInterval);
        this.setFlags(EnumSet.of(Goal.Flag.TARGET));
        this.targetConditions = TargetingConditions.forCombat().range(this.getFollowDistance()).selector(selector);
        if (!mustSee) {
            this.targetConditions.ignoreLineOfSight();
        }
    }

    @Override
    public boolean canUse() {
        if (this.randomInterval > 0 && this.mob.getRandom().nextInt(this.randomInterval) != 0) {
            return false;
        }
        this.findTarget();
        return this.target != null;
    }

    protected AABB getTargetSearchArea(double distance) {
        // Minecraft inflates the box vertically by only 4 blocks; the stub uses the full follow
        // distance on every axis.
        return this.mob.getBoundingBox().inflate(distance, distance, distance);
    }

    protected void findTarget() {
        ServerLevel level = getServerLevel(this.mob);
        TargetingConditions conditions = this.targetConditions.copy().range(this.getFollowDistance());
        // For player target types, Minecraft uses a level-wide nearest-player lookup rather than
        // this box; the stub boxes every type.
        List<T> candidates = level.getEntitiesOfClass(this.targetType, this.getTargetSearchArea(this.getFollowDistance()), e -> true);
        T nearest = null;
        double best = Double.MAX_VALUE;
        for (T candidate : candidates) {
            if (conditions.test(level, this.mob, candidate)) {
                double distance = candidate.distanceToSqr(this.mob.getX(), this.mob.getEyeY(), this.mob.getZ());
                if (distance < best) {
                    best = distance;
                    nearest = candidate;
                }
            }
        }
        this.target = nearest;
    }

    @Override
    public void start() {
        this.mob.setTarget(this.target);
        super.start();
    }
}
