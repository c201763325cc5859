// Stand-in for Minecraft: finds the blocks a piston moves: the line it pushes, and what sticky blocks hold on to.
package net.minecraft.world.level.block.piston;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;

public class PistonStructureResolver {
    public static final int MAX_PUSH_DEPTH = 12;

    private final Level level;
    private final BlockPos pistonPos;
    private final Direction pushDirection;
    private final List<BlockPos> toPush = new ArrayList<>();
    private final List<BlockPos> toDestroy = new ArrayList<>();

    public PistonStructureResolver(Level level, BlockPos pistonPos, Direction pushDirection) {
        this.level = level;
        this.pistonPos = pistonPos;
        this.pushDirection = pushDirection;
    }

    /** Whether the piston can move: every pushed block moves or breaks; a block held by a sticky one comes along if it can. */
    public boolean resolve() {
        this.toPush.clear();
        this.toDestroy.clear();
        Deque<BlockPos> pushed = new ArrayDeque<>(List.of(this.pistonPos.relative(this.pushDirection)));
        Deque<BlockPos> held = new ArrayDeque<>();
        while (!pushed.isEmpty() || !held.isEmpty()) {
            boolean mustMove = !pushed.isEmpty();
            BlockPos pos = mustMove ? pushed.poll() : held.poll();
            BlockState state = this.level.getBlockState(pos);
            if (this.toPush.contains(pos) || this.toDestroy.contains(pos) || state.isAir() || state.liquid()) {
                continue;
            }
            // Only the push reaction decides here; the game also refuses to move unbreakable
            // blocks, obsidian, blocks with a block entity and blocks past the build limit or
            // world border.
            PushReaction reaction = state.getPistonPushReaction();
            if (pos.equals(this.pistonPos) || reaction == PushReaction.BLOCK) {
                if (mustMove) {
                    return false;
                }
                continue;
            }
            if (reaction == PushReaction.DESTROY) {
                if (mustMove) {
                    this.toDestroy.add(pos);
                }
                continue;
            }
            this.toPush.add(pos);
            if (this.toPush.size() > MAX_PUSH_DEPTH) {
                return false;
            }
            pushed.add(pos.relative(this.pushDirection));
            if (state.getBlock().isStickyBlock(state)) {
                for (Direction direction : Direction.values()) {
                    BlockPos neighbour = pos.relative(direction);
                    BlockState other = this.level.getBlockState(neighbour);
                    if (state.getBlock().canStickTo(state, other) && other.getBlock().canStickTo(other, state)) {
                        // Held blocks are pulled whatever their reaction; the game does not pull
                        // blocks that can only be pushed.
                        held.add(neighbour);
                    }
                }
            }
        }
        return true;
    }

    public List<BlockPos> getToPush() {
        return this.toPush;
    }

    public List<BlockPos> getToDestroy() {
        return this.toDestroy;
    }
}
