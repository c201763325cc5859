/*
 * Defines a lingering variant of the throwable potion item. Its tooltip comes entirely from
 * YakurumPotionUtils with a 0.25F factor. Using it plays a throw sound at the player and then
 * hands the throw itself to the superclass.
 */
package com.norrofen.yakurum.items.potions;

import com.norrofen.yakurum.util.YakurumPotionUtils;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class YakurumLingeringPotionItem extends YakurumThrowablePotionItem {
    public YakurumLingeringPotionItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> tooltip,
            @NotNull TooltipFlag flag) {
        // The superclass is not called here, so the tooltip holds only what addPotionTooltip adds;
        // 0.25F is passed through as given.
        YakurumPotionUtils.addPotionTooltip(stack, tooltip, 0.25F);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player,
            @NotNull InteractionHand hand) {
        // The sound plays at the player's position, with null passed as the player argument. Pitch
        // is 0.4/(r*0.4+0.8): r of 0 gives 0.5 and r of 1 gives about 0.33.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12091_, SoundSource.NEUTRAL, 0.5F,
                0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
        // The sound runs first on every call; the throw, stack handling and result all come from
        // the superclass.
        return super.m_7203_(level, player, hand);
    }

}
