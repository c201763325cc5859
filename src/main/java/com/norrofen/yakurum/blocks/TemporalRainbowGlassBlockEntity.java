/*
 * Block entity that holds an optional owner UUID and carries it through NBT saves and loads.
 */
package com.norrofen.yakurum.blocks;

import com.norrofen.yakurum.init.YakurumBlockEntity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class TemporalRainbowGlassBlockEntity extends BlockEntity {

    /**
     * Null until set; a null owner is left out of saved data.
     */
    private UUID ownerUUID;

    public TemporalRainbowGlassBlockEntity(BlockPos pos, BlockState state) {
        super(YakurumBlockEntity.TEMPORAL_RAINBOW_GLASS.get(), pos, state);
    }

    public UUID getOwnerUUID() {
        return ownerUUID;
    }

    public void setOwnerUUID(UUID ownerUUID) {
        this.ownerUUID = ownerUUID;
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        super.m_183515_(tag);
        // Writing the key only when an owner exists means loading that tag later leaves the field
        // null.
        if (ownerUUID != null) {
            tag.m_128362_("OwnerUUID", ownerUUID);
        }
    }

    @Override
    public void m_142466_(@NotNull CompoundTag tag) {
        super.m_142466_(tag);
        // A missing key keeps the current value instead of clearing it.
        if (tag.m_128403_("OwnerUUID")) {
            ownerUUID = tag.m_128342_("OwnerUUID");
        }
    }
}
