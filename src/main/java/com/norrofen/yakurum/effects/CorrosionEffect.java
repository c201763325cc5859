/*
 * Mob effect that wears down every damageable item an entity has equipped, dealing 1 + amplifier
 * points per due tick, with ticks due every 75 >> amplifier game ticks. Creative players go
 * through the class's own damage routine instead of ItemStack's, so their gear is worn as well.
 */
package com.norrofen.yakurum.effects;

import java.util.function.Consumer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class CorrosionEffect extends MobEffect {
    public CorrosionEffect(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }
    @Override
    public boolean applyEffectTick(@NotNull ServerLevel level, @NotNull LivingEntity entity, int amplifier) {
        boolean isCreative = entity instanceof Player p && p.getAbilities().instabuild;

        // Every slot is checked, hands as well as armor, and empty or unbreakable stacks are
        // skipped.
        for(EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = entity.getItemBySlot(slot);
            if (!stack.isEmpty() && stack.isDamageableItem()) {
                int amount = 1 + amplifier;
                // ItemStack's own hurtAndBreak skips players with infinite materials, so creative
                // players are routed through the local hurtAndBreak instead.
                if (isCreative) {
                    hurtAndBreak(stack, amount, entity, (item) -> entity.onEquippedItemBroken(item, slot));
                } else {
                    stack.hurtAndBreak(amount, entity, slot);
                }
            }
        }

        return true;
    }

    /**
     * Lets the item adjust the amount through damageItem, adds the result to the stack's damage
     * and, once damage reaches max durability, shrinks the stack by one and reports the broken
     * item; for example, 248 of 250 plus 3 gives 251, which breaks it. Nothing is applied when
     * entity is null.
     */
    public void hurtAndBreak(ItemStack stack, int pAmount, LivingEntity entity, Consumer<Item> onBroken) {
        if (stack.isDamageableItem()) {
            pAmount = stack.getItem().damageItem(stack, pAmount, entity, onBroken);
            if (entity != null) {
                int currentDamage = stack.getDamageValue() + pAmount;
                stack.setDamageValue(currentDamage);
                if (currentDamage >= stack.getMaxDamage()) {
                    Item item = stack.getItem();
                    stack.shrink(1);
                    onBroken.accept(item);
                }

            }
        }
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        int i = 75 >> amplifier;
        if (i > 0) {
            return duration % i == 0;
        } else {
            return true;
        }
    }
}
