// Stand-in for Minecraft: a crafting recipe with a fixed shape.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record ShapedRecipe(String group, CraftingBookCategory category, ShapedRecipePattern pattern, ItemStack result) implements CraftingRecipe {
    static final MapCodec<ShapedRecipe> CODEC = new MapCodec<>() {
        @Override
        public void encode(ShapedRecipe recipe, JsonObject into) {
            if (!recipe.group.isEmpty()) {
                into.addProperty("group", recipe.group);
            }
            into.addProperty("category", recipe.category.name().toLowerCase(Locale.ROOT));
            JsonObject key = new JsonObject();
            recipe.pattern.key().forEach((symbol, ingredient) -> key.add(String.valueOf(symbol), Ingredient.CODEC.encode(ingredient)));
            into.add("key", key);
            JsonArray rows = new JsonArray();
            recipe.pattern.pattern().forEach(rows::add);
            into.add("pattern", rows);
            into.add("result", ItemStack.CODEC.encode(recipe.result));
        }

        @Override
        public ShapedRecipe decode(JsonObject from) {
            Map<Character, Ingredient> key = new LinkedHashMap<>();
            // Only the first character of each key is used and a space key is accepted, whereas
            // Minecraft rejects keys that are not one character or that are a space.
            from.getAsJsonObject("key").entrySet().forEach(entry -> key.put(entry.getKey().charAt(0), Ingredient.CODEC.decode(entry.getValue())));
            List<String> rows = new ArrayList<>();
            from.getAsJsonArray("pattern").forEach(row -> rows.add(row.getAsString()));
            String group = from.has("group") ? from.get("group").getAsString() : "";
            CraftingBookCategory category = from.has("category") ? CraftingBookCategory.valueOf(from.get("category").getAsString().toUpperCase(Locale.ROOT)) : CraftingBookCategory.MISC;
            // Minecraft's show_notification field is neither read here nor written by encode.
            return new ShapedRecipe(group, category, ShapedRecipePattern.of(key, rows), ItemStack.CODEC.decode(from.get("result")));
        }
    };

    @Override
    public boolean matches(CraftingInput input, Level level) {
        return this.pattern.matches(input);
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        return this.result.copy();
    }

    @Override
    public RecipeSerializer<ShapedRecipe> getSerializer() {
        return RecipeSerializer.SHAPED_RECIPE;
    }

    @Override
    public PlacementInfo placementInfo() {
        return PlacementInfo.create(this.pattern.ingredients().stream().flatMap(Optional::stream).toList());
    }
}
