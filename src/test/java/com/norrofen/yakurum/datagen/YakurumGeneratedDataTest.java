/*
 * Checks that the mod's generated data is what a running dedicated server really loads: altar
 * recipes, enchantments on the water hoe, tag membership across six registries, loot tables and
 * global loot modifiers. start fills the static fields once, and every test reads that one server,
 * level and enchantment registry. altar builds the nine-stack altar input, and roll draws a loot
 * table against the shared level.
 */
package com.norrofen.yakurum.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrofen.yakurum.enchantment.YakurumEnchantments;
import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.init.YakurumRecipes;
import com.norrofen.yakurum.init.YakurumTags;
import com.norrofen.yakurum.init.YakurumVillagerProfessions;
import com.norrofen.yakurum.recipes.AbyssalAltarRecipeInput;
import com.norrofen.yakurum.utils.YakurumDamageSources;
import com.norrofen.yakurum.utils.lootable.AddItemModifier;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.PoiTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.common.NeoForgeEventHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class YakurumGeneratedDataTest {
    private static ExampleHost host;
    private static ServerLevel level;
    private static Registry<Enchantment> enchantments;

    @BeforeAll
    static void start() throws Throwable {
        // JUnit runs this once before the first test, so all tests here share one server and its
        // overworld.
        host = ExampleHost.start(Dist.DEDICATED_SERVER);
        level = host.server.overworld();
        // Holders come from the server's loaded registry, so the assertions see the enchantments
        // as the data defines them, not only their keys.
        enchantments = host.server.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
    }

    /**
     * The ring alternates first and second over eight slots. For example, altar(diamond, heart,
     * essence) gives heart, essence, heart, essence and so on around a diamond centre. Swapping
     * the two arguments shifts every ring item by one place while keeping four of each.
     */
    private static AbyssalAltarRecipeInput altar(ItemStack centre, ItemStack first, ItemStack second) {
        return new AbyssalAltarRecipeInput(centre, List.of(first, second, first, second, first, second, first, second));
    }

    /**
     * Each roll uses a fresh, unseeded RandomSource, so an assertion on a roll holds only for
     * tables whose outcome does not depend on chance under the given parameters. An empty map
     * rolls with no tool, killer or other context.
     */
    private static List<ItemStack> roll(LootTable table, Map<ContextKey<?>, Object> parameters) {
        return table.getRandomItems(new LootContext(level, RandomSource.create(), parameters));
    }

    @Test
    void theServerCraftsByTheGeneratedAltarRecipes() {
        ItemStack heart = new ItemStack(Items.HEART_OF_THE_SEA);
        ItemStack essence = new ItemStack(YakurumItems.WATER_ESSENCE.get());
        var recipes = host.server.getRecipeManager();

        // Exactly 25 altar recipes must be loaded. Adding or removing a generated altar recipe
        // changes this number.
        assertEquals(25, recipes.recipeMap().byType(YakurumRecipes.ABYSSAL_ALTAR_TYPE.get()).size());
        AbyssalAltarRecipeInput input = altar(new ItemStack(Items.DIAMOND), heart, essence);
        // orElseThrow fails the test when no recipe matches, and assemble then builds the output
        // from the matched recipe with the server's registries.
        ItemStack result = recipes.getRecipeFor(YakurumRecipes.ABYSSAL_ALTAR_TYPE.get(), input, level).orElseThrow().value().assemble(input, host.server.registryAccess());
        assertTrue(result.is(YakurumItems.WATER_DIAMOND.get()));
        // The same items with the ring shifted by one place match nothing, so matching depends on
        // position and not only on which items are present.
        assertTrue(recipes.getRecipeFor(YakurumRecipes.ABYSSAL_ALTAR_TYPE.get(), altar(new ItemStack(Items.DIAMOND), essence, heart), level).isEmpty());
    }

    @Test
    void theWaterHoeTakesItsEnchantmentsFromTheServer() {
        ItemStack hoe = new ItemStack(YakurumItems.WATER_HOE.get());
        // The tooltip lines go to a consumer that drops them. The assertions below check only the
        // enchantments the stack carries after this call.
        hoe.getItem().appendHoverText(hoe, Item.TooltipContext.of(level), TooltipDisplay.DEFAULT, line -> {
        }, TooltipFlag.NORMAL);

        // Levels are read through holders from the server registry. For example, the hoe must end
        // up with Aquatic Aspect 2 and Hydroefficiency 5.
        assertEquals(2, hoe.getTagEnchantments().getLevel(enchantments.getOrThrow(YakurumEnchantments.AQUATIC_ASPECT)));
        assertEquals(5, hoe.getTagEnchantments().getLevel(enchantments.getOrThrow(YakurumEnchantments.HYDROEFFICIENCY)));
    }

    @Test
    void generatedTagsBindToTheEntriesTheyList() {
        // Each assertion checks one generated tag kind in turn: item, mod item, entity type,
        // block, enchantment, damage type and POI type.
        assertTrue(new ItemStack(YakurumItems.WATER_HOE.get()).is(ItemTags.HOES));
        assertTrue(new ItemStack(YakurumItems.WATER_HOE.get()).is(YakurumTags.Items.ALL_WEAPONS));
        assertTrue(YakurumEntities.FROZEN_ZOMBIE.get().is(YakurumTags.Entities.FROSTARCE_ENTITY));
        assertTrue(YakurumBlocks.CRYSTAL_ORE.get().defaultBlockState().is(BlockTags.MINEABLE_WITH_PICKAXE));
        assertTrue(enchantments.getOrThrow(YakurumEnchantments.ARCTIC_ASPECT).is(EnchantmentTags.NON_TREASURE));
        assertTrue(new YakurumDamageSources(host.server.registryAccess()).electricity().is(DamageTypeTags.BYPASSES_SHIELD));
        assertTrue(YakurumVillagerProfessions.SEA_TREASURER_POI.is(PoiTypeTags.ACQUIRABLE_JOB_SITE));
    }

    @Test
    void generatedLootTablesAndModifiersReachTheServer() {
        // The entity's default loot table key is resolved through the server's reloadable
        // registries, so the table comes from loaded data.
        LootTable poseidon = host.server.reloadableRegistries().getLootTable(YakurumEntities.POSEIDON.get().getDefaultLootTable().orElseThrow());
        // With no context, every roll must give exactly one stack, and it must be the statue item.
        assertEquals(List.of(YakurumBlocks.POSEIDON_STATUE.get().asItem()), roll(poseidon, Map.of()).stream().map(ItemStack::getItem).toList());

        ItemStack silkTouch = new ItemStack(Items.DIAMOND_PICKAXE);
        silkTouch.enchant(enchantments.getOrThrow(Enchantments.SILK_TOUCH), 1);
        LootTable ore = host.server.reloadableRegistries().getLootTable(YakurumBlocks.CRYSTAL_ORE.get().getLootTable().orElseThrow());
        assertTrue(roll(ore, Map.of(LootContextParams.TOOL, silkTouch)).getFirst().is(YakurumBlocks.CRYSTAL_ORE.get().asItem()));
        // A plain diamond pickaxe drops the gem instead of the block.
        assertTrue(roll(ore, Map.of(LootContextParams.TOOL, new ItemStack(Items.DIAMOND_PICKAXE))).getFirst().is(YakurumItems.CRYSTAL_GEM.get()));

        // The count of all loaded global loot modifiers must be exactly 35.
        assertEquals(35, NeoForgeEventHandler.getLootModifierManager().getAllLootMods().size());
        // This checks only the first modifier in the manager's iteration order.
        assertInstanceOf(AddItemModifier.class, NeoForgeEventHandler.getLootModifierManager().getAllLootMods().iterator().next());
    }
}
