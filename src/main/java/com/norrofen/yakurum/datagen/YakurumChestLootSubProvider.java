/*
 * Defines eight chest loot tables in the yakurum namespace for the data generator. generate pairs
 * each table key, built by id from a path such as chests/food_chest, with a LootTable.Builder
 * returned by one private method per table. Those methods assemble pools from three entry helpers:
 * weight for one item with a selection weight, item for a uniform stack size with or without a
 * weight, and externalItem for items looked up by name in the lucky namespace. Within a pool each
 * roll picks one entry in proportion to its weight, and entries without setWeight keep the library
 * default weight of 1.
 */
package com.norrofen.yakurum.datagen;

import com.norrofen.yakurum.init.YakurumItems;

import java.util.function.BiConsumer;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

/**
 * Built by LootTableProvider through the record's canonical constructor, which matches the
 * Function from HolderLookup.Provider to a sub-provider that SubProviderEntry expects.
 */
public record YakurumChestLootSubProvider(HolderLookup.Provider lookup) implements LootTableSubProvider {

    /**
     * Each call registers one table under yakurum:<path>, so changing a path string changes the id
     * under which that chest table is written and looked up.
     */
    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> out) {
        out.accept(id("chests/big_treasure"), treasureBig());
        out.accept(id("chests/squid_ruins"), squidRuins());
        out.accept(id("chests/slime_temple"), slimeTemple());
        out.accept(id("chests/ocean_treasure"), oceanTreasure());
        out.accept(id("chests/food_chest"), foodChest());
        out.accept(id("chests/resource_chest"), luckyResourceChest());
        out.accept(id("chests/utility_chest"), utilityChest());
        out.accept(id("chests/high_tier_chest"), highTierChest());
    }

    /**
     * Three pools, each rolled on its own. The first rolls 3 to 6 times over a total weight of 385
     * (60+5+30+100+90+100), so each roll gives a sacred heart with chance 5/385, about 1.3%, and a
     * 5 to 15 emerald shard stack with chance 100/385. The second rolls 2 to 5 times over a total
     * weight of 360. The last pool has one entry, so each of its 1 to 4 rolls always gives one
     * serkhet relic whatever its weight.
     */
    private LootTable.Builder treasureBig() {
        return LootTable.lootTable()
                .withPool(LootPool.lootPool()
                        .setRolls(UniformGenerator.between(3, 6))
                        .add(item(YakurumItems.CRYSTAL_GEM.get(), 1, 4).setWeight(60))
                        .add(item(YakurumItems.SACRED_HEART.get(), 1, 1).setWeight(5))
                        .add(item(Items.EMERALD, 1, 4).setWeight(30))
                        .add(item(YakurumItems.EMERALD_SHARD.get(), 5, 15).setWeight(100))
                        .add(weight(Items.EXPERIENCE_BOTTLE, 90))
                        .add(item(Items.HEART_OF_THE_SEA, 1, 1).setWeight(100))
                )
                .withPool(LootPool.lootPool()
                        .setRolls(UniformGenerator.between(2, 5))
                        .add(item(Items.GOLD_INGOT, 1, 9).setWeight(70))
                        .add(item(Items.GOLD_NUGGET, 1, 30).setWeight(90))
                        .add(item(Items.LAPIS_LAZULI, 1, 15).setWeight(100))
                        .add(item(YakurumItems.WATER_BALL.get(), 1, 6).setWeight(100))
                )
                .withPool(LootPool.lootPool()
                        .setRolls(UniformGenerator.between(1, 4))
                        .add(weight(YakurumItems.SERKHET_RELIC.get(), 5))
                );
    }

    /**
     * The first pool has eleven entries, all at the default weight, so each of its 5 to 7 rolls
     * picks one with chance 1 in 11 and draws a stack size from that entry's range. The second
     * pool rolls either zero or one time; when it rolls, the four equal-weight items each come out
     * with chance 1/4, so a given one shows up in about one chest in eight.
     */
    private LootTable.Builder squidRuins() {
        return LootTable.lootTable()
                .withPool(LootPool.lootPool()
                        .setRolls(UniformGenerator.between(5, 7))
                        .add(item(Items.IRON_INGOT, 1, 2))
                        .add(item(Items.GOLD_INGOT, 1, 2))
                        .add(item(Items.DIAMOND, 1, 2))
                        .add(item(YakurumItems.CRYSTAL_GEM.get(), 2, 3))
                        .add(item(Items.INK_SAC, 2, 3))
                        .add(item(YakurumItems.INK_BALL.get(), 1, 2))
                        .add(item(Items.PRISMARINE_SHARD, 2, 5))
                        .add(item(Items.PRISMARINE_CRYSTALS, 3, 5))
                        .add(item(Items.IRON_NUGGET, 12, 22))
                        .add(item(Items.GOLD_NUGGET, 9, 17))
                        .add(item(Items.KELP, 8, 12))
                )
                .withPool(LootPool.lootPool()
                        .setRolls(UniformGenerator.between(0, 1))
                        .add(weight(YakurumItems.FANTASIA_WAND.get(), 5))
                        .add(weight(YakurumItems.OMEGA_BOOTS.get(), 5))
                        .add(weight(YakurumItems.TNT_WAND.get(), 5))
                        .add(weight(YakurumItems.CURSE_SWORD.get(), 5))
                );
    }

    /**
     * Same shape as squidRuins: eleven default-weight entries rolled 5 to 7 times, plus a pool of
     * zero or one roll over four equally weighted gear items. Only the items and count ranges
     * differ, for example a single diamond instead of 1 to 2.
     */
    private LootTable.Builder slimeTemple() {
        return LootTable.lootTable()
                .withPool(LootPool.lootPool()
                        .setRolls(UniformGenerator.between(5, 7))
                        .add(item(Items.IRON_INGOT, 1, 2))
                        .add(item(Items.GOLD_INGOT, 1, 2))
                        .add(item(Items.DIAMOND, 1, 1))
                        .add(item(YakurumItems.CRYSTAL_GEM.get(), 3, 5))
                        .add(item(Items.SLIME_BALL, 1, 2))
                        .add(item(YakurumItems.TROPICAL_SLIME_BALL.get(), 3, 5))
                        .add(item(Items.PRISMARINE_SHARD, 5, 7))
                        .add(item(Items.PRISMARINE_CRYSTALS, 5, 8))
                        .add(item(Items.IRON_NUGGET, 15, 30))
                        .add(item(Items.GOLD_NUGGET, 10, 32))
                        .add(item(Items.KELP, 8, 12))
                )
                .withPool(LootPool.lootPool()
                        .setRolls(UniformGenerator.between(0, 1))
                        .add(weight(YakurumItems.COBWEB_WAND.get(), 5))
                        .add(weight(YakurumItems.RAINBOW_BOOTS.get(), 5))
                        .add(weight(YakurumItems.TROLL_STICK.get(), 5))
                        .add(weight(YakurumItems.ANTICREEPER_CHESTPLATE.get(), 5))
                );
    }


    /**
     * Entries here use the four-argument item overload, whose first number is the weight and the
     * last two the count range: item(PRISMARINE_GEM, 60, 1, 4) means weight 60 and a stack of 1 to
     * 4. Dropping the first number switches to the three-argument overload, where the remaining
     * two become the count range and the weight falls back to 1. The first pool's weights total
     * 280 (60+100+30+90), and the last pool gives a serkhet relic on each of its 1 or 2 rolls.
     */
    private LootTable.Builder oceanTreasure() {
        return LootTable.lootTable()
                .withPool(LootPool.lootPool()
                        .setRolls(UniformGenerator.between(3, 6))
                        .add(item(YakurumItems.PRISMARINE_GEM.get(), 60, 1, 4))
                        .add(item(Items.HEART_OF_THE_SEA, 100, 1, 1))
                        .add(item(Items.EMERALD_BLOCK, 30, 1, 4))
                        .add(weight(Items.EXPERIENCE_BOTTLE, 90))
                )
                .withPool(LootPool.lootPool()
                        .setRolls(UniformGenerator.between(2, 5))
                        .add(item(Items.GOLD_INGOT, 90, 3, 10))
                        .add(item(Items.IRON_INGOT, 100, 2, 15))
                        .add(item(YakurumItems.ICE_BALL.get(), 100, 2, 6))
                )
                .withPool(LootPool.lootPool()
                        .setRolls(UniformGenerator.between(0, 1))
                        .add(weight(YakurumItems.NAUTICAL_CROSSBOW.get(), 5))
                        .add(weight(YakurumItems.HADES_HELMET.get(), 5))
                        .add(weight(YakurumItems.INTI_WAND.get(), 5))
                )
                .withPool(LootPool.lootPool()
                        .setRolls(UniformGenerator.between(1, 2))
                        .add(weight(YakurumItems.SERKHET_RELIC.get(), 15))
                );
    }


    /**
     * Seven pools, each with a single entry and a fixed roll count, so every chest gets all seven
     * foods; a weight only decides anything once a pool holds more than one entry. The melon pool
     * rolls twice, giving two stacks of 8 to 16 slices, 16 to 32 in total.
     */
    private LootTable.Builder foodChest() {
        return LootTable.lootTable()
                // 1. Cooked Porkchop (weight 10, count 3-6)
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(item(Items.COOKED_PORKCHOP, 10, 3, 6))
                )
                // 2. Golden Apple (weight 5, count 1-2)
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(item(Items.GOLDEN_APPLE, 5, 1, 2))
                )
                // 3. Cooked Mutton (weight 10, count 1-4)
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(item(Items.COOKED_MUTTON, 10, 1, 4))
                )
                // 4. Cooked Beef (weight 5, count 1-4)
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(item(Items.COOKED_BEEF, 5, 1, 4))
                )
                // 5. Melon Slice (weight 30, count 8-16, two rolls)
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(2))
                        .add(item(Items.MELON_SLICE, 30, 8, 16))
                )
                // 6. Cooked Chicken (weight 5, count 1-4)
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(item(Items.COOKED_CHICKEN, 5, 1, 4))
                )
                // 7. Enchanted Golden Apple (weight 10, 1 count)
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(item(Items.ENCHANTED_GOLDEN_APPLE, 10, 1, 1))
                );
    }

    /**
     * Four single-entry pools, so each chest always holds gold blocks, redstone, diamonds and
     * emeralds. A pool with two rolls makes two separate stacks: redstone ends up as 10 to 30 dust
     * (two draws of 5 to 15) and emeralds as 4 to 10.
     */
    private LootTable.Builder luckyResourceChest() {
        return LootTable.lootTable()
                // Gold Block (weight 10, 1-5 count)
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(item(Items.GOLD_BLOCK, 10, 1, 5))
                )
                // Redstone Dust (weight 10, 5-15 count, two rolls)
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(2))
                        .add(item(Items.REDSTONE, 10, 5, 15))
                )
                // Diamond (weight 10, 1-5 count)
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(item(Items.DIAMOND, 10, 1, 5))
                )
                // Emerald (weight 10, 2-5 count, two rolls)
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(2))
                        .add(item(Items.EMERALD, 10, 2, 5))
                );
    }

    /**
     * Five single-entry pools, each always produced. Two of them take their item from the lucky
     * namespace through externalItem, so those items are found by name in the item registry when
     * this method runs, not through a direct item reference. The enchanted golden apple count
     * starts at 0, so a draw of 0 gives an empty stack and that chest gets no apple.
     */
    private LootTable.Builder utilityChest() {
        return LootTable.lootTable()
                // Enchanted Golden Apple (weight 8, count 0-2)
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(item(Items.ENCHANTED_GOLDEN_APPLE, 8, 0, 2))
                )
                // Dropper (weight 10, 1-8 count, two rolls)
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(2))
                        .add(item(Items.DROPPER, 10, 1, 8))
                )
                // Golden Apple (weight 10, count 2-5)
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(item(Items.GOLDEN_APPLE, 10, 2, 5))
                )
                // Water Lucky Block (from mod 'lucky', weight 10, count 2-5)
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(externalItem("water_lucky_block", 10, 2, 5))
                )
                // Lucky Block (from mod 'lucky', weight 5, count 3-6)
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(externalItem("lucky_block", 5, 3, 6))
                );
    }

    /**
     * Seven single-entry pools, so each chest gets every item listed. Only the experience bottle
     * pool rolls twice, giving two stacks of 16 to 32, 32 to 64 bottles in total.
     */
    private LootTable.Builder highTierChest() {
        return LootTable.lootTable()
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(item(Items.WITHER_SKELETON_SKULL, 10, 1, 3))
                )
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(item(Items.SADDLE, 5, 1, 1))
                )
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(item(Items.NAME_TAG, 10, 1, 5))
                )
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(item(Items.BEACON, 5, 1, 1))
                )
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(2))
                        .add(item(Items.EXPERIENCE_BOTTLE, 30, 16, 32))
                )
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(item(Items.END_PORTAL_FRAME, 5, 1, 5))
                )
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(item(Items.ENCHANTING_TABLE, 10, 1, 1))
                )
                ;
    }


    /**
     * Looks up lucky:<path> in the built-in item registry when the table is built, e.g.
     * "water_lucky_block" becomes lucky:water_lucky_block. If no item with that id is registered
     * while data generation runs, air takes the missing item's place, so the table is still
     * written instead of generation failing.
     */
    private static LootPoolSingletonContainer.Builder<?> externalItem(String path, int weight, int min, int max) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("lucky", path);
        // Optional<Holder.Reference<Item>> -> Optional<Item>
        Item resolved = BuiltInRegistries.ITEM.get(id)
                .map(Holder.Reference::value)
                .orElse(Items.AIR);           // falls back to air when the item isn't registered

        // Same shape as the four-argument item overload: the weight is set first, then a count
        // function draws the stack size uniformly between min and max.
        return LootItem.lootTableItem(resolved)
                .setWeight(weight)
                .apply(SetItemCountFunction.setCount(UniformGenerator.between(min, max)));
    }

    /**
     * Keys a table in the LOOT_TABLE registry, e.g. id("chests/food_chest") gives
     * yakurum:chests/food_chest.
     */
    private static ResourceKey<LootTable> id(String path) {
        return ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.fromNamespaceAndPath("yakurum", path));
    }

    /**
     * Entry with a selection weight but no count function, so each pick gives a single item.
     */
    private static LootPoolSingletonContainer.Builder<?> weight(Item item, int weight) {
        return LootItem.lootTableItem(item).setWeight(weight);
    }

    /**
     * No weight is set here, so the entry keeps the default weight of 1; treasureBig chains
     * setWeight onto the result to give it one.
     */
    private static LootPoolSingletonContainer.Builder<?> item(Item item, int min, int max) {
        return LootItem.lootTableItem(item)
                .apply(SetItemCountFunction.setCount(UniformGenerator.between(min, max)));
    }

    /**
     * Argument order is weight, then minimum and maximum count: item(GOLD_INGOT, 90, 3, 10) means
     * weight 90 and 3 to 10 ingots.
     */
    private static LootPoolSingletonContainer.Builder<?> item(Item item, int weight, int min, int max) {
        return LootItem.lootTableItem(item)
                .setWeight(weight)
                .apply(SetItemCountFunction.setCount(UniformGenerator.between(min, max)));
    }
}
