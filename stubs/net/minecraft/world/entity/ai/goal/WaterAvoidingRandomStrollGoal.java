// Stand-in for Minecraft: a random stroll that leaves the water, and otherwise stays on land.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    public static final float PROBABILITY = 0.001F;
    protected final float probability;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this(mob, speedModifier, PROBABILITY);
    }

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier, float probability) {
        super(mob, speedModifier);
        this.probability = probability;
    }

    @Override
    protected @Nullable Vec3 getPosition() {
        // Unlike Minecraft, which uses probability to allow an occasional spot off land, this stub
        // ignores probability and rejects any draw standing in fluid, giving up after ten.
        for (int attempt = 0; attempt < 10; attempt++) {
            Vec3 pos = DefaultRandomPos.getPos(this.mob, 10, 7);
            if (pos == null) {
                return null;
            }
            if (this.mob.level().getFluidState(net.minecraft.core.BlockPos.containing(pos.x, pos.y, pos.z)).isEmpty()) {
                return pos;
            }
        }
        return null;
    }
}
