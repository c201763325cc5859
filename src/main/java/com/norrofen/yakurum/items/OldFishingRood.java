package com.norrofen.yakurum.items;

import com.norrofen.yakurum.entity.throwable.AttackableFishingHook;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

import org.jetbrains.annotations.NotNull;

public class OldFishingRood extends FishingRodItem {
    public OldFishingRood(Item.Properties properties) {
        super(properties);
    }

    @NotNull
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level pLevel, Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if (pPlayer.f_36083_ != null) {
            if (!pLevel.f_46443_) {
                pPlayer.f_36083_.m_37156_(itemstack);
                itemstack.m_41622_(1, pPlayer, (user) -> {
                    user.m_21190_(pHand);
                });
            }

            pLevel.m_6263_((Player)null, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(), SoundEvents.f_11939_, SoundSource.NEUTRAL, 1.0F, 0.4F / (pLevel.m_213780_().m_188501_() * 0.4F + 0.8F));
            pPlayer.m_146850_(GameEvent.f_223697_);
        } else {
            pLevel.m_6263_((Player)null, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(), SoundEvents.f_11941_, SoundSource.NEUTRAL, 0.5F, 0.4F / (pLevel.m_213780_().m_188501_() * 0.4F + 0.8F));
            if (!pLevel.f_46443_) {
                int k = EnchantmentHelper.m_44916_(itemstack);
                int j = EnchantmentHelper.m_44904_(itemstack);

                pLevel.m_7967_(new AttackableFishingHook(pPlayer, pLevel, j, k));
            }

            pPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
            pPlayer.m_146850_(GameEvent.f_223698_);
        }

        return InteractionResultHolder.m_19092_(itemstack, pLevel.m_5776_());
    }
}
