// Stand-in for Minecraft: a crossbow: loaded by a long use, it fires its loaded projectiles on the next use.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class CrossbowItem extends ProjectileWeaponItem {
    /**
     * Quick Charge is ignored here, unlike Minecraft, where it shortens the charge.
     */
    private static final int CHARGE_DURATION = 25;

    public CrossbowItem(Item.Properties properties) {
        super(properties);
    }

    public static boolean isCharged(ItemStack stack) {
        ChargedProjectiles charged = stack.getOrDefault(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.EMPTY);
        return !charged.items().isEmpty();
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        ChargedProjectiles charged = stack.getOrDefault(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.EMPTY);
        if (!charged.items().isEmpty()) {
            stack.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.EMPTY);
            if (level instanceof ServerLevel serverLevel) {
                // Speed is fixed at 3.15 here; Minecraft fires a loaded firework at 1.6.
                this.shoot(serverLevel, player, hand, stack, charged.items(), 3.15F, 1.0F, true, null);
            }
            return InteractionResult.CONSUME;
        }
        if (!player.getProjectile(stack).isEmpty()) {
            player.startUsingItem(hand);
            return InteractionResult.CONSUME;
        }
        return InteractionResult.FAIL;
    }

    @Override
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (this.getUseDuration(stack, entity) - timeLeft < CHARGE_DURATION) {
            return false;
        }
        List<ItemStack> loaded = draw(stack, entity.getProjectile(stack), entity);
        if (loaded.isEmpty()) {
            return false;
        }
        stack.set(DataComponents.CHARGED_PROJECTILES, new ChargedProjectiles(loaded));
        return true;
    }

    @Override
    protected void shootProjectile(LivingEntity shooter, Projectile projectile, int index, float velocity, float inaccuracy, float angle, @Nullable LivingEntity target) {
        projectile.shootFromRotation(shooter, shooter.getXRot(), shooter.getYRot() + angle, 0.0F, velocity, inaccuracy);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return CHARGE_DURATION + 3;
    }

    @Override
    public Predicate<ItemStack> getSupportedHeldProjectiles() {
        // Held fireworks are not accepted here, unlike Minecraft.
        return ARROW_ONLY;
    }

    @Override
    public Predicate<ItemStack> getAllSupportedProjectiles() {
        return ARROW_ONLY;
    }

    @Override
    public int getDefaultProjectileRange() {
        return 8;
    }
}
