/*
 * Adds a brewing recipe with a random outcome: a qualifying stack brewed with
 * YakurumItem.BITOMINOUS_DUST becomes the same item holding either YakurumEffectsInit.REACH or
 * YakurumEffectsInit.SPIN. Setup registration and the input rule match LuckBrewingRecipe, and the
 * roll happens in getOutput only after both checks pass. The SPIN result is itself an accepted
 * input of YakurumStrongBrewingRecipe.
 */
package com.norrofen.yakurum.util.potions;

import com.norrofen.yakurum.init.YakurumEffectsInit;
import com.norrofen.yakurum.init.YakurumItem;

import java.util.Random;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.brewing.IBrewingRecipe;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import org.jetbrains.annotations.NotNull;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ReachSpinBrewingRecipe implements IBrewingRecipe {

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> BrewingRecipeRegistry.addRecipe(new ReachSpinBrewingRecipe()));
    }

    @Override
    public boolean isInput(ItemStack input) {
        Item inputItem = input.m_41720_();
        // Only one of the three listed items that holds Potions.f_43602_ and gives an empty
        // PotionUtils.m_43571_ result qualifies.
        return (inputItem == Items.f_42589_ || inputItem == Items.f_42736_ || inputItem == Items.f_42739_)
                && PotionUtils.m_43579_(input) == Potions.f_43602_
                && PotionUtils.m_43571_(input).isEmpty();
    }

    @Override
    public boolean isIngredient(@NotNull ItemStack ingredient) {
        return Ingredient.m_43927_(new ItemStack(YakurumItem.BITOMINOUS_DUST.get())).test(ingredient);
    }

    @Override
    public @NotNull ItemStack getOutput(@NotNull ItemStack input, @NotNull ItemStack ingredient) {
        if (isInput(input) && isIngredient(ingredient)) {
            // A fresh Random per call means every call rolls independently, so repeated calls with
            // identical stacks can return different potions.
            Random random = new Random();
            // 45% reach, otherwise spin
            @NotNull Potion effect = random.nextInt(100) < 45 ? YakurumEffectsInit.REACH.get() : YakurumEffectsInit.SPIN.get();
            return PotionUtils.m_43549_(new ItemStack(input.m_41720_()), effect);
        }
        return ItemStack.f_41583_;
    }
}
