/*
 * Item that always draws the enchantment glint, because isFoil returns true for every stack
 * whatever its enchantments are.
 */
package com.norrofen.yakurum.items.foods;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class EnchantedFood extends Item {

    public EnchantedFood(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean isFoil(@NotNull ItemStack stack) {
        return true;
    }
}
