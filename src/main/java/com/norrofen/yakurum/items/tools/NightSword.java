/*
 * Defines a sword whose main-hand damage modifier depends on an "isNight" flag stored in the
 * stack's tag. The flag is only read here. Without a tag or a matching flag, the superclass
 * modifiers are returned unchanged.
 */
package com.norrofen.yakurum.items.tools;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class NightSword extends SwordItem {

    public NightSword(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // The copy keeps the superclass multimap unmodified while f_22281_ entries are replaced
        // below.
        Multimap<Attribute, AttributeModifier> multimap = HashMultimap.create(super.getAttributeModifiers(slot, stack));

        // A stack with no tag skips the whole block, and the null check keeps the later reads from
        // failing.
        if (slot == EquipmentSlot.MAINHAND && stack.m_41783_() != null && stack.m_41783_().m_128425_("isNight", 1)) {
            boolean isNight = stack.m_41783_().m_128471_("isNight");

            // replaceValues drops every existing f_22281_ modifier and leaves exactly one, reusing
            // the f_41374_ id. If m_43299_ returns 5.0, the night value is 13.0 and the day value
            // is 5.0.
            if (isNight) {
                // Check if it's night and add extra damage
                multimap.replaceValues(Attributes.f_22281_, List.of(
                    new AttributeModifier(
                        f_41374_, "Night damage modifier",
                        this.m_43299_() + 8.0, AttributeModifier.Operation.ADDITION)
                ));
            } else {
                // During day, use the base attack damage
                multimap.replaceValues(Attributes.f_22281_, List.of(
                    new AttributeModifier(f_41374_, "Base weapon damage",
                    this.m_43299_(), AttributeModifier.Operation.ADDITION)
                ));
            }
        }

        return multimap;
    }
}
