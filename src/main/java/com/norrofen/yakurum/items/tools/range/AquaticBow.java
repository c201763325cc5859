/*
 * Bow that accepts aquatic arrows as well as plain arrows and always fires an AquaticArrow entity.
 * Aquatic arrow items build their own arrow; any other ammo is wrapped in a new AquaticArrow that
 * holds a one-item copy of the ammo.
 */
package com.norrofen.yakurum.items.tools.range;

import com.norrofen.yakurum.entities.projectiles.AquaticArrow;
import com.norrofen.yakurum.items.AquaticArrowItem;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class AquaticBow extends BowItem {

    public AquaticBow(Item.Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull Predicate<ItemStack> getAllSupportedProjectiles() {
        // ARROW_ONLY is the standard bow ammo filter, so plain arrows can still be used.
        return stack -> stack.getItem() instanceof AquaticArrowItem || ARROW_ONLY.test(stack);
    }

    @Override
    protected @NotNull Projectile createProjectile(@NotNull Level level, @NotNull LivingEntity shooter, @NotNull ItemStack weapon, @NotNull ItemStack ammo, boolean isCrit) {
        AquaticArrow arrow = ammo.getItem() instanceof AquaticArrowItem aquaticArrowItem
                ? aquaticArrowItem.createArrow(level, ammo, shooter, weapon)
                : new AquaticArrow(level, shooter, ammo.copyWithCount(1), weapon);
        if (isCrit) {
            arrow.setCritArrow(true);
        }
        // customArrow lets the bow adjust or replace the projectile as the last step before it is
        // returned.
        return customArrow(arrow, ammo, weapon);
    }
}
