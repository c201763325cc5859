/*
 * Adds a brewing recipe that maps YakurumEffectsInit.THORNS to LONG_THORNS and FREEZE to
 * LONG_FREEZE, using an ingredient built from Blocks.f_50088_ and keeping the input's item type.
 * isInput limits brewing to those two potions on the three listed items. getOutput picks the
 * result by comparing the input's potion again.
 */
package com.norrofen.yakurum.util.potions;

import com.norrofen.yakurum.init.YakurumEffectsInit;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.brewing.IBrewingRecipe;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class YakurumLongBrewingRecipe implements IBrewingRecipe {

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> BrewingRecipeRegistry.addRecipe(new YakurumLongBrewingRecipe()));
    }

    @Override
    public boolean isInput(ItemStack input) {
        Item inputItem = input.m_41720_();
        // Unlike the Potions.f_43602_ recipes, PotionUtils.m_43571_ is not checked, so only the
        // item type and the potion read by m_43579_ matter.
        return (inputItem == Items.f_42589_ || inputItem == Items.f_42736_ || inputItem == Items.f_42739_)
                && (PotionUtils.m_43579_(input) == YakurumEffectsInit.THORNS.get() || PotionUtils.m_43579_(input) == YakurumEffectsInit.FREEZE.get());
    }

    @Override
    public boolean isIngredient(ItemStack ingredient) {
        // A block constant works here because ItemStack accepts it as an item-like source; its
        // item form is what the ingredient matches.
        return Ingredient.m_43927_(new ItemStack(Blocks.f_50088_)).test(ingredient);
    }

    @Override
    public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        if (isInput(input) && isIngredient(ingredient)) {
            // For example, an Items.f_42736_ stack holding THORNS yields a new Items.f_42736_
            // stack holding LONG_THORNS.
            if (PotionUtils.m_43579_(input) == YakurumEffectsInit.THORNS.get()) {
                return PotionUtils.m_43549_(new ItemStack(input.m_41720_()), YakurumEffectsInit.LONG_THORNS.get());
            } else if (PotionUtils.m_43579_(input) == YakurumEffectsInit.FREEZE.get()) {
                return PotionUtils.m_43549_(new ItemStack(input.m_41720_()), YakurumEffectsInit.LONG_FREEZE.get());
            }
        }
        return ItemStack.f_41583_;
    }
}
