/*
 * Builds tool materials that reuse an existing material's properties with a different durability.
 */
package com.norrofen.yakurum.utils;

import net.minecraft.world.item.ToolMaterial;

public final class YakurumToolMaterials {
    private YakurumToolMaterials() {
    }

    /**
     * Copies mining tier, speed, damage bonus, enchantability and repair items from base, changing
     * only durability.
     */
    public static ToolMaterial withDurability(ToolMaterial base, int durability) {
        return new ToolMaterial(
                base.incorrectBlocksForDrops(),
                durability,
                base.speed(),
                base.attackDamageBonus(),
                base.enchantmentValue(),
                base.repairItems()
        );
    }
}
