/*
 * Path navigation for mobs that move only through fluid. Positions are taken at mid-body height
 * and never snapped to the ground, and any block that is not solid-render counts as a destination.
 * A flag chosen when the path finder is made, true only for dolphins, is given to the node
 * evaluator and lets paths update outside a fluid.
 */
package com.norrofen.yakurum.entities.ai;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class LavaBoundPathNavigation extends PathNavigation {
    /**
     * Set only in createPathFinder. With no initializer, it keeps that value even if the call runs
     * inside the superclass constructor.
     */
    private boolean allowBreaching;

    public LavaBoundPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    protected @NotNull PathFinder createPathFinder(int maxVisitedNodes) {
        allowBreaching = this.mob.getType() == EntityType.DOLPHIN;
        nodeEvaluator = new LavaNodeEvaluator(allowBreaching);
        return new PathFinder(this.nodeEvaluator, maxVisitedNodes);
    }

    @Override
    protected boolean canUpdatePath() {
        // Paths are recomputed only while the mob is in some fluid type, unless breaching is
        // allowed.
        return allowBreaching || this.mob.isInFluidType();
    }

    @Override
    protected @NotNull Vec3 getTempMobPos() {
        return new Vec3(this.mob.getX(), this.mob.getY(0.5D), this.mob.getZ());
    }

    @Override
    protected double getGroundY(Vec3 vec) {
        // The Y value is used unchanged, so path points are not pulled down to the block floor.
        return vec.y;
    }

    @Override
    protected boolean canMoveDirectly(@NotNull Vec3 from, @NotNull Vec3 to) {
        return isClearForMovementBetween(this.mob, from, to, false);
    }

    @Override
    public boolean isStableDestination(@NotNull BlockPos pos) {
        // Air passes this check too, not just fluid.
        return !this.level.getBlockState(pos).isSolidRender();
    }

    /**
     * Float requests are ignored, so this navigation behaves the same whatever a caller sets.
     */
    @Override
    public void setCanFloat(boolean canFloat) {
    }

    public boolean canNavigateGround() {
        return false;
    }
}
