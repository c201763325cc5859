// Stand-in for Minecraft: the shape of a shaped recipe: rows of symbols and what each symbol stands for.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.world.item.ItemStack;

public record ShapedRecipePattern(int width, int height, List<Optional<Ingredient>> ingredients, Map<Character, Ingredient> key, List<String> pattern) {
    public static ShapedRecipePattern of(Map<Character, Ingredient> key, List<String> pattern) {
        // Unlike Minecraft, rows of unequal length and unused key symbols pass unchecked, and
        // blank outer rows and columns are not trimmed.
        int width = pattern.getFirst().length();
        List<Optional<Ingredient>> ingredients = new ArrayList<>();
        for (String row : pattern) {
            for (char symbol : row.toCharArray()) {
                if (symbol == ' ') {
                    ingredients.add(Optional.empty());
                } else {
                    Ingredient ingredient = key.get(symbol);
                    if (ingredient == null) {
                        throw new IllegalArgumentException("Pattern references symbol '" + symbol + "' but it's not defined in the key");
                    }
                    ingredients.add(Optional.of(ingredient));
                }
            }
        }
        return new ShapedRecipePattern(width, pattern.size(), List.copyOf(ingredients), Collections.unmodifiableMap(new LinkedHashMap<>(key)), List.copyOf(pattern));
    }

    public boolean matches(CraftingInput input) {
        return input.width() == this.width && input.height() == this.height && (this.matches(input, false) || this.matches(input, true));
    }

    private boolean matches(CraftingInput input, boolean mirrored) {
        for (int y = 0; y < this.height; y++) {
            for (int x = 0; x < this.width; x++) {
                Optional<Ingredient> ingredient = this.ingredients.get((mirrored ? this.width - 1 - x : x) + y * this.width);
                ItemStack stack = input.getItem(x, y);
                if (ingredient.isPresent() ? !ingredient.get().test(stack) : !stack.isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }
}
