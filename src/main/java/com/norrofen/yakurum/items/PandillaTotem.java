/*
 * Adds a yellow "Uses remaining" line to the tooltip, built from the stack's USES_REMAINING
 * component.
 */
package com.norrofen.yakurum.items;

import com.norrofen.yakurum.init.YakurumComponents;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

import org.jetbrains.annotations.NotNull;

public class PandillaTotem extends Item {

    public PandillaTotem(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, TooltipContext context, @NotNull TooltipDisplay tooltip, @NotNull Consumer<Component> tooltipAdder, @NotNull TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, tooltipAdder, flag);
        Integer usesLeftObj = stack.get(YakurumComponents.USES_REMAINING);
        // A stack without the component shows 5. The value is only read for display here and is
        // never written back.
        int usesLeft = usesLeftObj != null ? usesLeftObj : 5; // default if missing
        tooltipAdder.accept(Component.literal("Uses remaining: " + usesLeft)
                .withStyle(ChatFormatting.YELLOW));
    }

}
