/*
 * Launches a SeaStar projectile of the fantasia ball entity type and puts out a puff of FANTASY
 * particles just in front of the player. The ServerLevel check keeps spawning and durability loss
 * on the server and also provides the sendParticles call. The sound, a 20-tick cooldown and the
 * usage stat apply on both sides.
 */
package com.norrofen.yakurum.items.tools.range;

import com.norrofen.yakurum.entities.projectiles.SeaStar;
import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.init.YakurumParticles;

import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class FantasiaWand extends Item {

    public FantasiaWand(Item.Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResult use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        if (level instanceof ServerLevel serverLevel) {
            SeaStar fantasiaBall = new SeaStar(YakurumEntities.FANTASIA_BALL_ENTITY.get(), level);
            fantasiaBall.setOwner(player);
            // The ball starts 0.1 below the player's eye height, directly above their feet.
            fantasiaBall.setPos(player.getX(), player.getEyeY() - 0.1F, player.getZ());
            // Gives the projectile a FANTASIA_BALL item stack to carry.
            fantasiaBall.setItem(new ItemStack(YakurumItems.FANTASIA_BALL.get()));
            fantasiaBall.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(fantasiaBall);

            Vec3 lookAngle = player.getLookAngle();
            // Ten particles are centred one block ahead along the horizontal look direction, at
            // eye height. They spread by 0.2 on each axis with speed 0.05. The vertical look
            // component isn't used, so looking up or down doesn't move them.
            serverLevel.sendParticles(YakurumParticles.FANTASY.get(),
                    player.getX() + lookAngle.x, player.getEyeY(), player.getZ() + lookAngle.z,
                    10, 0.2D, 0.2D, 0.2D, 0.05D);
            stack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(hand));
        }

        // Pitch falls between about 0.33 and 0.5, from a random divisor between 0.8 and 1.2.
        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.SNOWBALL_THROW, SoundSource.PLAYERS, 0.5F, 0.4F / (level.getRandom().nextFloat() * 0.4F + 0.8F));
        player.getCooldowns().addCooldown(stack, 20);
        player.awardStat(Stats.ITEM_USED.get(this));
        return InteractionResult.SUCCESS;
    }
}
