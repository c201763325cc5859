/*
 * Defines an ore block that reuses the property set of Blocks.f_50069_ with its own adjustments.
 * It gives experience only when broken without silk touch, and its deprecated list method answers
 * with a single stack of itself.
 */
package com.norrofen.yakurum.blocks;

import com.norrofen.yakurum.init.YakurumBlock;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.storage.loot.LootContext;

import org.jetbrains.annotations.NotNull;

public class AquamarineOreBlock extends DropExperienceBlock {
    public AquamarineOreBlock() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_)
                .m_60913_(3.5F, 4.0F)
                .m_60918_(SoundType.f_56742_)
                .m_60999_()
                .m_155956_(1.0f)
                .m_284180_(MapColor.f_283947_)
        );
    }

    @Override
    public int getExpDrop(@NotNull BlockState state, @NotNull LevelReader level, @NotNull RandomSource randomSource, @NotNull BlockPos pos, int fortuneLevel, int silkTouchLevel) {
        // Any positive silk touch level cancels experience entirely, and the fortune level is
        // never read.
        if (silkTouchLevel > 0) {
            return 0;
        }

        // Otherwise the amount is drawn from randomSource with the bounds 2 and 5.
        return Mth.m_216271_(randomSource, 2, 5);
    }

    @Deprecated
    public @NotNull List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        List<ItemStack> list = new ArrayList<>();
        // The block state and builder are ignored, so the list always holds exactly one stack of
        // this block, whatever the context.
        list.add(new ItemStack(this));

        return list;
    }
}
