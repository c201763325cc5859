// Stand-in for Minecraft: moves a mob toward a destination. Paths are straight lines here: no path finder runs.
package net.minecraft.world.entity.ai.navigation;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    protected @Nullable Path path;
    protected double speedModifier;
    protected @Nullable NodeEvaluator nodeEvaluator;
    private @Nullable Vec3 destination;
    private @Nullable Entity targetEntity;
    private boolean canFloat;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
        this.createPathFinder(256);
    }

    /** A navigation may bring a path finder; the stand-in moves in straight lines and does not use it. */
    protected @Nullable PathFinder createPathFinder(int maxVisitedNodes) {
        return null;
    }

    protected boolean canUpdatePath() {
        return true;
    }

    protected Vec3 getTempMobPos() {
        return this.mob.position();
    }

    protected double getGroundY(Vec3 vec) {
        return vec.y;
    }

    protected boolean canMoveDirectly(Vec3 from, Vec3 to) {
        return true;
    }

    /**
     * Minecraft casts one collision ray toward a point raised half the mob's height; the stub
     * samples blocks every quarter block along the unraised line.
     */
    public static boolean isClearForMovementBetween(Mob mob, Vec3 from, Vec3 to, boolean includeFluids) {
        Vec3 step = to.subtract(from);
        double length = step.length();
        int samples = Math.max(1, (int) Math.ceil(length * 4.0));
        for (int i = 1; i <= samples; i++) {
            Vec3 point = from.add(step.scale((double) i / samples));
            BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
            if (mob.level().getBlockState(pos).blocksMotion()) {
                return false;
            }
            if (includeFluids && !mob.level().getFluidState(pos).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public boolean isStableDestination(BlockPos pos) {
        // Minecraft requires a solid-render block below; the stub accepts any block that blocks
        // motion.
        return this.level.getBlockState(pos.below()).blocksMotion();
    }

    public void setCanFloat(boolean canFloat) {
        // Minecraft passes this flag to the node evaluator; here it is stored and never read.
        this.canFloat = canFloat;
    }

    public boolean moveTo(double x, double y, double z, double speedModifier) {
        this.targetEntity = null;
        return this.start(new Vec3(x, y, z), speedModifier);
    }

    public boolean moveTo(Entity entity, double speedModifier) {
        this.targetEntity = entity;
        return this.start(entity.position(), speedModifier);
    }

    private boolean start(Vec3 destination, double speedModifier) {
        if (!this.canUpdatePath()) {
            return false;
        }
        this.destination = destination;
        this.speedModifier = speedModifier;
        // Minecraft builds a node path and returns false when none is found; here every start
        // stores an empty path, so moveTo succeeds whenever canUpdatePath is true.
        this.path = new Path(List.of(), BlockPos.containing(destination.x, destination.y, destination.z), true);
        return true;
    }

    public void tick() {
        if (this.isDone() || this.destination == null) {
            return;
        }
        if (this.targetEntity != null && this.targetEntity.isAlive()) {
            this.destination = this.targetEntity.position();
        }
        double dx = this.destination.x - this.mob.getX();
        double dy = this.destination.y - this.mob.getY();
        double dz = this.destination.z - this.mob.getZ();
        double reach = Math.max(0.5, this.mob.getBbWidth() * 0.75);
        if (dx * dx + dz * dz < reach * reach && Math.abs(dy) < 1.0) {
            this.stop();
            return;
        }
        this.mob.getMoveControl().setWantedPosition(this.destination.x, this.getGroundY(this.destination), this.destination.z, this.speedModifier);
    }

    public boolean isDone() {
        return this.path == null;
    }

    public void stop() {
        this.path = null;
        this.destination = null;
        this.targetEntity = null;
    }

    public @Nullable Path getPath() {
        return this.path;
    }

}
