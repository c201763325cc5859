/*
 * Fishing rod whose use toggles a custom AncestralFishingHook. If a hook is already out, use reels
 * it in; otherwise use casts a new one. Hook retrieval, durability loss and hook spawning happen
 * only on the server, while the sounds and game events run on both sides.
 */
package com.norrofen.yakurum.items.tools;

import com.norrofen.yakurum.entities.projectiles.AncestralFishingHook;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

import org.jetbrains.annotations.NotNull;

public class AncestralFishingRood extends FishingRodItem {
    public AncestralFishingRood(Item.Properties properties) {
        super(properties);
    }

    @NotNull
    public InteractionResult use(@NotNull Level pLevel, Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack itemstack = pPlayer.getItemInHand(pHand);
        // A non-null fishing field means this player already has a hook out, so this use reels in
        // instead of casting.
        if (pPlayer.fishing != null) {
            if (!pLevel.isClientSide) {
                // The hook is reeled in with this stack. Then the rod loses one durability point
                // in the slot of the hand that was used.
                pPlayer.fishing.retrieve(itemstack);
                itemstack.hurtAndBreak(1, pPlayer, LivingEntity.getSlotForHand(pHand));
            }

            pLevel.playSound((Player)null, pPlayer.getX(), pPlayer.getY(), pPlayer.getZ(), SoundEvents.FISHING_BOBBER_RETRIEVE, SoundSource.NEUTRAL, 1.0F, 0.4F / (pLevel.getRandom().nextFloat() * 0.4F + 0.8F));
            pPlayer.gameEvent(GameEvent.ITEM_INTERACT_FINISH);
        } else {
            pLevel.playSound((Player)null, pPlayer.getX(), pPlayer.getY(), pPlayer.getZ(), SoundEvents.FISHING_BOBBER_THROW, SoundSource.NEUTRAL, 0.5F, 0.4F / (pLevel.getRandom().nextFloat() * 0.4F + 0.8F));
            if (pLevel instanceof ServerLevel serverLevel) {
                // The lure reduction is given in seconds and is scaled here to ticks, so a
                // reduction of 5.0 becomes 100 ticks.
                int k = (int) (EnchantmentHelper.getFishingTimeReduction(serverLevel, itemstack, pPlayer) * 20.0F);
                int j = EnchantmentHelper.getFishingLuckBonus(serverLevel, itemstack, pPlayer);

                // The hook constructor takes the luck bonus j first and then the wait reduction k.
                pLevel.addFreshEntity(new AncestralFishingHook(pPlayer, pLevel, j, k));
            }

            pPlayer.awardStat(Stats.ITEM_USED.get(this));
            pPlayer.gameEvent(GameEvent.ITEM_INTERACT_START);
        }

        return InteractionResult.SUCCESS;
    }
}
