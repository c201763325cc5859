/*
 * An altar block that shows a slab-and-column shape, holds one item in its block entity's slot 0
 * and only opens its menu once sea pedestals stand at all positions in
 * AbyssalAltarBlockEntity.offsets. useItemOn sends a held pedestal to the first air position among
 * those offsets, or into the slot when none is free. On other faces it tries to open the menu, and
 * on the top face it inserts, takes or swaps the single slotted item on the server. Pedestal
 * presence is re-checked each time the menu is requested, and ticking runs only server-side
 * through the block entity's tick.
 */
package com.norrofen.yakurum.blocks.abyssal_altar;

import com.mojang.serialization.MapCodec;
import com.norrofen.yakurum.blocks.sea_pedestal.SeaPedestalBlockEntity;
import com.norrofen.yakurum.init.YakurumBlockEntities;
import com.norrofen.yakurum.init.YakurumBlocks;

import java.util.stream.Stream;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector2i;

public class AbyssalAltarBlock extends BaseEntityBlock {
    public static final VoxelShape SHAPE;
    static {
        // A 16x2x16 base plate joined with a 12x14x12 column on top of it, filling pixels 2 to 14
        // on x and z and 2 to 16 on y; the OR join makes both parts one shape.
        SHAPE = Stream.of(
                        Block.box(0, 0, 0, 16, 2, 16),
                        Block.box(2, 2, 2, 14, 16, 14))
                .reduce((v1, v2) -> Shapes.join(v1, v2, BooleanOp.OR))
                .orElse(Shapes.block());
    }
    /**
     * Codec the block registry needs; it only rebuilds the block from its properties, as the block
     * stores no other settings.
     */
    public static final MapCodec<AbyssalAltarBlock> CODEC = simpleCodec(AbyssalAltarBlock::new);
    protected @NotNull MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }


    public AbyssalAltarBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    protected @NotNull VoxelShape getShape(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        return new AbyssalAltarBlockEntity(pPos, pState);
    }

    @Override
    protected @NotNull RenderShape getRenderShape(@NotNull BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    protected @NotNull InteractionResult useItemOn(
            @NotNull ItemStack pStack,
            @NotNull BlockState pState,
            Level pLevel,
            @NotNull BlockPos pPos,
            @NotNull Player pPlayer,
            @NotNull InteractionHand pHand,
            @NotNull BlockHitResult pHitResult) {

        // Any position without an AbyssalAltarBlockEntity falls through to FAIL at the end.
        if (pLevel.getBlockEntity(pPos) instanceof AbyssalAltarBlockEntity altar) {
            Direction face = pHitResult.getDirection();
            if (pStack.is(YakurumBlocks.SEA_PEDESTAL.asItem())) {
                boolean placed = false;
                // Offsets are x and z steps on the altar's own y level; only the first air
                // position gets a pedestal, so each click places at most one.
                for (Vector2i offset : AbyssalAltarBlockEntity.offsets) {
                    BlockPos sidePos = pPos.offset(offset.x, 0, offset.y);
                    if (isPositionEmpty(pLevel, sidePos)) {
                        placePedestal(pLevel, sidePos);
                        placed = true;
                        break;
                    }
                }

                // With no free side the pedestal item goes into the slot instead; insertItem
                // returns the part it could not take, so an empty result means the whole copy was
                // stored.
                if (!placed) {
                    ItemStack toInsert = pStack.copy();
                    toInsert.setCount(1);
                    if (altar.inventory.insertItem(0, toInsert, false).isEmpty()) {
                        placed = true;
                    }
                }

                if (placed) {
                    if (!pPlayer.isCreative()) {
                        pStack.shrink(1);
                    }
                    pLevel.playSound(null, pPos, SoundEvents.CORAL_BLOCK_PLACE, SoundSource.BLOCKS, 1.0F, 1.0F);
                    return InteractionResult.SUCCESS;
                }
            }
            // Clicking any side but the top never moves items; it only tries to open the menu, and
            // only the server does that.
            if (face != Direction.UP) {
                if (!pLevel.isClientSide) {
                    openAltarMenuIfComplete(pLevel, pPos, pPlayer, altar);
                }
                return InteractionResult.SUCCESS;
            }


            // The client reports success without touching the inventory, leaving all slot changes
            // to the server.
            if (pLevel.isClientSide) return InteractionResult.SUCCESS;

            ItemStack altarStack = altar.inventory.getStackInSlot(0);

            // An empty hand on an empty altar is a request for the menu.
            if (altarStack.isEmpty() && pStack.isEmpty()) {
                openAltarMenuIfComplete(pLevel, pPos, pPlayer, altar);
                return InteractionResult.SUCCESS;
            }

            // Only one item is put in, taken from a copy, so the held stack loses one item and a
            // creative player's stack stays unchanged.
            if (altarStack.isEmpty()) {
                ItemStack toInsert = pStack.copy();
                toInsert.setCount(1);
                altar.inventory.insertItem(0, toInsert, false);
                if (!pPlayer.isCreative()) pStack.shrink(1);
                playSound(pLevel, pPos);
                return InteractionResult.SUCCESS;
            }

            if (pStack.isEmpty()) {
                // Asking for the full max stack size empties the slot whatever its count.
                ItemStack extracted = altar.inventory.extractItem(0, altarStack.getMaxStackSize(), false);
                // A true result means some items did not fit; extracted now holds only that
                // remainder, which goes to an empty main hand or is dropped above the altar.
                if (mergeIntoPlayerInventory(pPlayer, extracted)) {
                    if (pPlayer.getMainHandItem().isEmpty()) {
                        pPlayer.setItemInHand(InteractionHand.MAIN_HAND, extracted);
                    } else {
                        Containers.dropItemStack(pLevel, pPos.getX() + 0.5, pPos.getY() + 1, pPos.getZ() + 0.5, extracted);
                    }
                }
                playSound(pLevel, pPos);
                return InteractionResult.SUCCESS;
            }


            // Both hand and slot hold items: the slotted item is returned first, the same way as
            // above, and one held item then takes its place.
            ItemStack extracted = altar.inventory.extractItem(0, altarStack.getMaxStackSize(), false);
            if (mergeIntoPlayerInventory(pPlayer, extracted)) {
                if (pPlayer.getMainHandItem().isEmpty()) {
                    pPlayer.setItemInHand(InteractionHand.MAIN_HAND, extracted);
                } else {
                    Containers.dropItemStack(pLevel, pPos.getX() + 0.5, pPos.getY() + 1, pPos.getZ() + 0.5, extracted);
                }
            }

            ItemStack toInsert = pStack.copy();
            toInsert.setCount(1);
            altar.inventory.insertItem(0, toInsert, false);

            if (!pPlayer.isCreative()) pStack.shrink(1);

            playSound(pLevel, pPos);
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.FAIL;
    }

    private void openAltarMenuIfComplete(Level level, BlockPos pos, Player player, AbyssalAltarBlockEntity altar) {
        boolean allSidesPresent = true;
        // Stops at the first offset lacking a SeaPedestalBlockEntity; a pedestal block whose
        // entity is missing still counts as absent.
        for (Vector2i offset : AbyssalAltarBlockEntity.offsets) {
            BlockEntity be = level.getBlockEntity(pos.offset(offset.x, 0, offset.y));
            if (!(be instanceof SeaPedestalBlockEntity)) {
                allSidesPresent = false;
                break;
            }
        }
        if (allSidesPresent) {
            // The altar entity serves as the menu constructor, and passing pos makes NeoForge send
            // the altar position to the client for building its menu.
            player.openMenu(new SimpleMenuProvider(altar, Component.translatable("block.yakurum.abyssal_altar")), pos);
        } else {
            // The true flag shows the red warning above the hotbar instead of in chat.
            player.displayClientMessage(Component.translatable("yakurum.abyssal_altar.warning").withStyle(ChatFormatting.RED), true);
        }
    }

    private void playSound(Level level, BlockPos pos) {
        level.playSound(
                null,
                pos,
                SoundEvents.ITEM_FRAME_ADD_ITEM,
                SoundSource.BLOCKS,
                1.0F,
                1.0F
        );
    }

    // Returns true when part of the stack could not be stored in the player's inventory.
    private static boolean mergeIntoPlayerInventory(Player player, ItemStack stack) {
        // Tops up partial stacks of the same item and components first, then lets Inventory.add
        // place the rest; for example 40 items against one slot at 50 of 64 moves 14, leaving 26
        // for add.
        if (stack.isEmpty()) return false;

        Inventory inv = player.getInventory();
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack slot = inv.getItem(i);
            if (!slot.isEmpty() && ItemStack.isSameItemSameComponents(slot, stack) &&
                    slot.getCount() < slot.getMaxStackSize()) {
                int space = slot.getMaxStackSize() - slot.getCount();
                int toMove = Math.min(space, stack.getCount());
                slot.grow(toMove);
                stack.shrink(toMove);
                if (stack.isEmpty()) return false;
            }
        }

        // Inventory.add returns false when it cannot store everything, and whatever is left stays
        // in stack for the caller.
        return !inv.add(stack);
    }

    private boolean isPositionEmpty(Level level, BlockPos pos) {
        // Only air counts as empty, so pedestals never replace grass, water or other blocks.
        return level.getBlockState(pos).isAir();
    }

    private void placePedestal(Level level, BlockPos pos) {
        // setBlockAndUpdate notifies neighbours and clients so the new pedestal appears at once.
        level.setBlockAndUpdate(pos, YakurumBlocks.SEA_PEDESTAL.get().defaultBlockState());
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> type) {
        // No ticker on the client, so the altar's tick logic runs only on the server.
        if (level.isClientSide()) return null;

        // createTickerHelper returns null when the requested type is not the altar's type, so
        // other block entities get no ticker.
        return createTickerHelper(type, YakurumBlockEntities.ABYSSAL_ALTAR.get(),
                (lvl, pos, st, be) -> {
                    if (be instanceof AbyssalAltarBlockEntity altar) {
                        altar.tick(lvl, pos, st);
                    }
                });
    }
}
