// Stand-in for Minecraft: a crafting recipe that takes its ingredients in any place of the grid.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record ShapelessRecipe(String group, CraftingBookCategory category, ItemStack result, List<Ingredient> ingredients) implements CraftingRecipe {
    static final MapCodec<ShapelessRecipe> CODEC = new MapCodec<>() {
        @Override
        public void encode(ShapelessRecipe recipe, JsonObject into) {
            if (!recipe.group.isEmpty()) {
                into.addProperty("group", recipe.group);
            }
            into.addProperty("category", recipe.category.name().toLowerCase(Locale.ROOT));
            JsonArray ingredients = new JsonArray();
            recipe.ingredients.forEach(ingredient -> ingredients.add(Ingredient.CODEC.encode(ingredient)));
            into.add("ingredients", ingredients);
            into.add("result", ItemStack.CODEC.encode(recipe.result));
        }

        @Override
        public ShapelessRecipe decode(JsonObject from) {
            List<Ingredient> ingredients = new ArrayList<>();
            // There is no count check: Minecraft's codec rejects a shapeless recipe with no
            // ingredients or with more than nine, and this stub accepts both.
            from.getAsJsonArray("ingredients").forEach(json -> ingredients.add(Ingredient.CODEC.decode(json)));
            String group = from.has("group") ? from.get("group").getAsString() : "";
            CraftingBookCategory category = from.has("category") ? CraftingBookCategory.valueOf(from.get("category").getAsString().toUpperCase(Locale.ROOT)) : CraftingBookCategory.MISC;
            return new ShapelessRecipe(group, category,
                    ItemStack.CODEC.decode(from.get("result")), List.copyOf(ingredients));
        }
    };

    /** Matches when every filled slot takes a different ingredient and no ingredient is left over. */
    @Override
    public boolean matches(CraftingInput input, Level level) {
        List<ItemStack> stacks = input.items().stream().filter(stack -> !stack.isEmpty()).toList();
        return stacks.size() == this.ingredients.size() && this.assign(stacks, 0, new boolean[this.ingredients.size()]);
    }

    private boolean assign(List<ItemStack> stacks, int index, boolean[] used) {
        if (index == stacks.size()) {
            return true;
        }
        for (int i = 0; i < this.ingredients.size(); i++) {
            if (!used[i] && this.ingredients.get(i).test(stacks.get(index))) {
                used[i] = true;
                if (this.assign(stacks, index + 1, used)) {
                    return true;
                }
                used[i] = false;
            }
        }
        return false;
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        return this.result.copy();
    }

    @Override
    public RecipeSerializer<ShapelessRecipe> getSerializer() {
        return RecipeSerializer.SHAPELESS_RECIPE;
    }

    @Override
    public PlacementInfo placementInfo() {
        return PlacementInfo.create(this.ingredients);
    }
}
