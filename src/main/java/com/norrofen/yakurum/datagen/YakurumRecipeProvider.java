/*
 * Generates the mod's recipe data at data-generation time; nothing here runs while the game is
 * played. The nested Runner is what the data generator drives. Once the registry lookup future
 * completes, it asks createRecipeProvider for a fresh YakurumRecipeProvider, whose buildRecipes
 * writes every recipe into the RecipeOutput the Runner supplied. Most recipes go through the
 * inherited RecipeProvider helpers for shaped, shapeless, cooking, stonecutting and nine-block
 * storage recipes, each with an unlock criterion. The altar recipes go through pedestalRecipe
 * instead, which builds an AbyssalAltarRecipe from a result stack and a nine-entry ingredient list
 * and writes it straight to the output under a "yakurum" id.
 */
package com.norrofen.yakurum.datagen;

import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.recipes.AbyssalAltarRecipe;
import com.norrofen.yakurum.utils.EmptyIngredient;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps no fields of its own apart from the EMPTY constant. Every helper writes into the inherited
 * output field, so buildRecipes only works on an instance that was built with a live RecipeOutput,
 * which is what the Runner's factory method supplies.
 */
public class YakurumRecipeProvider extends RecipeProvider {

    /**
     * Used only as the first argument to NonNullList.of in the altar recipes. NonNullList.of
     * treats that argument as the list's default value and the remaining arguments as its
     * contents, so EMPTY is never one of the ingredients. For example, the water diamond list
     * holds exactly nine entries, running from DIAMOND through the final WATER_ESSENCE. One static
     * instance serves every list.
     */
    public static final Ingredient EMPTY = new Ingredient(EmptyIngredient.INSTANCE);

    /**
     * Forwards the registry lookup and the output unchanged to RecipeProvider, which keeps them as
     * the state its helpers (shaped, shapeless, has and the output field) read from. There is no
     * further setup, so a provider is ready to build as soon as it exists.
     */
    public YakurumRecipeProvider(HolderLookup.Provider pRegistries, RecipeOutput pOutput) {
        super(pRegistries, pOutput);
    }

    /**
     * This is what gets registered with the data generator. It holds the pack output and a future
     * of the registry lookup, and the superclass waits for that future before it creates a
     * provider and runs buildRecipes. Recipes are therefore built only after the registries are
     * available.
     */
    public static class Runner extends RecipeProvider.Runner {

        /**
         * Passes the pack output, which decides where the recipe files are written, and the lookup
         * future to the superclass unchanged.
         */
        public Runner(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pRegistries) {
            super(pOutput, pRegistries);
        }

        /**
         * The superclass calls this with the resolved lookup and the RecipeOutput it collects
         * recipes into. Returning a new YakurumRecipeProvider connects this file's buildRecipes to
         * that run. Each call builds a separate provider, so no recipe state carries over from one
         * run to the next.
         */
        @Override
        protected @NotNull RecipeProvider createRecipeProvider(HolderLookup.@NotNull Provider provider, @NotNull RecipeOutput recipeOutput) {
            return new YakurumRecipeProvider(provider, recipeOutput);
        }

        /**
         * This label identifies the provider in the data generator's logs and cache. It must stay
         * distinct from the names of other providers added to the same generator, which rejects
         * duplicate provider names.
         */
        @Override
        public @NotNull String getName() {
            return "Yakurum Recipes";
        }
    }

