/*
 * A crossbow that accepts only harpoon items, both from the inventory and from a hand, and turns a
 * loaded harpoon into a ThrownHarpoon entity. Any other ammo that reaches createProjectile is
 * passed to the standard crossbow behaviour.
 */
package com.norrofen.yakurum.items.tools.range;

import com.norrofen.yakurum.entities.projectiles.ThrownHarpoon;
import com.norrofen.yakurum.init.YakurumItems;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class HarpoonCrossbow extends CrossbowItem {

    public HarpoonCrossbow(Item.Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull Predicate<ItemStack> getAllSupportedProjectiles() {
        return stack -> stack.is(YakurumItems.HARPOON.get());
    }

    /**
     * Held ammo uses the same harpoon-only test as inventory ammo.
     */
    @Override
    public @NotNull Predicate<ItemStack> getSupportedHeldProjectiles() {
        return this.getAllSupportedProjectiles();
    }

    @Override
    protected @NotNull Projectile createProjectile(@NotNull Level level, @NotNull LivingEntity shooter, @NotNull ItemStack weapon, @NotNull ItemStack ammo, boolean isCrit) {
        if (!ammo.is(YakurumItems.HARPOON.get())) {
            return super.createProjectile(level, shooter, weapon, ammo, isCrit);
        }

        // The projectile carries a one-item copy of the ammo, whatever the count of the loaded
        // stack.
        ThrownHarpoon harpoon = new ThrownHarpoon(level, shooter, ammo.copyWithCount(1));
        // The crit flag comes from the crossbow's firing logic; when it is false the harpoon stays
        // unmarked.
        if (isCrit) {
            harpoon.setCritArrow(true);
        }
        return harpoon;
    }
}
