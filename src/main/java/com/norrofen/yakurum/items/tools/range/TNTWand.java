/*
 * Throws a TntGrenade in the player's look direction. The grenade is spawned, and one point of
 * durability taken, only on the server. The primed-TNT sound, a 40-tick cooldown and the usage
 * stat apply on both sides, and the call always reports success.
 */
package com.norrofen.yakurum.items.tools.range;

import com.norrofen.yakurum.entities.projectiles.TntGrenade;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class TNTWand extends Item {

    public TNTWand(Item.Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResult use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        if (!level.isClientSide) {
            TntGrenade grenade = new TntGrenade(level, player);
            // The throw has no roll offset, speed 1.5 and inaccuracy 1.0.
            grenade.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(grenade);
            stack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(hand));
        }

        // Pitch ranges from about 0.33 to 0.5, from a random divisor between 0.8 and 1.2.
        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.TNT_PRIMED, SoundSource.PLAYERS, 0.5F, 0.4F / (level.getRandom().nextFloat() * 0.4F + 0.8F));
        // The cooldown is 40 ticks, two seconds at the normal tick rate and twice that of the
        // other wands.
        player.getCooldowns().addCooldown(stack, 40);
        player.awardStat(Stats.ITEM_USED.get(this));
        return InteractionResult.SUCCESS;
    }
}
