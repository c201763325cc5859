/*
 * Builds the block loot tables for the mod's blocks during data generation. generate() registers
 * one table per block through the inherited add and drop helpers. getKnownBlocks() gives the base
 * class the full block list to match against those tables. The registry lookup passed to the
 * constructor is kept by the base class and read by createOreDropZero to resolve Fortune. Ores and
 * the coral plant drop an item unless mined with Silk Touch, most other blocks drop themselves,
 * and a few get special tables.
 */
package com.norrofen.yakurum.datagen;

import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumItems;

import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;

import org.jetbrains.annotations.NotNull;

public class YakurumBlockLootTableProvider extends BlockLootSubProvider {
    /**
     * The empty set marks no item as explosion-resistant, so explosion decay applies wherever
     * applyExplosionDecay is used. Enabling all feature flags keeps any block from being filtered
     * out.
     */
    protected YakurumBlockLootTableProvider(HolderLookup.Provider registries) {
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), registries);
    }

    @Override
    protected void generate() {
        // createOreDrop gives the block itself under Silk Touch and otherwise the given item, with
        // the Fortune ore bonus and explosion decay. The coral plant uses the same pattern as the
        // ores.
        this.add(YakurumBlocks.CORAL_PLANT.get(), block -> this.createOreDrop(YakurumBlocks.CORAL_PLANT.get(), YakurumItems.CORAL_CRYSTAL.get()));
        this.add(YakurumBlocks.ANDESITE_AQUAMARINE_ORE.get(), block -> this.createOreDrop(YakurumBlocks.ANDESITE_AQUAMARINE_ORE.get(), YakurumItems.AQUAMARINE.get()));
        this.add(YakurumBlocks.GRANITE_AQUAMARINE_ORE.get(), block -> this.createOreDrop(YakurumBlocks.GRANITE_AQUAMARINE_ORE.get(), YakurumItems.AQUAMARINE.get()));
        this.add(YakurumBlocks.DIORITE_AQUAMARINE_ORE.get(), block -> this.createOreDrop(YakurumBlocks.DIORITE_AQUAMARINE_ORE.get(), YakurumItems.AQUAMARINE.get()));

        this.add(YakurumBlocks.CRYSTAL_ORE.get(), block -> this.createOreDrop(YakurumBlocks.CRYSTAL_ORE.get(), YakurumItems.CRYSTAL_GEM.get()));
        this.add(YakurumBlocks.DEEPSLATE_CRYSTAL_ORE.get(), block -> this.createOreDrop(YakurumBlocks.DEEPSLATE_CRYSTAL_ORE.get(), YakurumItems.CRYSTAL_GEM.get()));

        this.dropSelf(YakurumBlocks.AQUAMARINE_BLOCK.get());
        this.dropSelf(YakurumBlocks.PRISMARINE_GEM_BLOCK.get());
        this.dropSelf(YakurumBlocks.PEARL_BLOCK.get());
        this.dropSelf(YakurumBlocks.FROSTARCE_PEARL_BLOCK.get());
        this.dropSelf(YakurumBlocks.CRYSTAL_BLOCK.get());
        this.dropSelf(YakurumBlocks.CORAL_CRYSTAL_BLOCK.get());
        this.dropSelf(YakurumBlocks.SEA_KING_STAR.get());
        this.dropSelf(YakurumBlocks.WATER_DIAMOND_BLOCK.get());

        this.dropSelf(YakurumBlocks.SEA_SHELL_FULL_BLOCK.get());
        this.dropSelf(YakurumBlocks.SLIPPERY_OBSIDIAN_BLOCK.get());
        this.dropSelf(YakurumBlocks.SEA_SHELL_BLOCK.get());

        this.dropSelf(YakurumBlocks.TRITON_SCALE_BLOCK.get());
        // noDrop() still registers a table, so the block counts as covered, but breaking it yields
        // nothing.
        this.add(YakurumBlocks.KRAKEN_SPAWN_BLOCK.get(), noDrop());

        this.dropSelf(YakurumBlocks.BITOMINOUS_COAL_BLOCK.get());
        this.add(YakurumBlocks.BITOMINOUS_COAL_ORE.get(), block -> this.createOreDrop(YakurumBlocks.BITOMINOUS_COAL_ORE.get(), YakurumItems.BITOMINOUS_COAL.get()));
        this.dropSelf(YakurumBlocks.BITOMINOUS_LANTERN.get());
        this.dropSelf(YakurumBlocks.BITOMINOUS_TORCH.get());

        // The clam uses the chance-gated variant defined below instead of createOreDrop.
        this.add(YakurumBlocks.CLAM_BLOCK.get(), block -> this.createOreDropZero(YakurumBlocks.CLAM_BLOCK.get(), YakurumItems.PEARL.get()));
        this.dropSelf(YakurumBlocks.ULTRA_SPONGE.get());
        this.dropSelf(YakurumBlocks.WET_ULTRA_SPONGE.get());

        this.dropSelf(YakurumBlocks.ATROSANGUINEAN_COSMOS.get());
        this.dropSelf(YakurumBlocks.LIMEBELL.get());
        this.dropSelf(YakurumBlocks.FROSTY_ROSE.get());
        // Only the lower half of the two-block plant has a drop, so breaking the whole plant
        // yields one item, not two.
        this.add(YakurumBlocks.INVERSIBLOOM.get(), block -> createSinglePropConditionTable(block, DoublePlantBlock.HALF, DoubleBlockHalf.LOWER));

        // Potted variants drop both the pot and the plant inside it.
        this.dropPottedContents(YakurumBlocks.POTTED_ATROSANGUINEAN_COSMOS.get());
        this.dropPottedContents(YakurumBlocks.POTTED_LIMEBELL.get());
        this.dropPottedContents(YakurumBlocks.POTTED_FROSTY_ROSE.get());

        this.dropSelf(YakurumBlocks.TROPICAL_SLIME_BLOCK.get());
        this.dropSelf(YakurumBlocks.DARK_PRISMARINE_WALL.get());
        this.dropSelf(YakurumBlocks.PRISMARINE_BRICKS_WALL.get());
        this.dropSelf(YakurumBlocks.CHISELED_DARK_PRISMARINE.get());
        this.dropSelf(YakurumBlocks.CHISELED_PRISMARINE.get());
        this.dropSelf(YakurumBlocks.CHISELED_PRISMARINE_BRICKS.get());
        this.dropSelf(YakurumBlocks.PRISMARINE_LAMP.get());

        this.dropSelf(YakurumBlocks.GUARDIAN_BLOCK.get());
        // These statues drop themselves only under Silk Touch and drop nothing otherwise.
        this.dropWhenSilkTouch(YakurumBlocks.GUARDIAN_STATUE_BLOCK.get());
        this.dropWhenSilkTouch(YakurumBlocks.NETHER_GUARDIAN_STATUE_BLOCK.get());

        this.add(YakurumBlocks.POSEIDON_STATUE.get(), block -> createSinglePropConditionTable(block, DoublePlantBlock.HALF, DoubleBlockHalf.LOWER));
        this.add(YakurumBlocks.TEMPORAL_RAINBOW_GLASS.get(), noDrop());

        this.dropSelf(YakurumBlocks.ABYSSAL_ALTAR.get());
        this.dropSelf(YakurumBlocks.SEA_PEDESTAL.get());
        this.dropSelf(YakurumBlocks.SEA_KING_PEDESTAL.get());
        this.dropSelf(YakurumBlocks.SEA_LANTERN_CRAFTING_TABLE.get());
        this.dropSelf(YakurumBlocks.SEA_LANTERN_CHEST.get());
        this.dropSelf(YakurumBlocks.SEA_LANTERN_FURNACE.get());
        this.dropSelf(YakurumBlocks.FISH_TANK_BLOCK.get());
    }

    /**
     * Every block registered in YakurumBlocks.BLOCKS goes to the base class, which checks each one
     * for a table from generate() and stops with an error if one is missing. A new block therefore
     * needs its own add or drop call above. Binding the stream's iterator method gives the
     * Iterable the signature asks for.
     */
    @Override
    @NotNull
    protected Iterable<Block> getKnownBlocks() {
        return YakurumBlocks.BLOCKS.getEntries().stream().map(Holder::value)::iterator;
    }

    // Like an ore drop with fortune, but the item only drops with a 72.5% chance
    protected LootTable.Builder createOreDropZero(Block block, Item drop) {
        // Enchantments are registry data, so Fortune is resolved through the constructor's
        // registries, and both lookups throw if the entry is absent.
        HolderLookup.RegistryLookup<Enchantment> registryLookup = this.registries.lookupOrThrow(Registries.ENCHANTMENT);
        // The chance condition sits on the entry, so a failed roll drops nothing whatever the
        // Fortune level. With Fortune III the ore bonus multiplies the count by 1, 1, 2, 3 or 4
        // with equal odds. A successful roll therefore averages 2.2 pearls, and one break averages
        // about 1.6.
        return this.createSilkTouchDispatchTable(block, this.applyExplosionDecay(block, LootItem.lootTableItem(drop).apply(ApplyBonusCount.addOreBonusCount(registryLookup.getOrThrow(Enchantments.FORTUNE))).when(LootItemRandomChanceCondition.randomChance(0.725f))));
    }
}
