// Stand-in for Minecraft: places a standing block, or its wall form when used on a wall.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class StandingAndWallBlockItem extends BlockItem {
    private final Block wallBlock;
    private final Direction attachmentDirection;

    public StandingAndWallBlockItem(Block block, Block wallBlock, Direction attachmentDirection, Item.Properties properties) {
        super(block, properties);
        this.wallBlock = wallBlock;
        this.attachmentDirection = attachmentDirection;
    }

    @Override
    protected @Nullable BlockState getPlacementState(BlockPlaceContext context) {
        // Picks by the clicked face alone, unlike Minecraft, which tries the placer's nearest
        // looking directions in turn.
        Direction face = context.getClickedFace();
        if (face.getAxis().isHorizontal()) {
            BlockState wallState = this.wallBlock.getStateForPlacement(context);
            if (wallState != null && wallState.canSurvive(context.getLevel(), context.getClickedPos())) {
                return wallState;
            }
        }
        return face == this.attachmentDirection.getOpposite() ? super.getPlacementState(context) : null;
    }
}
