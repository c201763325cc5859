package com.norrofen.yakurum.items.tools;

import com.norrofen.yakurum.entities.projectiles.InkBall;
import com.norrofen.yakurum.init.YakurumItems;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class KrakenBlade extends Item {

    public KrakenBlade(Properties properties) {
        super(properties);
    }

    /**
     * Adds 2.5 blocks of entity and block reach while in the main hand. Example: a player's
     * default 3.0 entity reach becomes 5.5.
     */
    @SuppressWarnings("unused")
    public static void createAttributes(ItemAttributeModifiers.Builder builder) {
        builder.add(Attributes.ENTITY_INTERACTION_RANGE, new AttributeModifier(YakurumItems.RANGE_ATTACK, 2.5F, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
        builder.add(Attributes.BLOCK_INTERACTION_RANGE, new AttributeModifier(YakurumItems.RANGE_BLOCK, 2.5F, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
    }

    /**
     * Fires three ink balls rotated -10, 0 and +10 degrees around the Y axis at 1.2 times the look
     * vector. They spawn 0.1 below eye height, and the player is set as the owner.
     */
    @Override
    public @NotNull InteractionResult use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        // The base result is ignored, and this method always returns SUCCESS.
        super.use(level, player, hand);

        ItemStack stack = player.getItemInHand(hand);

        // Get the direction the player is looking
        Vec3 baseDirection = player.getLookAngle();

        // Shoot 3 InkBalls with small variations
        for (int i = -1; i <= 1; i++) {
            // Create the InkBall projectile, using the player as the owner
            InkBall inkBall = new InkBall(level, player);

            // Small variation for each projectile
            Vec3 direction = baseDirection.yRot((float) Math.toRadians(i * 10)); // Rotate slightly around Y-axis

            // Set position just below the player's eye level
            inkBall.setPos(player.getX(), player.getEyeY() - 0.1, player.getZ());

            // Set movement in the rotated direction, slightly faster than the base look vector
            inkBall.setDeltaMovement(direction.scale(1.2));

            // Set the owner of the projectile
            inkBall.setOwner(player);

            // Spawn the projectile in the world
            level.addFreshEntity(inkBall);
        }

        // Apply cooldown to the item
        player.getCooldowns().addCooldown(stack, 15);
        // Play a sound for the attack
        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.SQUID_HURT, SoundSource.PLAYERS, 1.0F, 1.0F);
        // The 15-tick cooldown (0.75 seconds) goes on the player's cooldowns for this item, and
        // the squid sound uses a null player so everyone nearby hears it.
        return InteractionResult.SUCCESS;
    }
}
