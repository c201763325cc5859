/*
 * Hand-held item that, when used while sneaking, pushes every other living entity within five
 * blocks of the player outward and starts a 100-tick (five-second) cooldown. A use without
 * sneaking falls through to Item's default behaviour. The push, the particles and the durability
 * loss happen only on the server, while the sound and the cooldown happen on both sides.
 */
package com.norrofen.yakurum.items.tools;

import com.norrofen.yakurum.init.YakurumParticles;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class DeltaShield extends Item {
    /**
     * Blocks added on each side of the player's bounding box to make the push area; half of it
     * also sets the particle spread.
     */
    private static final double RADIUS = 5.0D;

    public DeltaShield(Item.Properties properties) {
        super(properties);
    }

    /**
     * Adds +0.5 knockback resistance while the item is held in either hand. The builder belongs to
     * the caller, who finishes and builds it.
     */
    public static void createAttributes(ItemAttributeModifiers.Builder builder) {
        builder.add(
                Attributes.KNOCKBACK_RESISTANCE,
                new AttributeModifier(ResourceLocation.fromNamespaceAndPath("yakurum", "delta_shield_knockback_resistance"), 0.5D, AttributeModifier.Operation.ADD_VALUE),
                EquipmentSlotGroup.HAND);
    }

    @Override
    public @NotNull InteractionResult use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        if (!player.isShiftKeyDown()) {
            return super.use(level, player, hand);
        }

        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel serverLevel) {
            AABB area = player.getBoundingBox().inflate(RADIUS);
            for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, area, target -> target != player && target.isAlive())) {
                // The direction is horizontal and points away from the player, scaled to length
                // 1.5, while the push call fixes the upward lift at 0.5. An entity at exactly the
                // player's x and z gives a zero vector, which stays zero after normalize, so that
                // entity only rises.
                Vec3 push = entity.position().subtract(player.position()).multiply(1.0D, 0.0D, 1.0D).normalize().scale(1.5D);
                entity.push(push.x, 0.5D, push.z);
                // Flags the velocity change so the server sends it on to clients.
                entity.hurtMarked = true;
            }

            // Forty particles spread 2.5 blocks horizontally and 0.5 blocks vertically, centred
            // one block above the player's feet.
            serverLevel.sendParticles(YakurumParticles.DELTA.get(), player.getX(), player.getY() + 1.0D, player.getZ(), 40, RADIUS / 2, 0.5D, RADIUS / 2, 0.1D);
            stack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(hand));
        }

        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.SHIELD_BLOCK.value(), SoundSource.PLAYERS, 1.0F, 0.8F);
        player.getCooldowns().addCooldown(stack, 100);
        return InteractionResult.SUCCESS;
    }
}
