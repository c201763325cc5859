// Stand-in for Minecraft: a block being placed: where it goes and which way its placer looks.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;

    public BlockPlaceContext(UseOnContext context) {
        super(context.getLevel(), context.getPlayer(), context.getHand(), context.getItemInHand(), context.getHitResult());
        boolean replaceClicked = context.getLevel().getBlockState(context.getClickedPos()).canBeReplaced();
        this.relativePos = replaceClicked ? context.getClickedPos() : context.getClickedPos().relative(context.getClickedFace());
    }

    @Override
    public BlockPos getClickedPos() {
        return this.relativePos;
    }

    public boolean canPlace() {
        return this.getLevel().getBlockState(this.relativePos).canBeReplaced();
    }

    public Direction[] getNearestLookingDirections() {
        Direction horizontal = this.getHorizontalDirection();
        Direction vertical = this.getPlayer() != null && this.getPlayer().getXRot() < 0.0F ? Direction.UP : Direction.DOWN;
        // Uses a fixed order from yaw and pitch sign, unlike Minecraft, which sorts all six
        // directions by the look vector.
        return new Direction[]{horizontal, vertical, horizontal.getClockWise(), horizontal.getCounterClockWise(), vertical.getOpposite(), horizontal.getOpposite()};
    }
}
