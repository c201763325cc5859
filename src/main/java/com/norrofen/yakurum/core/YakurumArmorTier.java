/*
 * Defines the mod's armor: equipment asset keys in the yakurum namespace, and ArmorMaterial values
 * that refer to them. Each material combines durability, per-piece defense, enchantability, an
 * equip sound, toughness, knockback resistance and a repair item tag with one key, which links it
 * to its equipment asset. The keys must exist before the materials are built, and Java runs static
 * initializers in textual order, so the keys above are always created first.
 */
package com.norrofen.yakurum.core;

import com.google.common.collect.Maps;
import com.norrofen.yakurum.init.YakurumTags;

import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;

public class YakurumArmorTier {

    /**
     * Each key is created under the equipment asset registry root, using a yakurum location with
     * the name given.
     */
    public static final ResourceKey<EquipmentAsset> WATER = createId("water");
    public static final ResourceKey<EquipmentAsset> TRITON = createId("triton");
    public static final ResourceKey<EquipmentAsset> POSEIDON = createId("poseidon");
    public static final ResourceKey<EquipmentAsset> PRISMARINE = createId("prismarine");
    public static final ResourceKey<EquipmentAsset> AQUAMARINE = createId("aquamarine");
    public static final ResourceKey<EquipmentAsset> PEARL = createId("pearl");
    public static final ResourceKey<EquipmentAsset> CORAL = createId("coral");
    public static final ResourceKey<EquipmentAsset> FROSTARCE = createId("frostarce");
    public static final ResourceKey<EquipmentAsset> CRYSTAL = createId("crystal");
    public static final ResourceKey<EquipmentAsset> HOCKEY = createId("hockey");
    public static final ResourceKey<EquipmentAsset> GUARDIAN = createId("guardian");
    public static final ResourceKey<EquipmentAsset> SPIDER = createId("spider");
    public static final ResourceKey<EquipmentAsset> SEA_SHELL = createId("sea_shell");
    public static final ResourceKey<EquipmentAsset> OMEGA = createId("omega");
    public static final ResourceKey<EquipmentAsset> PEARL_NECKLACE = createId("pearl_necklace");
    public static final ResourceKey<EquipmentAsset> RAINBOW = createId("rainbow");
    public static final ResourceKey<EquipmentAsset> DAMP = createId("damp");
    public static final ResourceKey<EquipmentAsset> ANTICREEPER = createId("anticreeper");
    public static final ResourceKey<EquipmentAsset> HADES = createId("hades");
    public static final ResourceKey<EquipmentAsset> ANGEL_WINGS = createId("angel_wings");

