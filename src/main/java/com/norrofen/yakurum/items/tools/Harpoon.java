/*
 * Item thrown like a trident. Using it starts a charge, and releasing after at least ten ticks
 * throws a ThrownHarpoon that carries a one-item copy of the stack. When the next point of damage
 * would break the stack, use will not start and release will not throw, so throwing never destroys
 * the item. The damage and the thrown entity are handled only on the server.
 */
package com.norrofen.yakurum.items.tools;

import com.norrofen.yakurum.entities.projectiles.ThrownHarpoon;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class Harpoon extends Item {

    public Harpoon(Item.Properties properties) {
        super(properties);
    }

    /**
     * Main-hand modifiers built on the base damage and base speed ids: +6 attack damage and -2.9
     * attack speed. With the default base attack speed of 4.0, that leaves 1.1 attacks per second.
     */
    public static ItemAttributeModifiers createAttributes() {
        return ItemAttributeModifiers.builder()
                .add(Attributes.ATTACK_DAMAGE,
                        new AttributeModifier(BASE_ATTACK_DAMAGE_ID, 6.0D, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.MAINHAND)
                .add(Attributes.ATTACK_SPEED,
                        new AttributeModifier(BASE_ATTACK_SPEED_ID, -2.9F, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.MAINHAND)
                .build();
    }

    @Override
    public @NotNull ItemUseAnimation getUseAnimation(@NotNull ItemStack stack) {
        return ItemUseAnimation.SPEAR;
    }

    @Override
    public int getUseDuration(@NotNull ItemStack stack, @NotNull LivingEntity entity) {
        // A charge time this long is effectively unlimited, so the charge lasts until the player
        // lets go.
        return 72000;
    }

    @Override
    public boolean releaseUsing(@NotNull ItemStack stack, @NotNull Level level, @NotNull LivingEntity entityLiving, int timeLeft) {
        if (!(entityLiving instanceof Player player)) {
            return false;
        }

        // timeLeft counts down from 72000, so holding for 15 ticks gives 72000 - 71985 = 15 ticks
        // of use, which clears the ten-tick minimum.
        int useTicks = this.getUseDuration(stack, entityLiving) - timeLeft;
        if (useTicks < 10 || stack.nextDamageWillBreak()) {
            return false;
        }

        player.awardStat(Stats.ITEM_USED.get(this));
        if (!level.isClientSide) {
            // The stack is damaged without a break check because the check above already made sure
            // one more point will not break it.
            stack.hurtWithoutBreaking(1, player);
            ThrownHarpoon harpoon = new ThrownHarpoon(level, player, stack.copyWithCount(1));
            harpoon.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 2.5F, 1.0F);
            // In creative mode the held stack is kept, and only creative players can pick up the
            // thrown copy, so no extra item appears.
            if (player.getAbilities().instabuild) {
                harpoon.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
            } else {
                stack.shrink(1);
            }

            level.addFreshEntity(harpoon);
            level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.TRIDENT_THROW.value(), SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        return true;
    }

    @Override
    public @NotNull InteractionResult use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // A stack that is one point of damage away from breaking cannot start charging.
        if (stack.nextDamageWillBreak()) {
            return InteractionResult.FAIL;
        }

        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }
}
