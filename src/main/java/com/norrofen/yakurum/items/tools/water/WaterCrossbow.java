/*
 * A crossbow that always shows the enchantment glint and turns loaded arrows into AquaticArrow
 * entities with the crossbow hit sound, while firework rockets keep the standard projectile. It
 * refuses Fire Aspect and Flame on top of each enchantment's own item rule. Loading and charging
 * are inherited.
 */
package com.norrofen.yakurum.items.tools.water;

import com.norrofen.yakurum.entities.projectiles.AquaticArrow;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class WaterCrossbow extends CrossbowItem {

    public WaterCrossbow(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean supportsEnchantment(@NotNull ItemStack stack, @NotNull Holder<Enchantment> enchantment) {
        if (enchantment.is(Enchantments.FIRE_ASPECT)) return false;
        if (enchantment.is(Enchantments.FLAME)) return false;
        return enchantment.value().isSupportedItem(stack);
    }

    /**
     * The glint shows whether or not the stack is enchanted.
     */
    @Override
    public boolean isFoil(@NotNull ItemStack stack) {
        return true;
    }

    @Override
    protected @NotNull Projectile createProjectile(@NotNull Level level, @NotNull LivingEntity shooter, @NotNull ItemStack weapon, @NotNull ItemStack ammo, boolean isCrit) {
        if (ammo.is(Items.FIREWORK_ROCKET)) {
            return super.createProjectile(level, shooter, weapon, ammo, isCrit);
        }

        // The arrow gets a one-item copy of the ammo and the crossbow stack.
        AquaticArrow arrow = new AquaticArrow(level, shooter, ammo.copyWithCount(1), weapon);
        if (isCrit) arrow.setCritArrow(true);
        arrow.setSoundEvent(SoundEvents.CROSSBOW_HIT);
        // The arrow goes through the inherited customArrow hook before it is returned.
        return customArrow(arrow, ammo, weapon);
    }
}
