/*
 * Builds the attribute modifier set for a main-hand weapon. The base damage and speed modifiers
 * are added first, under the ids the game uses for an item's base values, and then the customizer
 * can add more before the set is built.
 */
package com.norrofen.yakurum.utils;

import java.util.function.Consumer;

import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public final class YakurumAttributeUtils {
    private YakurumAttributeUtils() {
    }

    public static ItemAttributeModifiers buildWeaponAttributes(ToolMaterial material, float attackDamage, float attackSpeed, Consumer<ItemAttributeModifiers.Builder> customizer) {
        ItemAttributeModifiers.Builder builder = ItemAttributeModifiers.builder();
        // The material's damage bonus is added to the given damage; e.g. 3 with a bonus of 2 gives
        // a +5 modifier.
        builder.add(
                Attributes.ATTACK_DAMAGE,
                new AttributeModifier(Item.BASE_ATTACK_DAMAGE_ID, attackDamage + material.attackDamageBonus(), AttributeModifier.Operation.ADD_VALUE),
                EquipmentSlotGroup.MAINHAND
        );
        builder.add(
                Attributes.ATTACK_SPEED,
                new AttributeModifier(Item.BASE_ATTACK_SPEED_ID, attackSpeed, AttributeModifier.Operation.ADD_VALUE),
                EquipmentSlotGroup.MAINHAND
        );
        customizer.accept(builder);
        return builder.build();
    }
}
