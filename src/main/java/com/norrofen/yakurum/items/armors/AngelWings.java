/*
 * Item type for a chest armor piece. Its one addition to BlueBarItem is a static factory that
 * builds the attribute modifiers the piece grants.
 */
package com.norrofen.yakurum.items.armors;

import com.norrofen.yakurum.items.BlueBarItem;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class AngelWings extends BlueBarItem {

    public AngelWings(Properties properties) {
        super(properties);
    }

    /**
     * Builds a single modifier: a flat +3 armor that applies only while the stack is in the chest
     * slot. The id in the yakurum namespace names the modifier within the built set.
     */
    public static ItemAttributeModifiers createAttributes() {
        return ItemAttributeModifiers.builder()
                .add(Attributes.ARMOR,
                        new AttributeModifier(ResourceLocation.fromNamespaceAndPath("yakurum", "angel_wings"), 3.0D, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.CHEST)
                .build();
    }
}
