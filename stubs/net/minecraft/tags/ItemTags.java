// Stand-in for Minecraft: item tag keys.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> ARMOR_ENCHANTABLE = create("armor_enchantable");
    public static final TagKey<Item> AXES = create("axes");
    public static final TagKey<Item> BOW_ENCHANTABLE = create("bow_enchantable");
    public static final TagKey<Item> CAT_FOOD = create("cat_food");
    public static final TagKey<Item> CHEST_ARMOR = create("chest_armor");
    public static final TagKey<Item> CHEST_ARMOR_ENCHANTABLE = create("chest_armor_enchantable");
    public static final TagKey<Item> CROSSBOW_ENCHANTABLE = create("crossbow_enchantable");
    public static final TagKey<Item> DIAMOND_TOOL_MATERIALS = create("diamond_tool_materials");
    public static final TagKey<Item> DURABILITY_ENCHANTABLE = create("durability_enchantable");
    public static final TagKey<Item> DYEABLE = create("dyeable");
    public static final TagKey<Item> EQUIPPABLE_ENCHANTABLE = create("equippable_enchantable");
    public static final TagKey<Item> FIRE_ASPECT_ENCHANTABLE = create("fire_aspect_enchantable");
    public static final TagKey<Item> FISHES = create("fishes");
    public static final TagKey<Item> FISHING_ENCHANTABLE = create("fishing_enchantable");
    public static final TagKey<Item> FLOWERS = create("flowers");
    public static final TagKey<Item> FOOT_ARMOR = create("foot_armor");
    public static final TagKey<Item> FOOT_ARMOR_ENCHANTABLE = create("foot_armor_enchantable");
    public static final TagKey<Item> GOLD_TOOL_MATERIALS = create("gold_tool_materials");
    public static final TagKey<Item> HEAD_ARMOR = create("head_armor");
    public static final TagKey<Item> HEAD_ARMOR_ENCHANTABLE = create("head_armor_enchantable");
    public static final TagKey<Item> HOES = create("hoes");
    public static final TagKey<Item> IRON_TOOL_MATERIALS = create("iron_tool_materials");
    public static final TagKey<Item> LEG_ARMOR = create("leg_armor");
    public static final TagKey<Item> LEG_ARMOR_ENCHANTABLE = create("leg_armor_enchantable");
    public static final TagKey<Item> MINING_ENCHANTABLE = create("mining_enchantable");
    public static final TagKey<Item> MINING_LOOT_ENCHANTABLE = create("mining_loot_enchantable");
    public static final TagKey<Item> NETHERITE_TOOL_MATERIALS = create("netherite_tool_materials");
    public static final TagKey<Item> PICKAXES = create("pickaxes");
    public static final TagKey<Item> REPAIRS_IRON_ARMOR = create("repairs_iron_armor");
    public static final TagKey<Item> SHARP_WEAPON_ENCHANTABLE = create("sharp_weapon_enchantable");
    public static final TagKey<Item> SHOVELS = create("shovels");
    public static final TagKey<Item> SMALL_FLOWERS = create("small_flowers");
    public static final TagKey<Item> STONE_TOOL_MATERIALS = create("stone_tool_materials");
    public static final TagKey<Item> SWORDS = create("swords");
    public static final TagKey<Item> SWORD_ENCHANTABLE = create("sword_enchantable");
    public static final TagKey<Item> TRIDENT_ENCHANTABLE = create("trident_enchantable");
    public static final TagKey<Item> TRIMMABLE_ARMOR = create("trimmable_armor");
    public static final TagKey<Item> WEAPON_ENCHANTABLE = create("weapon_enchantable");
    public static final TagKey<Item> WOODEN_TOOL_MATERIALS = create("wooden_tool_materials");

    private ItemTags() {
    }

    public static TagKey<Item> create(ResourceLocation location) {
        return TagKey.create(Registries.ITEM, location);
    }

    private static TagKey<Item> create(String name) {
        return create(ResourceLocation.withDefaultNamespace(name));
    }
}
