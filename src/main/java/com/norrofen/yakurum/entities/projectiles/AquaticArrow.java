/*
 * An arrow entity that loses little speed in water and yields the aquatic arrow item when picked
 * up. The constructors cover creation by entity type, firing by a living owner, and placement at
 * coordinates; the last two use the mod's registered type.
 */
package com.norrofen.yakurum.entities.projectiles;

import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class AquaticArrow extends AbstractArrow {

    public AquaticArrow(EntityType<? extends AquaticArrow> entityType, Level level) {
        super(entityType, level);
    }

    public AquaticArrow(Level level, LivingEntity owner, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        super(YakurumEntities.AQUATIC_ARROW_ENTITY.get(), owner, level, pickupItemStack, firedFromWeapon);
    }

    public AquaticArrow(Level level, double x, double y, double z, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        super(YakurumEntities.AQUATIC_ARROW_ENTITY.get(), x, y, z, level, pickupItemStack, firedFromWeapon);
    }

    @Override
    protected float getWaterInertia() {
        // Keeps 99% of its velocity each tick underwater.
        return 0.99F;
    }

    @Override
    protected @NotNull ItemStack getDefaultPickupItem() {
        // A fresh stack is built on each call, so callers can modify it freely.
        return new ItemStack(YakurumItems.AQUATIC_ARROW.get());
    }
}
