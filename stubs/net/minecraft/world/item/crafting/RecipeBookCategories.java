// Stand-in for Minecraft: the recipe book tabs.
package net.minecraft.world.item.crafting;

public final class RecipeBookCategories {
    /**
     * Plain objects that are not registered as in Minecraft, which also has SMOKER_FOOD, SMITHING
     * and CAMPFIRE tabs.
     */
    public static final RecipeBookCategory CRAFTING_BUILDING_BLOCKS = new RecipeBookCategory();
    public static final RecipeBookCategory CRAFTING_REDSTONE = new RecipeBookCategory();
    public static final RecipeBookCategory CRAFTING_EQUIPMENT = new RecipeBookCategory();
    public static final RecipeBookCategory CRAFTING_MISC = new RecipeBookCategory();
    public static final RecipeBookCategory FURNACE_FOOD = new RecipeBookCategory();
    public static final RecipeBookCategory FURNACE_BLOCKS = new RecipeBookCategory();
    public static final RecipeBookCategory FURNACE_MISC = new RecipeBookCategory();
    public static final RecipeBookCategory BLAST_FURNACE_BLOCKS = new RecipeBookCategory();
    public static final RecipeBookCategory BLAST_FURNACE_MISC = new RecipeBookCategory();
    public static final RecipeBookCategory STONECUTTER = new RecipeBookCategory();

    private RecipeBookCategories() {
    }
}
