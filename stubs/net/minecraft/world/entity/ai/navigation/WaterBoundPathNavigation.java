// Stand-in for Minecraft: the navigation of a mob that swims.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class WaterBoundPathNavigation extends PathNavigation {
    public WaterBoundPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    /** A swimmer finds no path out of water. */
    @Override
    protected boolean canUpdatePath() {
        return this.mob.isInLiquid();
    }
}
