// Stand-in for Minecraft: a weapon that fires projectiles drawn from ammunition.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class ProjectileWeaponItem extends Item {
    public static final Predicate<ItemStack> ARROW_ONLY = stack -> stack.getItem() instanceof ArrowItem;

    public ProjectileWeaponItem(Item.Properties properties) {
        super(properties);
    }

    public Predicate<ItemStack> getSupportedHeldProjectiles() {
        return this.getAllSupportedProjectiles();
    }

    public abstract Predicate<ItemStack> getAllSupportedProjectiles();

    public abstract int getDefaultProjectileRange();

    protected abstract void shootProjectile(LivingEntity shooter, Projectile projectile, int index, float velocity, float inaccuracy, float angle, @Nullable LivingEntity target);

    protected void shoot(ServerLevel level, LivingEntity shooter, InteractionHand hand, ItemStack weapon, List<ItemStack> projectileItems, float velocity, float inaccuracy, boolean isCrit, @Nullable LivingEntity target) {
        // Fans shots evenly over a fixed 20 degrees, unlike Minecraft, whose spread comes from
        // enchantments and alternates sides.
        float spread = projectileItems.size() == 1 ? 0.0F : 20.0F / (projectileItems.size() - 1);
        float angle = projectileItems.size() == 1 ? 0.0F : -10.0F;
        for (int i = 0; i < projectileItems.size(); i++) {
            ItemStack ammo = projectileItems.get(i);
            if (!ammo.isEmpty()) {
                Projectile projectile = this.createProjectile(level, shooter, weapon, ammo, isCrit);
                this.shootProjectile(shooter, projectile, i, velocity, inaccuracy, angle + spread * i, target);
                level.addFreshEntity(projectile);
                weapon.hurtAndBreak(this.getDurabilityUse(ammo), shooter, LivingEntity.getSlotForHand(hand));
                if (weapon.isEmpty()) {
                    break;
                }
            }
        }
    }

    protected Projectile createProjectile(Level level, LivingEntity shooter, ItemStack weapon, ItemStack ammo, boolean isCrit) {
        ArrowItem arrowItem = ammo.getItem() instanceof ArrowItem item ? item : (ArrowItem) Items.ARROW;
        AbstractArrow arrow = arrowItem.createArrow(level, ammo, shooter, weapon);
        if (isCrit) {
            arrow.setCritArrow(true);
        }
        return this.customArrow(arrow, ammo, weapon);
    }

    public AbstractArrow customArrow(AbstractArrow arrow, ItemStack projectileStack, ItemStack weaponStack) {
        return arrow;
    }

    protected int getDurabilityUse(ItemStack stack) {
        return 1;
    }

    /**
     * Draws one item at most, unlike Minecraft, which draws extra copies for multishot-style
     * enchantments and lets enchantments spare the ammo.
     */
    protected static List<ItemStack> draw(ItemStack weapon, ItemStack ammo, LivingEntity shooter) {
        if (ammo.isEmpty()) {
            return List.of();
        }
        List<ItemStack> drawn = new ArrayList<>();
        boolean free = shooter instanceof Player player && player.getAbilities().instabuild;
        drawn.add(free ? ammo.copyWithCount(1) : ammo.split(1));
        return drawn;
    }
}
