/*
 * Generates NeoForge global loot modifiers that add yakurum items to vanilla loot tables during
 * data generation. start is the single entry point. It calls four helpers and builds one inline
 * modifier for charged creepers. Each helper wraps its arguments into an AddItemModifier or a
 * LimitedGroupLootModifier, conditioned on a loot table id, and passes it to the inherited add
 * under a name. Helpers that cover several tables loop over them, or are called once per table, so
 * each modifier gets its own name.
 */
package com.norrofen.yakurum.datagen;

import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.utils.lootable.AddItemModifier;
import com.norrofen.yakurum.utils.lootable.LimitedGroupLootModifier;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.NbtPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemEntityPropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemKilledByPlayerCondition;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.data.GlobalLootModifierProvider;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;

public class YakurumGlobalLootableProvider extends GlobalLootModifierProvider {

    /**
     * The yakurum mod id given to the parent sets the namespace that the generated modifier files
     * belong to.
     */
    public YakurumGlobalLootableProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries, "yakurum");
    }

    @Override
    protected void start() {

        // A one-key compound used as an entity NBT filter. The creeper modifier below only matches
        // a creeper whose data holds powered set to true, which separates the charged variant from
        // an ordinary creeper.
        CompoundTag nbt = new CompoundTag();
        nbt.putBoolean("powered", true);

        // --- Mob Drops ---
        addMobDrop("guardian_thorn", "entities/guardian", YakurumItems.GUARDIAN_THORN.get(), 0.25f);
        // Spider and cave spider need two modifiers because each matches a single table id; both
        // add the same spider leather item with chance 0.5.
        addMobDrop("spider_leather", "entities/spider", YakurumItems.SPIDER_LEATHER.get(), 0.5f);
        addMobDrop("cave_spider_leather", "entities/cave_spider", YakurumItems.SPIDER_LEATHER.get(), 0.5f);

        // --- Charged Creeper Scale (NBT Check) ---
        add("charged_creeper_scale",
                new AddItemModifier(new LootItemCondition[] {
                        LootTableIdCondition.builder(ResourceLocation.withDefaultNamespace("entities/creeper")).build(),
                        LootItemKilledByPlayerCondition.killedByPlayer().build(),
                        LootItemEntityPropertyCondition
                                .hasProperties(LootContext.EntityTarget.THIS,
                                        EntityPredicate.Builder.entity().nbt(new NbtPredicate(nbt)))
                                .build()
                },YakurumItems.CHARGED_CREEPER_SCALE.get(),0.5f, 1f, 0, 1), new ICondition[0]);

        // --- Fishing Loot ---
        addFishingLoot("yellow_cod", YakurumItems.YELLOW_COD.get(), 0.45f);
        // The helper prefixes these names with fishing_, so fishing_golden_fish does not collide
        // with the marine golden_fish entries below.
        addFishingLoot("golden_fish", YakurumItems.GOLDEN_FISH.get(), 0.02f);
        addFishingLoot("anchovy", YakurumItems.ANCHOVY.get(), 0.13f);

        // --- Marine Chests ---
        addMarineItem("golden_fish", YakurumItems.GOLDEN_FISH.get(), 0.4f, 1, 1);
        addMarineItem("serkhet_relic", YakurumItems.SERKHET_RELIC.get(), 0.3f, 1, 1);
        // Emerald shard is the only marine item with a range wider than one, passing 5 and 10 as
        // min and max.
        addMarineItem("emerald_shard", YakurumItems.EMERALD_SHARD.get(), 0.55f, 5, 10);

        // --- Pirate Weapons ---
        addPirateWeaponsGroup(BuiltInLootTables.SHIPWRECK_MAP.location());
        // Each call builds one group modifier for one table, and the name embeds the table path.
        // For example, SHIPWRECK_SUPPLY gives pirate_weapons_chests/shipwreck_supply, so the five
        // names stay distinct.
        addPirateWeaponsGroup(BuiltInLootTables.SHIPWRECK_SUPPLY.location());
        addPirateWeaponsGroup(BuiltInLootTables.SHIPWRECK_TREASURE.location());
        addPirateWeaponsGroup(BuiltInLootTables.UNDERWATER_RUIN_BIG.location());
        addPirateWeaponsGroup(BuiltInLootTables.UNDERWATER_RUIN_SMALL.location());

        // --- Horse Armor ---
        addHorseArmorGroup(BuiltInLootTables.SIMPLE_DUNGEON.location());
        // The eight horse armor tables each get their own modifier, named from the table path in
        // the same way.
        addHorseArmorGroup(BuiltInLootTables.ANCIENT_CITY.location());
        addHorseArmorGroup(BuiltInLootTables.DESERT_PYRAMID.location());
        addHorseArmorGroup(BuiltInLootTables.END_CITY_TREASURE.location());
        addHorseArmorGroup(BuiltInLootTables.JUNGLE_TEMPLE.location());
        addHorseArmorGroup(BuiltInLootTables.NETHER_BRIDGE.location());
        addHorseArmorGroup(BuiltInLootTables.STRONGHOLD_CORRIDOR.location());
        addHorseArmorGroup(BuiltInLootTables.VILLAGE_WEAPONSMITH.location());
    }

    // --- Helpers ---

    private void addMobDrop(String id, String table, net.minecraft.world.item.Item item, float chance) {
        // Both conditions are passed together. The table id is resolved in the minecraft
        // namespace, so entities/spider means minecraft:entities/spider, and the killed-by-player
        // condition excludes kills not credited to a player. The last two arguments are fixed at 0
        // and 1, unlike fishing's 1 and 1.
        add(id, new AddItemModifier(new LootItemCondition[] {
                LootTableIdCondition.builder(ResourceLocation.withDefaultNamespace(table)).build(),
                LootItemKilledByPlayerCondition.killedByPlayer().build()
        }, item, chance, 1.0f, 0, 1), new ICondition[0]);
    }

    private void addFishingLoot(String id, net.minecraft.world.item.Item item, float chance) {
        // Every fishing entry targets the single minecraft:gameplay/fishing table; golden fish, at
        // 0.02, is the rarest of the three.
        add("fishing_" + id, new AddItemModifier(new LootItemCondition[] {
                LootTableIdCondition.builder(ResourceLocation.withDefaultNamespace("gameplay/fishing")).build()
        }, item, chance, 1.0f, 1, 1), new ICondition[0]);
    }

    private void addMarineItem(String id, net.minecraft.world.item.Item item, float chance, int min, int max) {
        // These are the same five shipwreck and underwater ruin tables that the pirate weapon
        // group uses.
        ResourceLocation[] tables = {
                BuiltInLootTables.SHIPWRECK_MAP.location(),
                BuiltInLootTables.SHIPWRECK_SUPPLY.location(),
                BuiltInLootTables.SHIPWRECK_TREASURE.location(),
                BuiltInLootTables.UNDERWATER_RUIN_BIG.location(),
                BuiltInLootTables.UNDERWATER_RUIN_SMALL.location()
        };

        for (ResourceLocation table : tables) {
            // Builds one modifier per table per item, named from the table path, for example
            // marine_chests/underwater_ruin_big_emerald_shard. This way one item added to five
            // tables never repeats a name.
            add("marine_" + table.getPath() + "_" + id, new AddItemModifier(new LootItemCondition[] {
                    LootTableIdCondition.builder(table).build()
            }, item, chance, 1.0f, min, max), new ICondition[0]);
        }
    }

    private void addPirateWeaponsGroup(ResourceLocation lootTable) {
        // Every table gets the same seven-item list and the same trailing argument 2.
        add("pirate_weapons_" + lootTable.getPath(), new LimitedGroupLootModifier(
                new LootItemCondition[] { LootTableIdCondition.builder(lootTable).build() },
                List.of(
                        YakurumItems.HARPOON.get(),
                        YakurumItems.HARPOON_CROSSBOW.get(),
                        YakurumItems.ANCHOR.get(),
                        YakurumItems.GOLDEN_FISH_BUCKET.get(),
                        YakurumItems.ANCESTRAL_FISHING_ROD.get(),
                        YakurumItems.SILVER_CLAW.get(),
                        YakurumItems.FIRE_CORAL_BLADE.get()
                ),2
        ), new ICondition[0]);
    }

    private void addHorseArmorGroup(ResourceLocation lootTable) {
        // Same pattern with the five yakurum horse armor items; the horse_armors_ prefix keeps
        // these names apart from the pirate weapon names even where both helpers target one table.
        add("horse_armors_" + lootTable.getPath(), new LimitedGroupLootModifier(
                new LootItemCondition[] { LootTableIdCondition.builder(lootTable).build() },
                List.of(
                        YakurumItems.FROSTARCE_HORSE_ARMOR.get(),
                        YakurumItems.CORAL_HORSE_ARMOR.get(),
                        YakurumItems.PEARL_HORSE_ARMOR.get(),
                        YakurumItems.AQUAMARINE_HORSE_ARMOR.get(),
                        YakurumItems.PRISMARINE_GEM_HORSE_ARMOR.get()
                ), 2
        ), new ICondition[0]);
    }
}
