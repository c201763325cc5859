// Stand-in for Minecraft: forgets a neutral mob's anger at players when universal anger is on; it is off here.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class ResetUniversalAngerTargetGoal<T extends Mob & NeutralMob> extends Goal {
    private final T mob;
    private final boolean alertOthersOfSameType;

    public ResetUniversalAngerTargetGoal(T mob, boolean alertOthersOfSameType) {
        this.mob = mob;
        this.alertOthersOfSameType = alertOthersOfSameType;
    }

    /** Universal anger is a game rule that is off by default, and the stand-in has no game rules. */
    @Override
    public boolean canUse() {
        return false;
    }

    @Override
    public void start() {
        this.mob.forgetCurrentTargetAndRefreshUniversalAnger();
    }
}
