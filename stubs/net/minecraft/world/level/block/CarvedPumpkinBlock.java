// Stand-in for Minecraft: a carved pumpkin, whose golem patterns are cleared when the golem forms.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.pattern.BlockInWorld;
import net.minecraft.world.level.block.state.pattern.BlockPattern;

public class CarvedPumpkinBlock extends HorizontalDirectionalBlock {
    public CarvedPumpkinBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected MapCodec<? extends CarvedPumpkinBlock> codec() {
        return simpleCodec(CarvedPumpkinBlock::new);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    /** Turns the matched blocks to air, quietly, before the golem appears. */
    public static void clearPatternBlocks(Level level, BlockPattern.BlockPatternMatch match) {
        for (int i = 0; i < match.getWidth(); i++) {
            for (int j = 0; j < match.getHeight(); j++) {
                BlockInWorld block = match.getBlock(i, j, 0);
                level.setBlock(block.getPos(), Blocks.AIR.defaultBlockState(), 2);
                level.levelEvent(2001, block.getPos(), Block.getId(block.getState()));
            }
        }
    }

    /** Clearing already updated the neighbours' shapes in the stand-in level; nothing is left to tell. */
    public static void updatePatternBlocks(Level level, BlockPattern.BlockPatternMatch match) {
    }
}
