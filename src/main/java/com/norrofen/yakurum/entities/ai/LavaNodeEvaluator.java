/*
 * A pathfinding node evaluator that lets a mob route through lava, and optionally through the air
 * just above it. Path types are computed per block by scanning the mob's whole footprint and
 * memoised in a position-keyed cache that is cleared when a search is prepared and when it is
 * done. getNeighbors expands the six face neighbours and adds horizontal diagonals only when both
 * sides are passable. findAcceptedNode turns an accepted type into a node whose cost includes the
 * mob's malus.
 */
package com.norrofen.yakurum.entities.ai;

import com.google.common.collect.Maps;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.PathNavigationRegion;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.pathfinder.PathfindingContext;
import net.minecraft.world.level.pathfinder.Target;

import org.jetbrains.annotations.NotNull;

public class LavaNodeEvaluator extends NodeEvaluator {
    private final boolean allowBreaching;
    /**
     * Keyed by the packed BlockPos long and valid for one search region only, hence the clears in
     * prepare and done.
     */
    private final Long2ObjectMap<PathType> pathTypesByPosCache = new Long2ObjectOpenHashMap<>();

    public LavaNodeEvaluator(boolean allowBreaching) {
        this.allowBreaching = allowBreaching;
    }

    @Override
    public void prepare(@NotNull PathNavigationRegion level, @NotNull Mob mob) {
        super.prepare(level, mob);
        this.pathTypesByPosCache.clear();
    }

    @Override
    public void done() {
        super.done();
        this.pathTypesByPosCache.clear();
    }

    @Override
    public @NotNull Node getStart() {
        // The start node is the block at the bounding box's minimum corner, with y rounded rather
        // than floored; e.g. minY 63.6 gives 64.
        return this.getNode(
                Mth.floor(this.mob.getBoundingBox().minX),
                Mth.floor(this.mob.getBoundingBox().minY + 0.5),
                Mth.floor(this.mob.getBoundingBox().minZ));
    }

    @Override
    public @NotNull Target getTarget(double x, double y, double z) {
        return this.getTargetNodeAt(x, y, z);
    }

    @Override
    public int getNeighbors(Node[] outputArray, @NotNull Node node) {
        int count = 0;
        Map<Direction, Node> neighbours = Maps.newEnumMap(Direction.class);

        for (Direction direction : Direction.values()) {
            // All six face directions, including up and down, are tried; each result is kept for
            // the diagonal step, even if it is closed.
            Node neighbour = this.findAcceptedNode(node.x + direction.getStepX(), node.y + direction.getStepY(), node.z + direction.getStepZ());
            neighbours.put(direction, neighbour);
            if (this.isNodeValid(neighbour)) {
                outputArray[count++] = neighbour;
            }
        }

        for (Direction direction : Direction.Plane.HORIZONTAL) {
            Direction clockWise = direction.getClockWise();
            // A diagonal is offered only when both orthogonal neighbours it passes between were
            // accepted, so the path cannot cut a corner past a blocked cell; diagonals stay on the
            // same y.
            if (hasMalus(neighbours.get(direction)) && hasMalus(neighbours.get(clockWise))) {
                Node diagonal = this.findAcceptedNode(
                        node.x + direction.getStepX() + clockWise.getStepX(),
                        node.y,
                        node.z + direction.getStepZ() + clockWise.getStepZ());
                if (this.isNodeValid(diagonal)) {
                    outputArray[count++] = diagonal;
                }
            }
        }

        return count;
    }

    protected boolean isNodeValid(@Nullable Node node) {
        return node != null && !node.closed;
    }

    private static boolean hasMalus(@Nullable Node node) {
        return node != null && node.costMalus >= 0.0F;
    }

    @Nullable
    protected Node findAcceptedNode(int x, int y, int z) {
        Node node = null;
        PathType pathType = this.getCachedBlockType(x, y, z);
        // Precedence reads as (allowBreaching && BREACH) || LAVA: lava is always considered,
        // breach cells only when breaching is allowed.
        if (this.allowBreaching && pathType == PathType.BREACH || pathType == PathType.LAVA) {
            float malus = this.mob.getPathfindingMalus(pathType);
            // A negative malus from the mob means that type is forbidden and no node is made.
            if (malus >= 0.0F) {
                node = this.getNode(x, y, z);
                node.type = pathType;
                // Keeps the higher of any malus already on the node and this type's malus.
                node.costMalus = Math.max(node.costMalus, malus);
                // A cell with no fluid at its base block, i.e. a breach cell above the lava, costs
                // 8 extra, so routes stay submerged when they can.
                if (this.currentContext.level().getFluidState(new BlockPos(x, y, z)).isEmpty()) {
                    node.costMalus += 8.0F;
                }
            }
        }

        return node;
    }

    protected PathType getCachedBlockType(int x, int y, int z) {
        // Computed once per position per search; later lookups of the same cell reuse it.
        return this.pathTypesByPosCache.computeIfAbsent(BlockPos.asLong(x, y, z), pos -> this.getPathType(this.currentContext, x, y, z));
    }

    @Override
    public @NotNull PathType getPathType(@NotNull PathfindingContext context, int x, int y, int z) {
        // Evaluates with the mob captured in prepare, not a caller-supplied one.
        return this.getPathTypeOfMob(context, x, y, z, this.mob);
    }

    @Override
    public @NotNull PathType getPathTypeOfMob(@NotNull PathfindingContext context, int x, int y, int z, @NotNull Mob mob) {
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

        // Scans the entityWidth × entityHeight × entityDepth footprint from the given corner and
        // returns on the first cell that settles the answer. E.g. a 1×2×1 mob with lava at y and
        // air at y+1 gets BREACH; water or a solid block reached before any air cell gives
        // BLOCKED; only an all-lava footprint gives LAVA.
        for (int i = x; i < x + this.entityWidth; i++) {
            for (int j = y; j < y + this.entityHeight; j++) {
                for (int k = z; k < z + this.entityDepth; k++) {
                    BlockState blockState = context.getBlockState(mutablePos.set(i, j, k));
                    FluidState fluidState = blockState.getFluidState();
                    if (fluidState.isEmpty() && blockState.isAir()) {
                        return PathType.BREACH;
                    }

                    if (!fluidState.is(FluidTags.LAVA)) {
                        return PathType.BLOCKED;
                    }
                }
            }
        }

        return PathType.LAVA;
    }
}
