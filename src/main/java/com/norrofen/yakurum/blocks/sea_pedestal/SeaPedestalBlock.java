/*
 * Defines a pedestal block that holds one item in its block entity. Using the block with an item
 * in hand places a single copy of that item on an empty pedestal. Using it while the pedestal is
 * occupied takes the item back, whatever the hand holds. The shape is a fixed plinth built from
 * three stacked boxes, and the item itself is drawn by a separate renderer.
 */
package com.norrofen.yakurum.blocks.sea_pedestal;

import com.mojang.serialization.MapCodec;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SeaPedestalBlock extends BaseEntityBlock {
    public static final VoxelShape SHAPE;
    static {
        // Union of a 14x2x14 base plate, a 10x10x10 column from y 2 to 12 and a 14x2x14 top plate
        // from y 12 to 14, in 1/16 block units.
        SHAPE = Stream.of(
                        Block.box(1, 0, 1, 15, 2, 15),
                        Block.box(3, 2, 3, 13, 12, 13),
                        Block.box(1, 12, 1, 15, 14, 15))
                .reduce((v1, v2) -> Shapes.join(v1, v2, BooleanOp.OR))
                .orElse(Shapes.block());
    }
    public static final MapCodec<SeaPedestalBlock> CODEC = simpleCodec(SeaPedestalBlock::new);
    protected @NotNull MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    public SeaPedestalBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    /**
     * Every state and collision context gets the same shape.
     */
    protected @NotNull VoxelShape getShape(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        return new SeaPedestalBlockEntity(pPos, pState);
    }

    @Override
    protected @NotNull RenderShape getRenderShape(@NotNull BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    protected @NotNull InteractionResult useItemOn(
            @NotNull ItemStack pStack,
            @NotNull BlockState pState,
            @NotNull Level pLevel,
            @NotNull BlockPos pPos,
            @NotNull Player pPlayer,
            @NotNull InteractionHand pHand,
            @NotNull BlockHitResult pHitResult) {

        if (pLevel.getBlockEntity(pPos) instanceof SeaPedestalBlockEntity pedestal) {
            // The pedestal inventory has one slot, and slot 0 is it.
            ItemStack pedestalStack = pedestal.inventory.getStackInSlot(0);
            // With nothing to place and nothing to take, the interaction passes on as an
            // empty-hand use.
            if (pedestalStack.isEmpty() && pStack.isEmpty()) {
                return InteractionResult.TRY_WITH_EMPTY_HAND;
            }
            // The client reports success without touching the inventory; the server makes the
            // change, and the block entity then sends it to clients.
            if (pLevel.isClientSide) {
                return InteractionResult.SUCCESS;
            }

            if (pedestalStack.isEmpty()) {
                // A copy trimmed to one item is inserted, because the slot holds at most one; the
                // held stack loses one item only outside creative mode.
                ItemStack toInsert = pStack.copy();
                toInsert.setCount(1);
                pedestal.inventory.insertItem(0, toInsert, false);
                if (!pPlayer.isCreative()) {
                    pStack.shrink(1);
                }
                pLevel.playSound(null, pPos, SoundEvents.ITEM_FRAME_ADD_ITEM, SoundSource.BLOCKS, 1.0F, 1.0F);
            } else {
                // Removes the single stored item; if the player's inventory cannot take it, it is
                // dropped at the player instead.
                ItemStack extracted = pedestal.inventory.extractItem(0, 1, false);
                if (!pPlayer.getInventory().add(extracted)) {
                    pPlayer.drop(extracted, false);
                }
                pLevel.playSound(null, pPos, SoundEvents.ITEM_FRAME_REMOVE_ITEM, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
            return InteractionResult.SUCCESS;
        }

        // A missing or foreign block entity lets the use fall through as an empty-hand
        // interaction.
        return InteractionResult.TRY_WITH_EMPTY_HAND;
    }
}
