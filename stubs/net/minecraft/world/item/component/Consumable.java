// Stand-in for Minecraft: makes a stack usable up, like food, with what happens when it is used up.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.consume_effects.ConsumeEffect;
import net.minecraft.world.level.Level;

public record Consumable(float consumeSeconds, ItemUseAnimation animation, List<ConsumeEffect> onConsumeEffects) {
    public static Builder builder() {
        return new Builder();
    }

    public int consumeTicks() {
        return (int) (this.consumeSeconds * 20.0F);
    }

    /**
     * Skips Minecraft's check that the user can consume, such as food needing hunger.
     */
    public InteractionResult startConsuming(Player player, ItemStack stack, InteractionHand hand) {
        if (this.consumeTicks() > 0) {
            player.startUsingItem(hand);
            return InteractionResult.CONSUME;
        }
        ItemStack result = this.onConsume(player.level(), player, stack);
        player.setItemInHand(hand, result);
        return InteractionResult.CONSUME;
    }

    /**
     * Applies only the listed effects, unlike Minecraft, which also plays the sound and runs
     * listening components, such as food restoring hunger.
     */
    public ItemStack onConsume(Level level, LivingEntity entity, ItemStack stack) {
        if (!level.isClientSide()) {
            this.onConsumeEffects.forEach(effect -> effect.apply(level, stack, entity));
        }
        if (!(entity instanceof Player player && player.getAbilities().instabuild)) {
            stack.shrink(1);
        }
        return stack;
    }

    public static class Builder {
        private float consumeSeconds = 1.6F;
        private ItemUseAnimation animation = ItemUseAnimation.EAT;
        private final List<ConsumeEffect> onConsumeEffects = new ArrayList<>();

        public Builder consumeSeconds(float consumeSeconds) {
            this.consumeSeconds = consumeSeconds;
            return this;
        }

        public Builder onConsume(ConsumeEffect effect) {
            this.onConsumeEffects.add(effect);
            return this;
        }

        public Consumable build() {
            return new Consumable(this.consumeSeconds, this.animation, List.copyOf(this.onConsumeEffects));
        }
    }
}
