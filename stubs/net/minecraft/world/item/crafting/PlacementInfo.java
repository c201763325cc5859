// Stand-in for Minecraft: the ingredients a recipe book places for a recipe.
package net.minecraft.world.item.crafting;

import java.util.List;

public final class PlacementInfo {
    private final List<Ingredient> ingredients;

    private PlacementInfo(List<Ingredient> ingredients) {
        this.ingredients = ingredients;
    }

    public static PlacementInfo create(List<Ingredient> ingredients) {
        return new PlacementInfo(List.copyOf(ingredients));
    }
}
