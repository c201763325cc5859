/*
 * Builds a bow-like item that, when released after charging, throws a volley of nine projectiles
 * (six Snowball and three IceBall) at a speed set by how long it was held. Use starts in m_7203_
 * with no precondition, and the release handler m_5551_ works out the charge as m_8105_'s fixed
 * 72000 minus the remaining timeLeft. It then turns that charge into a 0..1 factor through
 * m_40661_ and scales every projectile's launch speed by it. Enchantment levels read from the
 * stack raise damage and set knockback on the ice balls only.
 */
package com.norrofen.yakurum.items.tools;

import com.norrofen.yakurum.entity.throwable.IceBall;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SnowIceThrower extends BowItem {
    public SnowIceThrower(Tier material, float speed, Item.Properties builder) {
        super(builder);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // This single enchantment is refused at the enchanting table; every other one falls back
        // to BowItem's rule.
        if (enchantment == Enchantments.f_44990_) {
            return false;
        }
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public void m_5551_(@NotNull ItemStack stack, @NotNull Level level, @NotNull LivingEntity entityLiving, int timeLeft) {
        // Only players fire; any other LivingEntity releasing the item does nothing.
        if (entityLiving instanceof Player player) {
            // i counts how far timeLeft has dropped from 72000, and a negative value ends the
            // method early.
            int i = this.m_8105_(stack) - timeLeft;
            if (i < 0) return;

            float f = m_40661_(i);
            // Weak releases are dropped: charge 2 gives f of about 0.07, while charge 3 gives
            // about 0.1075 and fires.
            if (!((double)f < 0.1)) {
                // Projectile creation and spawning happen only inside this branch; the sound, stat
                // and stack call below run whenever f is at least 0.1.
                if (!level.f_46443_) {

                        // Volley of snowballs and ice balls fanned out around the aim direction
                        Snowball snowBall1 = new Snowball(level, player);

                        // All nine share speed f * 3.0, so a full charge gives 3.0 and charge 10
                        // (f about 0.417) gives about 1.25. snowBall1, iceBall1 and snowBall2 keep
                        // the unshifted angles. snowBall3 and snowBall4 shift the second angle by
                        // plus or minus 5, snowBall5 and snowBall6 shift the first by plus or
                        // minus 5, and the two extra ice balls use plus or minus 10.
                        snowBall1.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, f * 3.0F, 1.0F);
                        IceBall iceBall1 = new IceBall(level, player);
                        iceBall1.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, f * 3.0F, 1.0F);
                        Snowball snowBall2 = new Snowball(level, player);
                        snowBall2.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, f * 3.0F, 1.0F);
                        Snowball snowBall3 = new Snowball(level, player);
                        snowBall3.m_37251_(player, player.m_146909_(), player.m_146908_() + 5F, 0.0F, f * 3.0F, 1.0F);
                        Snowball snowBall4 = new Snowball(level, player);
                        snowBall4.m_37251_(player, player.m_146909_(), player.m_146908_() - 5F, 0.0F, f * 3.0F, 1.0F);
                        Snowball snowBall5 = new Snowball(level, player);
                        snowBall5.m_37251_(player, player.m_146909_() + 5F, player.m_146908_(), 0.0F, f * 3.0F, 1.0F);
                        Snowball snowBall6 = new Snowball(level, player);
                        snowBall6.m_37251_(player, player.m_146909_() - 5F, player.m_146908_(), 0.0F, f * 3.0F, 1.0F);
                        IceBall iceBall2 = new IceBall(level, player);
                        iceBall2.m_37251_(player, player.m_146909_(), player.m_146908_() + 10F, 0.0F, f * 3.0F, 1.0F);
                        IceBall iceBall3 = new IceBall(level, player);
                        iceBall3.m_37251_(player, player.m_146909_(), player.m_146908_() - 10F, 0.0F, f * 3.0F, 1.0F);

                    // Bonus damage goes only to the ice balls and is j * 0.5 + 0.5, so level 1
                    // adds 1.0 and level 3 adds 2.0; the snowballs are unaffected.
                    int j = EnchantmentHelper.m_44843_(Enchantments.f_44988_, stack);
                    if (j > 0) {
                        iceBall1.setBaseDamage(iceBall1.getBaseDamage() + (double) j * 0.5D + 0.5D);
                        iceBall2.setBaseDamage(iceBall2.getBaseDamage() + (double) j * 0.5D + 0.5D);
                        iceBall3.setBaseDamage(iceBall3.getBaseDamage() + (double) j * 0.5D + 0.5D);
                    }

                    int k = EnchantmentHelper.m_44843_(Enchantments.f_44989_, stack);
                    if (k > 0) {
                        // Knockback is set to the raw level k on the three ice balls only.
                        iceBall1.setKnockback(k);
                        iceBall2.setKnockback(k);
                        iceBall3.setKnockback(k);
                    }

                    // Spawning comes after the damage and knockback adjustments so the ice balls
                    // enter the level already modified.
                    level.m_7967_(snowBall1);
                    level.m_7967_(iceBall1);
                    level.m_7967_(snowBall2);
                    level.m_7967_(snowBall3);
                    level.m_7967_(snowBall4);
                    level.m_7967_(snowBall5);
                    level.m_7967_(snowBall6);
                    level.m_7967_(iceBall2);
                    level.m_7967_(iceBall3);
                }

                // The last argument grows with charge, adding up to 0.5 at full charge on top of
                // the reciprocal term.
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 1.0F / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + f * 0.5F);
                player.m_36246_(Stats.f_12982_.m_12902_(this));
                stack.m_41622_(1, player, living -> living.m_21190_(player.m_7655_()));
            }
        }
    }
    @NotNull
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    /**
     * Maps the charge to x = charge / 20 and then to (x² + 2x) / 3, capped at 1. Charge 10 gives
     * about 0.417, charge 20 gives exactly 1, and anything above 20 is clamped to 1.
     */
    public static float m_40661_(int charge) {
        float f = (float)charge / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        if (f > 1.0F) {
            f = 1.0F;
        }

        return f;
    }
    /**
     * This constant is the starting value from which timeLeft is subtracted in m_5551_.
     */
    @Override
    public int m_8105_(@NotNull ItemStack stack) {
        return 72000;
    }
    @Override
    @NotNull
    public UseAnim m_6164_(@NotNull ItemStack pStack) {
        return UseAnim.BOW;
    }

    public int chargeVelocityMultiplier() {
        return 5;
    }
}
