/*
 * An item that always shows the enchantment glint and refuses Fire Aspect. Its static helper adds
 * reach bonuses to an attribute-modifier builder. When those modifiers apply, holding the item in
 * the main hand extends both entity and block interaction range by 2.
 */
package com.norrofen.yakurum.items.tools.water;

import com.norrofen.yakurum.init.YakurumItems;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

import org.jetbrains.annotations.NotNull;

public class WaterShield extends Item {

    public WaterShield(Item.Properties properties) {
        super(properties);
    }

    /**
     * Adds two flat +2.0 modifiers, keyed by RANGE_ATTACK and RANGE_BLOCK, that are active only in
     * the main hand. With a base entity reach of 3, for example, reach becomes 5.
     */
    public static void createAttributes(ItemAttributeModifiers.Builder builder) {
        builder.add(
                Attributes.ENTITY_INTERACTION_RANGE,
                new AttributeModifier(YakurumItems.RANGE_ATTACK, 2.0D, AttributeModifier.Operation.ADD_VALUE),
                EquipmentSlotGroup.MAINHAND);
        builder.add(
                Attributes.BLOCK_INTERACTION_RANGE,
                new AttributeModifier(YakurumItems.RANGE_BLOCK, 2.0D, AttributeModifier.Operation.ADD_VALUE),
                EquipmentSlotGroup.MAINHAND);
    }

    /**
     * Fire Aspect is refused; other enchantments use their own supported-item rule.
     */
    @Override
    public boolean supportsEnchantment(@NotNull ItemStack stack, @NotNull Holder<Enchantment> enchantment) {
        if (enchantment.is(Enchantments.FIRE_ASPECT)) {
            return false;
        }
        return enchantment.value().isSupportedItem(stack);
    }

    @Override
    public boolean isFoil(@NotNull ItemStack stack) {
        return true;
    }
}
