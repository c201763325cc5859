/*
 * Views an altar recipe's items as one list: index 0 is the main pedestal item, index i is side
 * item i - 1, and size counts both.
 */
package com.norrofen.yakurum.recipes;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;

import org.jetbrains.annotations.NotNull;

public record AbyssalAltarRecipeInput(ItemStack mainPedestalItem, List<ItemStack> sidePedestalItems) implements RecipeInput {

    @Override
    public @NotNull ItemStack getItem(int index) {
        return index == 0 ? this.mainPedestalItem : this.sidePedestalItems.get(index - 1);
    }

    @Override
    public int size() {
        return 1 + this.sidePedestalItems.size();
    }
}