    /**
     * The arguments follow the ArmorMaterial record: durability, defense map, enchantment value,
     * equip sound, toughness, knockback resistance, repair tag and asset key. The armor type
     * multiplies the durability value, so with 37 a chestplate gets 16 x 37 = 592 durability.
     */
    public static final ArmorMaterial WATER_ARMOR = new ArmorMaterial(37, makeDefense(3, 6, 8, 3, 11), 25, SoundEvents.ARMOR_EQUIP_NETHERITE, 3.0F, 0.1F, YakurumTags.Items.WATER_DIAMOND_REPAIRABLE, WATER);
    public static final ArmorMaterial TRITON_ARMOR = new ArmorMaterial(30, makeDefense(3, 6, 8, 3, 11), 20, SoundEvents.ARMOR_EQUIP_DIAMOND, 2.5F, 0.05F, YakurumTags.Items.TRITON_REPAIRABLE, TRITON);
    /**
     * This has the highest durability in the class, 45, along with toughness 4 and 0.15 knockback
     * resistance, which is 15 percent.
     */
    public static final ArmorMaterial POSEIDON_ARMOR = new ArmorMaterial(45, makeDefense(4, 7, 9, 4, 13), 25, SoundEvents.ARMOR_EQUIP_NETHERITE, 4.0F, 0.15F, YakurumTags.Items.POSEIDON_REPAIRABLE, POSEIDON);
    /**
     * Knockback resistance of 0 here and in most of the materials below means these pieces add
     * none.
     */
    public static final ArmorMaterial PRISMARINE_ARMOR = new ArmorMaterial(20, makeDefense(2, 5, 7, 3, 8), 14, SoundEvents.ARMOR_EQUIP_IRON, 1.0F, 0.0F, YakurumTags.Items.PRISMARINE_REPAIRABLE, PRISMARINE);
    public static final ArmorMaterial AQUAMARINE_ARMOR = new ArmorMaterial(25, makeDefense(3, 6, 8, 3, 11), 13, SoundEvents.ARMOR_EQUIP_DIAMOND, 1.5F, 0.0F, YakurumTags.Items.AQUAMARINE_REPAIRABLE, AQUAMARINE);
    public static final ArmorMaterial PEARL_ARMOR = new ArmorMaterial(12, makeDefense(2, 4, 5, 2, 7), 20, SoundEvents.ARMOR_EQUIP_GOLD, 0.0F, 0.0F, YakurumTags.Items.PEARL_REPAIRABLE, PEARL);
    public static final ArmorMaterial CORAL_ARMOR = new ArmorMaterial(18, makeDefense(2, 5, 6, 2, 7), 20, SoundEvents.ARMOR_EQUIP_IRON, 0.5F, 0.0F, YakurumTags.Items.CORAL_CRYSTAL_GEM_REPAIRABLE, CORAL);
    public static final ArmorMaterial FROSTARCE_ARMOR = new ArmorMaterial(18, makeDefense(2, 5, 7, 2, 8), 18, SoundEvents.ARMOR_EQUIP_DIAMOND, 1.0F, 0.0F, YakurumTags.Items.FROSTARCE_REPAIRABLE, FROSTARCE);
    public static final ArmorMaterial CRYSTAL_ARMOR = new ArmorMaterial(28, makeDefense(3, 6, 8, 3, 11), 15, SoundEvents.ARMOR_EQUIP_DIAMOND, 2.0F, 0.0F, YakurumTags.Items.CRYSTAL_GEM_REPAIRABLE, CRYSTAL);
    /**
     * Repaired with the vanilla iron armor repair tag instead of a yakurum tag.
     */
    public static final ArmorMaterial HOCKEY_ARMOR = new ArmorMaterial(15, makeDefense(2, 5, 6, 2, 5), 9, SoundEvents.ARMOR_EQUIP_LEATHER, 0.0F, 0.0F, ItemTags.REPAIRS_IRON_ARMOR, HOCKEY);
    /**
     * Uses the same prismarine repair tag as PRISMARINE_ARMOR.
     */
    public static final ArmorMaterial GUARDIAN_ARMOR = new ArmorMaterial(25, makeDefense(3, 6, 7, 3, 9), 12, SoundEvents.ARMOR_EQUIP_IRON, 1.5F, 0.0F, YakurumTags.Items.PRISMARINE_REPAIRABLE, GUARDIAN);
    public static final ArmorMaterial SPIDER_ARMOR = new ArmorMaterial(12, makeDefense(1, 3, 4, 1, 3), 15, SoundEvents.ARMOR_EQUIP_LEATHER, 0.0F, 0.0F, YakurumTags.Items.SPIDER_LEATHER_REPAIRABLE, SPIDER);
    /**
     * This has the lowest durability here, 8, but the highest enchantment value, 45.
     */
    public static final ArmorMaterial SEA_SHELL_ARMOR = new ArmorMaterial(8, makeDefense(1, 3, 4, 2, 4), 45, SoundEvents.ARMOR_EQUIP_TURTLE, 0.0F, 0.0F, YakurumTags.Items.SEA_SHELL_REPAIRABLE, SEA_SHELL);
    /**
     * OMEGA and the four materials after it, except PEARL_NECKLACE, all use the shared extra
     * repair tag.
     */
    public static final ArmorMaterial OMEGA_ARMOR = new ArmorMaterial(20, makeDefense(3, 6, 8, 3, 11), 15, SoundEvents.ARMOR_EQUIP_DIAMOND, 2.0F, 0.0F, YakurumTags.Items.EXTRA_REPAIRABLE, OMEGA);
    public static final ArmorMaterial PEARL_NECKLACE_ARMOR = new ArmorMaterial(10, makeDefense(1, 2, 3, 1, 3), 25, SoundEvents.ARMOR_EQUIP_GOLD, 0.0F, 0.0F, YakurumTags.Items.PEARL_REPAIRABLE, PEARL_NECKLACE);
    public static final ArmorMaterial RAINBOW_ARMOR = new ArmorMaterial(10, makeDefense(2, 4, 5, 2, 5), 20, SoundEvents.ARMOR_EQUIP_LEATHER, 0.0F, 0.0F, YakurumTags.Items.EXTRA_REPAIRABLE, RAINBOW);
    public static final ArmorMaterial DAMP_ARMOR = new ArmorMaterial(30, makeDefense(3, 6, 8, 3, 11), 20, SoundEvents.ARMOR_EQUIP_TURTLE, 2.0F, 0.0F, YakurumTags.Items.EXTRA_REPAIRABLE, DAMP);
    public static final ArmorMaterial ANTICREEPER_ARMOR = new ArmorMaterial(25, makeDefense(2, 5, 7, 2, 7), 25, SoundEvents.ARMOR_EQUIP_GOLD, 1.0F, 0.0F, YakurumTags.Items.EXTRA_REPAIRABLE, ANTICREEPER);
    public static final ArmorMaterial HADES_ARMOR = new ArmorMaterial(40, makeDefense(3, 6, 8, 4, 11), 15, SoundEvents.ARMOR_EQUIP_NETHERITE, 3.0F, 0.1F, YakurumTags.Items.EXTRA_REPAIRABLE, HADES);

    private static ResourceKey<EquipmentAsset> createId(String name) {
        return ResourceKey.create(EquipmentAssets.ROOT_ID, ResourceLocation.fromNamespaceAndPath("yakurum", name));
    }

    /**
     * The parameter order is boots, leggings, chestplate, helmet, body, which is not head to toe.
     * makeDefense(3, 6, 8, 3, 11) gives boots 3, leggings 6, chestplate 8, helmet 3 and body 11.
     */
    private static Map<ArmorType, Integer> makeDefense(int boots, int leggings, int chestplate, int helmet, int body) {
        // Map.of holds the five entries, and copying them into an EnumMap returns a map that
        // iterates in ArmorType declaration order.
        return Maps.newEnumMap(Map.of(
                ArmorType.BOOTS, boots,
                ArmorType.LEGGINGS, leggings,
                ArmorType.CHESTPLATE, chestplate,
                ArmorType.HELMET, helmet,
                ArmorType.BODY, body
        ));
    }
}
