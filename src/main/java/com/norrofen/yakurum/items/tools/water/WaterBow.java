/*
 * A bow that always shows the enchantment glint, needs no ammunition and fires AquaticArrow
 * entities that only creative players can pick up. use starts using the item, and releaseUsing
 * turns the held ticks into power and calls shoot. shoot builds the arrow in createProjectile,
 * launches and spawns it, and charges durability. Fire Aspect, Flame and Infinity can't be
 * applied.
 */
package com.norrofen.yakurum.items.tools.water;

import com.norrofen.yakurum.entities.projectiles.AquaticArrow;
import com.norrofen.yakurum.init.YakurumItems;

import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class WaterBow extends BowItem {

    public WaterBow(Item.Properties properties) {
        super(properties);
    }

    /**
     * Fire Aspect, Flame and Infinity are refused. Any other enchantment uses its own
     * supported-item rule.
     */
    @Override
    public boolean supportsEnchantment(@NotNull ItemStack stack, @NotNull Holder<Enchantment> enchantment) {
        if (enchantment.is(Enchantments.FIRE_ASPECT)) return false;
        if (enchantment.is(Enchantments.FLAME)) return false;
        if (enchantment.is(Enchantments.INFINITY)) return false;
        return enchantment.value().isSupportedItem(stack);
    }

    /**
     * Forces the enchantment glint even when the stack has no enchantments.
     */
    @Override
    public boolean isFoil(@NotNull ItemStack stack) {
        return true;
    }

    @Override
    public boolean releaseUsing(@NotNull ItemStack stack, @NotNull Level level, @NotNull LivingEntity entityLiving, int timeLeft) {
        if (entityLiving instanceof Player player) {
            // Charging ticks are the use duration minus the ticks left at release; a negative
            // value aborts the shot.
            int i = this.getUseDuration(stack, entityLiving) - timeLeft;
            if (i < 0) return false;

            // Inherited bow power curve: 10 ticks give about 0.42 and 20 or more give 1.0.
            // Anything under 0.1, which is 2 ticks or fewer, fires nothing.
            float f = getPowerForTime(i);
            if (f < 0.1D) return false;

            // One empty stack, so the list check passes and no inventory arrows are spent.
            List<ItemStack> list = draw();
            // Speed is three times the power, 3.0 at full charge, and full charge is the only crit
            // case.
            if (level instanceof ServerLevel serverlevel && !list.isEmpty()) shoot(serverlevel, player, player.getUsedItemHand(), stack, list, f * 3.0F, 1.0F, f == 1.0F, null);

            // Pitch is a random base between about 0.63 and 0.83, raised by half the power.
            level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ARROW_SHOOT, SoundSource.PLAYERS, 1.0F, 1.0F / (level.getRandom().nextFloat() * 0.4F + 1.2F) + f * 0.5F);
            player.awardStat(Stats.ITEM_USED.get(this));
            return true;
        }

        return false;
    }

    @NotNull
    protected static List<ItemStack> draw() { return List.of(ItemStack.EMPTY); }

    @Override
    @NotNull
    public Predicate<ItemStack> getAllSupportedProjectiles() { return Objects::isNull; }

    /**
     * Ignores the supplied projectile items and fires one arrow from an empty ammo stack with no
     * spread angle. It then charges the inherited durability cost for an empty stack to the hand's
     * slot.
     */
    @Override
    protected void shoot(@NotNull ServerLevel level, @NotNull LivingEntity shooter, @NotNull InteractionHand hand, @NotNull ItemStack weapon, @NotNull List<ItemStack> projectileItems, float velocity, float inaccuracy, boolean isCrit, @Nullable LivingEntity target) {
        Projectile projectile = createProjectile(level, shooter, weapon, ItemStack.EMPTY, isCrit);
        shootProjectile(shooter, projectile, 0, velocity, inaccuracy, 0.0F, target);
        level.addFreshEntity(projectile);
        weapon.hurtAndBreak(getDurabilityUse(ItemStack.EMPTY), shooter, LivingEntity.getSlotForHand(hand));
    }

    @Override
    public @NotNull InteractionResult use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    protected @NotNull Projectile createProjectile(@NotNull Level level, @NotNull LivingEntity shooter, @NotNull ItemStack weapon, @NotNull ItemStack ammo, boolean isCrit) {
        // Each arrow gets a fresh AQUATIC_ARROW stack, whatever the ammo argument holds.
        AquaticArrow arrow = new AquaticArrow(level, shooter, new ItemStack(YakurumItems.AQUATIC_ARROW.get()), weapon);
        // Only players in creative mode can pick the arrow up; other players can't collect it as
        // an item.
        arrow.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
        if (isCrit) arrow.setCritArrow(true);
        return arrow;
    }

    /**
     * Reports a default projectile range of 20.
     */
    @Override
    public int getDefaultProjectileRange() { return 20; }
}
