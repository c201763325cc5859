package com.norrofen.yakurum.items.tools;

import com.norrofen.yakurum.entity.throwable.BubbleBall;
import com.norrofen.yakurum.init.YakurumEffectsInit;
import com.norrofen.yakurum.init.YakurumSounds;

import java.util.Map;

import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class BubbleBow extends BowItem {

    public BubbleBow(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        Map<Enchantment, Integer> existingEnchantments = EnchantmentHelper.m_44831_(stack);

        // Multishot can't be applied if Power is present
        if (enchantment == Enchantments.f_44959_) {
            return !existingEnchantments.containsKey(Enchantments.f_44988_);
        }

        // Power enchantment can't be applied if Multishot is present
        if (enchantment == Enchantments.f_44988_ && existingEnchantments.containsKey(Enchantments.f_44959_)) {
            return false;
        }
        // Disable enchantments that should not be applicable
        if (enchantment == Enchantments.f_44990_
                || enchantment == Enchantments.f_44952_
                || enchantment == Enchantments.f_44989_) {
            return false;
        }

        // Allow other enchantments that can be applied to bows
        return enchantment.f_44672_ == EnchantmentCategory.BOW;
    }

    @Override
    public void m_5551_(@NotNull ItemStack stack, @NotNull Level worldIn,
            @NotNull LivingEntity entityLiving, int timeLeft) {
        if (entityLiving instanceof Player playerentity) {
            int i = this.m_8105_(stack) - timeLeft;
            if (i < 0) {
                return;
            }

            float f = m_40661_(i);
            if (f < 0.1) {
                return;
            }

            if (!worldIn.f_46443_) {
                BubbleBall abstractarrowentity = new BubbleBall(worldIn, playerentity);
                abstractarrowentity.m_37251_(playerentity, playerentity.m_146909_(),
                        playerentity.m_146908_(), 0.0F, f * 3.0F, 1.0F);

                stack.m_41622_(1, playerentity, p -> p.m_21190_(playerentity.m_7655_()));

                // Power adds its level to the base damage
                int j = EnchantmentHelper.m_44843_(Enchantments.f_44988_, stack);
                if (j > 0) {
                    abstractarrowentity.setBaseDamage(abstractarrowentity.getBaseDamage() + j);
                }

                // Check for Multishot enchantment
                int k = EnchantmentHelper.m_44843_(Enchantments.f_44959_, stack);
                if (k > 0) {
                    BubbleBall abstractarrowentity2 = new BubbleBall(worldIn, playerentity);
                    abstractarrowentity2.m_37251_(playerentity, playerentity.m_146909_() - 5.0F,
                            playerentity.m_146908_(), 0.0F, f * 3.0F, 1.0F);

                    BubbleBall abstractarrowentity3 = new BubbleBall(worldIn, playerentity);
                    abstractarrowentity3.m_37251_(playerentity, playerentity.m_146909_() + 5.0F,
                            playerentity.m_146908_(), 0.0F, f * 3.0F, 1.0F);

                    worldIn.m_7967_(abstractarrowentity3);
                    worldIn.m_7967_(abstractarrowentity);
                    worldIn.m_7967_(abstractarrowentity2);
                } else {
                    worldIn.m_7967_(abstractarrowentity);
                }
            }

            worldIn.m_6263_((Player) null, playerentity.m_20185_(), playerentity.m_20186_(),
                    playerentity.m_20189_(), YakurumSounds.WATER_SHOOT.get(), SoundSource.PLAYERS, 8.0F, 1.0F / (worldIn.m_213780_().m_188501_() * 0.4F + 1.2F) + f * 0.5F);

            playerentity.m_36246_(Stats.f_12982_.m_12902_(this));
        }
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player,
            @NotNull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        player.m_21195_(YakurumEffectsInit.DROWN_EFFECT.get());
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    public static float m_40661_(int charge) {
        float f = (float) charge / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        if (f > 1.0F) {
            f = 1.0F;
        }
        return f;
    }

    @Override
    public int m_8105_(@NotNull ItemStack stack) {
        return 72000;
    }

    @Override
    public @NotNull UseAnim m_6164_(@NotNull ItemStack stack) {
        return UseAnim.BOW;
    }
}
