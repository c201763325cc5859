/*
 * Fires a ThrowableCobweb in the direction the player is facing each time the item is used. Only
 * the server builds the projectile, applies the Power and Punch bonuses from the held stack,
 * spawns it and takes one point of durability. The throw sound, a 20-tick cooldown and the usage
 * stat run on both sides, and the use always reports success.
 */
package com.norrofen.yakurum.items.tools.range;

import com.norrofen.yakurum.entities.projectiles.ThrowableCobweb;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class CobwebWand extends Item {

    public CobwebWand(Item.Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResult use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Only the logical server spawns the entity, so the client never creates a second copy of
        // it.
        if (!level.isClientSide) {
            ThrowableCobweb cobweb = new ThrowableCobweb(level, player);
            // lookupOrThrow fails if the enchantment registry is absent. Each get below returns an
            // empty Optional when that enchantment isn't registered, and that bonus is then
            // skipped.
            HolderLookup.RegistryLookup<Enchantment> lookup = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);

            lookup.get(Enchantments.POWER).ifPresent(holder -> {
                int powerLevel = EnchantmentHelper.getItemEnchantmentLevel(holder, stack);
                if (powerLevel > 0) {
                    // Each Power level adds 0.5 to the base damage, so Power III adds 1.5.
                    cobweb.setBaseDamage(cobweb.getBaseDamage() + powerLevel * 0.5D);
                }
            });

            lookup.get(Enchantments.PUNCH).ifPresent(holder -> {
                int punchLevel = EnchantmentHelper.getItemEnchantmentLevel(holder, stack);
                if (punchLevel > 0) {
                    cobweb.setKnockback(punchLevel);
                }
            });

            // The shot has no roll offset, speed 1.5 and inaccuracy 1.0, and follows the player's
            // pitch and yaw.
            cobweb.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(cobweb);
            stack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(hand));
        }

        // Pitch is 0.4 divided by a random value between 0.8 and 1.2, so it ranges from about 0.33
        // to 0.5.
        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.SNOWBALL_THROW, SoundSource.PLAYERS, 0.5F, 0.4F / (level.getRandom().nextFloat() * 0.4F + 0.8F));
        // The wand can't be used again for 20 ticks, which is one second at the normal tick rate.
        player.getCooldowns().addCooldown(stack, 20);
        player.awardStat(Stats.ITEM_USED.get(this));
        return InteractionResult.SUCCESS;
    }
}
