/*
 * A bow-like weapon, held in the spear pose, that needs no ammunition and fires a WaterBall. use
 * starts the charge, and releaseUsing turns the charge time into power and calls shoot. shoot
 * builds the projectile through createProjectile, launches and spawns it, and charges durability.
 * createProjectile applies the weapon's Power and Punch levels, and Flame and Infinity can't go on
 * the item.
 */
package com.norrofen.yakurum.items.tools.range;

import com.norrofen.yakurum.entities.projectiles.WaterBall;

import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class TritonTrident extends BowItem {

    public TritonTrident(Item.Properties properties) {
        super(properties);
    }

    /**
     * Flame and Infinity are refused outright. Every other enchantment falls back to its own
     * supported-item rule.
     */
    @Override
    public boolean supportsEnchantment(@NotNull ItemStack stack, @NotNull Holder<Enchantment> enchantment) {
        if (enchantment.is(Enchantments.FLAME) || enchantment.is(Enchantments.INFINITY)) {
            return false;
        }
        return enchantment.value().isSupportedItem(stack);
    }

    @Override
    public boolean releaseUsing(@NotNull ItemStack stack, @NotNull Level level, @NotNull LivingEntity entityLiving, int timeLeft) {
        if (!(entityLiving instanceof Player player)) {
            return false;
        }

        // Ticks spent charging: the full use duration minus the ticks left at release.
        int useTicks = this.getUseDuration(stack, entityLiving) - timeLeft;
        if (useTicks < 0) {
            return false;
        }

        // Uses the inherited bow curve. 2 ticks give about 0.07 and are rejected, 3 ticks give
        // about 0.11 and fire, and 20 or more ticks give 1.0.
        float power = getPowerForTime(useTicks);
        if (power < 0.1F) {
            return false;
        }

        // draw yields one empty stack, so the list is never empty and no ammo is taken from the
        // inventory.
        List<ItemStack> list = draw();
        if (level instanceof ServerLevel serverLevel && !list.isEmpty()) {
            // Launch speed is three times the power, so a full charge gives 3.0. Only a full
            // charge counts as a crit.
            this.shoot(serverLevel, player, player.getUsedItemHand(), stack, list, power * 3.0F, 1.0F, power == 1.0F, null);
        }

        // Pitch is a random base between about 0.63 and 0.83, plus half the power, so at most 0.5
        // more at full charge.
        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.TRIDENT_THROW.value(), SoundSource.PLAYERS, 1.0F, 1.0F / (level.getRandom().nextFloat() * 0.4F + 1.2F) + power * 0.5F);
        player.awardStat(Stats.ITEM_USED.get(this));
        return true;
    }

    /**
     * Returns an immutable one-element list holding the empty stack.
     */
    @NotNull
    protected static List<ItemStack> draw() {
        return List.of(ItemStack.EMPTY);
    }

    /**
     * Matches only a null stack, so no real inventory item counts as ammunition.
     */
    @Override
    public @NotNull Predicate<ItemStack> getAllSupportedProjectiles() {
        return Objects::isNull;
    }

    /**
     * The supplied projectile items are ignored. One projectile is always built from an empty ammo
     * stack, at index 0 with no angle offset, and the weapon loses the inherited durability cost
     * for an empty stack.
     */
    @Override
    protected void shoot(@NotNull ServerLevel level, @NotNull LivingEntity shooter, @NotNull InteractionHand hand, @NotNull ItemStack weapon, @NotNull List<ItemStack> projectileItems, float velocity, float inaccuracy, boolean isCrit, @Nullable LivingEntity target) {
        Projectile projectile = this.createProjectile(level, shooter, weapon, ItemStack.EMPTY, isCrit);
        this.shootProjectile(shooter, projectile, 0, velocity, inaccuracy, 0.0F, target);
        level.addFreshEntity(projectile);
        weapon.hurtAndBreak(this.getDurabilityUse(ItemStack.EMPTY), shooter, LivingEntity.getSlotForHand(hand));
    }

    /**
     * CONSUME keeps the item in use, so charging continues until the player releases and
     * releaseUsing runs.
     */
    @Override
    public @NotNull InteractionResult use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    public @NotNull ItemUseAnimation getUseAnimation(@NotNull ItemStack stack) {
        return ItemUseAnimation.SPEAR;
    }

    /**
     * Each Power level adds 0.5 damage, so Power V adds 2.5, and Punch sets the knockback to its
     * level. Enchantments missing from the registry are skipped, and the ammo argument isn't read.
     */
    @Override
    protected @NotNull Projectile createProjectile(@NotNull Level level, @NotNull LivingEntity shooter, @NotNull ItemStack weapon, @NotNull ItemStack ammo, boolean isCrit) {
        WaterBall waterBall = new WaterBall(level, shooter);
        HolderLookup.RegistryLookup<Enchantment> lookup = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);

        lookup.get(Enchantments.POWER).ifPresent(holder -> {
            int powerLevel = EnchantmentHelper.getItemEnchantmentLevel(holder, weapon);
            if (powerLevel > 0) {
                waterBall.setBaseDamage(waterBall.getBaseDamage() + powerLevel * 0.5D);
            }
        });

        lookup.get(Enchantments.PUNCH).ifPresent(holder -> {
            int punchLevel = EnchantmentHelper.getItemEnchantmentLevel(holder, weapon);
            if (punchLevel > 0) {
                waterBall.setKnockback(punchLevel);
            }
        });

        return waterBall;
    }

    /**
     * Reports a default projectile range of 20.
     */
    @Override
    public int getDefaultProjectileRange() {
        return 20;
    }
}
