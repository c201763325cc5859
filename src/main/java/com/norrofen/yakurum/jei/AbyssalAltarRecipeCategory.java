/*
 * Tells JEI how to display abyssal altar recipes. The panel is 122×142 with a full-size background
 * texture, one centre input, eight inputs in a diamond around it, and one output below.
 * getRecipeType returns the static type held by YakurumJEIPlugin, so this category and the
 * plugin's recipe and catalyst registrations share one type object. The ingredients are read by
 * position: index 0 is the centre, and indexes 1 to 8 fill the ring.
 */
package com.norrofen.yakurum.jei;

import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.recipes.AbyssalAltarRecipe;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class AbyssalAltarRecipeCategory implements IRecipeCategory<AbyssalAltarRecipe> {
    /**
     * The plugin builds the shared recipe type from this id.
     */
    public static final ResourceLocation UID =
            ResourceLocation.fromNamespaceAndPath("yakurum", "abyssal_altar");
    public static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("yakurum",
                    "textures/gui/abyssal_altar_gui_jei.png");
    private final IDrawable icon;

    /**
     * The category icon is the altar block drawn as an item stack.
     */
    public AbyssalAltarRecipeCategory(IGuiHelper helper) {
        this.icon = helper.createDrawableIngredient(
                VanillaTypes.ITEM_STACK,
                new ItemStack(YakurumBlocks.ABYSSAL_ALTAR.get())
        );
    }

    @Override
    public @NotNull IRecipeType<AbyssalAltarRecipe> getRecipeType() {
        return YakurumJEIPlugin.abyssalAltarRecipeIRecipeType;
    }

    @Override
    public @NotNull Component getTitle() {
        return Component.translatable("block.yakurum.abyssal_altar");
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    /**
     * Width and height must match the texture's pixel size, because draw passes them as both the
     * region and the texture dimensions.
     */
    @Override
    public int getWidth() {
        return 122;
    }

    @Override
    public int getHeight() {
        return 142;
    }

    @Override
    public void draw(@NotNull AbyssalAltarRecipe recipe, @NotNull IRecipeSlotsView recipeSlotsView,
                     @NotNull GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // The region size equals the texture size and u,v start at 0, so the whole image is drawn
        // 1:1 with no scaling or cropping.
        guiGraphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, 0, 0, 0, 0,
                getWidth(), getHeight(), getWidth(), getHeight());
    }

    /**
     * The recipe must expose at least nine ingredients, because the centre plus eight ring slots
     * read indexes 0 to 8.
     */
    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, AbyssalAltarRecipe recipe, @NotNull IFocusGroup focuses) {
        // Center input
        builder.addSlot(RecipeIngredientRole.INPUT, 53, 39)
                .add(recipe.getIngredients().getFirst());

        // Each ring slot sits 36 px from the centre (53,39) along an axis, or 18 px on both axes
        // diagonally. For example, Left at x=17 is 53−36, and Top-left at (35,21) is 18 left and
        // 18 up. Array order i maps to ingredient i+1.
        int[][] positions = {
                {17, 39},   // Left
                {35, 21},   // Top-left
                {53, 3},    // Top
                {71, 21},   // Top-right
                {89, 39},   // Right
                {71, 57},   // Bottom-right
                {53, 75},   // Bottom
                {35, 57}    // Bottom-left
        };

        for (int i = 0; i < positions.length; i++) {
            int x = positions[i][0];
            int y = positions[i][1];
            builder.addSlot(RecipeIngredientRole.INPUT, x, y)
                    .add(recipe.getIngredients().get(i + 1));
        }

        // The output shares the centre's x, so it lines up under the bottom slot at y=75.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 53, 122)
                .add(recipe.getResultItem());
    }
}
