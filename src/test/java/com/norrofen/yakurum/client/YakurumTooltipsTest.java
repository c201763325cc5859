/*
 * Tests the tooltip lines of mod items against a client level and a bare local player made once
 * for the class. tooltip() sets the shift key and then asks the stack for its lines, with or
 * without a player; texts() turns the lines into strings. Expected strings are translation keys,
 * since getString returns them here. The grindstone helper pushes a stack through a menu to check
 * what its result slot gives.
 */
package com.norrofen.yakurum.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrofen.yakurum.enchantment.YakurumEnchantments;
import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumItems;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class YakurumTooltipsTest {
    private static LocalPlayer player;

    @BeforeAll
    static void start() throws Throwable {
        ClientLevel level = new ClientLevel(ExampleHost.start(Dist.CLIENT).server.registryAccess());
        Minecraft.getInstance().setLevel(level);
        // Made Minecraft's player so client code reading it sees this one.
        player = new LocalPlayer(level, new ClientPacketListener(null));
        Minecraft.getInstance().player = player;
    }

    private static List<Component> tooltip(ItemStack stack, boolean shift) {
        return tooltip(stack, shift, null);
    }

    private static List<Component> tooltip(ItemStack stack, boolean shift, Player player) {
        // The key state outlives the call, so every call sets it explicitly; a null player is
        // passed through as is.
        Minecraft.getInstance().options.keyShift.setDown(shift);
        return stack.getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL);
    }

    private static List<String> texts(List<Component> lines) {
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void shiftSwapsTheHintForTheDescription() {
        ItemStack amulet = new ItemStack(YakurumItems.KING_TRITON_AMULET.get());
        List<String> hint = texts(tooltip(amulet, false));
        // Without shift the hint shows and the description does not; shift swaps them. A vanilla
        // diamond gets no hint.
        assertTrue(hint.contains("yakurum.shift_info"));
        assertFalse(hint.contains("yakurum.king_triton.desc"));

        List<String> described = texts(tooltip(amulet, true));
        assertFalse(described.contains("yakurum.shift_info"));
        assertTrue(described.containsAll(List.of("yakurum.king_triton.desc", "yakurum.special_item_inventory.desc")));
        assertFalse(texts(tooltip(new ItemStack(Items.DIAMOND), false)).contains("yakurum.shift_info"));
    }

    private static List<Style> nameStyles(ItemStack stack) {
        // The first line is the name; each sibling is one separately styled piece of it.
        return tooltip(stack, false).getFirst().getSiblings().stream().map(Component::getStyle).toList();
    }

    @Test
    void yakurumRaritiesColourTheNameLetterByLetter() {
        List<Style> aqua = nameStyles(new ItemStack(YakurumItems.AQUAMARINE.get()));
        // Aquamarine letters alternate blue, dark purple, blue, and are bold.
        assertEquals(ChatFormatting.BLUE, aqua.get(0).color());
        assertEquals(ChatFormatting.DARK_PURPLE, aqua.get(1).color());
        assertEquals(ChatFormatting.BLUE, aqua.get(2).color());
        assertTrue(aqua.get(0).isBold());

        ItemStack renamed = new ItemStack(YakurumItems.FROSTARCE_PEARL.get());
        // The three-letter custom name "Ice" gives three siblings in aqua, white, aqua, and the
        // custom name is italic.
        renamed.set(DataComponents.CUSTOM_NAME, Component.literal("Ice"));
        List<Style> frost = nameStyles(renamed);
        assertEquals(List.of(ChatFormatting.AQUA, ChatFormatting.WHITE, ChatFormatting.AQUA), frost.stream().map(Style::color).toList());
        assertTrue(frost.getFirst().italic());

        // A vanilla name is not split, so it has exactly one sibling.
        assertEquals(1, tooltip(new ItemStack(Items.DIAMOND), false).getFirst().getSiblings().size());
    }

    @Test
    void weaponsDescribeTheirEffectsToAPlayer() {
        ItemStack nightSword = new ItemStack(YakurumItems.NIGHT_SWORD.get());
        // Without a player, even shift adds no effect description. With one, the hint shows
        // unshifted, and shift lists each effect with its level numeral.
        assertFalse(texts(tooltip(nightSword, true)).contains("yakurum.effects_night.desc"));
        assertTrue(texts(tooltip(nightSword, false, player)).contains("yakurum.shift_info"));
        assertTrue(texts(tooltip(nightSword, true, player)).containsAll(List.of("yakurum.effects_night.desc",
                " - effect.minecraft.speed II", " - effect.minecraft.night_vision I")));
        assertTrue(texts(tooltip(new ItemStack(YakurumItems.ANCHOR.get()), true, player)).containsAll(List.of("yakurum.effects.desc",
                " - effect.minecraft.mining_fatigue II", " - effect.minecraft.slowness V")));
    }

    private static ItemStack ground(ItemStack stack) {
        // Container id 1 over the player's inventory. Slot 0 is an input and slot 2 the result,
        // read straight after the input is set.
        GrindstoneMenu menu = new GrindstoneMenu(1, player.getInventory());
        menu.getSlot(0).set(stack);
        return menu.getSlot(2).getItem();
    }

    @Test
    void hoveredWaterGearShowsItsInnateEnchantmentsWhichTheGrindstoneKeeps() {
        Registry<Enchantment> enchantments = player.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        ItemStack sword = new ItemStack(YakurumItems.WATER_SWORD.get());
        ItemStack pickaxe = new ItemStack(YakurumItems.WATER_PICKAXE.get());
        // Hovering with a player is expected to write the innate enchantments into the stacks
        // themselves: aquatic aspect 2 on the sword, hydroefficiency 5 on the pickaxe.
        tooltip(sword, false, player);
        tooltip(pickaxe, false, player);
        assertEquals(2, sword.getEnchantments().getLevel(enchantments.getOrThrow(YakurumEnchantments.AQUATIC_ASPECT)));
        assertEquals(5, pickaxe.getEnchantments().getLevel(enchantments.getOrThrow(YakurumEnchantments.HYDROEFFICIENCY)));

        // With only innate enchantments the grindstone gives nothing. Once looting is added, the
        // result is still the water sword but carries no enchantment at all.
        assertTrue(ground(sword).isEmpty());
        assertTrue(ground(pickaxe).isEmpty());
        sword.enchant(enchantments.getOrThrow(Enchantments.LOOTING), 1);
        assertTrue(ground(sword).is(YakurumItems.WATER_SWORD.get()));
        assertFalse(ground(sword).isEnchanted());
    }
}
