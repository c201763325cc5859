/*
 * Plain item plus a static helper that gives a caller's attribute builder one modifier: +1 attack
 * knockback, added to the base value, applying only while the item is in the main hand.
 */
package com.norrofen.yakurum.items.tools;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class HockeyStick extends Item {

    public HockeyStick(Item.Properties properties) {
        super(properties);
    }

    /**
     * Callers pass the builder that holds the item's other modifiers; this only adds one more.
     */
    public static void createAttributes(ItemAttributeModifiers.Builder builder) {
        builder.add(
                Attributes.ATTACK_KNOCKBACK,
                new AttributeModifier(ResourceLocation.fromNamespaceAndPath("yakurum", "hockey_stick_knockback"), 1.0D, AttributeModifier.Operation.ADD_VALUE),
                EquipmentSlotGroup.MAINHAND);
    }
}
