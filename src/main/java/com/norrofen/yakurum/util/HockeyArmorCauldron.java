/*
 * Defines one cauldron interaction as a lambda and maps the three hockey armor pieces to it in
 * f_175607_, but only once bootStrap has run. The lambda returns PASS unless the stack's item is
 * HockeyArmor and m_41113_ holds for the stack. Otherwise it changes state only when f_46443_ is
 * false, and it builds its result from f_46443_ in either case.
 */
package com.norrofen.yakurum.util;

import com.norrofen.yakurum.init.YakurumItem;
import com.norrofen.yakurum.items.armors.HockeyArmor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public interface HockeyArmorCauldron extends CauldronInteraction {

    HockeyArmorCauldron DYED_ITEM = (pBlockState, pLevel, pBlockPos, pPlayer, pHand, pStack) -> {

        Item item = pStack.m_41720_();

        // The pattern match checks the type and binds hockeyArmor in one step, and any item of
        // another type yields PASS.
        if (!(item instanceof HockeyArmor hockeyArmor)) {

            return InteractionResult.PASS;
        } else {

            if (!hockeyArmor.m_41113_(pStack)) {

                return InteractionResult.PASS;
            } else {

                // When f_46443_ is true, no item, stat or cauldron call is made and only the
                // result below is produced.
                if (!pLevel.f_46443_) {

                    hockeyArmor.m_41123_(pStack);
                    pPlayer.m_36220_(Stats.f_12945_);
                    LayeredCauldronBlock.m_153559_(pBlockState, pLevel, pBlockPos);
                }

                // Both paths reach this line, the one that changed state and the one that did not,
                // and the result depends only on f_46443_.
                return InteractionResult.m_19078_(pLevel.f_46443_);
            }
        }
    };

    static void bootStrap() {

        // All three pieces share the same DYED_ITEM instance, so a change to the lambda applies to
        // each of them.
        f_175607_.put(YakurumItem.HOCKEY_LEGGINGS.get(), DYED_ITEM);
        f_175607_.put(YakurumItem.HOCKEY_CHESTPLATE.get(), DYED_ITEM);
        f_175607_.put(YakurumItem.HOCKEY_HELMET.get(), DYED_ITEM);
    }

    /**
     * This is the abstract method the DYED_ITEM lambda implements, and its six parameters line up
     * in order with the lambda's.
     */
    @NotNull
    InteractionResult m_175710_(@NotNull BlockState pBlockState, @NotNull Level pLevel, @NotNull BlockPos pBlockPos, @NotNull Player pPlayer, @NotNull InteractionHand pHand, @NotNull ItemStack pStack);
}
