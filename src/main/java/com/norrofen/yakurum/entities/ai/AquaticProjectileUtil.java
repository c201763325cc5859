/*
 * Builds an aquatic arrow projectile for a mob shooter. The arrow stack's own item makes the arrow
 * when it is an AquaticArrowItem; otherwise the registered aquatic arrow item does, and the
 * arrow's base damage is then set from the given velocity.
 */
package com.norrofen.yakurum.entities.ai;

import com.norrofen.yakurum.entities.projectiles.AquaticArrow;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.items.AquaticArrowItem;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class AquaticProjectileUtil {
    // Creates an aquatic arrow for a mob, falling back to the default aquatic arrow item
    public static AquaticArrow getMobArrow(LivingEntity shooter, ItemStack arrow, float velocity, @Nullable ItemStack weapon) {
        assert (arrow.getItem() instanceof AquaticArrowItem ? arrow.getItem() : YakurumItems.AQUATIC_ARROW.get()) instanceof AquaticArrowItem;
        // Any non-aquatic stack, such as a vanilla arrow, falls back to the registered aquatic
        // arrow item, so the cast below holds only as long as that registered item is an
        // AquaticArrowItem.
        Item item = arrow.getItem() instanceof AquaticArrowItem
                ? arrow.getItem() : YakurumItems.AQUATIC_ARROW.get();
        AquaticArrowItem aquaticArrowItem = (AquaticArrowItem)item;
        // The original stack is still passed to createArrow even when the fallback item is used.
        AquaticArrow aquaticArrow = aquaticArrowItem.createArrow(shooter.level(), arrow, shooter, weapon);
        aquaticArrow.setBaseDamageFromMob(velocity);
        return aquaticArrow;
    }
}
