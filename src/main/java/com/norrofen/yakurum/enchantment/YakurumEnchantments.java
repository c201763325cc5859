/*
 * Declares the mod's enchantment keys and, in a bootstrap over a registry context, builds each
 * enchantment's definition: which items take it, how often and at what cost it is offered, the
 * slots it works in, what it excludes and which effect it triggers. Five use the custom effect
 * types whose codecs are registered separately; hydroefficiency instead adds an attribute
 * modifier. The private register helper turns each builder into a finished enchantment under its
 * key.
 */
package com.norrofen.yakurum.enchantment;

import com.norrofen.yakurum.enchantment.enchantments.AquaticAspectEnchantment;
import com.norrofen.yakurum.enchantment.enchantments.ArcticAspectEnchantment;
import com.norrofen.yakurum.enchantment.enchantments.BlastArrowEnchantment;
import com.norrofen.yakurum.enchantment.enchantments.FrostbiteEnchantment;
import com.norrofen.yakurum.enchantment.enchantments.MaritimeRestorationEnchantment;
import com.norrofen.yakurum.init.YakurumTags;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentTarget;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.LevelBasedValue;
import net.minecraft.world.item.enchantment.effects.EnchantmentAttributeEffect;

public class YakurumEnchantments {

    /**
     * Each key is the enchantment's id in the enchantment registry; bootstrap uses the same keys
     * to register definitions and to refer to one another in exclusion sets.
     */
    public static final ResourceKey<Enchantment> ARCTIC_ASPECT = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath("yakurum", "arctic_aspect"));
    public static final ResourceKey<Enchantment> AQUATIC_ASPECT = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath("yakurum", "aquatic_aspect"));
    public static final ResourceKey<Enchantment> FROSTBITE = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath("yakurum", "frostbite"));
    public static final ResourceKey<Enchantment> MARITIME_RESTORATION = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath("yakurum", "maritime_restoration"));
    public static final ResourceKey<Enchantment> HYDROEFFICIENCY = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath("yakurum", "hydroefficiency"));
    public static final ResourceKey<Enchantment> BLAST_ARROW = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath("yakurum", "blast_arrow"));

    public static void bootstrap(BootstrapContext<Enchantment> context) {
        // These lookups turn item tags and enchantment keys, vanilla ones included, into holders
        // for the definitions below.
        HolderGetter<Enchantment> enchantments = context.lookup(Registries.ENCHANTMENT);
        HolderGetter<Item> items = context.lookup(Registries.ITEM);

        // Arctic aspect goes on any item in the all-weapons tag, with weight 5, up to level 2,
        // anvil cost 5, and works in the main hand only. dynamicCost(base, step) gives base + step
        // × (level − 1), so level 2 needs 12 to 32. It excludes Fire Aspect and Aquatic Aspect,
        // and after an attack by the enchanted attacker its effect acts on the victim.
        register(context, ARCTIC_ASPECT, Enchantment.enchantment(Enchantment.definition(
                items.getOrThrow(YakurumTags.Items.ALL_WEAPONS), 5, 2,
                Enchantment.dynamicCost(5, 7), Enchantment.dynamicCost(25, 7),
                5, new EquipmentSlotGroup[]{EquipmentSlotGroup.MAINHAND})
        )
                .exclusiveWith(HolderSet.direct(new Holder[]{
                        enchantments.getOrThrow(Enchantments.FIRE_ASPECT),
                        enchantments.getOrThrow(AQUATIC_ASPECT)
                }))
                .withEffect(EnchantmentEffectComponents.POST_ATTACK, EnchantmentTarget.ATTACKER, EnchantmentTarget.VICTIM,
                        new ArcticAspectEnchantment()));

        // Mirror of arctic aspect with identical numbers; each lists the other as exclusive, so
        // the two never share an item.
        register(context, AQUATIC_ASPECT, Enchantment.enchantment(Enchantment.definition(
                items.getOrThrow(YakurumTags.Items.ALL_WEAPONS), 5, 2,
                Enchantment.dynamicCost(5, 7), Enchantment.dynamicCost(25, 7),
                5, new EquipmentSlotGroup[]{EquipmentSlotGroup.MAINHAND})
        )
                .exclusiveWith(HolderSet.direct(new Holder[]{
                        enchantments.getOrThrow(Enchantments.FIRE_ASPECT),
                        enchantments.getOrThrow(ARCTIC_ASPECT)
                }))
                .withEffect(EnchantmentEffectComponents.POST_ATTACK, EnchantmentTarget.ATTACKER, EnchantmentTarget.VICTIM,
                        new AquaticAspectEnchantment()));

        // Blast arrow takes items in the blast-arrow tag, with weight 3 and up to level 3; it
        // costs 8 to 20 at level 1, rising by 8 per level, and cannot coexist with Infinity.
        register(context, BLAST_ARROW, Enchantment.enchantment(Enchantment.definition(
                        items.getOrThrow(YakurumTags.Items.YAKURUM_BLAST_ARROW), 3, 3,
                        Enchantment.dynamicCost(8, 8), Enchantment.dynamicCost(20, 8),
                        5, new EquipmentSlotGroup[]{EquipmentSlotGroup.MAINHAND})
                )
                .exclusiveWith(HolderSet.direct(new Holder[]{
                        enchantments.getOrThrow(Enchantments.INFINITY)
                }))
                .withEffect(EnchantmentEffectComponents.POST_ATTACK, EnchantmentTarget.ATTACKER, EnchantmentTarget.VICTIM,
                        new BlastArrowEnchantment()));

        // Frostbite can go on any armor, but the second tag is the primary set, so the table
        // offers it only for chest armor. It is rare (weight 1), goes up to level 3 with level 3
        // needing 50 to 100, and excludes Thorns. The targets are reversed: it fires when the
        // enchanted wearer is the victim and acts on the attacker.
        register(context, FROSTBITE, Enchantment.enchantment(Enchantment.definition(
                items.getOrThrow(ItemTags.ARMOR_ENCHANTABLE), items.getOrThrow(ItemTags.CHEST_ARMOR_ENCHANTABLE),
                1, 3,
                Enchantment.dynamicCost(10, 20), Enchantment.dynamicCost(60, 20),
                6, new EquipmentSlotGroup[]{EquipmentSlotGroup.ARMOR})
        )
                .exclusiveWith(HolderSet.direct(new Holder[]{
                        enchantments.getOrThrow(Enchantments.THORNS)
                }))
                .withEffect(EnchantmentEffectComponents.POST_ATTACK, EnchantmentTarget.VICTIM, EnchantmentTarget.ATTACKER,
                        new FrostbiteEnchantment()));

        // Maritime restoration takes anything with durability, has weight 2, a single level and
        // works from any slot, and is exclusive with Mending; its effect runs as a tick effect
        // while equipped, not on attack.
        register(context, MARITIME_RESTORATION, Enchantment.enchantment(Enchantment.definition(
                        items.getOrThrow(ItemTags.DURABILITY_ENCHANTABLE), 2, 1,
                        Enchantment.dynamicCost(25, 25), Enchantment.dynamicCost(75, 25),
                        3, new EquipmentSlotGroup[]{EquipmentSlotGroup.ANY})
                )
                .exclusiveWith(HolderSet.direct(new Holder[]{
                        enchantments.getOrThrow(Enchantments.MENDING)
                }))
                .withEffect(EnchantmentEffectComponents.TICK, new MaritimeRestorationEnchantment()));

        // Hydroefficiency goes on mining tools, with weight 10 and up to level 5. perLevel(3.5)
        // yields 3.5 × level, added as a multiple of the base submerged mining speed, so level 2
        // adds 7 × base, for 8 × base in total.
        register(context, HYDROEFFICIENCY, Enchantment.enchantment(Enchantment.definition(
                        items.getOrThrow(ItemTags.MINING_ENCHANTABLE), 10, 5,
                        Enchantment.dynamicCost(1, 10), Enchantment.dynamicCost(51, 10),
                        1, new EquipmentSlotGroup[]{EquipmentSlotGroup.MAINHAND})
                )
                .withEffect(EnchantmentEffectComponents.ATTRIBUTES,
                        new EnchantmentAttributeEffect(
                                ResourceLocation.fromNamespaceAndPath("yakurum", "enchantment.hydroefficiency"),
                                Attributes.SUBMERGED_MINING_SPEED, LevelBasedValue.perLevel(3.5F), AttributeModifier.Operation.ADD_MULTIPLIED_BASE
                        )));
    }

    /**
     * Builds the definition, passing the key's location so the enchantment's name is derived from
     * its id, and registers it under that key.
     */
    private static void register(BootstrapContext<Enchantment> registry, ResourceKey<Enchantment> key, Enchantment.Builder builder) {
        registry.register(key, builder.build(key.location()));
    }
}
