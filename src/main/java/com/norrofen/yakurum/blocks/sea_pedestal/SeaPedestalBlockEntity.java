/*
 * Stores the pedestal's single item, saves it under an "inventory" child, syncs it to clients
 * through block update packets and drops it when the block is removed. Any change to the slot
 * marks the entity dirty and, on the server, triggers a block update; the client then receives the
 * tag built by getUpdateTag. A client-only spin angle is advanced on each render request.
 */
package com.norrofen.yakurum.blocks.sea_pedestal;

import com.norrofen.yakurum.init.YakurumBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Containers;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SeaPedestalBlockEntity extends BlockEntity {
    /**
     * One-slot handler; the block's use logic and the renderer both read slot 0.
     */
    public final ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override
        protected int getStackLimit(int slot, @NotNull ItemStack stack) {
            // Caps the slot at one item whatever the stack's normal maximum.
            return 1;
        }

        @Override
        protected void onContentsChanged(int slot) {
            // Marks the chunk as needing save, then on the server only sends the unchanged state
            // with flag 3 so clients get the new contents through getUpdatePacket.
            setChanged();
            if (level != null && !level.isClientSide()) {
                level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), 3);
            }
        }
    };
    /**
     * Render-only angle in degrees; it is not saved or synced, so each client keeps its own.
     */
    private float rotation;

    public SeaPedestalBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(YakurumBlockEntities.SEA_PEDESTAL.get(), pPos, pBlockState);
    }

    /**
     * Advances 0.5 degrees per call and wraps to 0 on reaching 360, so the spin speed follows how
     * often the renderer calls this.
     */
    public float getRenderingRotation() {
        rotation += 0.5f;
        if (rotation >= 360) {
            rotation = 0;
        }
        return rotation;
    }

    /**
     * Copies the handler's stacks into a temporary container so Containers.dropContents can
     * scatter them at the block's position.
     */
    private void drops() {
        SimpleContainer inv = new SimpleContainer(inventory.getSlots());
        for (int i = 0; i < inventory.getSlots(); i++) {
            inv.setItem(i, inventory.getStackInSlot(i));
        }
        if (this.level != null) {
            Containers.dropContents(this.level, this.worldPosition, inv);
        }
    }

    @Override
    public void preRemoveSideEffects(@NotNull BlockPos pos, @NotNull BlockState state) {
        // Drops the stored item before the base removal logic runs.
        drops();
        super.preRemoveSideEffects(pos, state);
    }

    @Override
    protected void saveAdditional(@NotNull ValueOutput output) {
        super.saveAdditional(output);
        // The handler is written under its own "inventory" child of the output.
        inventory.serialize(output.child("inventory"));
    }

    @Override
    protected void loadAdditional(@NotNull ValueInput input) {
        super.loadAdditional(input);
        // childOrEmpty yields an empty input when the child is absent, so a missing entry
        // deserializes as an empty inventory.
        inventory.deserialize(input.childOrEmpty("inventory"));
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // Sends the update tag below to clients when the block updates.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public @NotNull CompoundTag getUpdateTag(HolderLookup.@NotNull Provider pRegistries) {
        // Includes saveAdditional's "inventory" child, so clients receive the stored item.
        return saveWithoutMetadata(pRegistries);
    }
}
