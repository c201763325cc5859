// Stand-in for Minecraft: a recipe that cooks one stack into another in a furnace.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.Locale;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractCookingRecipe implements Recipe<SingleRecipeInput> {
    private final String group;
    private final CookingBookCategory category;
    private final Ingredient input;
    private final ItemStack result;
    private final float experience;
    private final int cookingTime;

    protected AbstractCookingRecipe(String group, CookingBookCategory category, Ingredient input, ItemStack result, float experience, int cookingTime) {
        this.group = group;
        this.category = category;
        this.input = input;
        this.result = result;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    static <T extends AbstractCookingRecipe> MapCodec<T> codec(Factory<T> factory, int defaultCookingTime) {
        return new MapCodec<>() {
            @Override
            public void encode(T value, JsonObject into) {
                AbstractCookingRecipe recipe = value;
                if (!recipe.group.isEmpty()) {
                    into.addProperty("group", recipe.group);
                }
                into.addProperty("category", recipe.category.name().toLowerCase(Locale.ROOT));
                into.add("ingredient", Ingredient.CODEC.encode(recipe.input));
                into.add("result", ItemStack.CODEC.encode(recipe.result));
                // Experience and cooking time are always written here, even at 0 and at the
                // default time, while Minecraft's codec leaves those defaults out.
                into.addProperty("experience", recipe.experience);
                into.addProperty("cookingtime", recipe.cookingTime);
            }

            @Override
            public T decode(JsonObject from) {
                String group = from.has("group") ? from.get("group").getAsString() : "";
                // An unknown category name throws IllegalArgumentException from valueOf here,
                // rather than giving a codec error as in Minecraft.
                CookingBookCategory category = from.has("category") ? CookingBookCategory.valueOf(from.get("category").getAsString().toUpperCase(Locale.ROOT)) : CookingBookCategory.MISC;
                return factory.create(group, category,
                        Ingredient.CODEC.decode(from.get("ingredient")), ItemStack.CODEC.decode(from.get("result")),
                        from.has("experience") ? from.get("experience").getAsFloat() : 0.0F,
                        from.has("cookingtime") ? from.get("cookingtime").getAsInt() : defaultCookingTime);
            }
        };
    }

    public CookingBookCategory category() {
        return this.category;
    }

    @Override
    public boolean matches(SingleRecipeInput input, Level level) {
        return this.input.test(input.item());
    }

    @Override
    public ItemStack assemble(SingleRecipeInput input, HolderLookup.Provider registries) {
        return this.result.copy();
    }

    @Override
    public PlacementInfo placementInfo() {
        return PlacementInfo.create(List.of(this.input));
    }

    interface Factory<T extends AbstractCookingRecipe> {
        T create(String group, CookingBookCategory category, Ingredient input, ItemStack result, float experience, int cookingTime);
    }
}
