/*
 * Throwable item that turns one unit of the held stack into a SeaStar projectile. A player can
 * throw it by using it, or a dispenser can fire it through the ProjectileItem hook. On the player
 * path the throw sound plays on both sides, the entity spawns only on the server, and then the use
 * stat is awarded and one item is used up unless the player is in creative mode.
 */
package com.norrofen.yakurum.items.throwable;

import com.norrofen.yakurum.entities.projectiles.SeaStar;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileItem;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SeaStarItem extends Item implements ProjectileItem {

    public SeaStarItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResult use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The pitch is 0.4 divided by a random value in [0.8, 1.2), so it lands between about 0.33
        // and 0.5.
        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.SNOWBALL_THROW, SoundSource.NEUTRAL, 0.5F, 0.4F / (level.getRandom().nextFloat() * 0.4F + 0.8F));

        if (!level.isClientSide) {
            // The projectile keeps its own one-item copy, apart from the held stack that is shrunk
            // further down.
            SeaStar seaStar = new SeaStar(level, player, stack.copyWithCount(1));
            seaStar.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(seaStar);
        }

        player.awardStat(Stats.ITEM_USED.get(this));
        if (!player.getAbilities().instabuild) {
            stack.shrink(1);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public @NotNull Projectile asProjectile(@NotNull Level level, @NotNull Position pos, @NotNull ItemStack stack, @NotNull Direction direction) {
        return new SeaStar(level, pos.x(), pos.y(), pos.z(), stack.copyWithCount(1));
    }
}
