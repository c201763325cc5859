/*
 * Item whose behaviour changes only for blocks tagged MINEABLE_WITH_SILVER_CLAW: those mine at the
 * FROSTARCE tier's speed, while every other block keeps Item's default speed and drop rule.
 */
package com.norrofen.yakurum.items.tools;

import com.norrofen.yakurum.core.YakurumItemTier;
import com.norrofen.yakurum.init.YakurumTags;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class SilverClaw extends Item {

    public SilverClaw(Item.Properties properties) {
        super(properties);
    }

    @Override
    public float getDestroySpeed(@NotNull ItemStack stack, @NotNull BlockState state) {
        if (state.is(YakurumTags.Blocks.MINEABLE_WITH_SILVER_CLAW)) {
            return YakurumItemTier.FROSTARCE.speed();
        }
        return super.getDestroySpeed(stack, state);
    }

    @Override
    public boolean isCorrectToolForDrops(@NotNull ItemStack stack, @NotNull BlockState state) {
        if (state.is(YakurumTags.Blocks.MINEABLE_WITH_SILVER_CLAW)) {
            // A tagged block that is also in the tier's incorrect-for-drops tag still mines fast
            // but is not counted as correctly mined for drops.
            return !state.is(YakurumItemTier.FROSTARCE.incorrectBlocksForDrops());
        }
        return super.isCorrectToolForDrops(stack, state);
    }
}
