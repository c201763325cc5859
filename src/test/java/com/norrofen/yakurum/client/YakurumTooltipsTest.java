package com.norrofen.yakurum.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumItems;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class YakurumTooltipsTest {
    @BeforeAll
    static void start() throws Throwable {
        ExampleHost.start(Dist.CLIENT);
    }

    private static List<Component> tooltip(ItemStack stack, boolean shift) {
        Minecraft.getInstance().options.keyShift.setDown(shift);
        return stack.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL);
    }

    private static List<String> texts(List<Component> lines) {
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void shiftSwapsTheHintForTheDescription() {
        ItemStack amulet = new ItemStack(YakurumItems.KING_TRITON_AMULET.get());
        List<String> hint = texts(tooltip(amulet, false));
        assertTrue(hint.contains("yakurum.shift_info"));
        assertFalse(hint.contains("yakurum.king_triton.desc"));

        List<String> described = texts(tooltip(amulet, true));
        assertFalse(described.contains("yakurum.shift_info"));
        assertTrue(described.containsAll(List.of("yakurum.king_triton.desc", "yakurum.special_item_inventory.desc")));
        assertFalse(texts(tooltip(new ItemStack(Items.DIAMOND), false)).contains("yakurum.shift_info"));
    }

    private static List<Style> nameStyles(ItemStack stack) {
        return tooltip(stack, false).getFirst().getSiblings().stream().map(Component::getStyle).toList();
    }

    @Test
    void yakurumRaritiesColourTheNameLetterByLetter() {
        List<Style> aqua = nameStyles(new ItemStack(YakurumItems.AQUAMARINE.get()));
        assertEquals(ChatFormatting.BLUE, aqua.get(0).color());
        assertEquals(ChatFormatting.DARK_PURPLE, aqua.get(1).color());
        assertEquals(ChatFormatting.BLUE, aqua.get(2).color());
        assertTrue(aqua.get(0).isBold());

        ItemStack renamed = new ItemStack(YakurumItems.FROSTARCE_PEARL.get());
        renamed.set(DataComponents.CUSTOM_NAME, Component.literal("Ice"));
        List<Style> frost = nameStyles(renamed);
        assertEquals(List.of(ChatFormatting.AQUA, ChatFormatting.WHITE, ChatFormatting.AQUA), frost.stream().map(Style::color).toList());
        assertTrue(frost.getFirst().italic());

        assertEquals(1, tooltip(new ItemStack(Items.DIAMOND), false).getFirst().getSiblings().size());
    }
}
