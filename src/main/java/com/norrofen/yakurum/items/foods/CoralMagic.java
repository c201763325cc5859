/*
 * An EnchantedFood whose tooltip adds the yellow instant-food description line after the parent's
 * lines. It keeps the parent's use duration, unlike InstantMagicFood, which shortens it.
 */
package com.norrofen.yakurum.items.foods;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

import org.jetbrains.annotations.NotNull;

public class CoralMagic extends EnchantedFood {

    public CoralMagic(Properties prop) {
        super(prop);
    }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, @NotNull TooltipContext context, @NotNull TooltipDisplay tooltip, @NotNull Consumer<Component> tooltipAdder, @NotNull TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, tooltipAdder, flag);
        // This reuses the translation key that InstantMagicFood uses, so both items show the same
        // text.
        tooltipAdder.accept(Component.translatable("yakurum.instant_food.desc").withStyle(ChatFormatting.YELLOW));
    }
}
