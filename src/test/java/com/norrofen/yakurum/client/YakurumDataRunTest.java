/*
 * Runs the example host's data generation once into a temporary folder and reads every written
 * file into a sorted map keyed by relative path with forward slashes. The tests then check that
 * map against the committed generated resources and against the expected contents of recipes, loot
 * tables, tags, registry entries, models and data maps. The setup plants a stale recipe file
 * first, so the comparison also covers what the run removes. Tests read the shared map through
 * json, which parses one file as an object, and count, which counts the files lying directly in a
 * folder.
 */
package com.norrofen.yakurum.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumEntities;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class YakurumDataRunTest {
    /**
     * Being static, the folder is created once for the whole class and is ready before the
     * BeforeAll method runs.
     */
    @TempDir
    static Path output;
    /**
     * Filled once in run and afterwards only read, so the whole class pays for one data run.
     */
    private static Map<String, String> files;

    @BeforeAll
    static void run() throws Throwable {
        // The stale file goes where generated recipes are written, and writeString needs that
        // folder to exist already.
        Files.createDirectories(output.resolve("data/yakurum/recipe"));
        Files.writeString(output.resolve("data/yakurum/recipe/stale.json"), "{}");
        ExampleHost.runData(Dist.CLIENT, output);
        files = read(output);
    }

    private static Map<String, String> read(Path root) throws IOException {
        // Files.walk keeps directory handles open until its stream is closed, hence the
        // try-with-resources.
        try (Stream<Path> paths = Files.walk(root)) {
            // Backslashes become slashes so keys match the literal paths the tests use on any
            // platform; the lambda cannot throw IOException, so a read failure is rethrown
            // unchecked. Each file appears once in the walk, so the keep-first merge never decides
            // anything, and TreeMap keeps keys sorted.
            return paths.filter(Files::isRegularFile).collect(Collectors.toMap(path -> root.relativize(path).toString().replace('\\', '/'), path -> {
                try {
                    return Files.readString(path);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }, (a, b) -> a, TreeMap::new));
        }
    }

    private static JsonObject json(String path) {
        return JsonParser.parseString(files.get(path)).getAsJsonObject();
    }

    /**
     * Counts only files directly inside folder: a path counts when it starts with folder and has
     * no slash after that prefix. With data/yakurum/loot_table/chests/, chests/a.json counts but
     * chests/x/a.json does not. Every caller passes a trailing slash; without one, the slash right
     * after the folder name would exclude the folder's own files.
     */
    private static long count(String folder) {
        return files.keySet().stream().filter(path -> path.startsWith(folder) && path.indexOf('/', folder.length()) < 0).count();
    }

    @Test
    void aSecondRunWritesTheCommittedFilesAndNoStaleOne() throws IOException {
        // The relative path resolves against the working directory. Whole-map equality fails if
        // the run leaves a file the committed tree lacks, such as the planted stale.json, skips a
        // committed file, or writes any file with different text.
        assertEquals(read(Path.of("src/generated/resources")), files);
    }

    @Test
    void recipesHaveTheirPatternKeysAndResultAndTheAltarItsRing() {
        JsonObject sword = json("data/yakurum/recipe/aquamarine_sword.json");
        // Comparing the array's compact JSON text checks row order and row count as well as the
        // letters.
        assertEquals("[\"A\",\"A\",\"S\"]", sword.get("pattern").toString());
        assertEquals("yakurum:aquamarine", sword.getAsJsonObject("key").get("A").getAsString());
        assertEquals("yakurum:aquamarine_sword", sword.getAsJsonObject("result").get("id").getAsString());

        // Counts recipe files of the pedestal crafting type in any namespace, parsing each recipe
        // file again through json.
        assertEquals(25, files.keySet().stream().filter(path -> path.contains("/recipe/") && json(path).get("type").getAsString().equals("yakurum:pedestal_crafting")).count());
        JsonObject diamond = json("data/yakurum/recipe/water_diamond.json");
        assertEquals("minecraft:diamond", diamond.get("center").getAsString());
        // Eight pedestal entries form the ring around the centre item; checking index 1 pins their
        // order.
        assertEquals(8, diamond.getAsJsonArray("pedestals").size());
        assertEquals("yakurum:water_essence", diamond.getAsJsonArray("pedestals").get(1).getAsString());
        assertEquals("yakurum:water_diamond", diamond.getAsJsonObject("result").get("id").getAsString());
    }

    @Test
    void everyBlockAndMobWithALootTableHasOneAndEachChestItsOwn() {
        // getLootTable yields an Optional, so blocks without a table drop out; the set merges
        // blocks that share a table into one expected path.
        Set<String> blockTables = YakurumBlocks.BLOCKS.getEntries().stream().flatMap(block -> block.get().getLootTable().stream())
                .map(key -> "data/yakurum/loot_table/" + key.location().getPath() + ".json").collect(Collectors.toSet());
        assertEquals(52, blockTables.size());
        assertTrue(files.keySet().containsAll(blockTables));
        // Along with containsAll, this requires the blocks folder to hold exactly as many direct
        // files as there are distinct block tables.
        assertEquals(blockTables.size(), count("data/yakurum/loot_table/blocks/"));

        // Entity types in the MISC category are skipped, and so are types whose default loot table
        // is empty.
        Set<String> mobTables = YakurumEntities.ENTITY_TYPES.getEntries().stream().map(Holder::value).filter(type -> type.getCategory() != MobCategory.MISC)
                .flatMap(type -> type.getDefaultLootTable().stream()).map(key -> "data/yakurum/loot_table/" + key.location().getPath() + ".json").collect(Collectors.toSet());
        assertTrue(files.keySet().containsAll(mobTables));
        // Entity and chest tables are checked only by count: 43 files directly under entities and
        // 8 under chests.
        assertEquals(43, count("data/yakurum/loot_table/entities/"));
        assertEquals(8, count("data/yakurum/loot_table/chests/"));
    }

    @Test
    void tagsOfEachKindListTheModsEntries() {
        // Substring checks show that each tag file names the entry, without checking the file's
        // structure.
        assertTrue(files.get("data/minecraft/tags/item/hoes.json").contains("yakurum:water_hoe"));
        assertTrue(files.get("data/minecraft/tags/block/mineable/pickaxe.json").contains("yakurum:crystal_ore"));
        assertTrue(files.get("data/yakurum/tags/entity_type/frostarce_entity.json").contains("yakurum:frozen_zombie"));
        assertTrue(files.get("data/minecraft/tags/enchantment/non_treasure.json").contains("yakurum:arctic_aspect"));
        assertTrue(files.get("data/minecraft/tags/damage_type/bypasses_shield.json").contains("yakurum:electricity"));
        assertTrue(files.get("data/minecraft/tags/point_of_interest_type/acquirable_job_site.json").contains("yakurum:sea_treasurer"));
        assertEquals(3, count("data/yakurum/tags/worldgen/biome/has_structure/"));
    }

    @Test
    void theGlobalLootModifierListTurnsOnEachOfThe35Modifiers() {
        JsonObject list = json("data/neoforge/loot_modifiers/global_loot_modifiers.json");
        assertEquals(35, list.getAsJsonArray("entries").size());
        for (JsonElement entry : list.getAsJsonArray("entries")) {
            // An entry such as yakurum:x splits at the colon into namespace and path, giving
            // data/yakurum/loot_modifiers/x.json; the entry text is the failure message, so a
            // failing modifier is named.
            String[] id = entry.getAsString().split(":");
            assertTrue(json("data/" + id[0] + "/loot_modifiers/" + id[1] + ".json").has("conditions"), entry.getAsString());
        }
    }

    @Test
    void datapackRegistryEntriesAreWrittenWithTheirFields() {
        assertEquals(6, count("data/yakurum/enchantment/"));
        assertEquals(2, count("data/yakurum/damage_type/"));
        assertEquals(1, count("data/yakurum/jukebox_song/"));
        assertEquals(12, count("data/yakurum/worldgen/configured_feature/"));
        assertEquals(12, count("data/yakurum/worldgen/placed_feature/"));
        assertEquals(7, count("data/yakurum/worldgen/structure/"));
        assertEquals(7, count("data/yakurum/worldgen/structure_set/"));
        assertEquals(28, count("data/yakurum/neoforge/biome_modifier/"));
        assertEquals(5, count("data/yakurum/neoforge/structure_modifier/"));

        JsonObject arctic = json("data/yakurum/enchantment/arctic_aspect.json");
        assertEquals("#yakurum:all_weapons", arctic.get("supported_items").getAsString());
        // The exclusive set is compared as text, so its order must match too.
        assertEquals("[\"minecraft:fire_aspect\",\"yakurum:aquatic_aspect\"]", arctic.get("exclusive_set").toString());
        assertEquals("yakurum:arctic_aspect", arctic.getAsJsonObject("effects").getAsJsonArray("minecraft:post_attack").get(0).getAsJsonObject()
                .getAsJsonObject("effect").get("type").getAsString());
        assertEquals("yakurum:ocean_whispers", json("data/yakurum/jukebox_song/ocean_whispers.json").get("sound_event").getAsString());
    }

    @Test
    void worldgenEntriesAndModifiersAreWrittenWithTheGamesTypesAndFields() {
        // JsonParser.parseString is lenient, which lets the expected values use unquoted keys and
        // single quotes; JsonObject equality ignores member order, but array order, every value
        // and the absence of extra fields must all match.
        assertEquals(JsonParser.parseString("{type: 'minecraft:jigsaw', biomes: '#minecraft:has_nether_fortress', step: 'surface_structures',"
                + " spawn_overrides: {monster: {bounding_box: 'full', spawns: [{type: 'yakurum:infernal_guardian', minCount: 1, maxCount: 2, weight: 10}]}},"
                + " start_pool: 'yakurum:nether_guardian_statue/start_pool', size: 2, start_height: {absolute: 0}, use_expansion_hack: true,"
                + " max_distance_from_center: 80}"), json("data/yakurum/worldgen/structure/nether_guardian_statue.json"));
        // A different salt alone would fail this comparison, as would any other placement field.
        assertEquals(JsonParser.parseString("{structures: [{structure: 'yakurum:damp_temple', weight: 1}],"
                + " placement: {type: 'minecraft:random_spread', spacing: 128, separation: 10, salt: 656841213}}"), json("data/yakurum/worldgen/structure_set/damp_temple.json"));
        assertEquals(JsonParser.parseString("{fallback: 'minecraft:empty', elements: [{weight: 1, element: {element_type: 'minecraft:single_pool_element',"
                + " location: 'yakurum:damp_temple', processors: {processors: []}, projection: 'rigid'}}]}"), json("data/yakurum/worldgen/template_pool/damp_temple/start_pool.json"));
        assertEquals(JsonParser.parseString("{type: 'minecraft:ore', config: {size: 5, discard_chance_on_air_exposure: 0.2, targets: ["
                + "{target: {predicate_type: 'minecraft:tag_match', tag: 'minecraft:stone_ore_replaceables'}, state: {Name: 'yakurum:crystal_ore'}},"
                + "{target: {predicate_type: 'minecraft:tag_match', tag: 'minecraft:deepslate_ore_replaceables'}, state: {Name: 'yakurum:deepslate_crystal_ore'}}]}}"),
                json("data/yakurum/worldgen/configured_feature/crystal_ore.json"));
        assertEquals(JsonParser.parseString("{feature: 'yakurum:crystal_ore', placement: [{type: 'minecraft:count', count: 6}, {type: 'minecraft:in_square'},"
                + " {type: 'minecraft:height_range', height: {type: 'minecraft:trapezoid', min_inclusive: {absolute: -64}, max_inclusive: {absolute: 60}}},"
                + " {type: 'minecraft:biome'}]}"), json("data/yakurum/worldgen/placed_feature/crystal_ore_placed.json"));
        // Here spawners is a single object rather than a list, and the file must have that same
        // shape.
        assertEquals(JsonParser.parseString("{type: 'neoforge:add_spawns', biomes: '#c:is_snowy',"
                + " spawners: {type: 'yakurum:icy_creeper', minCount: 2, maxCount: 4, weight: 100}}"), json("data/yakurum/neoforge/biome_modifier/add_icy_creeper.json"));
        assertEquals(JsonParser.parseString("{type: 'neoforge:add_spawns', structures: 'minecraft:monument',"
                + " spawners: {type: 'minecraft:guardian', minCount: 2, maxCount: 4, weight: 40}}"), json("data/yakurum/neoforge/structure_modifier/add_guardian.json"));
    }

    @Test
    void modelsAndTheTwentyEquipmentAssetsAreWritten() {
        assertEquals("minecraft:block/cube_all", json("assets/yakurum/models/block/crystal_ore.json").get("parent").getAsString());
        // The empty-string key is the blockstate variant that covers a block with no properties.
        assertEquals("yakurum:block/crystal_ore", json("assets/yakurum/blockstates/crystal_ore.json").getAsJsonObject("variants").getAsJsonObject("")
                .get("model").getAsString());
        assertEquals("yakurum:item/water_diamond", json("assets/yakurum/items/water_diamond.json").getAsJsonObject("model").get("model").getAsString());
        assertEquals(20, count("assets/yakurum/equipment/"));
        // The first humanoid layer of the water equipment asset must name the mod's water texture.
        assertEquals("yakurum:water", json("assets/yakurum/equipment/water.json").getAsJsonObject("layers").getAsJsonArray("humanoid").get(0)
                .getAsJsonObject().get("texture").getAsString());
    }

    @Test
    void theFuelDataMapGivesBothBitominousFuels() {
        JsonObject fuels = json("data/neoforge/data_maps/item/furnace_fuels.json").getAsJsonObject("values");
        // burn_time is in ticks; the block's 16500 is ten times the coal's 1650.
        assertEquals(1650, fuels.getAsJsonObject("yakurum:bitominous_coal").get("burn_time").getAsInt());
        assertEquals(16500, fuels.getAsJsonObject("yakurum:bitominous_coal_block").get("burn_time").getAsInt());
    }
}
