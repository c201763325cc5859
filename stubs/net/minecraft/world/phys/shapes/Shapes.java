// Stand-in for Minecraft: makes and joins voxel shapes.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.AABB;

public final class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));

    private Shapes() {
    }

    public static VoxelShape empty() {
        return EMPTY;
    }

    public static VoxelShape block() {
        return BLOCK;
    }

    /**
     * Swapped bounds are silently reordered here, while Minecraft's Shapes.box throws
     * IllegalArgumentException when a minimum exceeds its maximum.
     */
    public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new VoxelShape(List.of(new AABB(minX, minY, minZ, maxX, maxY, maxZ)));
    }

    public static VoxelShape or(VoxelShape first, VoxelShape... others) {
        List<AABB> boxes = new ArrayList<>(first.toAabbs());
        for (VoxelShape other : others) {
            boxes.addAll(other.toAabbs());
        }
        return new VoxelShape(boxes);
    }

    /** Joins by the boxes' union; the stand-in keeps boxes, so only OR is exact. */
    public static VoxelShape join(VoxelShape first, VoxelShape second, BooleanOp op) {
        if (op == BooleanOp.OR) {
            return or(first, second);
        }
        List<AABB> boxes = new ArrayList<>();
        for (AABB box : first.toAabbs()) {
            boolean overlaps = second.toAabbs().stream().anyMatch(box::intersects);
            if (op.apply(true, overlaps)) {
                boxes.add(box);
            }
        }
        return new VoxelShape(boxes);
    }
}
