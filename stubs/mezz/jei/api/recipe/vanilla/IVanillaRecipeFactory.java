// Stand-in for JEI: makes the vanilla kinds of recipes JEI shows.
package mezz.jei.api.recipe.vanilla;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class IVanillaRecipeFactory {
    public IJeiBrewingRecipe createBrewingRecipe(List<ItemStack> ingredients, ItemStack potionInput, ItemStack potionOutput, ResourceLocation uid) {
        return new IJeiBrewingRecipe(List.copyOf(ingredients), List.of(potionInput), potionOutput, uid);
    }
}
