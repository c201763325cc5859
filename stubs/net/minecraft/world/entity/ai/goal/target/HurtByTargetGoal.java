// Stand-in for Minecraft: targets whoever last hurt the mob, and may call others of its kind to help.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class HurtByTargetGoal extends TargetGoal {
    private static final TargetingConditions HURT_BY_TARGETING = TargetingConditions.forCombat().ignoreLineOfSight().ignoreInvisibilityTesting();
    private boolean alertSameType;
    private int timestamp = -1;
    private final Class<?>[] toIgnoreDamage;
    private Class<?> @Nullable [] toIgnoreAlert;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        this.setFlags(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean canUse() {
        int hurtTimestamp = this.mob.getLastHurtByMobTimestamp();
        LivingEntity attacker = this.mob.getLastHurtByMob();
        // Minecraft also refuses a player attacker when the universalAnger game rule is on; the
        // stub has no such check.
        if (hurtTimestamp == this.timestamp || attacker == null) {
            return false;
        }
        for (Class<?> ignored : this.toIgnoreDamage) {
            if (ignored.isAssignableFrom(attacker.getClass())) {
                return false;
            }
        }
        return this.canAttack(attacker, HURT_BY_TARGETING);
    }

    public HurtByTargetGoal setAlertOthers(Class<?>... toIgnoreAlert) {
        this.alertSameType = true;
        this.toIgnoreAlert = toIgnoreAlert;
        return this;
    }

    @Override
    public void start() {
        this.mob.setTarget(this.mob.getLastHurtByMob());
        this.targetMob = this.mob.getTarget();
        this.timestamp = this.mob.getLastHurtByMobTimestamp();
        this.unseenMemoryTicks = 300;
        if (this.alertSameType) {
            this.alertOthers();
        }
        super.start();
    }

    protected void alertOthers() {
        double distance = this.getFollowDistance();
        AABB area = AABB.unitCubeFromLowerCorner(this.mob.position()).inflate(distance, 10.0, distance);
        List<? extends Mob> others = this.mob.level().getEntitiesOfClass(this.mob.getClass(), area, e -> true);
        for (Mob other : others) {
            // When the mob is tamable, Minecraft also skips others whose owner differs from this
            // mob's owner; the stub alerts them regardless.
            if (this.mob == other || other.getTarget() != null || this.mob.getLastHurtByMob() == null
                    || other.isAlliedTo(this.mob.getLastHurtByMob())) {
                continue;
            }
            boolean ignored = false;
            if (this.toIgnoreAlert != null) {
                for (Class<?> type : this.toIgnoreAlert) {
                    if (other.getClass() == type) {
                        ignored = true;
                        break;
                    }
                }
            }
            if (!ignored) {
                this.alertOther(other, this.mob.getLastHurtByMob());
            }
        }
    }

    protected void alertOther(Mob mob, LivingEntity target) {
        mob.setTarget(target);
    }
}
