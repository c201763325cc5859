/*
 * Brewing recipe that inverts potion effects when inversiberries are added to any potion, splash
 * potion or lingering potion. It registers itself during the brewing-recipe event. getOutput asks
 * YakurumHelper for an inverted copy of the input and returns it only if that copy has an effect
 * found as a key in oppositeEffects. Otherwise it returns an empty stack, meaning no result.
 */
package com.norrofen.yakurum.utils.potions;

import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.utils.YakurumHelper;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.brewing.IBrewingRecipe;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;

import org.jetbrains.annotations.NotNull;

@EventBusSubscriber
public class InversionBrewingRecipe implements IBrewingRecipe {

    @SubscribeEvent
    public static void init(RegisterBrewingRecipesEvent event){
        PotionBrewing.Builder builder = event.getBuilder();
        // One shared instance serves every brewing stand.
        builder.addRecipe(new InversionBrewingRecipe());
    }

    @Override
    public boolean isInput(@NotNull ItemStack input) {
        Item inputItem = input.getItem();

        // Only the item type is checked, so a bottle matches whatever potion contents it holds.
        return inputItem == Items.POTION ||
                inputItem == Items.SPLASH_POTION ||
                inputItem == Items.LINGERING_POTION;
    }

    @Override
    public boolean isIngredient(@NotNull ItemStack ingredient) {
        // A fresh Ingredient is built on each call from the registered item, and matching goes by
        // item alone.
        return Ingredient.of(new ItemStack(YakurumItems.INVERSIBERRIES.get()).getItem()).test(ingredient);
    }

    @Override
    public @NotNull ItemStack getOutput(@NotNull ItemStack input, @NotNull ItemStack ingredient) {
        // Both checks are repeated here so that a mismatched pair produces EMPTY rather than an
        // inverted stack.
        if(isInput(input) && isIngredient(ingredient)){
            ItemStack invertedPotionStack = YakurumHelper.invertItemPotionEffects(input);
            // The test runs on the inverted result, not the input. An output is accepted only if
            // that result still holds an effect listed in oppositeEffects.
            if(hasInversion(invertedPotionStack)){
                return invertedPotionStack;
            }
        }

        return ItemStack.EMPTY;
    }

    /**
     * Returns false when there are no potion contents. Null effect entries are skipped, and the
     * first matching effect ends the search with true.
     */
    public static boolean hasInversion(ItemStack potionStack) {
        PotionContents contents = potionStack.get(DataComponents.POTION_CONTENTS);
        if (contents == null) return false;

        for (MobEffectInstance effect : contents.getAllEffects()) {
            if (effect != null && YakurumHelper.oppositeEffects.containsKey(effect.getEffect())) {
                return true;
            }
        }
        return false;
    }
}
