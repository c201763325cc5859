/*
 * Starts the example host as a client, joins a player and runs the mod's JEI plugin once for the
 * whole class, then checks what the plugin registered through the returned jei snapshot. The
 * checks cover the single altar category, its 25 recipes and their slot layouts, the altar item as
 * catalyst, and the brewing displays. One test also checks that the joined client holds only altar
 * recipes and loses them on disconnect.
 */
package com.norrofen.yakurum.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumPotions;
import com.norrofen.yakurum.init.YakurumRecipes;
import com.norrofen.yakurum.jei.YakurumJEIPlugin;
import com.norrofen.yakurum.recipes.AbyssalAltarRecipe;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.recipe.vanilla.IJeiBrewingRecipe;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class YakurumJeiTest {
    /**
     * The plugin's altar recipe type, used as the key for recipe, layout and catalyst lookups.
     */
    private static final IRecipeType<AbyssalAltarRecipe> ALTAR = YakurumJEIPlugin.abyssalAltarRecipeIRecipeType;
    private static ExampleHost host;
    private static ExampleHost.Jei jei;

    @BeforeAll
    static void start() throws Throwable {
        host = ExampleHost.start(Dist.CLIENT);
        host.joinAsPlayer();
        jei = host.runJei();
    }

    private static Item item(String id) {
        return BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(id));
    }

    @SuppressWarnings("unchecked")
    private static IRecipeCategory<AbyssalAltarRecipe> altarCategory() {
        // Asserts that exactly one category was registered, so getFirst is the altar's; the cast
        // is unchecked because the list holds categories of any recipe type.
        assertEquals(1, jei.categories().getRecipeCategories().size());
        return (IRecipeCategory<AbyssalAltarRecipe>) jei.categories().getRecipeCategories().getFirst();
    }

    @Test
    void altarCategoryIsRegisteredWithItsSizeTitleAndIcon() {
        IRecipeCategory<AbyssalAltarRecipe> category = altarCategory();

        assertEquals(ResourceLocation.parse("yakurum:abyssal_altar"), category.getRecipeType().uid());
        // 122 by 142 pixels leaves room for the ring out to x 89 and the output at y 122.
        assertEquals(122, category.getWidth());
        assertEquals(142, category.getHeight());
        assertEquals("block.yakurum.abyssal_altar", ((MutableComponent) category.getTitle()).getTranslationKey());
        // The icon must be a drawable ingredient wrapping an ItemStack of the altar item; any
        // other kind of icon fails the casts.
        assertSame(YakurumBlocks.ABYSSAL_ALTAR.get().asItem(), ((ItemStack) ((IGuiHelper.DrawableIngredient<?>) category.getIcon()).ingredient()).getItem());
    }

    @Test
    void joiningClientGetsOnlyTheAltarRecipesTheModAskedForUntilItLeaves() {
        // The client's holder has the 25 altar recipes but no crafting recipes, while the server's
        // own map does have crafting recipes, so only the altar type reaches the client.
        assertEquals(25, YakurumRecipes.recipes.byType(YakurumRecipes.ABYSSAL_ALTAR_TYPE.get()).size());
        assertTrue(YakurumRecipes.recipes.byType(RecipeType.CRAFTING).isEmpty());
        assertFalse(host.server.getRecipeManager().recipeMap().byType(RecipeType.CRAFTING).isEmpty());
        assertEquals(25, jei.recipes().getRecipes(ALTAR).size());

        // Disconnecting clears the holder to null; the other tests in this class read only through
        // the jei snapshot.
        Minecraft.getInstance().disconnect();
        assertNull(YakurumRecipes.recipes);
    }

    @Test
    void eachAltarRecipeIsLaidOutWithTheCentreTheRingAndTheResultInTheirSlots() {
        List<IRecipeLayoutBuilder> layouts = jei.layouts().get(ALTAR);
        assertEquals(25, layouts.size());
        // Picks the water gun recipe by the first ingredient of its last slot, which is the
        // output.
        List<IRecipeSlotBuilder> slots = layouts.stream()
                .filter(layout -> layout.getSlots().getLast().getIngredients().getFirst().is(item("yakurum:water_gun"))).findFirst().orElseThrow().getSlots();

        List<String> inputs = List.of("yakurum:water_diamond_block", "yakurum:crystal_gem_block", "minecraft:heart_of_the_sea", "yakurum:water_relic",
                "minecraft:heart_of_the_sea", "yakurum:coral_crystal_block", "yakurum:coral_crystal_block", "yakurum:coral_crystal_block", "yakurum:coral_crystal_block");
        // The first pair is the centre at (53, 39); the next eight go clockwise round it starting
        // from the left, 36 pixels out on the axes and 18 on each diagonal, so the top slot at
        // (53, 3) is 36 above the centre.
        int[][] places = {{53, 39}, {17, 39}, {35, 21}, {53, 3}, {71, 21}, {89, 39}, {71, 57}, {53, 75}, {35, 57}};
        // Nine inputs, the centre plus the ring, and one output make ten slots, with the output
        // last.
        assertEquals(10, slots.size());
        for (int i = 0; i < inputs.size(); i++) {
            IRecipeSlotBuilder slot = slots.get(i);
            assertEquals(List.of(RecipeIngredientRole.INPUT, places[i][0], places[i][1]), List.of(slot.getRole(), slot.getX(), slot.getY()));
            // Each input slot must hold exactly one item and match the expected list in order.
            assertEquals(List.of(item(inputs.get(i))), slot.getIngredients().stream().map(ItemStack::getItem).toList(), "slot " + i);
        }
        IRecipeSlotBuilder output = slots.getLast();
        // The output sits in the centre column at x 53, below the ring.
        assertEquals(List.of(RecipeIngredientRole.OUTPUT, 53, 122), List.of(output.getRole(), output.getX(), output.getY()));
    }

    @Test
    void altarItemIsTheCatalystOfItsRecipes() {
        List<Object> stations = jei.catalysts().getCraftingStations(ALTAR);

        assertEquals(1, stations.size());
        assertSame(YakurumBlocks.ABYSSAL_ALTAR.get().asItem(), ((ItemStack) stations.getFirst()).getItem());
    }

    @Test
    void brewingDisplaysPairEachChanceIngredientsAwkwardBottleWithBothOutcomes() {
        List<IJeiBrewingRecipe> brewing = jei.recipes().getRecipes(RecipeTypes.BREWING);
        Map<List<Item>, Set<Holder<Potion>>> outcomes = new HashMap<>();
        for (IJeiBrewingRecipe recipe : brewing) {
            ItemStack input = recipe.potionInputs().getFirst();
            // Every brewing display starts from an awkward potion, and the output keeps the
            // input's bottle item, so a splash input gives a splash output.
            assertSame(Potions.AWKWARD, input.get(DataComponents.POTION_CONTENTS).potion().orElseThrow());
            assertSame(input.getItem(), recipe.potionOutput().getItem());
            // Keys pair the ingredient item with the bottle item; List equality makes equal pairs
            // share one outcome set.
            outcomes.computeIfAbsent(List.of(recipe.ingredients().getFirst().getItem(), input.getItem()), key -> new HashSet<>())
                    .add(recipe.potionOutput().get(DataComponents.POTION_CONTENTS).potion().orElseThrow());
        }

        // 30 pairs with two different potions each give 30 × 2 = 60 displays; shulker shell on a
        // splash bottle, for example, gives levitation or flight.
        assertEquals(60, brewing.size());
        assertEquals(30, outcomes.size());
        assertTrue(outcomes.values().stream().allMatch(potions -> potions.size() == 2));
        assertEquals(Set.of(YakurumPotions.LEVITATION, YakurumPotions.FLIGHT), outcomes.get(List.of(Items.SHULKER_SHELL, Items.SPLASH_POTION)));
    }
}
