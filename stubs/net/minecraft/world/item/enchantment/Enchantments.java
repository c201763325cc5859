// Stand-in for Minecraft: the vanilla enchantments the mod uses, with which items take them.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;

public final class Enchantments {
    public static final ResourceKey<Enchantment> THORNS = key("thorns");
    public static final ResourceKey<Enchantment> FIRE_ASPECT = key("fire_aspect");
    public static final ResourceKey<Enchantment> LOOTING = key("looting");
    public static final ResourceKey<Enchantment> SILK_TOUCH = key("silk_touch");
    public static final ResourceKey<Enchantment> FORTUNE = key("fortune");
    public static final ResourceKey<Enchantment> POWER = key("power");
    public static final ResourceKey<Enchantment> PUNCH = key("punch");
    public static final ResourceKey<Enchantment> FLAME = key("flame");
    public static final ResourceKey<Enchantment> INFINITY = key("infinity");
    public static final ResourceKey<Enchantment> LUCK_OF_THE_SEA = key("luck_of_the_sea");
    public static final ResourceKey<Enchantment> LURE = key("lure");
    public static final ResourceKey<Enchantment> MULTISHOT = key("multishot");
    public static final ResourceKey<Enchantment> QUICK_CHARGE = key("quick_charge");
    public static final ResourceKey<Enchantment> PIERCING = key("piercing");
    public static final ResourceKey<Enchantment> MENDING = key("mending");

    private Enchantments() {
    }

    /**
     * Only these fifteen vanilla enchantments are registered here, each as a bare definition. The
     * weights, costs, max levels and slots match vanilla. Vanilla also gives them effect
     * components, such as Thorns' damage and Fire Aspect's ignition, and exclusive sets. No effect
     * component or exclusive set is added in this stub.
     */
    public static void bootstrap(BootstrapContext<Enchantment> context) {
        HolderGetter<Item> items = context.lookup(Registries.ITEM);
        register(context, THORNS, Enchantment.definition(items.getOrThrow(ItemTags.ARMOR_ENCHANTABLE), items.getOrThrow(ItemTags.CHEST_ARMOR_ENCHANTABLE),
                1, 3, Enchantment.dynamicCost(10, 20), Enchantment.dynamicCost(60, 20), 8, EquipmentSlotGroup.ARMOR));
        register(context, FIRE_ASPECT, Enchantment.definition(items.getOrThrow(ItemTags.FIRE_ASPECT_ENCHANTABLE), 2, 2,
                Enchantment.dynamicCost(10, 20), Enchantment.dynamicCost(60, 20), 4, EquipmentSlotGroup.MAINHAND));
        register(context, LOOTING, Enchantment.definition(items.getOrThrow(ItemTags.SWORD_ENCHANTABLE), 2, 3,
                Enchantment.dynamicCost(15, 9), Enchantment.dynamicCost(65, 9), 4, EquipmentSlotGroup.MAINHAND));
        register(context, SILK_TOUCH, Enchantment.definition(items.getOrThrow(ItemTags.MINING_LOOT_ENCHANTABLE), 1, 1,
                Enchantment.dynamicCost(15, 0), Enchantment.dynamicCost(65, 0), 8, EquipmentSlotGroup.MAINHAND));
        register(context, FORTUNE, Enchantment.definition(items.getOrThrow(ItemTags.MINING_LOOT_ENCHANTABLE), 2, 3,
                Enchantment.dynamicCost(15, 9), Enchantment.dynamicCost(65, 9), 4, EquipmentSlotGroup.MAINHAND));
        register(context, POWER, Enchantment.definition(items.getOrThrow(ItemTags.BOW_ENCHANTABLE), 10, 5,
                Enchantment.dynamicCost(1, 10), Enchantment.dynamicCost(16, 10), 1, EquipmentSlotGroup.MAINHAND));
        register(context, PUNCH, Enchantment.definition(items.getOrThrow(ItemTags.BOW_ENCHANTABLE), 2, 2,
                Enchantment.dynamicCost(12, 20), Enchantment.dynamicCost(37, 20), 4, EquipmentSlotGroup.MAINHAND));
        register(context, FLAME, Enchantment.definition(items.getOrThrow(ItemTags.BOW_ENCHANTABLE), 2, 1,
                Enchantment.dynamicCost(20, 0), Enchantment.dynamicCost(50, 0), 4, EquipmentSlotGroup.MAINHAND));
        register(context, INFINITY, Enchantment.definition(items.getOrThrow(ItemTags.BOW_ENCHANTABLE), 1, 1,
                Enchantment.dynamicCost(20, 0), Enchantment.dynamicCost(50, 0), 8, EquipmentSlotGroup.MAINHAND));
        register(context, LUCK_OF_THE_SEA, Enchantment.definition(items.getOrThrow(ItemTags.FISHING_ENCHANTABLE), 2, 3,
                Enchantment.dynamicCost(15, 9), Enchantment.dynamicCost(65, 9), 4, EquipmentSlotGroup.MAINHAND));
        register(context, LURE, Enchantment.definition(items.getOrThrow(ItemTags.FISHING_ENCHANTABLE), 2, 3,
                Enchantment.dynamicCost(15, 9), Enchantment.dynamicCost(65, 9), 4, EquipmentSlotGroup.MAINHAND));
        register(context, MULTISHOT, Enchantment.definition(items.getOrThrow(ItemTags.CROSSBOW_ENCHANTABLE), 2, 1,
                Enchantment.dynamicCost(20, 0), Enchantment.dynamicCost(50, 0), 4, EquipmentSlotGroup.MAINHAND));
        register(context, QUICK_CHARGE, Enchantment.definition(items.getOrThrow(ItemTags.CROSSBOW_ENCHANTABLE), 5, 3,
                Enchantment.dynamicCost(12, 20), Enchantment.dynamicCost(50, 0), 2, EquipmentSlotGroup.MAINHAND, EquipmentSlotGroup.OFFHAND));
        register(context, PIERCING, Enchantment.definition(items.getOrThrow(ItemTags.CROSSBOW_ENCHANTABLE), 10, 4,
                Enchantment.dynamicCost(1, 10), Enchantment.dynamicCost(50, 0), 1, EquipmentSlotGroup.MAINHAND));
        register(context, MENDING, Enchantment.definition(items.getOrThrow(ItemTags.DURABILITY_ENCHANTABLE), 2, 1,
                Enchantment.dynamicCost(25, 25), Enchantment.dynamicCost(75, 25), 4, EquipmentSlotGroup.ANY));
    }

    private static void register(BootstrapContext<Enchantment> context, ResourceKey<Enchantment> key, Enchantment.EnchantmentDefinition definition) {
        context.register(key, Enchantment.enchantment(definition).build(key.location()));
    }

    private static ResourceKey<Enchantment> key(String name) {
        return ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
    }
}
