/*
 * Declares tag keys in the yakurum namespace for blocks, items, enchantments and entity types,
 * with one nested holder class per registry. Each nested class has its own private factory that
 * fixes the namespace, so every constant resolves to yakurum:<path>. A key holds only a name.
 * Which entries belong to it is read from data-pack tag files at load time, so each path string
 * here must match its JSON file name exactly.
 */
package com.norrofen.yakurum.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;

public class YakurumTags {

    /**
     * Apart from the Silver Claw key, each path is the constant name in lowercase, so renaming a
     * path also means renaming the matching block tag file.
     */
    public static class Blocks {
        public static final TagKey<Block> INCORRECT_FOR_WATER_TOOL = createTag("incorrect_for_water_tool");

        // Coral Tools
        public static final TagKey<Block> INCORRECT_FOR_CORAL_TOOL = createTag("incorrect_for_coral_tool");

        // Prismarine Tools
        public static final TagKey<Block> INCORRECT_FOR_PRISMARINE_TOOL = createTag("incorrect_for_prismarine_tool");

        // Pearl Tools
        public static final TagKey<Block> INCORRECT_FOR_PEARL_TOOL = createTag("incorrect_for_pearl_tool");
        public static final TagKey<Block> INCORRECT_FOR_AQUAMARINE_TOOL = createTag("incorrect_for_aquamarine_tool");
        public static final TagKey<Block> INCORRECT_FOR_GUARDIAN_TOOL = createTag("incorrect_for_guardian_tool");
        public static final TagKey<Block> INCORRECT_FOR_CRYSTAL_TOOL = createTag("incorrect_for_crystal_tool");

        public static final TagKey<Block> INCORRECT_FOR_FROSTARCE_TOOL = createTag("incorrect_for_frostarce_tool");
        public static final TagKey<Block> INCORRECT_FOR_POSEIDON_TOOL = createTag("incorrect_for_poseidon_tool");
        public static final TagKey<Block> INCORRECT_FOR_SEA_SHELL_TOOL = createTag("incorrect_for_sea_shell_tool");
        public static final TagKey<Block> INCORRECT_FOR_TRITON_TOOL = createTag("incorrect_for_triton_tool");

        // Custom mineability tag for the Silver Claw
        public static final TagKey<Block> MINEABLE_WITH_SILVER_CLAW = createTag("mineable_silver_claw");

        /**
         * Passes a full location to BlockTags.create, while the enchantment and entity factories
         * below build the same kind of key through TagKey.create with an explicit registry key.
         */
        private static TagKey<Block> createTag(String name) {
            return BlockTags.create(ResourceLocation.fromNamespaceAndPath("yakurum", name));
        }
    }

    /**
     * The item keys cover material groupings, weapon and crossbow groupings, and the *_REPAIRABLE
     * family. The repair keys only name a set of items, and nothing in this class links a key to a
     * repair material.
     */
    public static class Items {

        public static final TagKey<Item> YAKURUM_WATER_ITEMS = createTag("yakurum_water_items");
        public static final TagKey<Item> YAKURUM_FROSTARCE_ITEMS = createTag("yakurum_frostarce_items");
        public static final TagKey<Item> YAKURUM_WATER_TOOLS = createTag("yakurum_water_tools");
        public static final TagKey<Item> YAKURUM_WATER_WEAPONS = createTag("yakurum_water_weapons");
        public static final TagKey<Item> YAKURUM_FROSTARCE_TOOLS = createTag("yakurum_frostarce_tools");
        public static final TagKey<Item> ALL_WEAPONS = createTag("all_weapons");
        public static final TagKey<Item> YAKURUM_BLAST_ARROW = createTag("yakurum_blast_arrow");
        public static final TagKey<Item> CUSTOM_CROSSBOWS = createTag("custom_crossbows");
        // Custom Repair Tags
        public static final TagKey<Item> WATER_DIAMOND_REPAIRABLE = createTag("water_diamond_repairable");
        /**
         * CORAL_CRYSTAL_GEM_REPAIRABLE and CRYSTAL_GEM_REPAIRABLE are separate keys with separate
         * files, and tags do not inherit, so an item listed in one is not in the other unless
         * listed there too.
         */
        public static final TagKey<Item> CORAL_CRYSTAL_GEM_REPAIRABLE = createTag("coral_crystal_gem_repairable");
        public static final TagKey<Item> AQUAMARINE_REPAIRABLE = createTag("aquamarine_repairable");
        public static final TagKey<Item> CRYSTAL_GEM_REPAIRABLE = createTag("crystal_gem_repairable");
        public static final TagKey<Item> PRISMARINE_REPAIRABLE = createTag("prismarine_repairable");

        public static final TagKey<Item> FROSTARCE_REPAIRABLE = createTag("frostarce_repairable");
        public static final TagKey<Item> PEARL_REPAIRABLE = createTag("pearl_repairable");
        public static final TagKey<Item> SEA_SHELL_REPAIRABLE = createTag("sea_shell_repairable");
        public static final TagKey<Item> SPIDER_LEATHER_REPAIRABLE = createTag("spider_leather_repairable");
        public static final TagKey<Item> TRITON_REPAIRABLE = createTag("triton_repairable");
        public static final TagKey<Item> POSEIDON_REPAIRABLE = createTag("poseidon_repairable");

        public static final TagKey<Item> EXTRA_REPAIRABLE = createTag("extra_repairable");

        private static TagKey<Item> createTag(String name) {
            return ItemTags.create(ResourceLocation.fromNamespaceAndPath("yakurum", name));
        }
    }

    /**
     * The enchantment paths carry an enchantments_ prefix that the constant names drop; for
     * example, YAKURUM_AQUATIC_BOWS resolves to yakurum:enchantments_aquatic_bows.
     */
    public static class Enchantments {
        public static final TagKey<Enchantment> YAKURUM_HARPOON_CROSSBOW = createTag("enchantments_harpoon_crossbow");
        public static final TagKey<Enchantment> YAKURUM_AQUATIC_BOWS = createTag("enchantments_aquatic_bows");

        private static TagKey<Enchantment> createTag(String name) {
            return TagKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath("yakurum", name));
        }
    }


    public static class Entities {
        public static final TagKey<EntityType<?>> FROSTARCE_ENTITY = create("frostarce_entity");
        /**
         * The path is singular, so GUARDIANS resolves to yakurum:guardian and its entity-type tag
         * file must be named guardian.
         */
        public static final TagKey<EntityType<?>> GUARDIANS = create("guardian");

        private static TagKey<EntityType<?>> create(String name) {
            return TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("yakurum", name));
        }
    }
}
