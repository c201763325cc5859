/*
 * Builds the entity loot tables during data generation. generate gives each entity type one table,
 * assembled from four pool and table helpers. dropPool gives a random stack count that looting can
 * raise. rarePool gives one item only on a player kill, with a chance that grows with looting.
 * singlePool always gives exactly one item, while guardianDrops and fishDrops return whole starter
 * tables. Each helper builds a new builder on every call, so a table can append pools to a
 * guardianDrops result without changing other entities' tables. getKnownEntityTypes lists the
 * registered entity types that the base class compares with these tables.
 */
package com.norrofen.yakurum.datagen;

import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;

import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.EntityLootSubProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.EnchantedCountIncreaseFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.functions.SmeltItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemKilledByPlayerCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceWithEnchantedBonusCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

import org.jetbrains.annotations.NotNull;

public class YakurumEntityLootableProvider extends EntityLootSubProvider {
    public YakurumEntityLootableProvider(HolderLookup.Provider registries) {
        // Passing every registered feature flag makes the base class treat all known entity types
        // as enabled when it checks their tables.
        super(FeatureFlags.REGISTRY.allFlags(), registries);
    }

    /**
     * Each add maps one entity type to its table. Numbers given to dropPool are count bounds.
     * Numbers given to rarePool are a base chance and a bonus added per looting level.
     */
    @Override
    public void generate() {
        //Monsters
        this.add(YakurumEntities.FROZEN_ZOMBIE.get(), LootTable.lootTable()
                .withPool(dropPool(Items.ROTTEN_FLESH, 0.0F, 2.0F))
                .withPool(rarePool(YakurumItems.ICE_BALL.get(), 0.025F, 0.01F)));
        // The two pools roll independently, so one kill can give gunpowder, an ice ball, both or
        // neither.
        this.add(YakurumEntities.ICY_CREEPER.get(), LootTable.lootTable()
                .withPool(dropPool(Items.GUNPOWDER, 0.0F, 2.0F))
                .withPool(dropPool(YakurumItems.ICE_BALL.get(), 0.0F, 1.0F)));
        this.add(YakurumEntities.ASTRAL_CREEPER.get(), LootTable.lootTable()
                .withPool(dropPool(Items.GUNPOWDER, 0.0F, 2.0F))
                .withPool(dropPool(YakurumItems.ASTRAL_STAR.get(), 0.0F, 1.0F)));
        this.add(YakurumEntities.TROPICAL_SLIME.get(), LootTable.lootTable()
                .withPool(dropPool(YakurumItems.TROPICAL_SLIME_BALL.get(), 0.0F, 2.0F)));
        this.add(YakurumEntities.SUNKEN_SKELETON.get(), LootTable.lootTable()
                .withPool(dropPool(Items.BONE, 0.0F, 2.0F))
                .withPool(dropPool(Items.ARROW, 0.0F, 2.0F)));
        // The emerald needs a player kill. Its chance is 0.11 plus 0.02 per looting level, so
        // Looting III gives 0.11 + 3 × 0.02 = 0.17.
        this.add(YakurumEntities.DROWNED_VILLAGER.get(), LootTable.lootTable()
                .withPool(dropPool(Items.ROTTEN_FLESH, 0.0F, 2.0F))
                .withPool(rarePool(Items.EMERALD, 0.11F, 0.02F)));
        this.add(YakurumEntities.WHITE_ENDERMAN.get(), LootTable.lootTable()
                .withPool(dropPool(Items.ENDER_PEARL, 0.0F, 1.0F)));
        this.add(YakurumEntities.WATER_SPIDER.get(), LootTable.lootTable()
                .withPool(dropPool(Items.STRING, 0.0F, 2.0F))
                .withPool(dropPool(YakurumItems.SPIDER_LEATHER.get(), 0.0F, 1.0F)));
        // With a minimum of 1, every death gives at least one ink sac.
        this.add(YakurumEntities.OCTOPUS.get(), LootTable.lootTable()
                .withPool(dropPool(Items.INK_SAC, 1.0F, 3.0F)));
        this.add(YakurumEntities.DAMP.get(), LootTable.lootTable()
                .withPool(dropPool(YakurumItems.WATER_BALL.get(), 0.0F, 2.0F))
                .withPool(rarePool(YakurumItems.DAMP_CASE_SHARD.get(), 0.1F, 0.02F)));
        this.add(YakurumEntities.PIRATE_SKELETON.get(), LootTable.lootTable()
                .withPool(dropPool(Items.BONE, 0.0F, 2.0F))
                .withPool(dropPool(Items.GOLD_NUGGET, 0.0F, 3.0F)));
        this.add(YakurumEntities.CECAELIA.get(), LootTable.lootTable()
                .withPool(dropPool(Items.INK_SAC, 0.0F, 2.0F))
                .withPool(rarePool(YakurumItems.PEARL.get(), 0.1F, 0.02F)));
        // The shards are certain (1 to 3), while the full scale is a separate player-kill roll at
        // 5% plus 1% per looting level.
        this.add(YakurumEntities.TRITON.get(), LootTable.lootTable()
                .withPool(dropPool(YakurumItems.TRITON_SCALE_SHARD.get(), 1.0F, 3.0F))
                .withPool(rarePool(YakurumItems.TRITON_SCALE.get(), 0.05F, 0.01F)));

        //Bosses
        this.add(YakurumEntities.KRAKEN.get(), LootTable.lootTable());
        // singlePool has no count or looting function, so Poseidon always drops exactly one
        // statue.
        this.add(YakurumEntities.POSEIDON.get(), LootTable.lootTable()
                .withPool(singlePool(YakurumBlocks.POSEIDON_STATUE.get())));
        this.add(YakurumEntities.KING_TRITON.get(), LootTable.lootTable()
                .withPool(dropPool(YakurumItems.TRITON_SCALE.get(), 2.0F, 4.0F)));
        this.add(YakurumEntities.WATER_MASTER.get(), LootTable.lootTable()
                .withPool(dropPool(YakurumItems.WATER_ESSENCE.get(), 1.0F, 3.0F)));

        //Guardians
        this.add(YakurumEntities.QUICK_GUARDIAN.get(), guardianDrops());
        this.add(YakurumEntities.FLYING_GUARDIAN.get(), guardianDrops());
        // This entity has its own table instead of guardianDrops, so it never drops prismarine
        // crystals.
        this.add(YakurumEntities.MINI_GUARDIAN.get(), LootTable.lootTable()
                .withPool(dropPool(Items.PRISMARINE_SHARD, 0.0F, 1.0F)));
        // guardianDrops returns a new builder, so the gem pool is added to this entity's table
        // only.
        this.add(YakurumEntities.SHINY_GUARDIAN.get(), guardianDrops()
                .withPool(rarePool(YakurumItems.PRISMARINE_GEM.get(), 0.1F, 0.02F)));
        this.add(YakurumEntities.CREEPER_GUARDIAN.get(), guardianDrops()
                .withPool(dropPool(Items.GUNPOWDER, 0.0F, 2.0F)));
        this.add(YakurumEntities.SKELETON_GUARDIAN.get(), guardianDrops()
                .withPool(dropPool(Items.BONE, 0.0F, 2.0F)));
        this.add(YakurumEntities.FROZEN_GUARDIAN.get(), guardianDrops()
                .withPool(dropPool(Items.SNOWBALL, 0.0F, 2.0F)));
        this.add(YakurumEntities.INFERNAL_GUARDIAN.get(), guardianDrops()
                .withPool(dropPool(Items.MAGMA_CREAM, 0.0F, 1.0F)));
        this.add(YakurumEntities.ZOMBIE_GUARDIAN.get(), guardianDrops()
                .withPool(dropPool(Items.ROTTEN_FLESH, 0.0F, 2.0F)));
        this.add(YakurumEntities.WITHER_SKELETON_GUARDIAN.get(), guardianDrops()
                .withPool(dropPool(Items.COAL, 0.0F, 1.0F))
                .withPool(dropPool(Items.BONE, 0.0F, 2.0F)));
        this.add(YakurumEntities.ENDER_GUARDIAN.get(), guardianDrops()
                .withPool(dropPool(Items.ENDER_PEARL, 0.0F, 1.0F)));
        // Every pool here has a minimum above zero, so each kill gives at least 2 shards, 1
        // crystal and 1 thorn.
        this.add(YakurumEntities.ANCIENT_GUARDIAN.get(), LootTable.lootTable()
                .withPool(dropPool(Items.PRISMARINE_SHARD, 2.0F, 6.0F))
                .withPool(dropPool(Items.PRISMARINE_CRYSTALS, 1.0F, 3.0F))
                .withPool(dropPool(YakurumItems.GUARDIAN_THORN.get(), 1.0F, 3.0F)));
        // Like the Kraken's, this table has no pools: the type still gets an entry but drops
        // nothing.
        this.add(YakurumEntities.FAKE_ANCIENT_GUARDIAN.get(), LootTable.lootTable());
        this.add(YakurumEntities.WITHER_GUARDIAN.get(), guardianDrops()
                .withPool(dropPool(Items.COAL, 0.0F, 2.0F)));
        this.add(YakurumEntities.BIPED_GUARDIAN.get(), guardianDrops()
                .withPool(dropPool(YakurumItems.GUARDIAN_THORN.get(), 0.0F, 2.0F)));

        //Golems
        this.add(YakurumEntities.ROBOT_GUARDIAN.get(), LootTable.lootTable()
                .withPool(dropPool(Items.PRISMARINE_SHARD, 1.0F, 3.0F))
                .withPool(dropPool(Items.REDSTONE, 0.0F, 2.0F)));
        this.add(YakurumEntities.CORAL_GOLEM.get(), LootTable.lootTable()
                .withPool(dropPool(YakurumItems.CORAL_CRYSTAL.get(), 1.0F, 3.0F)));
        this.add(YakurumEntities.AQUAMARINE_GOLEM.get(), LootTable.lootTable()
                .withPool(dropPool(YakurumItems.AQUAMARINE.get(), 1.0F, 3.0F)));
        this.add(YakurumEntities.PRISMARINE_GOLEM.get(), LootTable.lootTable()
                .withPool(dropPool(YakurumItems.PRISMARINE_GEM.get(), 1.0F, 3.0F)));
        this.add(YakurumEntities.PEARL_GOLEM.get(), LootTable.lootTable()
                .withPool(dropPool(YakurumItems.PEARL.get(), 1.0F, 3.0F)));
        this.add(YakurumEntities.SEA_SHELL_GOLEM.get(), LootTable.lootTable()
                .withPool(dropPool(YakurumBlocks.SEA_SHELL_BLOCK.get(), 1.0F, 3.0F)));
        // One pool with a single entry and no count function, so exactly one eye item drops every
        // time.
        this.add(YakurumEntities.GUARDIAN_EYE.get(), LootTable.lootTable()
                .withPool(singlePool(YakurumItems.GUARDIAN_EYE.get())));

        //Fish
        this.add(YakurumEntities.ANCHOVY.get(), fishDrops(YakurumItems.ANCHOVY.get()));
        this.add(YakurumEntities.YELLOW_COD.get(), fishDrops(YakurumItems.YELLOW_COD.get()));
        this.add(YakurumEntities.PAICHE.get(), fishDrops(YakurumItems.PAICHE.get()));
        this.add(YakurumEntities.GOLDEN_FISH.get(), fishDrops(YakurumItems.GOLDEN_FISH.get()));
    }

