/*
 * Adds one yellow translated description line, yakurum.robot_guardian.desc_3, beneath the standard
 * tooltip; the item has no other behaviour of its own.
 */
package com.norrofen.yakurum.items;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

import org.jetbrains.annotations.NotNull;

public class RobotGuardianOff extends Item {

    public RobotGuardianOff(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, Item.@NotNull TooltipContext context, @NotNull TooltipDisplay tooltip, @NotNull Consumer<Component> tooltipAdder, @NotNull TooltipFlag flag) {
        // The parent call runs first, so its lines appear above this description.
        super.appendHoverText(stack, context, tooltip, tooltipAdder, flag);

        tooltipAdder.accept(Component.translatable("yakurum.robot_guardian.desc_3")
                .withStyle(ChatFormatting.YELLOW)
        );
    }
}
