// Stand-in for Minecraft: declares recipes with the builders and shortcuts of vanilla data generation; its Runner writes one file per recipe.
package net.minecraft.data.recipes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

public abstract class RecipeProvider {
    protected final HolderLookup.Provider registries;
    protected final RecipeOutput output;
    protected final HolderGetter<Item> items;

    protected RecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
        this.registries = registries;
        this.output = output;
        this.items = registries.lookupOrThrow(Registries.ITEM);
    }

    protected abstract void buildRecipes();

    public ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) {
        return this.shaped(category, result, 1);
    }

    public ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result, int count) {
        return ShapedRecipeBuilder.shaped(this.items, category, result, count);
    }

    public ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result) {
        return this.shapeless(category, result, 1);
    }

    public ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result, int count) {
        return ShapelessRecipeBuilder.shapeless(this.items, category, result, count);
    }

    protected void oreSmelting(List<ItemLike> ingredients, RecipeCategory category, ItemLike result, float experience, int cookingTime, String group) {
        for (ItemLike ingredient : ingredients) {
            SimpleCookingRecipeBuilder.smelting(Ingredient.of(ingredient), category, result, experience, cookingTime).group(group)
                    .unlockedBy(getHasName(ingredient), this.has(ingredient))
                    .save(this.output, getItemName(result) + "_from_smelting_" + getItemName(ingredient));
        }
    }

    protected void oreBlasting(List<ItemLike> ingredients, RecipeCategory category, ItemLike result, float experience, int cookingTime, String group) {
        for (ItemLike ingredient : ingredients) {
            SimpleCookingRecipeBuilder.blasting(Ingredient.of(ingredient), category, result, experience, cookingTime).group(group)
                    .unlockedBy(getHasName(ingredient), this.has(ingredient))
                    .save(this.output, getItemName(result) + "_from_blasting_" + getItemName(ingredient));
        }
    }

    protected void stonecutterResultFromBase(RecipeCategory category, ItemLike result, ItemLike material) {
        SingleItemRecipeBuilder.stonecutting(Ingredient.of(material), category, result, 1)
                .unlockedBy(getHasName(material), this.has(material))
                .save(this.output, getConversionRecipeName(result, material) + "_stonecutting");
    }

    protected void chiseled(RecipeCategory category, ItemLike result, ItemLike material) {
        this.shaped(category, result).define('#', Ingredient.of(material)).pattern("#").pattern("#")
                .unlockedBy(getHasName(material), this.has(material)).save(this.output);
    }

    protected void wall(RecipeCategory category, ItemLike wall, ItemLike material) {
        this.shaped(category, wall, 6).define('#', Ingredient.of(material)).pattern("###").pattern("###")
                .unlockedBy(getHasName(material), this.has(material)).save(this.output);
    }

    protected void nineBlockStorageRecipes(RecipeCategory unpackedCategory, ItemLike unpacked, RecipeCategory packedCategory, ItemLike packed) {
        this.nineBlockStorageRecipes(unpackedCategory, unpacked, packedCategory, packed, getSimpleRecipeName(packed), null, getSimpleRecipeName(unpacked), null);
    }

    protected void nineBlockStorageRecipesWithCustomPacking(RecipeCategory unpackedCategory, ItemLike unpacked, RecipeCategory packedCategory, ItemLike packed,
                                                            String packedName, String packedGroup) {
        this.nineBlockStorageRecipes(unpackedCategory, unpacked, packedCategory, packed, packedName, packedGroup, getSimpleRecipeName(unpacked), null);
    }

    protected void nineBlockStorageRecipesRecipesWithCustomUnpacking(RecipeCategory unpackedCategory, ItemLike unpacked, RecipeCategory packedCategory, ItemLike packed,
                                                                     String unpackedName, String unpackedGroup) {
        this.nineBlockStorageRecipes(unpackedCategory, unpacked, packedCategory, packed, getSimpleRecipeName(packed), null, unpackedName, unpackedGroup);
    }

    private void nineBlockStorageRecipes(RecipeCategory unpackedCategory, ItemLike unpacked, RecipeCategory packedCategory, ItemLike packed,
                                         String packedName, @Nullable String packedGroup, String unpackedName, @Nullable String unpackedGroup) {
        this.shapeless(unpackedCategory, unpacked, 9).requires(packed).group(unpackedGroup).unlockedBy(getHasName(packed), this.has(packed))
                .save(this.output, ResourceKey.create(Registries.RECIPE, ResourceLocation.parse(unpackedName)));
        this.shaped(packedCategory, packed).define('#', unpacked).pattern("###").pattern("###").pattern("###").group(packedGroup)
                .unlockedBy(getHasName(unpacked), this.has(unpacked))
                .save(this.output, ResourceKey.create(Registries.RECIPE, ResourceLocation.parse(packedName)));
    }

    protected Criterion<InventoryChangeTrigger.TriggerInstance> has(ItemLike item) {
        return InventoryChangeTrigger.TriggerInstance.hasItems(item);
    }

    protected static String getHasName(ItemLike item) {
        return "has_" + getItemName(item);
    }

    protected static String getItemName(ItemLike item) {
        return BuiltInRegistries.ITEM.getKey(item.asItem()).getPath();
    }

    protected static String getSimpleRecipeName(ItemLike item) {
        return getItemName(item);
    }

    protected static String getConversionRecipeName(ItemLike result, ItemLike material) {
        return getItemName(result) + "_from_" + getItemName(material);
    }

    static CraftingBookCategory determineBookCategory(RecipeCategory category) {
        return switch (category) {
            case BUILDING_BLOCKS -> CraftingBookCategory.BUILDING;
            case TOOLS, COMBAT -> CraftingBookCategory.EQUIPMENT;
            case REDSTONE -> CraftingBookCategory.REDSTONE;
            default -> CraftingBookCategory.MISC;
        };
    }

    public abstract static class Runner implements DataProvider {
        private final PackOutput packOutput;
        private final CompletableFuture<HolderLookup.Provider> registries;

        protected Runner(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> registries) {
            this.packOutput = packOutput;
            this.registries = registries;
        }

        protected abstract RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output);

        @Override
        public final CompletableFuture<?> run(CachedOutput output) {
            return this.registries.thenCompose(provider -> {
                PackOutput.PathProvider recipePathProvider = this.packOutput.createRegistryElementsPathProvider(Registries.RECIPE);
                Set<ResourceKey<Recipe<?>>> generated = new HashSet<>();
                List<CompletableFuture<?>> futures = new ArrayList<>();
                // The advancement argument is ignored, so only recipe files are written, while
                // Minecraft's runner also saves each recipe's unlock advancement.
                this.createRecipeProvider(provider, (key, recipe, advancement) -> {
                    if (!generated.add(key)) {
                        throw new IllegalStateException("Duplicate recipe " + key.location());
                    }
                    futures.add(DataProvider.saveStable(output, encode(recipe), recipePathProvider.json(key)));
                }).buildRecipes();
                return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
            });
        }

        @SuppressWarnings("unchecked")
        private static JsonElement encode(Recipe<?> recipe) {
            // Encodes with no registry context, while Minecraft saves recipes through Recipe.CODEC
            // with serialization ops built from the registries.
            RecipeSerializer<Recipe<?>> serializer = (RecipeSerializer<Recipe<?>>) (RecipeSerializer<?>) recipe.getSerializer();
            ResourceLocation type = BuiltInRegistries.RECIPE_SERIALIZER.getKey(serializer);
            if (type == null) {
                throw new IllegalStateException("Unregistered recipe serializer " + serializer + " of " + recipe);
            }
            JsonObject json = new JsonObject();
            json.addProperty("type", type.toString());
            serializer.codec().encode(recipe, json);
            return json;
        }
    }
}
