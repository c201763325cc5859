/*
 * Declares extra values for the game's item Rarity enum as NeoForge EnumProxy constants, one per
 * custom rarity. Each proxy carries the enum class and the arguments for the new constant: a
 * numeric id, a namespaced name and a function that restyles text. NeoForge's enum extension
 * system reads these proxies when the enum is extended and creates the matching Rarity values from
 * their arguments. Several rarities share a colour and differ only in bold or strikethrough, and
 * two leave the style untouched.
 */
package com.norrofen.yakurum;

import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.Rarity;
import net.neoforged.fml.common.asm.enumextension.EnumProxy;

public class YakurumEnumExtensions {
    /**
     * Blue, bold, non-italic styling; every proxy below follows this argument order: enum class,
     * id, name, style operator.
     */
    public static final EnumProxy<Rarity> YAKURUM_WATER = new EnumProxy<>(
            Rarity.class,
            -1,
            "yakurum:aquatic",
            (UnaryOperator<Style>) style -> style
                    .withColor(ChatFormatting.BLUE)
                    .withBold(true)
                    .withItalic(false)
    );
    /**
     * Same colour as PRISMARINE and TRITON, but without bold, so tooltips can still tell the three
     * apart.
     */
    public static final EnumProxy<Rarity> YAKURUM_CRYSTAL = new EnumProxy<>(
            Rarity.class,
            -1,
            "yakurum:crystal",
            (UnaryOperator<Style>) style -> style
                    .withColor(ChatFormatting.DARK_AQUA)
                    .withItalic(false)
    );

    public static final EnumProxy<Rarity> YAKURUM_CORAL = new EnumProxy<>(
            Rarity.class,
            -1,
            "yakurum:coral_reef",
            (UnaryOperator<Style>) style -> style
                    .withColor(ChatFormatting.RED)
                    .withBold(true)
                    .withItalic(false)
    );

    public static final EnumProxy<Rarity> YAKURUM_DARK_CORAL = new EnumProxy<>(
            Rarity.class,
            -1,
            "yakurum:abyssal_coral",
            (UnaryOperator<Style>) style -> style
                    .withColor(ChatFormatting.DARK_RED)
                    .withBold(true)
                    .withItalic(false)
    );

    public static final EnumProxy<Rarity> YAKURUM_PEARL = new EnumProxy<>(
            Rarity.class,
            -1,
            "yakurum:pearl_of_the_sea",
            (UnaryOperator<Style>) style -> style
                    .withColor(ChatFormatting.WHITE)
                    .withBold(true)
                    .withItalic(false)
    );

    public static final EnumProxy<Rarity> YAKURUM_EMERALD = new EnumProxy<>(
            Rarity.class,
            -1,
            "yakurum:emerald_forest",
            (UnaryOperator<Style>) style -> style
                    .withColor(ChatFormatting.DARK_GREEN)
                    .withBold(true)
                    .withItalic(false)
    );

    public static final EnumProxy<Rarity> YAKURUM_ARCANE = new EnumProxy<>(
            Rarity.class,
            -1,
            "yakurum:arcane_wisdom",
            (UnaryOperator<Style>) style -> style
                    .withColor(ChatFormatting.GREEN)
                    .withBold(true)
                    .withItalic(false)
    );

    public static final EnumProxy<Rarity> YAKURUM_PRISMARINE = new EnumProxy<>(
            Rarity.class,
            -1,
            "yakurum:prismarine_heritage",
            (UnaryOperator<Style>) style -> style
                    .withColor(ChatFormatting.DARK_AQUA)
                    .withBold(true)
                    .withItalic(false)
    );

    public static final EnumProxy<Rarity> YAKURUM_TRITON = new EnumProxy<>(
            Rarity.class,
            -1,
            "yakurum:triton_blessing",
            (UnaryOperator<Style>) style -> style
                    .withColor(ChatFormatting.DARK_AQUA)
                    .withBold(true)
                    .withStrikethrough(true)
                    .withItalic(false)
    );

    public static final EnumProxy<Rarity> YAKURUM_POSEIDON = new EnumProxy<>(
            Rarity.class,
            -1,
            "yakurum:poseidon_gift",
            (UnaryOperator<Style>) style -> style
                    .withColor(ChatFormatting.GOLD)
                    .withBold(true)
                    .withStrikethrough(true)
                    .withItalic(false)
    );

    public static final EnumProxy<Rarity> YAKURUM_SOLAR = new EnumProxy<>(
            Rarity.class,
            -1,
            "yakurum:solar",
            (UnaryOperator<Style>) style -> style
                    .withColor(ChatFormatting.GOLD)
                    .withBold(true)
                    .withItalic(false)
    );

    /**
     * Identity operator: this rarity returns the style it is given, adding no colour or formatting
     * of its own.
     */
    public static final EnumProxy<Rarity> YAKURUM_AQUA = new EnumProxy<>(
            Rarity.class,
            -1,
            "yakurum:aqua_mystique",
            (UnaryOperator<Style>) style -> style
    );

    /**
     * Also an identity operator, so it renders exactly like AQUA.
     */
    public static final EnumProxy<Rarity> YAKURUM_FROST = new EnumProxy<>(
            Rarity.class,
            -1,
            "yakurum:frost_mystique",
            (UnaryOperator<Style>) style -> style
    );

    public static final EnumProxy<Rarity> YAKURUM_SEASHELL = new EnumProxy<>(
            Rarity.class,
            -1,
            "yakurum:seashell_legend",
            (UnaryOperator<Style>) style -> style
                    .withColor(ChatFormatting.GOLD)
                    .withItalic(false)
    );

    public static final EnumProxy<Rarity> YAKURUM_ENCHANTED = new EnumProxy<>(
            Rarity.class,
            -1,
            "yakurum:enchanted_legend",
            (UnaryOperator<Style>) style -> style
                    .withColor(ChatFormatting.DARK_PURPLE)
                    .withBold(true)
                    .withItalic(false)
    );

    public static final EnumProxy<Rarity> YAKURUM_LEGENDARY_WATER = new EnumProxy<>(
            Rarity.class,
            -1,
            "yakurum:legendary_water",
            (UnaryOperator<Style>) style -> style
                    .withColor(ChatFormatting.DARK_BLUE)
                    .withBold(true)
                    .withItalic(false)
    );

    public static final EnumProxy<Rarity> YAKURUM_CLAM = new EnumProxy<>(
            Rarity.class,
            -1,
            "yakurum:clam_of_truth",
            (UnaryOperator<Style>) style -> style
                    .withColor(ChatFormatting.DARK_PURPLE)
                    .withItalic(false)
    );

    public static final EnumProxy<Rarity> YAKURUM_STORM = new EnumProxy<>(
            Rarity.class,
            -1,
            "yakurum:thunderstorm",
            (UnaryOperator<Style>) style -> style
                    .withColor(ChatFormatting.YELLOW)
                    .withBold(true)
                    .withItalic(false)
    );

    public static final EnumProxy<Rarity> YAKURUM_SHADOW = new EnumProxy<>(
            Rarity.class,
            -1,
            "yakurum:shadow_mystic",
            (UnaryOperator<Style>) style -> style
                    .withColor(ChatFormatting.DARK_GRAY)
                    .withItalic(false)
    );

    public static final EnumProxy<Rarity> YAKURUM_ROSE = new EnumProxy<>(
            Rarity.class,
            -1,
            "yakurum:rose_illusion",
            (UnaryOperator<Style>) style -> style
                    .withColor(ChatFormatting.LIGHT_PURPLE)
                    .withBold(true)
                    .withItalic(false)
    );
}
