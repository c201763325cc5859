/*
 * Container menu for the altar: the altar's own item slot first, then one slot per pedestal in a
 * ring around it, then the player's 36 inventory and hotbar slots. The client constructor reads
 * the block position from the extra data and looks the block entity up in the player's level,
 * while the server passes it in. Both build slots in this same order, which quickMoveStack depends
 * on to route shift-clicks between the altar group and the player group.
 */
package com.norrofen.yakurum.screens;

import com.norrofen.yakurum.blocks.abyssal_altar.AbyssalAltarBlockEntity;
import com.norrofen.yakurum.blocks.sea_pedestal.SeaPedestalBlockEntity;
import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

public class AbyssalAltarMenu extends AbstractContainerMenu {
    private static final int CENTER_X = 80;
    private static final int CENTER_Y = 35;
    /**
     * Pixel offsets of the pedestal slots from the centre slot, going clockwise from the left with
     * y growing downward; entry i is also the pedestal index asked of the block entity.
     */
    private static final int[][] PEDESTAL_SLOT_OFFSETS = {
            {-18, 0},
            {-18, -18},
            {0, -18},
            {18, -18},
            {18, 0},
            {18, 18},
            {0, 18},
            {-18, 18}
    };
    /**
     * Boundary between the altar group and the player group in quickMoveStack, so it must equal
     * the number of slots added ahead of the player inventory.
     */
    private static final int ALTAR_SLOT_COUNT = AbyssalAltarSlots.pedestalIndex(PEDESTAL_SLOT_OFFSETS.length);
    private static final int PLAYER_SLOT_COUNT = 36;

    public final AbyssalAltarBlockEntity blockEntity;
    private final Level level;

    public AbyssalAltarMenu(int pContainerId, Inventory pInventory, RegistryFriendlyByteBuf pExtraData) {
        this(pContainerId, pInventory, pInventory.player.level().getBlockEntity(pExtraData.readBlockPos()));
    }

    public AbyssalAltarMenu(int pContainerId, Inventory pInventory, BlockEntity pBlockEntity) {
        super(YakurumMenus.ABYSSAL_ALTAR.get(), pContainerId);
        this.blockEntity = (AbyssalAltarBlockEntity) pBlockEntity;
        this.level = pInventory.player.level();

        this.addSlot(new SlotItemHandler(this.blockEntity.inventory, 0, CENTER_X, CENTER_Y));
        for (int i = 0; i < PEDESTAL_SLOT_OFFSETS.length; i++) {
            SeaPedestalBlockEntity pedestal = this.blockEntity.getPedestal(i);
            // A missing pedestal gets a fresh one-slot handler, so every pedestal slot still
            // exists and keeps its index and position.
            IItemHandler pedestalInventory = pedestal != null ? pedestal.inventory : new ItemStackHandler(1);
            this.addSlot(new SlotItemHandler(pedestalInventory, 0,
                    CENTER_X + PEDESTAL_SLOT_OFFSETS[i][0], CENTER_Y + PEDESTAL_SLOT_OFFSETS[i][1]));
        }

        // Adds the 27 main inventory slots and then the 9 hotbar slots, starting at (8, 84).
        this.addStandardInventorySlots(pInventory, 8, 84);
    }

    @Override
    public @NotNull ItemStack quickMoveStack(@NotNull Player pPlayer, int pIndex) {
        Slot sourceSlot = this.slots.get(pIndex);
        if (!sourceSlot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack sourceStack = sourceSlot.getItem();
        ItemStack copyOfSourceStack = sourceStack.copy();

        // Altar slots send their stack into the player slots, trying from the last one; player
        // slots send theirs into the altar slots from slot 0; any other index moves nothing.
        if (pIndex < ALTAR_SLOT_COUNT) {
            if (!this.moveItemStackTo(sourceStack, ALTAR_SLOT_COUNT, ALTAR_SLOT_COUNT + PLAYER_SLOT_COUNT, true)) {
                return ItemStack.EMPTY;
            }
        } else if (pIndex < ALTAR_SLOT_COUNT + PLAYER_SLOT_COUNT) {
            if (!this.moveItemStackTo(sourceStack, 0, ALTAR_SLOT_COUNT, false)) {
                return ItemStack.EMPTY;
            }
        } else {
            return ItemStack.EMPTY;
        }

        // moveItemStackTo shrinks sourceStack in place, so an emptied stack clears the slot; the
        // returned copy is what the slot held before, while an EMPTY return ends the shift-click.
        if (sourceStack.isEmpty()) {
            sourceSlot.set(ItemStack.EMPTY);
        } else {
            sourceSlot.setChanged();
        }
        sourceSlot.onTake(pPlayer, sourceStack);
        return copyOfSourceStack;
    }

    @Override
    public boolean stillValid(@NotNull Player pPlayer) {
        return stillValid(ContainerLevelAccess.create(this.level, this.blockEntity.getBlockPos()),
                pPlayer, YakurumBlocks.ABYSSAL_ALTAR.get());
    }
}
