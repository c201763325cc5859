/*
 * Adds a brewing recipe for the ingredient YakurumItem.INVERTIBERRIES whose result comes from
 * YakurumHelper conversions. The input check looks only at the item type, so any of six listed
 * items passes. getOutput builds a converted stack and keeps it only if one of its effects is a
 * key of YakurumHelper.oppositeEffects. It tries a second conversion when the first fails and
 * otherwise returns ItemStack.f_41583_.
 */
package com.norrofen.yakurum.util.potions;

import com.norrofen.yakurum.YakurumHelper;
import com.norrofen.yakurum.init.YakurumItem;
import com.norrofen.yakurum.util.YakurumPotionUtils;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.brewing.IBrewingRecipe;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import org.jetbrains.annotations.NotNull;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class YakurumInvertionsBrewingRecipe implements IBrewingRecipe {

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> BrewingRecipeRegistry.addRecipe(new YakurumInvertionsBrewingRecipe()));
    }

    @Override
    public boolean isInput(ItemStack input) {

        Item inputItem = input.m_41720_();
        // No potion contents are checked here, so every listed item passes; getOutput returns
        // ItemStack.f_41583_ when neither converted stack qualifies.
        return inputItem == Items.f_42589_ ||
                inputItem == Items.f_42736_ ||
                inputItem == Items.f_42739_ ||
                inputItem == YakurumItem.YAKURUM_POTION.get() ||
                inputItem == YakurumItem.YAKURUM_SPLASH_POTION.get() ||
                inputItem == YakurumItem.YAKURUM_LINGERING_POTION.get();
    }

    @Override
    public boolean isIngredient(@NotNull ItemStack ingredient) {
        return Ingredient.m_43927_(new ItemStack(YakurumItem.INVERTIBERRIES.get())).test(ingredient);
    }

    @Override
    public @NotNull ItemStack getOutput(@NotNull ItemStack input, @NotNull ItemStack ingredient) {
        if (isInput(input) && isIngredient(ingredient)) {
            // Try vanilla potion effects first, then the mod's own potion effects
            ItemStack invertedPotionStack = YakurumHelper.invertItemPotionEffects(input);
            // The test runs on the converted stack, not on the input.
            if(hasInversion(invertedPotionStack)) {
                return invertedPotionStack;
            }
            // Reached only when the first conversion held no effect keyed in oppositeEffects; this
            // result is read through YakurumPotionUtils instead of PotionUtils.
            ItemStack invertedYakurumPotionStack = YakurumHelper.invertItemYakurumPotionEffects(input);
            if(hasInversionYakurum(invertedYakurumPotionStack)) {
                return invertedYakurumPotionStack;
            }
        }
        return ItemStack.f_41583_;
    }

    /**
     * Scans the effects read by PotionUtils.m_43547_, skips null entries, and returns true at the
     * first one whose m_19544_ value is a key of oppositeEffects; an empty list gives false.
     */
    public static boolean hasInversion(ItemStack potionStack) {
        List<MobEffectInstance> effects = PotionUtils.m_43547_(potionStack);
        for (MobEffectInstance effect : effects) {
            if (effect != null && YakurumHelper.oppositeEffects.containsKey(effect.m_19544_())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as hasInversion, but over the effects read by YakurumPotionUtils.getMobEffects.
     */
    public static boolean hasInversionYakurum(ItemStack potionStack) {
        List<MobEffectInstance> effects = YakurumPotionUtils.getMobEffects(potionStack);
        for (MobEffectInstance effect : effects) {
            if (effect != null && YakurumHelper.oppositeEffects.containsKey(effect.m_19544_())) {
                return true;
            }
        }
        return false;
    }
}
