/*
 * A rechargeable battery whose charge, up to 64, lives in the CHARGE component on each stack.
 * Stacks without that component read as full, and the server tick writes the full value onto them.
 * After that, the tick adds one charge per tick once the LAST_USED game time is at least 80 ticks
 * old. The tooltip shows charge over maximum with a color band, and the reequip override stops the
 * hand animation from replaying as the component changes.
 */
package com.norrofen.yakurum.items;

import com.norrofen.yakurum.init.YakurumComponents;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

import org.jetbrains.annotations.NotNull;

public class GuardianBattery extends Item {
    /**
     * This is also the value read when CHARGE is absent, so an untagged battery counts as full.
     */
    public static final int MAX_CHARGE = 64;
    private static final int RECHARGE_RATE = 1;

    public GuardianBattery(Properties props) {
        super(props);
    }

    @Override
    @NotNull
    public ItemStack getDefaultInstance() {
        ItemStack stack = super.getDefaultInstance();
        stack.set(YakurumComponents.CHARGE, MAX_CHARGE);
        return stack;
    }

    public int getCharge(ItemStack stack) {
        return stack.getOrDefault(YakurumComponents.CHARGE, MAX_CHARGE);
    }

    public void setCharge(ItemStack stack, int value) {
        // Only the upper end is clamped: 70 is stored as 64, while any lower value is stored as
        // given.
        stack.set(YakurumComponents.CHARGE, Math.min(value, MAX_CHARGE));
    }

    @Override
    public void inventoryTick(@NotNull ItemStack stack, ServerLevel level, @NotNull Entity entity,
                              @Nullable EquipmentSlot slot) {
        if (level.isClientSide) return;

        if (!stack.has(YakurumComponents.CHARGE)) {
            stack.set(YakurumComponents.CHARGE, MAX_CHARGE);
        }

        int charge = this.getCharge(stack);
        // A missing LAST_USED reads as 0, so for a stack that was never stamped the idle check
        // passes once game time reaches 80.
        long lastUsed = stack.getOrDefault(YakurumComponents.LAST_USED, 0L);
        long ticksSinceUse = level.getGameTime() - lastUsed;

        // Recharge one unit per tick once the battery has been idle for 80 ticks
        if (charge < MAX_CHARGE && ticksSinceUse >= 80) {
            // At one unit per tick, a battery at 60 that has been idle for 80 or more ticks
            // reaches 64 four ticks later, and an empty one refills in 64 ticks.
            this.setCharge(stack, charge + 1);
        }
    }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, Item.@NotNull TooltipContext context, @NotNull TooltipDisplay tooltip, @NotNull Consumer<Component> tooltipAdder, @NotNull TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, tooltipAdder, flag);
        int charge = getCharge(stack);

        ChatFormatting chargeColor;
        // Bands: 16 and below is red, 17 to 45 is yellow, and 46 to 64 is green.
        if (charge <= 16) chargeColor = ChatFormatting.RED;
        else if (charge <= 45) chargeColor = ChatFormatting.YELLOW;
        else chargeColor = ChatFormatting.GREEN;

        // Build styled components
        Component chargePart = Component.literal(String.valueOf(charge))
                .withStyle(chargeColor);

        Component slashPart = Component.literal(" / ")
                .withStyle(ChatFormatting.BLUE);

        Component maxPart = Component.literal(String.valueOf(MAX_CHARGE))
                .withStyle(ChatFormatting.GREEN);

        Component chargeText = Component.translatable("yakurum.guardian_battery.desc")
                .withStyle(ChatFormatting.GOLD)
                .withStyle(ChatFormatting.BOLD);

        // Combine into one component
        Component append = Component.literal("")
                .append(chargeText)
                .append(Component.literal(" "))
                .append(chargePart)
                .append(slashPart)
                .append(maxPart);

        // Add to tooltip
        tooltipAdder.accept(append);
    }

    @Override
    public boolean shouldCauseReequipAnimation(@NotNull ItemStack oldStack, @NotNull ItemStack newStack, boolean slotChanged) {
        // Recharging rewrites the stack's component every tick, which would otherwise count as a
        // changed item in hand. The same item staying in the same slot skips the animation.
        if (!slotChanged && oldStack.is(newStack.getItem())) {
            // Item is in the same slot, so don't replay animation
            return false;
        }
        return super.shouldCauseReequipAnimation(oldStack, newStack, slotChanged);
    }
}
