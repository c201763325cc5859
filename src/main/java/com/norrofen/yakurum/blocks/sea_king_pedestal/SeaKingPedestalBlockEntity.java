/*
 * Summoning pedestal that turns a held offering and a ring of blocks into a spawned entity. Once
 * every 20 game ticks on the server, tick picks the entity and the two block types the offering
 * calls for, then checks all eight ring positions: corners need the corner block, edge middles
 * need the side block with a sea king star on top. Only when every position matches does it
 * destroy those blocks, use up the offering and spawn the entity above the pedestal. The
 * single-item inventory is saved and sent to clients, and a rotation counter feeds rendering.
 */
package com.norrofen.yakurum.blocks.sea_king_pedestal;

import com.norrofen.yakurum.init.YakurumBlockEntities;
import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Containers;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector2i;

public class SeaKingPedestalBlockEntity extends BlockEntity {
    /**
     * Ring positions two blocks out on the pedestal's level as (x, z) steps; four are corners and
     * four are edge middles, told apart by isCorner.
     */
    private static final List<Vector2i> OFFSETS = List.of(
            new Vector2i(-2, 2),
            new Vector2i(0, 2),
            new Vector2i(2, 2),
            new Vector2i(-2, 0),
            new Vector2i(2, 0),
            new Vector2i(-2, -2),
            new Vector2i(0, -2),
            new Vector2i(2, -2));

    /**
     * One slot holding at most one offering item.
     */
    public final ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override
        protected int getStackLimit(int slot, @NotNull ItemStack stack) {
            return 1;
        }

        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
            if (level != null && !level.isClientSide()) {
                // Resends the block entity data to clients so the shown offering updates.
                level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), 3);
            }
        }
    };
    /**
     * Turning angle for drawing, advanced by getRenderingRotation.
     */
    private float rotation;

    public SeaKingPedestalBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(YakurumBlockEntities.SEA_KING_PEDESTAL.get(), pPos, pBlockState);
    }

    /**
     * Each call adds 0.5 degrees and wraps back to 0 at 360, so a full turn takes 720 calls; the
     * value changes per call, not per game tick.
     */
    public float getRenderingRotation() {
        rotation += 0.5f;
        if (rotation >= 360) {
            rotation = 0;
        }
        return rotation;
    }

    public void tick(Level level, BlockPos pos, BlockState state) {
        // Runs on the server only, and just on ticks where game time is a multiple of 20, about
        // once a second.
        if (!(level instanceof ServerLevel serverLevel) || level.getGameTime() % 20L != 0L) {
            return;
        }

        ItemStack offering = inventory.getStackInSlot(0);
        EntityType<?> invokedType;
        Block cornerBlock;
        Block sideBlock;
        // The offering picks both the entity summoned and the blocks the ring must be made of; any
        // other item, or an empty slot, does nothing.
        if (offering.is(YakurumItems.KING_TRITON_AMULET.get())) {
            invokedType = YakurumEntities.POSEIDON.get();
            cornerBlock = YakurumBlocks.WATER_DIAMOND_BLOCK.get();
            sideBlock = YakurumBlocks.TRITON_SCALE_BLOCK.get();
        } else if (offering.is(YakurumItems.OCEAN_RUNIC.get())) {
            invokedType = YakurumEntities.KING_TRITON.get();
            cornerBlock = YakurumBlocks.TRITON_SCALE_BLOCK.get();
            sideBlock = YakurumBlocks.SEA_SHELL_FULL_BLOCK.get();
        } else if (offering.is(YakurumItems.WATER_ESSENCE.get())) {
            invokedType = YakurumEntities.WATER_MASTER.get();
            cornerBlock = YakurumBlocks.AQUAMARINE_BLOCK.get();
            sideBlock = YakurumBlocks.PRISMARINE_GEM_BLOCK.get();
        } else {
            return;
        }

        // First pass only checks, so an incomplete ring returns without touching any block.
        for (Vector2i offset : OFFSETS) {
            BlockPos sidePos = pos.offset(offset.x, 0, offset.y);
            // Corner spots need only the corner block; edge-middle spots also need a sea king star
            // directly above.
            if (isCorner(offset)) {
                if (!level.getBlockState(sidePos).is(cornerBlock)) {
                    return;
                }
            } else if (!level.getBlockState(sidePos).is(sideBlock)
                    || !level.getBlockState(sidePos.above()).is(YakurumBlocks.SEA_KING_STAR.get())) {
                return;
            }
        }

        // Second pass runs only after every spot matched; blocks are destroyed without drops,
        // stars above the edge middles included.
        for (Vector2i offset : OFFSETS) {
            BlockPos sidePos = pos.offset(offset.x, 0, offset.y);
            if (!isCorner(offset)) {
                level.destroyBlock(sidePos.above(), false);
            }
            level.destroyBlock(sidePos, false);
        }
        inventory.extractItem(0, 1, false);
        // Spawns the chosen entity one block above the pedestal.
        invokedType.spawn(serverLevel, pos.above(), EntitySpawnReason.TRIGGERED);
    }

    /**
     * True for offsets where both x and z are 2 away, e.g. (-2, 2); (0, 2) is an edge middle.
     */
    private static boolean isCorner(Vector2i offset) {
        return Math.abs(offset.x) >= 2 && Math.abs(offset.y) >= 2;
    }

    /**
     * Copies the slot into a SimpleContainer so Containers.dropContents can spill the offering.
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
        // Spills the offering before the block goes so it isn't lost.
        drops();
        super.preRemoveSideEffects(pos, state);
    }

    @Override
    protected void saveAdditional(@NotNull ValueOutput output) {
        super.saveAdditional(output);
        inventory.serialize(output.child("inventory"));
    }

    @Override
    protected void loadAdditional(@NotNull ValueInput input) {
        super.loadAdditional(input);
        inventory.deserialize(input.childOrEmpty("inventory"));
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public @NotNull CompoundTag getUpdateTag(HolderLookup.@NotNull Provider pRegistries) {
        return saveWithoutMetadata(pRegistries);
    }
}