    /**
     * Runs once per provider. Each statement writes one or more recipes into the inherited output,
     * and no statement reads another's result, so reordering them changes nothing. The altar
     * section comes first. Vanilla-grid recipes follow, grouped roughly by material family, then
     * cooking and nine-block storage pairs. Every recipe id must be unique within a run, which is
     * why several save calls below pass an explicit name instead of the id derived from the result
     * item.
     */
    @Override
    protected void buildRecipes() {
        // The altar recipe id is "yakurum:" plus getItemName, which is the result item's registry
        // path. The list holds 1 diamond plus alternating hearts of the sea and water essences,
        // four of each. Water essence itself costs 4 hearts and 4 diamonds (see below), so one
        // water diamond costs 4 + 4×4 = 20 hearts, 1 + 4×4 = 17 diamonds and 4 crystal blocks in
        // total.
        pedestalRecipe(getItemName(YakurumItems.WATER_DIAMOND), new ItemStack(YakurumItems.WATER_DIAMOND.get()),
                NonNullList.of(EMPTY, Ingredient.of(Items.DIAMOND), Ingredient.of(Items.HEART_OF_THE_SEA), Ingredient.of(YakurumItems.WATER_ESSENCE),
                        Ingredient.of(Items.HEART_OF_THE_SEA), Ingredient.of(YakurumItems.WATER_ESSENCE), Ingredient.of(Items.HEART_OF_THE_SEA),
                        Ingredient.of(YakurumItems.WATER_ESSENCE), Ingredient.of(Items.HEART_OF_THE_SEA), Ingredient.of(YakurumItems.WATER_ESSENCE)));
        // The nine entries are 1 apple, 7 water balls and a single water essence at index 3. In
        // every altar list, the entry right after EMPTY is the one that changes between related
        // recipes.
        pedestalRecipe(getItemName(YakurumItems.WATER_APPLE), new ItemStack(YakurumItems.WATER_APPLE.get()),
                NonNullList.of(EMPTY, Ingredient.of(Items.APPLE), Ingredient.of(YakurumItems.WATER_BALL), Ingredient.of(YakurumItems.WATER_BALL),
                        Ingredient.of(YakurumItems.WATER_ESSENCE), Ingredient.of(YakurumItems.WATER_BALL), Ingredient.of(YakurumItems.WATER_BALL),
                        Ingredient.of(YakurumItems.WATER_BALL), Ingredient.of(YakurumItems.WATER_BALL), Ingredient.of(YakurumItems.WATER_BALL)));
        // Consumes a water apple and a water diamond, and both are altar results above, so this
        // recipe sits at the end of a chain of altar crafts. The rest of the list is 3 water
        // essences and 4 water balls, for nine entries in all.
        pedestalRecipe(getItemName(YakurumItems.ENCHANTED_WATER_APPLE), new ItemStack(YakurumItems.ENCHANTED_WATER_APPLE.get()),
                NonNullList.of(EMPTY, Ingredient.of(YakurumItems.WATER_APPLE), Ingredient.of(YakurumItems.WATER_ESSENCE), Ingredient.of(YakurumItems.WATER_BALL),
                        Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_BALL), Ingredient.of(YakurumItems.WATER_ESSENCE),
                        Ingredient.of(YakurumItems.WATER_BALL), Ingredient.of(YakurumItems.WATER_ESSENCE), Ingredient.of(YakurumItems.WATER_BALL)));
        // Takes one crystal block followed by hearts of the sea and diamonds alternating, four of
        // each. The water diamond recipe above consumes four of these essences per craft.
        pedestalRecipe(getItemName(YakurumItems.WATER_ESSENCE), new ItemStack(YakurumItems.WATER_ESSENCE.get()),
                NonNullList.of(EMPTY, Ingredient.of(YakurumBlocks.CRYSTAL_BLOCK), Ingredient.of(Items.HEART_OF_THE_SEA), Ingredient.of(Items.DIAMOND),
                        Ingredient.of(Items.HEART_OF_THE_SEA), Ingredient.of(Items.DIAMOND), Ingredient.of(Items.HEART_OF_THE_SEA),
                        Ingredient.of(Items.DIAMOND), Ingredient.of(Items.HEART_OF_THE_SEA), Ingredient.of(Items.DIAMOND)));
        // This and the next eleven recipes (chestplate, leggings, boots, sword, axe, pickaxe,
        // shovel, hoe, bow, crossbow, shield) share one layout. A vanilla diamond or base item
        // comes first, the water relic sits at index 3 and water diamonds fill the other 7 slots.
        // Only the first entry and the result change between them, so a new item of this tier can
        // copy the layout.
        pedestalRecipe(getItemName(YakurumItems.WATER_HELMET), new ItemStack(YakurumItems.WATER_HELMET.get()),
                NonNullList.of(EMPTY, Ingredient.of(Items.DIAMOND_HELMET), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_RELIC), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND)));
        pedestalRecipe(getItemName(YakurumItems.WATER_CHESTPLATE), new ItemStack(YakurumItems.WATER_CHESTPLATE.get()),
                NonNullList.of(EMPTY, Ingredient.of(Items.DIAMOND_CHESTPLATE), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_RELIC), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND)));
        pedestalRecipe(getItemName(YakurumItems.WATER_LEGGINGS), new ItemStack(YakurumItems.WATER_LEGGINGS.get()),
                NonNullList.of(EMPTY, Ingredient.of(Items.DIAMOND_LEGGINGS), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_RELIC), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND)));
        pedestalRecipe(getItemName(YakurumItems.WATER_BOOTS), new ItemStack(YakurumItems.WATER_BOOTS.get()),
                NonNullList.of(EMPTY, Ingredient.of(Items.DIAMOND_BOOTS), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_RELIC), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND)));
        pedestalRecipe(getItemName(YakurumItems.WATER_SWORD), new ItemStack(YakurumItems.WATER_SWORD.get()),
                NonNullList.of(EMPTY, Ingredient.of(Items.DIAMOND_SWORD), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_RELIC), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND)));
        pedestalRecipe(getItemName(YakurumItems.WATER_AXE), new ItemStack(YakurumItems.WATER_AXE.get()),
                NonNullList.of(EMPTY, Ingredient.of(Items.DIAMOND_AXE), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_RELIC), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND)));
        pedestalRecipe(getItemName(YakurumItems.WATER_PICKAXE), new ItemStack(YakurumItems.WATER_PICKAXE.get()),
                NonNullList.of(EMPTY, Ingredient.of(Items.DIAMOND_PICKAXE), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_RELIC), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND)));
        pedestalRecipe(getItemName(YakurumItems.WATER_SHOVEL), new ItemStack(YakurumItems.WATER_SHOVEL.get()),
                NonNullList.of(EMPTY, Ingredient.of(Items.DIAMOND_SHOVEL), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_RELIC), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND)));
        pedestalRecipe(getItemName(YakurumItems.WATER_HOE), new ItemStack(YakurumItems.WATER_HOE.get()),
                NonNullList.of(EMPTY, Ingredient.of(Items.DIAMOND_HOE), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_RELIC), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND)));
        pedestalRecipe(getItemName(YakurumItems.WATER_BOW), new ItemStack(YakurumItems.WATER_BOW.get()),
                NonNullList.of(EMPTY, Ingredient.of(Items.BOW), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_RELIC), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND)));
        pedestalRecipe(getItemName(YakurumItems.WATER_CROSSBOW), new ItemStack(YakurumItems.WATER_CROSSBOW.get()),
                NonNullList.of(EMPTY, Ingredient.of(Items.CROSSBOW), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_RELIC), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND)));
        pedestalRecipe(getItemName(YakurumItems.WATER_SHIELD), new ItemStack(YakurumItems.WATER_SHIELD.get()),
                NonNullList.of(EMPTY, Ingredient.of(Items.SHIELD), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_RELIC), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND)));
        // Starts with the same diamond hoe as the water hoe recipe. The two lists differ
        // elsewhere: here index 3 is a water diamond block and the relic moves to index 7. That
        // leaves 6 water diamonds, 1 block and 1 relic besides the hoe.
        pedestalRecipe(getItemName(YakurumItems.WATER_SCYTHE), new ItemStack(YakurumItems.WATER_SCYTHE.get()),
                NonNullList.of(EMPTY, Ingredient.of(Items.DIAMOND_HOE), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumBlocks.WATER_DIAMOND_BLOCK), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_RELIC), Ingredient.of(YakurumItems.WATER_DIAMOND)));
        // Same arrangement as the scythe, with a bow first: 6 water diamonds, a water diamond
        // block at index 3 and the relic at index 7. The water bow recipe also starts with a bow
        // but has no block.
        pedestalRecipe(getItemName(YakurumItems.WATER_TRIPLE_LONGBOW), new ItemStack(YakurumItems.WATER_TRIPLE_LONGBOW.get()),
                NonNullList.of(EMPTY, Ingredient.of(Items.BOW), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumBlocks.WATER_DIAMOND_BLOCK), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_RELIC), Ingredient.of(YakurumItems.WATER_DIAMOND)));
        // Counts for the katana: diamond sword, 2 relics (indices 1 and 5), 1 water diamond block
        // at index 3 and 5 water diamonds.
        pedestalRecipe(getItemName(YakurumItems.WATER_KATANA), new ItemStack(YakurumItems.WATER_KATANA.get()),
                NonNullList.of(EMPTY, Ingredient.of(Items.DIAMOND_SWORD), Ingredient.of(YakurumItems.WATER_RELIC), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumBlocks.WATER_DIAMOND_BLOCK), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_RELIC),
                        Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND)));
        // The dagger alternates relic and water diamond after the diamond sword: 4 relics at odd
        // indices and 4 water diamonds at even ones.
        pedestalRecipe(getItemName(YakurumItems.WATER_DAGGER), new ItemStack(YakurumItems.WATER_DAGGER.get()),
                NonNullList.of(EMPTY, Ingredient.of(Items.DIAMOND_SWORD), Ingredient.of(YakurumItems.WATER_RELIC), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_RELIC), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_RELIC),
                        Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_RELIC), Ingredient.of(YakurumItems.WATER_DIAMOND)));
        // Two water diamond blocks, at indices 3 and 7, plus 6 water diamonds after the diamond
        // axe. Each block is itself an altar craft of nine water diamonds, so this costs the
        // equivalent of 2×9 + 6 = 24 water diamonds.
        pedestalRecipe(getItemName(YakurumItems.WATER_BATTLEAXE), new ItemStack(YakurumItems.WATER_BATTLEAXE.get()),
                NonNullList.of(EMPTY, Ingredient.of(Items.DIAMOND_AXE), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumBlocks.WATER_DIAMOND_BLOCK), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumBlocks.WATER_DIAMOND_BLOCK), Ingredient.of(YakurumItems.WATER_DIAMOND)));
        // Alternates water diamond blocks and water diamonds, four of each, after the diamond
        // sword. At nine diamonds per block that is 4×9 + 4 = 40 water diamonds, the most
        // expensive list here.
        pedestalRecipe(getItemName(YakurumItems.BIG_WATER_BLADE), new ItemStack(YakurumItems.BIG_WATER_BLADE.get()),
                NonNullList.of(EMPTY, Ingredient.of(Items.DIAMOND_SWORD), Ingredient.of(YakurumBlocks.WATER_DIAMOND_BLOCK), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumBlocks.WATER_DIAMOND_BLOCK), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumBlocks.WATER_DIAMOND_BLOCK),
                        Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumBlocks.WATER_DIAMOND_BLOCK), Ingredient.of(YakurumItems.WATER_DIAMOND)));
        // The first entry is a firework star rather than a diamond item. The rest is 2 relics, 2
        // water diamond blocks and 4 water diamonds.
        pedestalRecipe(getItemName(YakurumItems.WATER_SHURIKEN), new ItemStack(YakurumItems.WATER_SHURIKEN.get()),
                NonNullList.of(EMPTY, Ingredient.of(Items.FIREWORK_STAR), Ingredient.of(YakurumItems.WATER_RELIC), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumBlocks.WATER_DIAMOND_BLOCK), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_RELIC),
                        Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumBlocks.WATER_DIAMOND_BLOCK), Ingredient.of(YakurumItems.WATER_DIAMOND)));
        // Nine water diamonds make one block at the altar. The shapeless recipe just below
        // reverses this 9-to-1 exchange, so converting back and forth loses nothing. getItemName
        // is called on the block holder, so the id path is the block item's registry path.
        pedestalRecipe(getItemName(YakurumBlocks.WATER_DIAMOND_BLOCK), new ItemStack(YakurumBlocks.WATER_DIAMOND_BLOCK.get()),
                NonNullList.of(EMPTY, Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND),
                        Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND), Ingredient.of(YakurumItems.WATER_DIAMOND)));
        // The only altar list here that begins with a water diamond block. It also takes a crystal
        // block, 2 hearts of the sea, a relic and 4 coral crystal blocks at indices 5 to 8.
        pedestalRecipe(getItemName(YakurumItems.WATER_GUN), new ItemStack(YakurumItems.WATER_GUN.get()),
                NonNullList.of(EMPTY, Ingredient.of(YakurumBlocks.WATER_DIAMOND_BLOCK), Ingredient.of(YakurumBlocks.CRYSTAL_BLOCK), Ingredient.of(Items.HEART_OF_THE_SEA),
                        Ingredient.of(YakurumItems.WATER_RELIC), Ingredient.of(Items.HEART_OF_THE_SEA), Ingredient.of(YakurumBlocks.CORAL_CRYSTAL_BLOCK),
                        Ingredient.of(YakurumBlocks.CORAL_CRYSTAL_BLOCK), Ingredient.of(YakurumBlocks.CORAL_CRYSTAL_BLOCK), Ingredient.of(YakurumBlocks.CORAL_CRYSTAL_BLOCK)));

        // One water diamond block gives 9 water diamonds in any grid slot. The explicit
        // "_from_block" name gives this recipe an id different from the altar recipe above, which
        // uses the plain item name.
        shapeless(RecipeCategory.MISC, YakurumItems.WATER_DIAMOND, 9).requires(YakurumBlocks.WATER_DIAMOND_BLOCK)
                .unlockedBy(getHasName(YakurumBlocks.WATER_DIAMOND_BLOCK), has(YakurumBlocks.WATER_DIAMOND_BLOCK)).save(output, getItemName(YakurumItems.WATER_DIAMOND) + "_from_block");

        // Creates a pair of recipes: nine slime balls in a 3×3 grid make one block, and one block
        // gives nine balls back. Both ids come from the item names, which is safe here because
        // neither item has another recipe under that name.
        nineBlockStorageRecipes(RecipeCategory.MISC, YakurumItems.TROPICAL_SLIME_BALL, RecipeCategory.REDSTONE, YakurumBlocks.TROPICAL_SLIME_BLOCK);
        // Eight lapis lazuli surround one obsidian in the centre. The recipe unlocks once the
        // player has obsidian.
        shaped(RecipeCategory.DECORATIONS, YakurumBlocks.SLIPPERY_OBSIDIAN_BLOCK).pattern("AAA").pattern("ASA").pattern("AAA")
                .define('A', Items.LAPIS_LAZULI).define('S', Blocks.OBSIDIAN).unlockedBy(getHasName(Blocks.OBSIDIAN), has(Blocks.OBSIDIAN)).save(output);
        // A plus shape: four sea king fragments on the edges with the full sea shell block in the
        // centre, and the four corners left empty. That is 5 items. The result is consumed by the
        // sea king pedestal recipe below.
        shaped(RecipeCategory.DECORATIONS, YakurumBlocks.SEA_KING_STAR).pattern(" A ").pattern("ARA").pattern(" A ")
                .define('A', YakurumItems.SEA_KING_FRAGMENT).define('R', YakurumBlocks.SEA_SHELL_FULL_BLOCK)
                .unlockedBy(getHasName(YakurumItems.SEA_KING_FRAGMENT), has(YakurumItems.SEA_KING_FRAGMENT)).save(output);
        // This and the next two recipes share one ring of 4 prismarine shards in the corners and 4
        // prismarine crystals on the edges. Only the centre block changes (chest, crafting table,
        // furnace), and that alone decides which sea-lantern variant is made.
        shaped(RecipeCategory.DECORATIONS, YakurumBlocks.SEA_LANTERN_CHEST).pattern("AEA").pattern("ESE").pattern("AEA")
                .define('A', Items.PRISMARINE_SHARD).define('S', Blocks.CHEST).define('E', Items.PRISMARINE_CRYSTALS)
                .unlockedBy(getHasName(Items.PRISMARINE_CRYSTALS), has(Items.PRISMARINE_CRYSTALS)).save(output);
        shaped(RecipeCategory.DECORATIONS, YakurumBlocks.SEA_LANTERN_CRAFTING_TABLE).pattern("AEA").pattern("ESE").pattern("AEA")
                .define('A', Items.PRISMARINE_SHARD).define('S', Blocks.CRAFTING_TABLE).define('E', Items.PRISMARINE_CRYSTALS)
                .unlockedBy(getHasName(Items.PRISMARINE_CRYSTALS), has(Items.PRISMARINE_CRYSTALS)).save(output);
        shaped(RecipeCategory.DECORATIONS, YakurumBlocks.SEA_LANTERN_FURNACE).pattern("AEA").pattern("ESE").pattern("AEA")
                .define('A', Items.PRISMARINE_SHARD).define('S', Blocks.FURNACE).define('E', Items.PRISMARINE_CRYSTALS)
                .unlockedBy(getHasName(Items.PRISMARINE_CRYSTALS), has(Items.PRISMARINE_CRYSTALS)).save(output);
        // Four guardian thorns in the corners, four prismarine bricks on the edges and a guardian
        // eye in the centre. The recipe unlocks on the eye.
        shaped(RecipeCategory.DECORATIONS, YakurumBlocks.GUARDIAN_BLOCK).pattern("ASA").pattern("SES").pattern("ASA")
                .define('A', YakurumItems.GUARDIAN_THORN).define('S', Blocks.PRISMARINE_BRICKS).define('E', YakurumItems.GUARDIAN_EYE)
                .unlockedBy(getHasName(YakurumItems.GUARDIAN_EYE), has(YakurumItems.GUARDIAN_EYE)).save(output);

        // Each chiseled block gets two routes. The stonecutter turns one base block into one
        // chiseled block. The chiseled helper on the next line stacks two slabs of the same
        // material vertically in a crafting grid. The stonecutter helper builds its id from both
        // result and base with a stonecutting suffix, so the two routes do not share an id.
        stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, YakurumBlocks.CHISELED_DARK_PRISMARINE, Blocks.DARK_PRISMARINE);
        chiseled(RecipeCategory.BUILDING_BLOCKS, YakurumBlocks.CHISELED_DARK_PRISMARINE, Blocks.DARK_PRISMARINE_SLAB);
        stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, YakurumBlocks.CHISELED_PRISMARINE, Blocks.PRISMARINE);
        chiseled(RecipeCategory.BUILDING_BLOCKS, YakurumBlocks.CHISELED_PRISMARINE, Blocks.PRISMARINE_SLAB);
        stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, YakurumBlocks.CHISELED_PRISMARINE_BRICKS, Blocks.PRISMARINE_BRICKS);
        chiseled(RecipeCategory.BUILDING_BLOCKS, YakurumBlocks.CHISELED_PRISMARINE_BRICKS, Blocks.PRISMARINE_BRICK_SLAB);
        // The walls follow the same pairing: the stonecutter makes 1 wall per block, while the
        // wall helper crafts 6 walls from 6 blocks in two full rows.
        stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, YakurumBlocks.DARK_PRISMARINE_WALL, Blocks.DARK_PRISMARINE);
        wall(RecipeCategory.BUILDING_BLOCKS, YakurumBlocks.DARK_PRISMARINE_WALL, Blocks.DARK_PRISMARINE);
        stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, YakurumBlocks.PRISMARINE_BRICKS_WALL, Blocks.PRISMARINE_BRICKS);
        wall(RecipeCategory.BUILDING_BLOCKS, YakurumBlocks.PRISMARINE_BRICKS_WALL, Blocks.PRISMARINE_BRICKS);

        // A full 3×3 with no gaps. The top row is prismarine, relic, prismarine; the middle is
        // bricks, sea king fragment, bricks; the bottom is three dark prismarine. This block is
        // made in the normal crafting grid, not at an altar.
        shaped(RecipeCategory.BUILDING_BLOCKS, YakurumBlocks.ABYSSAL_ALTAR).pattern("IRI").pattern("DPD").pattern("EEE")
                .define('E', Blocks.DARK_PRISMARINE).define('I', Blocks.PRISMARINE).define('P', YakurumItems.SEA_KING_FRAGMENT).define('D', Blocks.PRISMARINE_BRICKS).define('R', YakurumItems.WATER_RELIC)
                .unlockedBy(getHasName(YakurumItems.SEA_KING_FRAGMENT), has(YakurumItems.SEA_KING_FRAGMENT)).save(output);
        // Takes 6 chiseled dark prismarine from the stonecutting recipes above in the top and
        // bottom rows, plus 2 glass panes and a heart of the sea in the middle row.
        shaped(RecipeCategory.BUILDING_BLOCKS, YakurumBlocks.SEA_PEDESTAL).pattern("AAA").pattern("SES").pattern("AAA")
                .define('A', YakurumBlocks.CHISELED_DARK_PRISMARINE).define('S', Blocks.GLASS_PANE).define('E', Items.HEART_OF_THE_SEA)
                .unlockedBy(getHasName(Items.HEART_OF_THE_SEA), has(Items.HEART_OF_THE_SEA)).save(output);
        // Upgrades a sea pedestal in the centre, adding a sea king star on top, a full shell block
        // below, 2 frostarce pearls at the sides and 4 coral crystal blocks in the corners. It
        // unlocks once the player holds the pedestal being upgraded.
        shaped(RecipeCategory.BUILDING_BLOCKS, YakurumBlocks.SEA_KING_PEDESTAL).pattern("RFR").pattern("SES").pattern("RAR")
                .define('A', YakurumBlocks.SEA_SHELL_FULL_BLOCK).define('S', YakurumItems.FROSTARCE_PEARL).define('E', YakurumBlocks.SEA_PEDESTAL).define('R', YakurumBlocks.CORAL_CRYSTAL_BLOCK).define('F', YakurumBlocks.SEA_KING_STAR)
                .unlockedBy(getHasName(YakurumBlocks.SEA_PEDESTAL), has(YakurumBlocks.SEA_PEDESTAL)).save(output);

        // Seven nautilus shells, a heart of the sea in the top middle and a crossbow in the
        // centre.
        shaped(RecipeCategory.COMBAT, YakurumItems.NAUTICAL_CROSSBOW).pattern("ASA").pattern("AEA").pattern("AAA")
                .define('A', Items.NAUTILUS_SHELL).define('S', Items.HEART_OF_THE_SEA).define('E', Items.CROSSBOW)
                .unlockedBy(getHasName(Items.NAUTILUS_SHELL), has(Items.NAUTILUS_SHELL)).save(output);

        // Nine emerald shards pack into one vanilla emerald, and one emerald unpacks into nine
        // shards. The last two arguments give the packing recipe its own name and group, so its id
        // is not the one derived from the emerald item.
        nineBlockStorageRecipesWithCustomPacking(RecipeCategory.MISC, YakurumItems.EMERALD_SHARD, RecipeCategory.MISC, Items.EMERALD,
                getHasName(YakurumItems.EMERALD_SHARD), Items.EMERALD.toString());
        // Shapeless with a count of 2, so one inversibloom in any slot gives two berries.
        shapeless(RecipeCategory.FOOD, YakurumItems.INVERSIBERRIES, 2).requires(YakurumBlocks.INVERSIBLOOM)
                .unlockedBy(getHasName(YakurumBlocks.INVERSIBLOOM), has(YakurumBlocks.INVERSIBLOOM)).save(output);

        // Shapeless: one arrow and one water ball anywhere in the grid give a single aquatic
        // arrow.
        shapeless(RecipeCategory.COMBAT, YakurumItems.AQUATIC_ARROW).requires(Items.ARROW).requires(YakurumItems.WATER_BALL)
                .unlockedBy(getHasName(YakurumItems.WATER_BALL), has(YakurumItems.WATER_BALL)).save(output);
        // This and the next two dye recipes produce vanilla dyes. The default id would come from
        // the dye item, so each passes an explicit name that keeps its id separate from other
        // recipes for the same dye.
        shapeless(RecipeCategory.MISC, Items.LIME_DYE).requires(YakurumBlocks.LIMEBELL)
                .unlockedBy(getHasName(YakurumBlocks.LIMEBELL), has(YakurumBlocks.LIMEBELL)).save(output, "lime_dye_from_limebell");
        shapeless(RecipeCategory.MISC, Items.CYAN_DYE).requires(YakurumBlocks.FROSTY_ROSE)
                .unlockedBy(getHasName(YakurumBlocks.FROSTY_ROSE), has(YakurumBlocks.FROSTY_ROSE)).save(output, "cyan_dye_from_frost_rose");
        shapeless(RecipeCategory.MISC, Items.BROWN_DYE).requires(YakurumBlocks.ATROSANGUINEAN_COSMOS)
                .unlockedBy(getHasName(YakurumBlocks.ATROSANGUINEAN_COSMOS), has(YakurumBlocks.ATROSANGUINEAN_COSMOS)).save(output, "brown_dye_from_atrosanguinean_cosmos");

        // A two-row pattern can sit in the top or middle two rows of the grid; the middle slot of
        // the lower row must stay empty. That is 5 damp case shards.
        shaped(RecipeCategory.COMBAT, YakurumItems.DAMP_HELMET).pattern("AAA").pattern("A A").define('A', YakurumItems.DAMP_CASE_SHARD)
                .unlockedBy(getHasName(YakurumItems.DAMP_CASE_SHARD), has(YakurumItems.DAMP_CASE_SHARD)).save(output);

        // Uses 5 iron blocks: two in the top corners and the whole bottom row. The frostarce pearl
        // block goes top middle, with obsidian, a redstone block and a crystal block across the
        // middle row.
        shaped(RecipeCategory.COMBAT, YakurumItems.SNOW_THROWER).pattern("ERE").pattern("PDI").pattern("EEE")
                .define('E', Blocks.IRON_BLOCK).define('I', YakurumBlocks.CRYSTAL_BLOCK).define('P', Blocks.OBSIDIAN).define('D', Blocks.REDSTONE_BLOCK).define('R', YakurumBlocks.FROSTARCE_PEARL_BLOCK)
                .unlockedBy(getHasName(YakurumBlocks.FROSTARCE_PEARL_BLOCK), has(YakurumBlocks.FROSTARCE_PEARL_BLOCK)).save(output);
        // Four emerald blocks on the sides of the top two rows, a crystal block on top and a
        // shield in the centre, then emerald, emerald shard, emerald along the bottom row.
        shaped(RecipeCategory.COMBAT, YakurumItems.EMERALD_SHIELD).pattern("DRD").pattern("DPD").pattern("EIE")
                .define('E', Items.EMERALD).define('I', YakurumItems.EMERALD_SHARD).define('P', Items.SHIELD).define('D', Blocks.EMERALD_BLOCK).define('R', YakurumBlocks.CRYSTAL_BLOCK)
                .unlockedBy(getHasName(Blocks.EMERALD_BLOCK), has(Blocks.EMERALD_BLOCK)).save(output);
        // Upgrades the emerald shield from the previous recipe. It keeps the 4 emerald blocks and
        // adds 2 crystal blocks in the top corners, 2 netherite ingots and a nether star along the
        // bottom.
        shaped(RecipeCategory.COMBAT, YakurumItems.DELTA_SHIELD).pattern("RDR").pattern("DPD").pattern("IEI")
                .define('E', Items.NETHER_STAR).define('I', Items.NETHERITE_INGOT).define('P', YakurumItems.EMERALD_SHIELD).define('D', Blocks.EMERALD_BLOCK).define('R', YakurumBlocks.CRYSTAL_BLOCK)
                .unlockedBy(getHasName(YakurumItems.EMERALD_SHIELD), has(YakurumItems.EMERALD_SHIELD)).save(output);
        // Guardian thorns in all four corners, iron ingots top and bottom middle, prismarine gems
        // at the sides and a guardian eye in the centre. Several guardian recipes below consume
        // this runic.
        shaped(RecipeCategory.MISC, YakurumItems.GUARDIAN_RUNIC).pattern("ERE").pattern("IDI").pattern("ERE")
                .define('R', Items.IRON_INGOT).define('I', YakurumItems.PRISMARINE_GEM).define('D', YakurumItems.GUARDIAN_EYE).define('E', YakurumItems.GUARDIAN_THORN)
                .unlockedBy(getHasName(YakurumItems.PRISMARINE_GEM), has(YakurumItems.PRISMARINE_GEM)).save(output);

        // Six feathers down both side columns, an elytra in the centre, a nether star on top and a
        // firework star at the bottom.
        shaped(RecipeCategory.COMBAT, YakurumItems.ANGEL_WINGS).pattern("ANA").pattern("ASA").pattern("AFA")
                .define('A', Items.FEATHER).define('S', Items.ELYTRA).define('N', Items.NETHER_STAR).define('F', Items.FIREWORK_STAR)
                .unlockedBy(getHasName(Items.ELYTRA), has(Items.ELYTRA)).save(output);
        // The count of 3 means eight dried kelp around one salmon give three sushi per craft.
        shaped(RecipeCategory.FOOD, YakurumItems.SUSHI, 3).pattern("AAA").pattern("ASA").pattern("AAA")
                .define('A', Items.DRIED_KELP).define('S', Items.SALMON).unlockedBy(getHasName(Items.SALMON), has(Items.SALMON)).save(output);
        // Eight gold ingots around one cod give one golden fish.
        shaped(RecipeCategory.FOOD, YakurumItems.GOLDEN_FISH).pattern("AAA").pattern("ASA").pattern("AAA")
                .define('A', Items.GOLD_INGOT).define('S', Items.COD).unlockedBy(getHasName(Items.GOLD_INGOT), has(Items.GOLD_INGOT)).save(output);
        // Two rows of three diamonds, with crystal gems flanking the apple in the middle row: 6
        // diamonds, 2 gems and 1 apple.
        shaped(RecipeCategory.FOOD, YakurumItems.DIAMOND_APPLE).pattern("AAA").pattern("FSF").pattern("AAA")
                .define('A', Items.DIAMOND).define('S', Items.APPLE).define('F', YakurumItems.CRYSTAL_GEM).unlockedBy(getHasName(Items.SALMON), has(Items.SALMON)).save(output);

        // A diagonal pattern with 5 crystal gems and 2 charged creeper scales. Because vanilla
        // shaped recipes also match their mirror image, the flipped diagonal works too.
        shaped(RecipeCategory.TOOLS, YakurumItems.ILLAPA_DISMANTLER).pattern(" AS").pattern("ASA").pattern("AA ")
                .define('A', YakurumItems.CRYSTAL_GEM).define('S', YakurumItems.CHARGED_CREEPER_SCALE)
                .unlockedBy(getHasName(YakurumItems.CHARGED_CREEPER_SCALE), has(YakurumItems.CHARGED_CREEPER_SCALE)).save(output);

        // Netherite sword bottom-left and ink sac top-right, with 4 crystal blocks and the kraken
        // heart in the centre forming the diagonal between them.
        shaped(RecipeCategory.COMBAT, YakurumItems.KRAKEN_BLADE).pattern(" AI").pattern("ASA").pattern("EA ")
                .define('A', YakurumBlocks.CRYSTAL_BLOCK).define('S', YakurumItems.KRAKEN_HEART).define('E', Items.NETHERITE_SWORD).define('I', Items.INK_SAC)
                .unlockedBy(getHasName(YakurumItems.KRAKEN_HEART), has(YakurumItems.KRAKEN_HEART)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.LAUNCHER_SWORD).pattern("GAI").pattern("ASA").pattern("EAG")
                .define('A', YakurumBlocks.CRYSTAL_BLOCK).define('S', YakurumItems.WATER_RELIC).define('E', YakurumItems.CRYSTAL_SWORD).define('I', Items.FIREWORK_STAR).define('G', Items.GOLD_BLOCK)
                .unlockedBy(getHasName(YakurumItems.WATER_RELIC), has(YakurumItems.WATER_RELIC)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.FADING_DAGGER).pattern("GAI").pattern("ASA").pattern("EAG")
                .define('A', YakurumBlocks.CRYSTAL_BLOCK).define('S', YakurumItems.WATER_RELIC).define('E', YakurumItems.CRYSTAL_SWORD).define('I', Items.ENDER_PEARL).define('G', YakurumItems.CRYSTAL_GEM)
                .unlockedBy(getHasName(YakurumItems.WATER_RELIC), has(YakurumItems.WATER_RELIC)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.THUNDER_SWORD).pattern("GAI").pattern("ASA").pattern("EAG")
                .define('A', YakurumBlocks.CRYSTAL_BLOCK).define('S', YakurumItems.WATER_RELIC).define('E', YakurumItems.CRYSTAL_SWORD).define('I', YakurumItems.CHARGED_CREEPER_SCALE).define('G', Items.DIAMOND_BLOCK)
                .unlockedBy(getHasName(YakurumItems.WATER_RELIC), has(YakurumItems.WATER_RELIC)).save(output);
        // Upgrades an aquatic bow in the centre, with 4 diamonds in the corners and 4 hearts of
        // the sea on the edges.
        shaped(RecipeCategory.COMBAT, YakurumItems.BUBBLE_BOW).pattern("ASA").pattern("SES").pattern("ASA")
                .define('A', Items.DIAMOND).define('S', Items.HEART_OF_THE_SEA).define('E', YakurumItems.AQUATIC_BOW)
                .unlockedBy(getHasName(YakurumItems.AQUATIC_BOW), has(YakurumItems.AQUATIC_BOW)).save(output);

        // Consumes the "off" robot guardian from the next recipe in the centre, with 4 bituminous
        // coal on the edges and 4 redstone blocks in the corners. Its only ingredient chain runs
        // through the next recipe.
        shaped(RecipeCategory.MISC, YakurumItems.ROBOT_GUARDIAN_ON).pattern("GSG").pattern("SAS").pattern("GSG")
                .define('A', YakurumItems.ROBOT_GUARDIAN_OFF).define('S', YakurumItems.BITOMINOUS_COAL).define('G', Items.REDSTONE_BLOCK)
                .unlockedBy(getHasName(YakurumItems.ROBOT_GUARDIAN_OFF), has(YakurumItems.ROBOT_GUARDIAN_OFF)).save(output);
        // Five obsidian (top corners and the full bottom row), a coal block top middle, 2 iron
        // blocks at the sides and a guardian runic in the centre.
        shaped(RecipeCategory.MISC, YakurumItems.ROBOT_GUARDIAN_OFF).pattern("GHG").pattern("SAS").pattern("GGG")
                .define('A', YakurumItems.GUARDIAN_RUNIC).define('S', Items.IRON_BLOCK).define('G', Items.OBSIDIAN).define('H', YakurumBlocks.BITOMINOUS_COAL_BLOCK)
                .unlockedBy(getHasName(YakurumItems.GUARDIAN_RUNIC), has(YakurumItems.GUARDIAN_RUNIC)).save(output);
        // Four pearls in the corners, redstone top middle, 3 iron ingots (both sides and bottom
        // middle) and a guardian eye in the centre.
        shaped(RecipeCategory.MISC, YakurumItems.MECHANIC_GUARDIAN_EYE_SPAWN).pattern("GIG").pattern("SAS").pattern("GSG")
                .define('A', YakurumItems.GUARDIAN_EYE).define('S', Items.IRON_INGOT).define('I', Items.REDSTONE).define('G', YakurumItems.PEARL)
                .unlockedBy(getHasName(YakurumItems.GUARDIAN_EYE), has(YakurumItems.GUARDIAN_EYE)).save(output);
        // Four iron blocks in the corners, 4 crystal gems on the edges and a heart of the sea in
        // the centre. The relic feeds the altar recipes above and several shaped recipes here.
        shaped(RecipeCategory.MISC, YakurumItems.WATER_RELIC).pattern("EDE").pattern("DID").pattern("EDE")
                .define('D', YakurumItems.CRYSTAL_GEM).define('I', Items.HEART_OF_THE_SEA).define('E', Blocks.IRON_BLOCK)
                .unlockedBy(getHasName(YakurumItems.CRYSTAL_GEM), has(YakurumItems.CRYSTAL_GEM)).save(output);
        // The centre slot is blank, so the recipe matches only when it is empty. The rest is 4
        // guardian runics in the corners, 2 crystal blocks top and bottom middle, and 2 prismarine
        // at the sides.
        shaped(RecipeCategory.MISC, YakurumItems.GUARDIAN_BATTERY).pattern("SAS").pattern("E E").pattern("SAS")
                .define('A', YakurumBlocks.CRYSTAL_BLOCK).define('S', YakurumItems.GUARDIAN_RUNIC).define('E', Blocks.PRISMARINE)
                .unlockedBy(getHasName(YakurumItems.GUARDIAN_RUNIC), has(YakurumItems.GUARDIAN_RUNIC)).save(output);
        // Six dew gouts down both side columns, with a kraken heart, a water relic and the music
        // disc stacked down the middle column.
        shaped(RecipeCategory.MISC, YakurumItems.OCEAN_RUNIC).pattern("ASA").pattern("AFA").pattern("AEA")
                .define('A', YakurumItems.DEW_GOUT).define('S', YakurumItems.KRAKEN_HEART).define('E', YakurumItems.OCEAN_WHISPERS_MUSIC_DISC).define('F', YakurumItems.WATER_RELIC)
                .unlockedBy(getHasName(YakurumItems.WATER_RELIC), has(YakurumItems.WATER_RELIC)).save(output);

        // Cooking time is in ticks: 200 ticks is 10 seconds at 20 ticks per second. Each raw fish
        // gives one cooked fish and 0.35 experience.
        SimpleCookingRecipeBuilder.smelting(Ingredient.of(YakurumItems.PAICHE), RecipeCategory.FOOD, YakurumItems.COOKED_PAICHE, 0.35F, 200)
                .unlockedBy(getHasName(YakurumItems.PAICHE), has(YakurumItems.PAICHE)).save(output);
        SimpleCookingRecipeBuilder.smelting(Ingredient.of(YakurumItems.YELLOW_COD), RecipeCategory.FOOD, YakurumItems.COOKED_YELLOW_COD, 0.35F, 200)
                .unlockedBy(getHasName(YakurumItems.YELLOW_COD), has(YakurumItems.YELLOW_COD)).save(output);

        // The list feeds both oreSmelting and oreBlasting, which create one recipe per listed
        // input. Each id is built from the result, a smelting or blasting suffix and the input's
        // name, so adding an ore to the list adds two recipes without id clashes.
        List<ItemLike> BITOMINOUS_SMELTABLES = List.of(YakurumBlocks.BITOMINOUS_COAL_ORE);
        // Nine coal make one coal block and the block gives nine coal back. The last two arguments
        // set the unpacking recipe's name and group explicitly, from the coal item.
        nineBlockStorageRecipesRecipesWithCustomUnpacking(RecipeCategory.MISC, YakurumItems.BITOMINOUS_COAL, RecipeCategory.BUILDING_BLOCKS, YakurumBlocks.BITOMINOUS_COAL_BLOCK, getSimpleRecipeName(YakurumItems.BITOMINOUS_COAL), getItemName(YakurumItems.BITOMINOUS_COAL));
        // Blasting uses 100 ticks against smelting's 200, half the time for the same 0.25
        // experience. The shared "bitominous" group string groups these recipes together in the
        // recipe book.
        oreSmelting(BITOMINOUS_SMELTABLES, RecipeCategory.MISC, YakurumItems.BITOMINOUS_COAL, 0.25F, 200, "bitominous");
        oreBlasting(BITOMINOUS_SMELTABLES, RecipeCategory.MISC, YakurumItems.BITOMINOUS_COAL, 0.25F, 100, "bitominous");

        // With a count of 4, one coal above one stick gives four torches. The define calls may
        // come before the pattern because the builder checks its keys only at save time. X uses an
        // explicit Ingredient, where the other defines pass an item directly.
        shaped(RecipeCategory.DECORATIONS, YakurumBlocks.BITOMINOUS_TORCH, 4).define('#', Items.STICK).define('X', Ingredient.of(YakurumItems.BITOMINOUS_COAL)).pattern("X").pattern("#")
                .unlockedBy(getHasName(YakurumItems.BITOMINOUS_COAL), has(YakurumItems.BITOMINOUS_COAL)).save(output);
        // Eight iron nuggets around one bituminous torch give a single lantern.
        shaped(RecipeCategory.DECORATIONS, YakurumBlocks.BITOMINOUS_LANTERN).define('#', YakurumBlocks.BITOMINOUS_TORCH).define('X', Items.IRON_NUGGET).pattern("XXX").pattern("X#X").pattern("XXX")
                .unlockedBy(getHasName(YakurumBlocks.BITOMINOUS_TORCH), has(YakurumBlocks.BITOMINOUS_TORCH)).save(output);

        // Three ore variants share one result, so this list produces 3 smelting and 3 blasting
        // recipes, six in all, each giving 1.0 experience.
        List<ItemLike> AQUAMARINE_SMELTABLES = List.of(YakurumBlocks.ANDESITE_AQUAMARINE_ORE, YakurumBlocks.DIORITE_AQUAMARINE_ORE, YakurumBlocks.GRANITE_AQUAMARINE_ORE);
        nineBlockStorageRecipesRecipesWithCustomUnpacking(RecipeCategory.MISC, YakurumItems.AQUAMARINE, RecipeCategory.BUILDING_BLOCKS, YakurumBlocks.AQUAMARINE_BLOCK, getSimpleRecipeName(YakurumItems.AQUAMARINE), getItemName(YakurumItems.AQUAMARINE));
        oreSmelting(AQUAMARINE_SMELTABLES, RecipeCategory.MISC, YakurumItems.AQUAMARINE, 1.0F, 200, "aquamarine");
        oreBlasting(AQUAMARINE_SMELTABLES, RecipeCategory.MISC, YakurumItems.AQUAMARINE, 1.0F, 100, "aquamarine");

        // The armor sets below (aquamarine, crystal, sea shell, prismarine, pearl, coral,
        // frostarce) reuse the vanilla shapes. The helmet takes 5 material, the chestplate 8, the
        // leggings 7 and the boots 4, so a full set costs 24. The two-row helmet and boots
        // patterns can sit at any row offset in the grid.
        shaped(RecipeCategory.COMBAT, YakurumItems.AQUAMARINE_HELMET).pattern("AAA").pattern("A A").define('A', YakurumItems.AQUAMARINE)
                .unlockedBy(getHasName(YakurumItems.AQUAMARINE), has(YakurumItems.AQUAMARINE)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.AQUAMARINE_CHESTPLATE).pattern("A A").pattern("AAA").pattern("AAA").define('A', YakurumItems.AQUAMARINE)
                .unlockedBy(getHasName(YakurumItems.AQUAMARINE), has(YakurumItems.AQUAMARINE)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.AQUAMARINE_LEGGINGS).pattern("AAA").pattern("A A").pattern("A A").define('A', YakurumItems.AQUAMARINE)
                .unlockedBy(getHasName(YakurumItems.AQUAMARINE), has(YakurumItems.AQUAMARINE)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.AQUAMARINE_BOOTS).pattern("A A").pattern("A A").define('A', YakurumItems.AQUAMARINE)
                .unlockedBy(getHasName(YakurumItems.AQUAMARINE), has(YakurumItems.AQUAMARINE)).save(output);
        // Tool shapes repeat for each material: sword 2 material and 1 stick, pickaxe 3 and 2, axe
        // 3 and 2, shovel 1 and 2, hoe 2 and 2. Narrow patterns slide across the grid, and the axe
        // and hoe also match their mirror image.
        shaped(RecipeCategory.COMBAT, YakurumItems.AQUAMARINE_SWORD).pattern("A").pattern("A").pattern("S").define('A', YakurumItems.AQUAMARINE).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.AQUAMARINE), has(YakurumItems.AQUAMARINE)).save(output);
        shaped(RecipeCategory.TOOLS, YakurumItems.AQUAMARINE_PICKAXE).pattern("AAA").pattern(" S ").pattern(" S ").define('A', YakurumItems.AQUAMARINE).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.AQUAMARINE), has(YakurumItems.AQUAMARINE)).save(output);
        shaped(RecipeCategory.TOOLS, YakurumItems.AQUAMARINE_AXE).pattern("AA").pattern("AS").pattern(" S").define('A', YakurumItems.AQUAMARINE).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.AQUAMARINE), has(YakurumItems.AQUAMARINE)).save(output);
        shaped(RecipeCategory.TOOLS, YakurumItems.AQUAMARINE_SHOVEL).pattern("A").pattern("S").pattern("S").define('A', YakurumItems.AQUAMARINE).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.AQUAMARINE), has(YakurumItems.AQUAMARINE)).save(output);
        shaped(RecipeCategory.TOOLS, YakurumItems.AQUAMARINE_HOE).pattern("AA").pattern(" S").pattern(" S").define('A', YakurumItems.AQUAMARINE).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.AQUAMARINE), has(YakurumItems.AQUAMARINE)).save(output);

        // The two crystal ores give 0.8 experience each, producing 2 smelting and 2 blasting
        // recipes.
        List<ItemLike> CRYSTAL_SMELTABLES = List.of(YakurumBlocks.CRYSTAL_ORE, YakurumBlocks.DEEPSLATE_CRYSTAL_ORE);
        // Crystal gem and crystal block convert 9 to 1 and back. The crystal block is an
        // ingredient in many recipes above, including the water essence altar recipe.
        nineBlockStorageRecipesRecipesWithCustomUnpacking(RecipeCategory.MISC, YakurumItems.CRYSTAL_GEM, RecipeCategory.BUILDING_BLOCKS, YakurumBlocks.CRYSTAL_BLOCK, getSimpleRecipeName(YakurumItems.CRYSTAL_GEM), getItemName(YakurumItems.CRYSTAL_GEM));
        oreSmelting(CRYSTAL_SMELTABLES, RecipeCategory.MISC, YakurumItems.CRYSTAL_GEM, 0.8F, 200, "crystal");
        oreBlasting(CRYSTAL_SMELTABLES, RecipeCategory.MISC, YakurumItems.CRYSTAL_GEM, 0.8F, 100, "crystal");

        // The crystal armor uses the same shapes and counts as the aquamarine set, unlocked by the
        // crystal gem.
        shaped(RecipeCategory.COMBAT, YakurumItems.CRYSTAL_HELMET).pattern("AAA").pattern("A A").define('A', YakurumItems.CRYSTAL_GEM)
                .unlockedBy(getHasName(YakurumItems.CRYSTAL_GEM), has(YakurumItems.CRYSTAL_GEM)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.CRYSTAL_CHESTPLATE).pattern("A A").pattern("AAA").pattern("AAA").define('A', YakurumItems.CRYSTAL_GEM)
                .unlockedBy(getHasName(YakurumItems.CRYSTAL_GEM), has(YakurumItems.CRYSTAL_GEM)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.CRYSTAL_LEGGINGS).pattern("AAA").pattern("A A").pattern("A A").define('A', YakurumItems.CRYSTAL_GEM)
                .unlockedBy(getHasName(YakurumItems.CRYSTAL_GEM), has(YakurumItems.CRYSTAL_GEM)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.CRYSTAL_BOOTS).pattern("A A").pattern("A A").define('A', YakurumItems.CRYSTAL_GEM)
                .unlockedBy(getHasName(YakurumItems.CRYSTAL_GEM), has(YakurumItems.CRYSTAL_GEM)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.CRYSTAL_SWORD).pattern("A").pattern("A").pattern("S").define('A', YakurumItems.CRYSTAL_GEM).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.CRYSTAL_GEM), has(YakurumItems.CRYSTAL_GEM)).save(output);
        shaped(RecipeCategory.TOOLS, YakurumItems.CRYSTAL_PICKAXE).pattern("AAA").pattern(" S ").pattern(" S ").define('A', YakurumItems.CRYSTAL_GEM).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.CRYSTAL_GEM), has(YakurumItems.CRYSTAL_GEM)).save(output);
        shaped(RecipeCategory.TOOLS, YakurumItems.CRYSTAL_AXE).pattern("AA").pattern("AS").pattern(" S").define('A', YakurumItems.CRYSTAL_GEM).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.CRYSTAL_GEM), has(YakurumItems.CRYSTAL_GEM)).save(output);
        shaped(RecipeCategory.TOOLS, YakurumItems.CRYSTAL_SHOVEL).pattern("A").pattern("S").pattern("S").define('A', YakurumItems.CRYSTAL_GEM).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.CRYSTAL_GEM), has(YakurumItems.CRYSTAL_GEM)).save(output);
        shaped(RecipeCategory.TOOLS, YakurumItems.CRYSTAL_HOE).pattern("AA").pattern(" S").pattern(" S").define('A', YakurumItems.CRYSTAL_GEM).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.CRYSTAL_GEM), has(YakurumItems.CRYSTAL_GEM)).save(output);

        // Here both sides of the storage pair are blocks. Nine sea shell blocks make one full sea
        // shell block, and the full block splits back into nine. The explicit unpacking name comes
        // from the sea shell block.
        nineBlockStorageRecipesRecipesWithCustomUnpacking(RecipeCategory.MISC, YakurumBlocks.SEA_SHELL_BLOCK, RecipeCategory.BUILDING_BLOCKS, YakurumBlocks.SEA_SHELL_FULL_BLOCK, getSimpleRecipeName(YakurumBlocks.SEA_SHELL_BLOCK), getItemName(YakurumBlocks.SEA_SHELL_BLOCK));

        // The sea shell armor uses the sea shell block itself as its material, in the usual
        // 5/8/7/4 shapes.
        shaped(RecipeCategory.COMBAT, YakurumItems.SEA_SHELL_HELMET).pattern("AAA").pattern("A A").define('A', YakurumBlocks.SEA_SHELL_BLOCK)
                .unlockedBy(getHasName(YakurumBlocks.SEA_SHELL_BLOCK), has(YakurumBlocks.SEA_SHELL_BLOCK)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.SEA_SHELL_CHESTPLATE).pattern("A A").pattern("AAA").pattern("AAA").define('A', YakurumBlocks.SEA_SHELL_BLOCK)
                .unlockedBy(getHasName(YakurumBlocks.SEA_SHELL_BLOCK), has(YakurumBlocks.SEA_SHELL_BLOCK)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.SEA_SHELL_LEGGINGS).pattern("AAA").pattern("A A").pattern("A A").define('A', YakurumBlocks.SEA_SHELL_BLOCK)
                .unlockedBy(getHasName(YakurumBlocks.SEA_SHELL_BLOCK), has(YakurumBlocks.SEA_SHELL_BLOCK)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.SEA_SHELL_BOOTS).pattern("A A").pattern("A A").define('A', YakurumBlocks.SEA_SHELL_BLOCK)
                .unlockedBy(getHasName(YakurumBlocks.SEA_SHELL_BLOCK), has(YakurumBlocks.SEA_SHELL_BLOCK)).save(output);
        // Unlike the other swords, this one has two water balls on top and the sea shell block in
        // the bottom slot, in place of a stick.
        shaped(RecipeCategory.COMBAT, YakurumItems.SEA_SHELL_SWORD).pattern("S").pattern("S").pattern("A").define('A', YakurumBlocks.SEA_SHELL_BLOCK).define('S', YakurumItems.WATER_BALL)
                .unlockedBy(getHasName(YakurumBlocks.SEA_SHELL_BLOCK), has(YakurumBlocks.SEA_SHELL_BLOCK)).save(output);

        // Three columns of shard, crystal gem, shard give 6 prismarine shards and 3 crystal gems
        // for one prismarine gem.
        shaped(RecipeCategory.MISC, YakurumItems.PRISMARINE_GEM).pattern("ASA").pattern("ASA").pattern("ASA").define('A', Items.PRISMARINE_SHARD).define('S', YakurumItems.CRYSTAL_GEM)
                .unlockedBy(getHasName(YakurumItems.CRYSTAL_GEM), has(YakurumItems.CRYSTAL_GEM)).save(output);
        // Prismarine gem and prismarine gem block convert 9 to 1 and back, with the unpacking
        // recipe named after the gem.
        nineBlockStorageRecipesRecipesWithCustomUnpacking(RecipeCategory.MISC, YakurumItems.PRISMARINE_GEM, RecipeCategory.BUILDING_BLOCKS, YakurumBlocks.PRISMARINE_GEM_BLOCK, getSimpleRecipeName(YakurumItems.PRISMARINE_GEM), getItemName(YakurumItems.PRISMARINE_GEM));

        shaped(RecipeCategory.COMBAT, YakurumItems.PRISMARINE_HELMET).pattern("AAA").pattern("A A").define('A', YakurumItems.PRISMARINE_GEM)
                .unlockedBy(getHasName(YakurumItems.PRISMARINE_GEM), has(YakurumItems.PRISMARINE_GEM)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.PRISMARINE_CHESTPLATE).pattern("A A").pattern("AAA").pattern("AAA").define('A', YakurumItems.PRISMARINE_GEM)
                .unlockedBy(getHasName(YakurumItems.PRISMARINE_GEM), has(YakurumItems.PRISMARINE_GEM)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.PRISMARINE_LEGGINGS).pattern("AAA").pattern("A A").pattern("A A").define('A', YakurumItems.PRISMARINE_GEM)
                .unlockedBy(getHasName(YakurumItems.PRISMARINE_GEM), has(YakurumItems.PRISMARINE_GEM)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.PRISMARINE_BOOTS).pattern("A A").pattern("A A").define('A', YakurumItems.PRISMARINE_GEM)
                .unlockedBy(getHasName(YakurumItems.PRISMARINE_GEM), has(YakurumItems.PRISMARINE_GEM)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.PRISMARINE_SWORD).pattern("A").pattern("A").pattern("S").define('A', YakurumItems.PRISMARINE_GEM).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.PRISMARINE_GEM), has(YakurumItems.PRISMARINE_GEM)).save(output);
        shaped(RecipeCategory.TOOLS, YakurumItems.PRISMARINE_PICKAXE).pattern("AAA").pattern(" S ").pattern(" S ").define('A', YakurumItems.PRISMARINE_GEM).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.PRISMARINE_GEM), has(YakurumItems.PRISMARINE_GEM)).save(output);
        shaped(RecipeCategory.TOOLS, YakurumItems.PRISMARINE_AXE).pattern("AA").pattern("AS").pattern(" S").define('A', YakurumItems.PRISMARINE_GEM).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.PRISMARINE_GEM), has(YakurumItems.PRISMARINE_GEM)).save(output);
        shaped(RecipeCategory.TOOLS, YakurumItems.PRISMARINE_SHOVEL).pattern("A").pattern("S").pattern("S").define('A', YakurumItems.PRISMARINE_GEM).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.PRISMARINE_GEM), has(YakurumItems.PRISMARINE_GEM)).save(output);
        shaped(RecipeCategory.TOOLS, YakurumItems.PRISMARINE_HOE).pattern("AA").pattern(" S").pattern(" S").define('A', YakurumItems.PRISMARINE_GEM).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.PRISMARINE_GEM), has(YakurumItems.PRISMARINE_GEM)).save(output);

        // Pearl and pearl block convert 9 to 1 and back. The unpacking recipe is named from the
        // pearl.
        nineBlockStorageRecipesRecipesWithCustomUnpacking(RecipeCategory.MISC, YakurumItems.PEARL, RecipeCategory.BUILDING_BLOCKS, YakurumBlocks.PEARL_BLOCK, getSimpleRecipeName(YakurumItems.PEARL), getItemName(YakurumItems.PEARL));

        shaped(RecipeCategory.COMBAT, YakurumItems.PEARL_HELMET).pattern("AAA").pattern("A A").define('A', YakurumItems.PEARL)
                .unlockedBy(getHasName(YakurumItems.PEARL), has(YakurumItems.PEARL)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.PEARL_CHESTPLATE).pattern("A A").pattern("AAA").pattern("AAA").define('A', YakurumItems.PEARL)
                .unlockedBy(getHasName(YakurumItems.PEARL), has(YakurumItems.PEARL)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.PEARL_LEGGINGS).pattern("AAA").pattern("A A").pattern("A A").define('A', YakurumItems.PEARL)
                .unlockedBy(getHasName(YakurumItems.PEARL), has(YakurumItems.PEARL)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.PEARL_BOOTS).pattern("A A").pattern("A A").define('A', YakurumItems.PEARL)
                .unlockedBy(getHasName(YakurumItems.PEARL), has(YakurumItems.PEARL)).save(output);
        // A ring of 8 pearls with only the centre empty. It differs from the chestplate, whose gap
        // is top middle, so the two recipes never match the same grid.
        shaped(RecipeCategory.COMBAT, YakurumItems.PEARL_NECKLACE).pattern("AAA").pattern("A A").pattern("AAA").define('A', YakurumItems.PEARL)
                .unlockedBy(getHasName(YakurumItems.PEARL), has(YakurumItems.PEARL)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.PEARL_SWORD).pattern("A").pattern("A").pattern("S").define('A', YakurumItems.PEARL).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.PEARL), has(YakurumItems.PEARL)).save(output);
        shaped(RecipeCategory.TOOLS, YakurumItems.PEARL_PICKAXE).pattern("AAA").pattern(" S ").pattern(" S ").define('A', YakurumItems.PEARL).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.PEARL), has(YakurumItems.PEARL)).save(output);
        shaped(RecipeCategory.TOOLS, YakurumItems.PEARL_AXE).pattern("AA").pattern("AS").pattern(" S").define('A', YakurumItems.PEARL).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.PEARL), has(YakurumItems.PEARL)).save(output);
        shaped(RecipeCategory.TOOLS, YakurumItems.PEARL_SHOVEL).pattern("A").pattern("S").pattern("S").define('A', YakurumItems.PEARL).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.PEARL), has(YakurumItems.PEARL)).save(output);
        shaped(RecipeCategory.TOOLS, YakurumItems.PEARL_HOE).pattern("AA").pattern(" S").pattern(" S").define('A', YakurumItems.PEARL).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.PEARL), has(YakurumItems.PEARL)).save(output);

        // Three columns of coral crystal, crystal gem, coral crystal give 6 coral crystals and 3
        // crystal gems for one coral crystal gem, which the coral gear below uses.
        shaped(RecipeCategory.MISC, YakurumItems.CORAL_CRYSTAL_GEM).pattern("ASA").pattern("ASA").pattern("ASA")
                .define('A', YakurumItems.CORAL_CRYSTAL).define('S', YakurumItems.CRYSTAL_GEM)
                .unlockedBy(getHasName(YakurumItems.CRYSTAL_GEM), has(YakurumItems.CRYSTAL_GEM)).save(output);
        nineBlockStorageRecipesRecipesWithCustomUnpacking(RecipeCategory.MISC, YakurumItems.CORAL_CRYSTAL_GEM, RecipeCategory.BUILDING_BLOCKS, YakurumBlocks.CORAL_CRYSTAL_BLOCK, getSimpleRecipeName(YakurumItems.CORAL_CRYSTAL_GEM), getItemName(YakurumItems.CORAL_CRYSTAL_GEM));

        // The coral set uses the same 5/8/7/4 armor and tool shapes as the other materials, with
        // the coral crystal gem in place of A.
        shaped(RecipeCategory.COMBAT, YakurumItems.CORAL_HELMET).pattern("AAA").pattern("A A").define('A', YakurumItems.CORAL_CRYSTAL_GEM)
                .unlockedBy(getHasName(YakurumItems.CORAL_CRYSTAL_GEM), has(YakurumItems.CORAL_CRYSTAL_GEM)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.CORAL_CHESTPLATE).pattern("A A").pattern("AAA").pattern("AAA").define('A', YakurumItems.CORAL_CRYSTAL_GEM)
                .unlockedBy(getHasName(YakurumItems.CORAL_CRYSTAL_GEM), has(YakurumItems.CORAL_CRYSTAL_GEM)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.CORAL_LEGGINGS).pattern("AAA").pattern("A A").pattern("A A").define('A', YakurumItems.CORAL_CRYSTAL_GEM)
                .unlockedBy(getHasName(YakurumItems.CORAL_CRYSTAL_GEM), has(YakurumItems.CORAL_CRYSTAL_GEM)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.CORAL_BOOTS).pattern("A A").pattern("A A").define('A', YakurumItems.CORAL_CRYSTAL_GEM)
                .unlockedBy(getHasName(YakurumItems.CORAL_CRYSTAL_GEM), has(YakurumItems.CORAL_CRYSTAL_GEM)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.CORAL_SWORD).pattern("A").pattern("A").pattern("S").define('A', YakurumItems.CORAL_CRYSTAL_GEM).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.CORAL_CRYSTAL_GEM), has(YakurumItems.CORAL_CRYSTAL_GEM)).save(output);
        shaped(RecipeCategory.TOOLS, YakurumItems.CORAL_PICKAXE).pattern("AAA").pattern(" S ").pattern(" S ").define('A', YakurumItems.CORAL_CRYSTAL_GEM).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.CORAL_CRYSTAL_GEM), has(YakurumItems.CORAL_CRYSTAL_GEM)).save(output);
        shaped(RecipeCategory.TOOLS, YakurumItems.CORAL_AXE).pattern("AA").pattern("AS").pattern(" S").define('A', YakurumItems.CORAL_CRYSTAL_GEM).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.CORAL_CRYSTAL_GEM), has(YakurumItems.CORAL_CRYSTAL_GEM)).save(output);
        shaped(RecipeCategory.TOOLS, YakurumItems.CORAL_SHOVEL).pattern("A").pattern("S").pattern("S").define('A', YakurumItems.CORAL_CRYSTAL_GEM).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.CORAL_CRYSTAL_GEM), has(YakurumItems.CORAL_CRYSTAL_GEM)).save(output);
        shaped(RecipeCategory.TOOLS, YakurumItems.CORAL_HOE).pattern("AA").pattern(" S").pattern(" S").define('A', YakurumItems.CORAL_CRYSTAL_GEM).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.CORAL_CRYSTAL_GEM), has(YakurumItems.CORAL_CRYSTAL_GEM)).save(output);

        // Eight frostarce fragments around one pearl make one frostarce pearl. The storage, armor
        // and tool recipes that follow all consume this pearl.
        shaped(RecipeCategory.MISC, YakurumItems.FROSTARCE_PEARL).pattern("AAA").pattern("ASA").pattern("AAA")
                .define('A', YakurumItems.FROSTARCE_FRAGMENT).define('S', YakurumItems.PEARL)
                .unlockedBy(getHasName(YakurumItems.PEARL), has(YakurumItems.PEARL)).save(output);
        nineBlockStorageRecipesRecipesWithCustomUnpacking(RecipeCategory.MISC, YakurumItems.FROSTARCE_PEARL, RecipeCategory.BUILDING_BLOCKS, YakurumBlocks.FROSTARCE_PEARL_BLOCK, getSimpleRecipeName(YakurumItems.FROSTARCE_PEARL), getItemName(YakurumItems.FROSTARCE_PEARL));

        shaped(RecipeCategory.COMBAT, YakurumItems.FROSTARCE_HELMET).pattern("AAA").pattern("A A").define('A', YakurumItems.FROSTARCE_PEARL)
                .unlockedBy(getHasName(YakurumItems.FROSTARCE_PEARL), has(YakurumItems.FROSTARCE_PEARL)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.FROSTARCE_CHESTPLATE).pattern("A A").pattern("AAA").pattern("AAA").define('A', YakurumItems.FROSTARCE_PEARL)
                .unlockedBy(getHasName(YakurumItems.FROSTARCE_PEARL), has(YakurumItems.FROSTARCE_PEARL)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.FROSTARCE_LEGGINGS).pattern("AAA").pattern("A A").pattern("A A").define('A', YakurumItems.FROSTARCE_PEARL)
                .unlockedBy(getHasName(YakurumItems.FROSTARCE_PEARL), has(YakurumItems.FROSTARCE_PEARL)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.FROSTARCE_BOOTS).pattern("A A").pattern("A A").define('A', YakurumItems.FROSTARCE_PEARL)
                .unlockedBy(getHasName(YakurumItems.FROSTARCE_PEARL), has(YakurumItems.FROSTARCE_PEARL)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.FROSTARCE_SWORD).pattern("A").pattern("A").pattern("S").define('A', YakurumItems.FROSTARCE_PEARL).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.FROSTARCE_PEARL), has(YakurumItems.FROSTARCE_PEARL)).save(output);
        shaped(RecipeCategory.TOOLS, YakurumItems.FROSTARCE_PICKAXE).pattern("AAA").pattern(" S ").pattern(" S ").define('A', YakurumItems.FROSTARCE_PEARL).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.FROSTARCE_PEARL), has(YakurumItems.FROSTARCE_PEARL)).save(output);
        shaped(RecipeCategory.TOOLS, YakurumItems.FROSTARCE_AXE).pattern("AA").pattern("AS").pattern(" S").define('A', YakurumItems.FROSTARCE_PEARL).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.FROSTARCE_PEARL), has(YakurumItems.FROSTARCE_PEARL)).save(output);
        shaped(RecipeCategory.TOOLS, YakurumItems.FROSTARCE_SHOVEL).pattern("A").pattern("S").pattern("S").define('A', YakurumItems.FROSTARCE_PEARL).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.FROSTARCE_PEARL), has(YakurumItems.FROSTARCE_PEARL)).save(output);
        shaped(RecipeCategory.TOOLS, YakurumItems.FROSTARCE_HOE).pattern("AA").pattern(" S").pattern(" S").define('A', YakurumItems.FROSTARCE_PEARL).define('S', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.FROSTARCE_PEARL), has(YakurumItems.FROSTARCE_PEARL)).save(output);

        // Two spider eyes in the top corners, with spider leather filling the top middle and the
        // bottom row (4 in all). Two strings flank the leather helmet in the middle row.
        shaped(RecipeCategory.COMBAT, YakurumItems.SPIDER_HELMET).pattern("FAF").pattern("SES").pattern("AAA")
                .define('A', YakurumItems.SPIDER_LEATHER).define('S', Items.STRING).define('F', Items.SPIDER_EYE).define('E', Items.LEATHER_HELMET)
                .unlockedBy(getHasName(YakurumItems.SPIDER_LEATHER), has(YakurumItems.SPIDER_LEATHER)).save(output);
        // The chestplate, leggings and boots share one pattern. Six spider leather fill the top
        // and bottom rows, and two strings flank the matching leather piece in the middle.
        shaped(RecipeCategory.COMBAT, YakurumItems.SPIDER_CHESTPLATE).pattern("AAA").pattern("SES").pattern("AAA")
                .define('A', YakurumItems.SPIDER_LEATHER).define('S', Items.STRING).define('E', Items.LEATHER_CHESTPLATE)
                .unlockedBy(getHasName(YakurumItems.SPIDER_LEATHER), has(YakurumItems.SPIDER_LEATHER)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.SPIDER_LEGGINGS).pattern("AAA").pattern("SES").pattern("AAA")
                .define('A', YakurumItems.SPIDER_LEATHER).define('S', Items.STRING).define('E', Items.LEATHER_LEGGINGS)
                .unlockedBy(getHasName(YakurumItems.SPIDER_LEATHER), has(YakurumItems.SPIDER_LEATHER)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.SPIDER_BOOTS).pattern("AAA").pattern("SES").pattern("AAA")
                .define('A', YakurumItems.SPIDER_LEATHER).define('S', Items.STRING).define('E', Items.LEATHER_BOOTS)
                .unlockedBy(getHasName(YakurumItems.SPIDER_LEATHER), has(YakurumItems.SPIDER_LEATHER)).save(output);

        // The hockey set repeats the spider layout with six white wool, two iron blocks and the
        // matching leather piece in the centre.
        shaped(RecipeCategory.COMBAT, YakurumItems.HOCKEY_HELMET).pattern("AAA").pattern("SES").pattern("AAA")
                .define('A', Blocks.WHITE_WOOL).define('S', Blocks.IRON_BLOCK).define('E', Items.LEATHER_HELMET)
                .unlockedBy(getHasName(Blocks.IRON_BLOCK), has(Blocks.IRON_BLOCK)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.HOCKEY_CHESTPLATE).pattern("AAA").pattern("SES").pattern("AAA")
                .define('A', Blocks.WHITE_WOOL).define('S', Blocks.IRON_BLOCK).define('E', Items.LEATHER_CHESTPLATE)
                .unlockedBy(getHasName(Blocks.IRON_BLOCK), has(Blocks.IRON_BLOCK)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.HOCKEY_LEGGINGS).pattern("AAA").pattern("SES").pattern("AAA")
                .define('A', Blocks.WHITE_WOOL).define('S', Blocks.IRON_BLOCK).define('E', Items.LEATHER_LEGGINGS)
                .unlockedBy(getHasName(Blocks.IRON_BLOCK), has(Blocks.IRON_BLOCK)).save(output);
        shaped(RecipeCategory.COMBAT, YakurumItems.HOCKEY_BOOTS).pattern("AAA").pattern("SES").pattern("AAA")
                .define('A', Blocks.WHITE_WOOL).define('S', Blocks.IRON_BLOCK).define('E', Items.LEATHER_BOOTS)
                .unlockedBy(getHasName(Blocks.IRON_BLOCK), has(Blocks.IRON_BLOCK)).save(output);
        // An iron block and two quartz blocks form the top row, with dark oak logs down the left
        // column. The trailing spaces keep every row three wide, as shaped patterns require.
        shaped(RecipeCategory.COMBAT, YakurumItems.HOCKEY_STICK).pattern("AEE").pattern("S  ").pattern("S  ")
                .define('A', Blocks.IRON_BLOCK).define('S', Blocks.DARK_OAK_LOG).define('E', Blocks.QUARTZ_BLOCK)
                .unlockedBy(getHasName(Blocks.IRON_BLOCK), has(Blocks.IRON_BLOCK)).save(output);

        // Two guardian runics in the top corners and 3 prismarine gems (top middle and both sides
        // of the second row), with the slot below the centre left empty.
        shaped(RecipeCategory.MISC, YakurumItems.GUARDIAN_HELMET).pattern("DID").pattern("I I").define('I', YakurumItems.PRISMARINE_GEM).define('D', YakurumItems.GUARDIAN_RUNIC)
                .unlockedBy(getHasName(YakurumItems.GUARDIAN_RUNIC), has(YakurumItems.GUARDIAN_RUNIC)).save(output);
        // Two thorns in the top corners, runic, gem, runic across the middle and three gems along
        // the bottom, so 4 gems in all.
        shaped(RecipeCategory.MISC, YakurumItems.GUARDIAN_CHESTPLATE).pattern("E E").pattern("DID").pattern("III").define('E', YakurumItems.GUARDIAN_THORN).define('I', YakurumItems.PRISMARINE_GEM).define('D', YakurumItems.GUARDIAN_RUNIC)
                .unlockedBy(getHasName(YakurumItems.GUARDIAN_RUNIC), has(YakurumItems.GUARDIAN_RUNIC)).save(output);
        shaped(RecipeCategory.MISC, YakurumItems.GUARDIAN_LEGGINGS).pattern("IDI").pattern("D D").pattern("D D").define('D', YakurumItems.PRISMARINE_GEM).define('I', YakurumItems.GUARDIAN_RUNIC)
                .unlockedBy(getHasName(YakurumItems.GUARDIAN_RUNIC), has(YakurumItems.GUARDIAN_RUNIC)).save(output);
        // Two runics in the top corners and two thorns below them, the boots shape with two
        // different materials.
        shaped(RecipeCategory.MISC, YakurumItems.GUARDIAN_BOOTS).pattern("I I").pattern("D D").define('I', YakurumItems.GUARDIAN_RUNIC).define('D', YakurumItems.GUARDIAN_THORN)
                .unlockedBy(getHasName(YakurumItems.GUARDIAN_RUNIC), has(YakurumItems.GUARDIAN_RUNIC)).save(output);
        // A single column of prismarine gem, guardian runic and stick.
        shaped(RecipeCategory.COMBAT, YakurumItems.GUARDIAN_SWORD).pattern("I").pattern("R").pattern("E").define('I', YakurumItems.PRISMARINE_GEM).define('R', YakurumItems.GUARDIAN_RUNIC).define('E', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.GUARDIAN_RUNIC), has(YakurumItems.GUARDIAN_RUNIC)).save(output);
        // Two thorns flank the runic in the top row, above two sticks down the middle.
        shaped(RecipeCategory.TOOLS, YakurumItems.GUARDIAN_PICKAXE).pattern("DRD").pattern(" E ").pattern(" E ").define('D', YakurumItems.GUARDIAN_THORN).define('R', YakurumItems.GUARDIAN_RUNIC).define('E', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.GUARDIAN_RUNIC), has(YakurumItems.GUARDIAN_RUNIC)).save(output);
        shaped(RecipeCategory.TOOLS, YakurumItems.GUARDIAN_SHOVEL).pattern("R").pattern("E").pattern("E").define('R', YakurumItems.GUARDIAN_RUNIC).define('E', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.GUARDIAN_RUNIC), has(YakurumItems.GUARDIAN_RUNIC)).save(output);
        // The hoe and axe are two columns wide, so they can sit in either column pair and also
        // match their mirror image.
        shaped(RecipeCategory.TOOLS, YakurumItems.GUARDIAN_HOE).pattern("DR").pattern(" E").pattern(" E").define('D', YakurumItems.GUARDIAN_THORN).define('R', YakurumItems.GUARDIAN_RUNIC).define('E', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.GUARDIAN_RUNIC), has(YakurumItems.GUARDIAN_RUNIC)).save(output);
        shaped(RecipeCategory.TOOLS, YakurumItems.GUARDIAN_AXE).pattern("IR").pattern("DE").pattern(" E").define('I', YakurumItems.PRISMARINE_GEM).define('R', YakurumItems.GUARDIAN_RUNIC).define('D', YakurumItems.GUARDIAN_THORN).define('E', Items.STICK)
                .unlockedBy(getHasName(YakurumItems.GUARDIAN_RUNIC), has(YakurumItems.GUARDIAN_RUNIC)).save(output);

        // The triton armor uses scale blocks, not scales, as its main material. Helmet,
        // chestplate, leggings and boots take 3, 6, 5 and 2 blocks, each with 2 water diamonds.
        shaped(RecipeCategory.MISC, YakurumItems.TRITON_HELMET).pattern("IDI").pattern("D D").define('D', YakurumBlocks.TRITON_SCALE_BLOCK).define('I', YakurumItems.WATER_DIAMOND)
                .unlockedBy(getHasName(YakurumBlocks.TRITON_SCALE_BLOCK), has(YakurumBlocks.TRITON_SCALE_BLOCK)).save(output);
        shaped(RecipeCategory.MISC, YakurumItems.TRITON_CHESTPLATE).pattern("I I").pattern("DDD").pattern("DDD").define('D', YakurumBlocks.TRITON_SCALE_BLOCK).define('I', YakurumItems.WATER_DIAMOND)
                .unlockedBy(getHasName(YakurumBlocks.TRITON_SCALE_BLOCK), has(YakurumBlocks.TRITON_SCALE_BLOCK)).save(output);
        shaped(RecipeCategory.MISC, YakurumItems.TRITON_LEGGINGS).pattern("IDI").pattern("D D").pattern("D D").define('D', YakurumBlocks.TRITON_SCALE_BLOCK).define('I', YakurumItems.WATER_DIAMOND)
                .unlockedBy(getHasName(YakurumBlocks.TRITON_SCALE_BLOCK), has(YakurumBlocks.TRITON_SCALE_BLOCK)).save(output);
        shaped(RecipeCategory.MISC, YakurumItems.TRITON_BOOTS).pattern("I I").pattern("D D").define('D', YakurumBlocks.TRITON_SCALE_BLOCK).define('I', YakurumItems.WATER_DIAMOND)
                .unlockedBy(getHasName(YakurumBlocks.TRITON_SCALE_BLOCK), has(YakurumBlocks.TRITON_SCALE_BLOCK)).save(output);
        // A diagonal from an iron sword bottom-left to a water relic top-right, with four triton
        // scales around a triton scale block in the centre.
        shaped(RecipeCategory.TOOLS, YakurumItems.TRITON_TRIDENT).pattern(" AF").pattern("ASA").pattern("EA ")
                .define('A', YakurumItems.TRITON_SCALE).define('S', YakurumBlocks.TRITON_SCALE_BLOCK).define('F', YakurumItems.WATER_RELIC).define('E', Items.IRON_SWORD)
                .unlockedBy(getHasName(YakurumItems.TRITON_SCALE), has(YakurumItems.TRITON_SCALE)).save(output);

        // Nine triton scale shards pack into one scale, with the packing name and group given
        // explicitly. The next line packs nine scales into a block, so one scale block stands for
        // 9 × 9 = 81 shards.
        nineBlockStorageRecipesWithCustomPacking(RecipeCategory.MISC, YakurumItems.TRITON_SCALE_SHARD, RecipeCategory.MISC, YakurumItems.TRITON_SCALE, getHasName(YakurumItems.TRITON_SCALE_SHARD), YakurumItems.TRITON_SCALE.getRegisteredName());
        // Triton scale and scale block convert 9 to 1 and back. The unpacking recipe is named from
        // the scale.
        nineBlockStorageRecipesRecipesWithCustomUnpacking(RecipeCategory.MISC, YakurumItems.TRITON_SCALE, RecipeCategory.BUILDING_BLOCKS, YakurumBlocks.TRITON_SCALE_BLOCK, getSimpleRecipeName(YakurumItems.TRITON_SCALE), getItemName(YakurumItems.TRITON_SCALE));
    }

    /**
     * Writes one altar recipe directly, without a RecipeBuilder. The id is "yakurum:" plus name,
     * so two calls with the same name would produce the same key. The name must also be a valid
     * resource path, or ResourceLocation.fromNamespaceAndPath throws. Callers pass getItemName
     * results, which are registry paths. recipeItems is passed straight into the recipe, so each
     * call needs its own list.
     */
    private void pedestalRecipe(String name, ItemStack output, NonNullList<Ingredient> recipeItems) {
        ResourceKey<Recipe<?>> resourcekey = ResourceKey.create(Registries.RECIPE, ResourceLocation.fromNamespaceAndPath("yakurum", name));
        // The recipe constructor takes the ingredient list first and the result second, the
        // reverse of this method's parameter order.
        AbyssalAltarRecipe recipe = new AbyssalAltarRecipe(recipeItems, output);
        // The third argument is the advancement for this recipe; passing null writes the recipe
        // with no unlock advancement, unlike the builder-based recipes that go through unlockedBy.
        this.output.accept(resourcekey, recipe, null);
    }
}
