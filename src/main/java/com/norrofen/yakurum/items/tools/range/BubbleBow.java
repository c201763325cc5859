/*
 * Defines a bow that fires BubbleBall projectiles instead of arrows. It draws without checking for
 * ammunition and uses its own enchantment rules. use starts drawing, and releaseUsing turns ticks
 * held into power through getPowerForTime. On the server side it spawns one ball, or three with
 * Multishot, and spends durability. The sound and the stat happen on every successful release.
 */
package com.norrofen.yakurum.items.tools.range;

import com.norrofen.yakurum.entities.projectiles.BubbleBall;
import com.norrofen.yakurum.init.YakurumEffects;
import com.norrofen.yakurum.init.YakurumSounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class BubbleBow extends BowItem {

    public BubbleBow(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean supportsEnchantment(@NotNull ItemStack stack, @NotNull Holder<Enchantment> enchantment) {
        // Enchantments already on the stack, checked for the Power and Multishot conflict.
        ItemEnchantments existingEnchantments = stack.getTagEnchantments();

        // Multishot can't be applied if Power is present
        if (enchantment.is(Enchantments.MULTISHOT)) {
            // Multishot returns here, so it is allowed whenever Power is absent, without reaching
            // the blocked list or isSupportedItem.
            return existingEnchantments.keySet().stream().noneMatch(e -> e.is(Enchantments.POWER));
        }

        // Power enchantment can't be applied if Multishot is present
        if (enchantment.is(Enchantments.POWER) && existingEnchantments.keySet().stream().anyMatch(e -> e.is(Enchantments.MULTISHOT))) {
            // Together with the Multishot branch, this keeps Power and Multishot exclusive
            // whichever is applied first.
            return false;
        }
        // Disable enchantments that should not be applicable
        if (enchantment.is(Enchantments.FLAME)
                || enchantment.is(Enchantments.INFINITY)
                || enchantment.is(Enchantments.PUNCH)) {
            return false;
        }

        // Allow other enchantments that can be applied to bows
        return enchantment.value().isSupportedItem(stack);
    }

    @Override
    public boolean releaseUsing(@NotNull ItemStack stack, @NotNull Level worldIn,
            @NotNull LivingEntity entityLiving, int timeLeft) {
        if (entityLiving instanceof Player playerentity) {
            // Ticks held: getUseDuration is 72000, so a timeLeft of 71990 gives 10.
            int i = this.getUseDuration(stack, entityLiving) - timeLeft;
            if (i < 0) {
                return false;
            }

            float f = getPowerForTime(i);
            // Two ticks give about 0.07 and three give about 0.11, so at least three ticks are
            // needed to fire.
            if (f < 0.1) {
                return false;
            }

            // Spawning and durability happen only here; the sound and stat below run whatever
            // isClientSide is.
            if (!worldIn.isClientSide) {
                BubbleBall abstractarrowentity = new BubbleBall(worldIn, playerentity);
                // Speed is f*3, so a full charge fires at 3.0 with inaccuracy 1.0.
                abstractarrowentity.shootFromRotation(playerentity, playerentity.getXRot(),
                        playerentity.getYRot(), 0.0F, f * 3.0F, 1.0F);

                // One durability point per release, even when Multishot fires three balls.
                stack.hurtAndBreak(1, playerentity, LivingEntity.getSlotForHand(playerentity.getUsedItemHand()));

                // Power adds its level to the base damage
                int j = EnchantmentHelper.getItemEnchantmentLevel(worldIn.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.POWER), stack);
                if (j > 0) {
                    // Only the center ball gets this bonus; Power 3 adds 3 to its base damage.
                    abstractarrowentity.setBaseDamage(abstractarrowentity.getBaseDamage() + j);
                }

                // Check for Multishot enchantment
                int k = EnchantmentHelper.getItemEnchantmentLevel(worldIn.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.MULTISHOT), stack);
                if (k > 0) {
                    BubbleBall abstractarrowentity2 = new BubbleBall(worldIn, playerentity);
                    // The side balls are offset 5 degrees of pitch either way, at the same speed
                    // as the center ball.
                    abstractarrowentity2.shootFromRotation(playerentity, playerentity.getXRot() - 5.0F,
                            playerentity.getYRot(), 0.0F, f * 3.0F, 1.0F);

                    BubbleBall abstractarrowentity3 = new BubbleBall(worldIn, playerentity);
                    abstractarrowentity3.shootFromRotation(playerentity, playerentity.getXRot() + 5.0F,
                            playerentity.getYRot(), 0.0F, f * 3.0F, 1.0F);

                    worldIn.addFreshEntity(abstractarrowentity3);
                    worldIn.addFreshEntity(abstractarrowentity);
                    worldIn.addFreshEntity(abstractarrowentity2);
                } else {
                    worldIn.addFreshEntity(abstractarrowentity);
                }
            }

            // Pitch is 1/(r*0.4+1.2)+f*0.5, so a full charge with r of 0 gives about 1.33.
            worldIn.playSound((Player) null, playerentity.getX(), playerentity.getY(),
                    playerentity.getZ(), YakurumSounds.WATER_SHOOT.get(), SoundSource.PLAYERS, 8.0F, 1.0F / (worldIn.getRandom().nextFloat() * 0.4F + 1.2F) + f * 0.5F);

            playerentity.awardStat(Stats.ITEM_USED.get(this));
            return true;
        }
        return false;
    }

    @Override
    public @NotNull InteractionResult use(@NotNull Level level, Player player,
            @NotNull InteractionHand hand) {
        // The effect is removed as soon as drawing starts, even if the release later fails the
        // power check.
        player.removeEffect(YakurumEffects.DROWN_EFFECT);
        player.startUsingItem(hand);
        // CONSUME is returned unconditionally, since no ammunition is checked or used here.
        return InteractionResult.CONSUME;
    }

    /**
     * Power is charge/20 run through (f*f+2f)/3 and capped at 1. Ten ticks gives 0.5 and then
     * about 0.42; twenty ticks reaches 1.0, and longer draws stay at 1.0.
     */
    public static float getPowerForTime(int charge) {
        float f = (float) charge / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        if (f > 1.0F) {
            f = 1.0F;
        }
        return f;
    }

    @Override
    public int getUseDuration(@NotNull ItemStack stack, @NotNull LivingEntity entity) {
        // This large constant is what releaseUsing subtracts timeLeft from to get the ticks held.
        return 72000;
    }

    @Override
    public @NotNull ItemUseAnimation getUseAnimation(@NotNull ItemStack stack) {
        return ItemUseAnimation.BOW;
    }
}
