/*
 * A crossbow that fires its arrows as NauticalArrow entities with the crossbow hit sound, while
 * firework rockets keep the standard crossbow projectile. Only projectile creation changes;
 * loading and charging are inherited.
 */
package com.norrofen.yakurum.items.tools.range;

import com.norrofen.yakurum.entities.projectiles.NauticalArrow;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class NauticalCrossbow extends CrossbowItem {

    public NauticalCrossbow(Item.Properties properties) {
        super(properties);
    }

    @Override
    protected @NotNull Projectile createProjectile(@NotNull Level level, @NotNull LivingEntity shooter, @NotNull ItemStack weapon, @NotNull ItemStack ammo, boolean isCrit) {
        if (ammo.is(Items.FIREWORK_ROCKET)) {
            return super.createProjectile(level, shooter, weapon, ammo, isCrit);
        }

        // The arrow receives a one-item copy of the ammo and the crossbow stack.
        NauticalArrow arrow = new NauticalArrow(level, shooter, ammo.copyWithCount(1), weapon);
        if (isCrit) {
            arrow.setCritArrow(true);
        }
        arrow.setSoundEvent(SoundEvents.CROSSBOW_HIT);
        // The arrow goes through the inherited customArrow hook before it is returned.
        return customArrow(arrow, ammo, weapon);
    }
}
