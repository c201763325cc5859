// Stand-in for Minecraft: builds a smelting or blasting recipe.
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.BlastingRecipe;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

/**
 * Builds a smelting or blasting recipe, chosen by the factory used, and hands it to the output on
 * save.
 */
public class SimpleCookingRecipeBuilder implements RecipeBuilder {
    private final RecipeCategory category;
    private final boolean blasting;
    private final Ingredient ingredient;
    private final Item result;
    private final float experience;
    private final int cookingTime;
    private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
    private @Nullable String group;

    private SimpleCookingRecipeBuilder(RecipeCategory category, boolean blasting, Ingredient ingredient, ItemLike result, float experience, int cookingTime) {
        this.category = category;
        this.blasting = blasting;
        this.ingredient = ingredient;
        this.result = result.asItem();
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    public static SimpleCookingRecipeBuilder smelting(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) {
        return new SimpleCookingRecipeBuilder(category, false, ingredient, result, experience, cookingTime);
    }

    public static SimpleCookingRecipeBuilder blasting(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) {
        return new SimpleCookingRecipeBuilder(category, true, ingredient, result, experience, cookingTime);
    }

    @Override
    public SimpleCookingRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
        this.criteria.put(name, criterion);
        return this;
    }

    @Override
    public SimpleCookingRecipeBuilder group(@Nullable String group) {
        this.group = group;
        return this;
    }

    @Override
    public Item getResult() {
        return this.result;
    }

    @Override
    public void save(RecipeOutput output, ResourceKey<Recipe<?>> key) {
        if (this.criteria.isEmpty()) {
            throw new IllegalStateException("No way of obtaining recipe " + key.location());
        }
        String group = this.group == null ? "" : this.group;
        // The book category comes from the recipe category here; the game instead derives it from
        // the result item, such as whether it is food or a block item.
        CookingBookCategory category = switch (this.category) {
            case FOOD -> CookingBookCategory.FOOD;
            case BUILDING_BLOCKS -> CookingBookCategory.BLOCKS;
            default -> CookingBookCategory.MISC;
        };
        ItemStack result = new ItemStack(this.result);
        output.accept(key, this.blasting
                ? new BlastingRecipe(group, category, this.ingredient, result, this.experience, this.cookingTime)
                : new SmeltingRecipe(group, category, this.ingredient, result, this.experience, this.cookingTime), null);
    }
}
