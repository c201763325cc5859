/*
 * Item form of AquaticArrow. It creates the arrow entity when fired by a shooter, builds one with
 * no shooter through the ProjectileItem path used by dispensers, and decides whether an
 * Infinity-enchanted bow keeps the ammo. Both factory paths give the entity a one-item copy of the
 * stack, so the arrow's stored item is always a count of one.
 */
package com.norrofen.yakurum.items;

import com.norrofen.yakurum.entities.projectiles.AquaticArrow;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.Position;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class AquaticArrowItem extends ArrowItem implements ProjectileItem {

    public AquaticArrowItem(Properties properties) {
        super(properties);
    }

    @NotNull
    public AquaticArrow createArrow(
            @NotNull Level level,
            ItemStack ammo,
            @NotNull LivingEntity shooter,
            @Nullable ItemStack weapon) {
        // copyWithCount(1) gives the entity its own single-item stack, so later changes to the
        // ammo stack's count do not reach the arrow's stored item.
        return new AquaticArrow(level, shooter, ammo.copyWithCount(1), weapon);
    }

    @Override
    @NotNull
    public Projectile asProjectile(@NotNull Level level, Position pos, ItemStack stack, @NotNull Direction direction) {
        // There is no shooter on this path, so the weapon is null, and pickup is set to ALLOWED
        // explicitly so the launched arrow can be collected.
        AquaticArrow arrow = new AquaticArrow(level, pos.x(), pos.y(), pos.z(), stack.copyWithCount(1), null);
        arrow.pickup = AbstractArrow.Pickup.ALLOWED;
        return arrow;
    }

    public boolean isInfinite(ItemStack ignoredAmmo, ItemStack bow, LivingEntity livingEntity) {
        RegistryAccess registryAccess = livingEntity.level().registryAccess();

        // Look up the Infinity enchantment holder
        Holder.Reference<Enchantment> infinityHolder = registryAccess.lookupOrThrow(Registries.ENCHANTMENT)
                .getOrThrow(Enchantments.INFINITY);

        int enchant = EnchantmentHelper.getTagEnchantmentLevel(
                infinityHolder,
                bow
        );

        // The Infinity level is read from the bow, not the ammo. The exact class comparison means
        // a subclass of this item never counts as infinite, even when shot from an Infinity bow.
        return enchant > 0 && this.getClass() == AquaticArrowItem.class;
    }

}
