/*
 * Keeps, per player UUID, a ball of temporal water around a point and tracks each block it set, so
 * that the whole ball can be removed later. placeSphere fills the ball, but when the floored
 * centre moves to another block it first removes the old ball and starts a new list. removeSphere
 * turns tracked blocks that are still temporal water into air and forgets the player.
 */
package com.norrofen.yakurum.utils.manager;

import com.norrofen.yakurum.init.YakurumBlocks;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class TemporalWaterSphereManager {

    private static final Map<UUID, SphereState> SPHERES = new HashMap<>();

    public static final int DEFAULT_RADIUS = 2;
    public static class SphereState {
        public final ArrayDeque<BlockPos> blocks = new ArrayDeque<>();
        public BlockPos lastCenter = null;
    }

    private static SphereState getOrCreate(UUID uuid) {
        return SPHERES.computeIfAbsent(uuid, u -> new SphereState());
    }

    public static void placeSphere(UUID uuid, Level level, double centerX, double centerY, double centerZ, int radius) {
        SphereState state = getOrCreate(uuid);

        BlockPos newCenter = new BlockPos(Mth.floor(centerX), Mth.floor(centerY), Mth.floor(centerZ));

        // player moved
        if (state.lastCenter != null && !state.lastCenter.equals(newCenter)) {
            removeSphere(uuid, level);
            state = getOrCreate(uuid);
        }

        state.lastCenter = newCenter;

        double r2 = radius * radius;

        // The box is the floored centre plus or minus the radius: with radius 2 and centre 0.5,
        // 64.5, 0.5, cell 2, 64, 0 has distance squared 4 and is kept, while 2, 65, 0 gives 5 and
        // is skipped.
        int minX = newCenter.getX() - radius;
        int maxX = newCenter.getX() + radius;
        int minY = newCenter.getY() - radius;
        int maxY = newCenter.getY() + radius;
        int minZ = newCenter.getZ() - radius;
        int maxZ = newCenter.getZ() + radius;

        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    double dx = (x + 0.5) - centerX;
                    double dy = (y + 0.5) - centerY;
                    double dz = (z + 0.5) - centerZ;

                    if (dx * dx + dy * dy + dz * dz > r2) continue;

                    BlockPos pos = new BlockPos(x, y, z);
                    // Cells already holding temporal water are claimed too, so one missing from
                    // this list is set again and tracked, and removing this sphere later clears
                    // it.
                    if (level.isEmptyBlock(pos) || level.getBlockState(pos).is(YakurumBlocks.TEMPORAL_WATER.get())) {
                        placeBlock(state, level, pos);
                    }
                }
            }
        }
    }

    public static void removeSphere(UUID uuid, Level level) {
        SphereState state = SPHERES.remove(uuid);
        if (state == null) return;

        for (BlockPos pos : state.blocks) {
            if (level.getBlockState(pos).is(YakurumBlocks.TEMPORAL_WATER.get())) {
                level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
            }
        }

        state.blocks.clear();
    }

    private static void placeBlock(SphereState state, Level level, BlockPos pos) {
        // contains scans the deque, so repeated calls at one centre set each cell only once.
        if (state.blocks.contains(pos)) return;

        level.setBlockAndUpdate(pos, YakurumBlocks.TEMPORAL_WATER.get().defaultBlockState());
        state.blocks.addLast(pos);
    }
}
