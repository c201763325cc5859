// Stand-in for Minecraft: the position of a block.
package net.minecraft.core;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public class BlockPos implements Comparable<BlockPos> {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    protected int x;
    protected int y;
    protected int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z));
    }

    public static BlockPos containing(Position position) {
        return containing(position.x(), position.y(), position.z());
    }

    public static long asLong(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL);
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(this.x + dx, this.y + dy, this.z + dz);
    }

    public BlockPos relative(Direction direction) {
        return this.relative(direction, 1);
    }

    public BlockPos relative(Direction direction, int distance) {
        return this.offset(direction.getStepX() * distance, direction.getStepY() * distance, direction.getStepZ() * distance);
    }

    public BlockPos above() {
        return this.offset(0, 1, 0);
    }

    public BlockPos above(int distance) {
        return this.offset(0, distance, 0);
    }

    public BlockPos below() {
        return this.offset(0, -1, 0);
    }

    public BlockPos north() {
        return this.relative(Direction.NORTH);
    }

    public BlockPos north(int distance) {
        return this.relative(Direction.NORTH, distance);
    }

    public BlockPos south() {
        return this.relative(Direction.SOUTH);
    }

    public BlockPos east() {
        return this.relative(Direction.EAST);
    }

    public BlockPos east(int distance) {
        return this.relative(Direction.EAST, distance);
    }

    public BlockPos west() {
        return this.relative(Direction.WEST);
    }

    public BlockPos west(int distance) {
        return this.relative(Direction.WEST, distance);
    }

    public BlockPos immutable() {
        return this;
    }

    public Vec3 getCenter() {
        return Vec3.atCenterOf(this);
    }

    public double distSqr(BlockPos other) {
        double dx = this.x - other.getX();
        double dy = this.y - other.getY();
        double dz = this.z - other.getZ();
        return dx * dx + dy * dy + dz * dz;
    }

    public double distToCenterSqr(double x, double y, double z) {
        double dx = this.x + 0.5 - x;
        double dy = this.y + 0.5 - y;
        double dz = this.z + 0.5 - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distToCenterSqr(Position position) {
        return this.distToCenterSqr(position.x(), position.y(), position.z());
    }

    public boolean closerToCenterThan(Position position, double distance) {
        return this.distToCenterSqr(position) < distance * distance;
    }

    public int distManhattan(BlockPos other) {
        return Math.abs(other.getX() - this.x) + Math.abs(other.getY() - this.y) + Math.abs(other.getZ() - this.z);
    }

    public static Iterable<BlockPos> betweenClosed(int x1, int y1, int z1, int x2, int y2, int z2) {
        List<BlockPos> positions = new ArrayList<>();
        // Unlike Minecraft, which reuses one mutable cursor and steps x, then y, then z from the
        // first corner, this stub yields new positions with x fastest, then z, then y, and swaps
        // reversed bounds.
        for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++) {
            for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) {
                for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++) {
                    positions.add(new BlockPos(x, y, z));
                }
            }
        }
        return positions;
    }

    public static Iterable<BlockPos> betweenClosed(BlockPos first, BlockPos second) {
        return betweenClosed(first.getX(), first.getY(), first.getZ(), second.getX(), second.getY(), second.getZ());
    }

    /** Visits positions breadth first from the start, to the given depth and count; gives the number of accepted positions. */
    public static int breadthFirstTraversal(BlockPos start, int maxDepth, int maxCount, BiConsumer<BlockPos, Consumer<BlockPos>> children,
                                            Function<BlockPos, TraversalNodeStatus> visitor) {
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        ArrayDeque<Integer> depths = new ArrayDeque<>();
        Set<BlockPos> seen = new HashSet<>();
        queue.add(start);
        depths.add(0);
        int count = 0;
        while (!queue.isEmpty()) {
            BlockPos pos = queue.poll();
            int depth = depths.poll();
            if (!seen.add(pos)) {
                continue;
            }
            TraversalNodeStatus status = visitor.apply(pos);
            if (status == TraversalNodeStatus.SKIP) {
                continue;
            }
            if (status == TraversalNodeStatus.STOP) {
                break;
            }
            if (++count >= maxCount) {
                return count;
            }
            if (depth < maxDepth) {
                children.accept(pos, child -> {
                    queue.add(child.immutable());
                    depths.add(depth + 1);
                });
            }
        }
        return count;
    }

    public enum TraversalNodeStatus {
        ACCEPT,
        SKIP,
        STOP
    }

    @Override
    public int compareTo(BlockPos other) {
        if (this.y != other.getY()) {
            return Integer.compare(this.y, other.getY());
        }
        return this.z != other.getZ() ? Integer.compare(this.z, other.getZ()) : Integer.compare(this.x, other.getX());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockPos pos && pos.getX() == this.x && pos.getY() == this.y && pos.getZ() == this.z;
    }

    @Override
    public int hashCode() {
        return (this.y + this.z * 31) * 31 + this.x;
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + this.x + ", y=" + this.y + ", z=" + this.z + "}";
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            this(0, 0, 0);
        }

        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }

        public MutableBlockPos(double x, double y, double z) {
            this(Mth.floor(x), Mth.floor(y), Mth.floor(z));
        }

        public MutableBlockPos set(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public MutableBlockPos move(Direction direction) {
            return this.move(direction.getStepX(), direction.getStepY(), direction.getStepZ());
        }

        public MutableBlockPos move(int dx, int dy, int dz) {
            return this.set(this.x + dx, this.y + dy, this.z + dz);
        }

        @Override
        public BlockPos immutable() {
            return new BlockPos(this.x, this.y, this.z);
        }
    }
}
