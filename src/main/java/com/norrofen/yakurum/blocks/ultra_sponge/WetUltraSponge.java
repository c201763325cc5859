/*
 * Wet form of the ultra sponge; placing it in an ultra-warm dimension immediately turns it back
 * into the dry ultra sponge, with the drying event and sound.
 */
package com.norrofen.yakurum.blocks.ultra_sponge;

import com.norrofen.yakurum.init.YakurumBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.WetSpongeBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class WetUltraSponge extends WetSpongeBlock {

    public WetUltraSponge(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void onPlace(@NotNull BlockState state, Level level, @NotNull BlockPos pos, @NotNull BlockState oldState, boolean movedByPiston) {
        // Only ultra-warm dimensions dry it; elsewhere placement does nothing extra.
        if (level.dimensionType().ultraWarm()) {
            level.setBlock(pos, YakurumBlocks.ULTRA_SPONGE.get().defaultBlockState(), 3);
            level.levelEvent(2009, pos, 0);
            // Pitch is (1 + r*0.2)*0.7 with r in [0,1), so it falls between 0.70 and 0.84.
            level.playSound(null, pos, SoundEvents.WET_SPONGE_DRIES, SoundSource.BLOCKS, 1.0F, (1.0F + level.getRandom().nextFloat() * 0.2F) * 0.7F);
        }
    }
}
