// Stand-in for Minecraft: anything that gives block states, fluids and block entities by position.
package net.minecraft.world.level;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public interface BlockGetter {
    @Nullable BlockEntity getBlockEntity(BlockPos pos);

    BlockState getBlockState(BlockPos pos);

    FluidState getFluidState(BlockPos pos);

    /** Walks the blocks along the ray and gives the nearest face it hits, by the shapes the context asks for. */
    default BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom();
        Vec3 to = context.getTo();
        if (from.equals(to)) {
            return BlockHitResult.miss(to, Direction.getApproximateNearest(0, 1, 0), BlockPos.containing(to));
        }
        Vec3 delta = to.subtract(from);
        double length = delta.length();
        // The ray is sampled at points at most a quarter block apart. For example, a ray of length
        // 2 gives ceil(8)+1 = 9 steps, so 10 points. Vanilla walks every block the ray crosses, so
        // here a block the ray only grazes between two samples can be skipped.
        int steps = Mth.ceil(length * 4.0) + 1;
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            BlockPos pos = BlockPos.containing(from.add(delta.scale((double) i / steps)));
            if (pos.equals(last)) {
                continue;
            }
            last = pos;
            BlockHitResult hit = this.clipAt(context, pos, from, to);
            if (hit != null) {
                return hit;
            }
        }
        Vec3 back = from.subtract(to);
        return BlockHitResult.miss(to, Direction.getApproximateNearest(back.x, back.y, back.z), BlockPos.containing(to));
    }

    private @Nullable BlockHitResult clipAt(ClipContext context, BlockPos pos, Vec3 from, Vec3 to) {
        BlockState state = this.getBlockState(pos);
        FluidState fluid = this.getFluidState(pos);
        VoxelShape blockShape = context.getBlockShape(state, this, pos);
        VoxelShape fluidShape = context.getFluidShape(fluid, this, pos);
        BlockHitResult best = null;
        double bestDistance = Double.MAX_VALUE;
        for (VoxelShape shape : new VoxelShape[]{blockShape, fluidShape}) {
            for (AABB box : shape.toAabbs()) {
                AABB world = box.move(pos);
                Optional<Vec3> point = world.clip(from, to);
                if (point.isPresent()) {
                    double distance = point.get().distanceToSqr(from);
                    if (distance < bestDistance) {
                        bestDistance = distance;
                        best = new BlockHitResult(point.get(), faceOf(world, point.get()), pos, world.contains(from));
                    }
                }
            }
        }
        return best;
    }

    private static Direction faceOf(AABB box, Vec3 point) {
        double[] gaps = {point.y - box.minY, box.maxY - point.y, point.z - box.minZ, box.maxZ - point.z, point.x - box.minX, box.maxX - point.x};
        Direction[] faces = {Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST};
        int best = 0;
        for (int i = 1; i < gaps.length; i++) {
            if (Math.abs(gaps[i]) < Math.abs(gaps[best])) {
                best = i;
            }
        }
        return faces[best];
    }
}
