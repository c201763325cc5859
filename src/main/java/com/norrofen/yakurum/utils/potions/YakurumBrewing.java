/*
 * Factory for brewing recipes with a random outcome. The returned recipe accepts only the listed
 * potion items holding an Awkward Potion, together with the given ingredient item. It produces the
 * same item type filled with the primary potion with probability chance, or with the secondary
 * potion otherwise.
 */
package com.norrofen.yakurum.utils.potions;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.neoforged.neoforge.common.brewing.IBrewingRecipe;

import org.jetbrains.annotations.NotNull;

/** Custom brewing utils */
public final class YakurumBrewing {
    /**
     * nextFloat returns a value from 0 up to but not including 1. A chance of 0 therefore always
     * gives secondary, 1 always gives primary, and 0.25 gives primary about one time in four.
     */
    public static IBrewingRecipe chancePotion(
            List<Item> basePotions,
            Item ingredient,
            Holder<Potion> primary,
            Holder<Potion> secondary,
            float chance) {
        return new IBrewingRecipe() {
            @Override
            public boolean isInput(ItemStack stack) {
                if (!basePotions.contains(stack.getItem())) {
                    return false;
                }

                PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
                if (contents == null) {
                    return false;
                }

                // An empty potion Optional gives false. The Holder is compared by identity with
                // Potions.AWKWARD.
                return contents.potion()
                        .map(potion -> potion == Potions.AWKWARD)
                        .orElse(false);
            }

            @Override
            public boolean isIngredient(ItemStack stack) {
                return stack.is(ingredient);
            }

            @Override
            public @NotNull ItemStack getOutput(@NotNull ItemStack input, @NotNull ItemStack ingredientStack) {
                if (isInput(input) && isIngredient(ingredientStack)) {
                    // A new RandomSource rolls on every getOutput call, so calls with the same
                    // input can return different potions.
                    boolean ok = RandomSource.create().nextFloat() < chance;
                    // The input's item is reused, so a splash or lingering bottle stays that kind
                    // of bottle.
                    return PotionContents.createItemStack(
                            input.getItem(),
                            ok ? primary : secondary
                    );
                }
                return ItemStack.EMPTY;
            }
        };
    }

    /**
     * The private constructor prevents instances, so the class is used only through its static
     * factory.
     */
    private YakurumBrewing() {}
}
