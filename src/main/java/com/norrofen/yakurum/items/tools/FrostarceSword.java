/*
 * Sword item that shows its name one character at a time in alternating bold aqua and white, and
 * adds no tooltip lines. m_7626_ gets the per-character pieces from splitIntoSyllables. On each
 * m_6883_ call it adds ICE_ASPECT at level 2 to the stack if the enchantment is missing. It also
 * passes FREEZE_EFFECT to m_21195_ for an entity whose m_21205_ stack holds this sword.
 */
package com.norrofen.yakurum.items.tools;

import com.norrofen.yakurum.init.YakurumEffectsInit;
import com.norrofen.yakurum.init.YakurumEnchantments;
import com.norrofen.yakurum.init.YakurumItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class FrostarceSword extends SwordItem {
    public FrostarceSword(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        String itemName = super.m_7626_(stack).getString();
        String[] syllables = splitIntoSyllables(itemName);

        // Starts from an empty component and appends one styled child per piece, flipping the
        // color after each, so a name such as "Frost" gives F aqua, r white, o aqua, s white, t
        // aqua.
        MutableComponent coloredNameBuilder = Component.m_130674_("");
        ChatFormatting currentColor = ChatFormatting.AQUA;

        for (String syllable : syllables) {
            coloredNameBuilder.m_7220_(Component.m_130674_(syllable).m_130940_(currentColor).m_130940_(ChatFormatting.BOLD));
            currentColor = (currentColor == ChatFormatting.AQUA) ? ChatFormatting.WHITE : ChatFormatting.AQUA;
        }

        return coloredNameBuilder;
    }

    /**
     * The body is empty: nothing is added to list, and the superclass version is not called.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, Level world, List<Component> list, TooltipFlag flags) {
    }

    public void m_6883_(ItemStack stack, Level world, Entity entity, int itemSlot, boolean isSelected) {
        if (!world.f_46443_ && stack.m_41720_() == YakurumItem.FROSTARCE_SWORD.get()) {
            // The containsKey check stops the enchantment from being added again on every call
            // once it is present.
            boolean hasIceAspect = stack.getAllEnchantments().containsKey(YakurumEnchantments.ICE_ASPECT.get());
            if (!hasIceAspect) {
                stack.m_41663_(YakurumEnchantments.ICE_ASPECT.get(), 2);
            }
        }
        LivingEntity player = (LivingEntity) entity;
        // A new ItemStack is built only to read its item, so the comparison is by item alone and
        // ignores count and enchantments.
        if ((entity instanceof LivingEntity ? ((LivingEntity)entity).m_21205_() : ItemStack.f_41583_).m_41720_() == new ItemStack(YakurumItem.FROSTARCE_SWORD.get(), 1).m_41720_()) {
            if (entity instanceof LivingEntity)
                player.m_21195_(YakurumEffectsInit.FREEZE_EFFECT.get());
        } 
        
    }


    /**
     * Despite the name, split("") returns one string per UTF-16 char, not syllables; an empty name
     * gives a single empty string.
     */
    private static String[] splitIntoSyllables(String name) {
        String[] syllables = name.split("");

        return syllables;
    }
}
