/*
 * Keeps, per player UUID, a flat disc of temporal rainbow glass at height y around a horizontal
 * position, and records each block it placed so it can take them away. placeFullCircle fills the
 * empty cells of the disc, but first removes the whole old disc once the centre block changes.
 * removeBridge clears a player's disc and forgets the player.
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

public class RainbowBridgeManager {

    /**
     * Static and keyed only by UUID, so stored positions carry no level, and removal must be given
     * the level the blocks were placed in.
     */
    private static final Map<UUID, BridgeState> BRIDGES = new HashMap<>();
    public static final int DEFAULT_RADIUS = 4;

    public static class BridgeState {
        public final ArrayDeque<BlockPos> blocks = new ArrayDeque<>();
        public BlockPos lastCenter = null;
    }

    private static BridgeState getOrCreate(UUID uuid) {
        return BRIDGES.computeIfAbsent(uuid, u -> new BridgeState());
    }

    public static void placeFullCircle(UUID playerId, Level level, double px, double pz, int y, int radius) {
        BridgeState state = getOrCreate(playerId);

        // detect movement
        BlockPos newCenter = new BlockPos(Mth.floor(px), y, Mth.floor(pz));

        // If the player moved to a new block position
        if (state.lastCenter != null && !state.lastCenter.equals(newCenter)) {
            // removeBridge drops the map entry, so getOrCreate returns a fresh state with no
            // blocks and a null lastCenter.
            removeBridge(playerId, level); // clean all bridge blocks
            state = getOrCreate(playerId); // start from zero
        }

        // update lastCenter
        state.lastCenter = newCenter;

        double r2 = radius * radius;

        int minX = Mth.floor(px - radius);
        int maxX = Mth.floor(px + radius);
        int minZ = Mth.floor(pz - radius);
        int maxZ = Mth.floor(pz + radius);

        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {

                double dx = (x + 0.5) - px;
                double dz = (z + 0.5) - pz;

                // Only cells whose centres lie within the radius are filled: with radius 4 and the
                // player at 10.5, 10.5, cell 14, 10 has distance squared 16 and is kept, while 14,
                // 11 gives 17 and is skipped.
                if (dx * dx + dz * dz > r2) continue;

                BlockPos pos = new BlockPos(x, y, z);

                if (!level.isEmptyBlock(pos)) continue;

                placeBlock(state, level, pos);
            }
        }
    }

    public static void removeBridge(UUID playerId, Level level) {
        BridgeState state = BRIDGES.remove(playerId);
        if (state == null) return;

        for (BlockPos p : state.blocks) {
            // Positions whose block has since become something else are left as they are.
            if (level.getBlockState(p).is(YakurumBlocks.TEMPORAL_RAINBOW_GLASS.get())) {
                level.setBlockAndUpdate(p, Blocks.AIR.defaultBlockState());
            }
        }

        state.blocks.clear();
    }

    private static void placeBlock(BridgeState s, Level level, BlockPos p) {
        if (s.blocks.contains(p)) return;

        level.setBlockAndUpdate(p, YakurumBlocks.TEMPORAL_RAINBOW_GLASS.get().defaultBlockState());
        s.blocks.addLast(p);
    }
}
