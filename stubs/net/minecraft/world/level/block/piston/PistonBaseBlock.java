// Stand-in for Minecraft: a piston, which pushes the blocks in front of it when it is placed next to a redstone signal.
package net.minecraft.world.level.block.piston;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Unlike Minecraft's piston, there is no EXTENDED property or head: blocks move at once, only on
 * placement, and the piston reacts to nothing later.
 */
public class PistonBaseBlock extends Block {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.FACING;

    public PistonBaseBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        Direction facing = state.getValue(FACING);
        for (Direction direction : Direction.values()) {
            // A neighbour counts when its block is a signal source at all, not by the signal it
            // gives as Minecraft checks; the facing side is skipped, as in Minecraft.
            if (direction != facing && level.getBlockState(pos.relative(direction)).isSignalSource()) {
                this.moveBlocks(level, pos, facing);
                return;
            }
        }
    }

    /** Breaks what breaks, moves the rest one block on, and launches what a moved slime block runs into. */
    private boolean moveBlocks(Level level, BlockPos pos, Direction direction) {
        PistonStructureResolver resolver = new PistonStructureResolver(level, pos, direction);
        if (!resolver.resolve()) {
            return false;
        }
        for (BlockPos broken : resolver.getToDestroy()) {
            level.destroyBlock(broken, true, null);
        }
        Map<BlockPos, BlockState> moving = new LinkedHashMap<>();
        for (BlockPos from : resolver.getToPush()) {
            moving.put(from, level.getBlockState(from));
            level.setBlock(from, Blocks.AIR.defaultBlockState(), 2 | 16);
        }
        moving.forEach((from, state) -> {
            BlockPos to = from.relative(direction);
            level.setBlock(to, state, Block.UPDATE_ALL);
            if (state.getBlock().isSlimeBlock(state)) {
                for (Entity entity : level.getEntities(null, new AABB(to), entity -> true)) {
                    Vec3 motion = entity.getDeltaMovement();
                    entity.setDeltaMovement(direction.getAxis() == Direction.Axis.X ? direction.getStepX() : motion.x,
                            direction.getAxis() == Direction.Axis.Y ? direction.getStepY() : motion.y,
                            direction.getAxis() == Direction.Axis.Z ? direction.getStepZ() : motion.z);
                }
            }
        });
        return true;
    }
}
