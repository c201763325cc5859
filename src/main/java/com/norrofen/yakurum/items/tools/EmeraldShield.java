/*
 * Holder class that cannot be instantiated. Its factory builds weapon attribute modifiers from a
 * tool material, an attack damage and an attack speed, and passes an empty callback so nothing
 * extra is added.
 */
package com.norrofen.yakurum.items.tools;

import com.norrofen.yakurum.utils.YakurumAttributeUtils;

import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public final class EmeraldShield {
    private EmeraldShield() {
    }

    public static ItemAttributeModifiers createAttributes(ToolMaterial material, float attackDamage, float attackSpeed) {
        return YakurumAttributeUtils.buildWeaponAttributes(material, attackDamage, attackSpeed, builder -> {});
    }
}