    @Override
    @NotNull
    protected Stream<EntityType<?>> getKnownEntityTypes() {
        // Streams every entry registered in YakurumEntities.ENTITY_TYPES. The base class compares
        // these types with the tables added in generate, so each new entity type needs an add call
        // there.
        return YakurumEntities.ENTITY_TYPES.getEntries().stream().map(Holder::value);
    }

    /**
     * Base guardian loot: 0 to 2 prismarine shards and 0 to 1 crystal, each raised by looting
     * through dropPool. The caller may append further pools.
     */
    private LootTable.Builder guardianDrops() {
        return LootTable.lootTable()
                .withPool(dropPool(Items.PRISMARINE_SHARD, 0.0F, 2.0F))
                .withPool(dropPool(Items.PRISMARINE_CRYSTALS, 0.0F, 1.0F));
    }

    /**
     * The first pool always drops one fish, smelted through its smelting recipe when the base
     * class's smelt condition holds. The second pool gives one bone meal on a 5% roll that looting
     * does not change.
     */
    private LootTable.Builder fishDrops(ItemLike fish) {
        return LootTable.lootTable()
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .add(LootItem.lootTableItem(fish)
                                .apply(SmeltItemFunction.smelted().when(this.shouldSmeltLoot()))))
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .add(LootItem.lootTableItem(Items.BONE_MEAL))
                        .when(LootItemRandomChanceCondition.randomChance(0.05F)));
    }

    /**
     * One roll of one entry with no count or looting function, so the pool always yields a single
     * item.
     */
    private LootPool.Builder singlePool(ItemLike item) {
        return LootPool.lootPool()
                .setRolls(ConstantValue.exactly(1.0F))
                .add(LootItem.lootTableItem(item));
    }

    /**
     * One roll sets a count uniformly between min and max. The looting function then adds 0 to 1
     * more per looting level. For example, gunpowder at 0 to 2 with Looting III can reach up to 2
     * + 3 = 5, and a count of 0 drops nothing.
     */
    private LootPool.Builder dropPool(ItemLike item, float min, float max) {
        return LootPool.lootPool()
                .setRolls(ConstantValue.exactly(1.0F))
                .add(LootItem.lootTableItem(item)
                        .apply(SetItemCountFunction.setCount(UniformGenerator.between(min, max)))
                        .apply(EnchantedCountIncreaseFunction.lootingMultiplier(this.registries, UniformGenerator.between(0.0F, 1.0F))));
    }

    /**
     * Both conditions must pass: the killer is a player, and a random roll succeeds with chance +
     * lootingBonus × looting level. The item count is always 1.
     */
    private LootPool.Builder rarePool(ItemLike item, float chance, float lootingBonus) {
        return LootPool.lootPool()
                .setRolls(ConstantValue.exactly(1.0F))
                .add(LootItem.lootTableItem(item))
                .when(LootItemKilledByPlayerCondition.killedByPlayer())
                .when(LootItemRandomChanceWithEnchantedBonusCondition.randomChanceAndLootingBoost(this.registries, chance, lootingBonus));
    }
}
