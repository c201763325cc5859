/*
 * Gives HoeItem a Forge attribute override in which damage and attack speed depend on the tier.
 * The constructor hook stores the attack speed argument per item, and getAttributeModifiers later
 * reads it back as the starting speed. It also reports every hoe as repairable.
 */
package com.norrofen.yakurum.mixin;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.common.extensions.IForgeItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HoeItem.class)
public class MixinHoeItem implements IForgeItem {

    /**
     * Holds the constructor's pAttackSpeedModifier; it stays 0 until the constructor finishes.
     */
    @Unique
    private float yakurum$attackSpeedBaseline;

    @Inject(method = "<init>", at = @At("TAIL"))
    public void HoeItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties, CallbackInfo ci) {
        yakurum$attackSpeedBaseline = pAttackSpeedModifier;
    }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Only the main hand gets modifiers; every other slot gets an empty multimap.
        if (slot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            HoeItem hoeItem = (HoeItem) (Object) this;

            // A new builder is filled on each call, so the result always reflects the current tier
            // and baseline.
            Tier tier = hoeItem.m_43314_();
            float attackDamage = hoeItem.m_41008_();
            double attackSpeed = yakurum$getAttackSpeedBaseline();

            // Increase the damage by 1
            if (tier == Tiers.DIAMOND || tier == Tiers.IRON || tier == Tiers.NETHERITE || tier == Tiers.STONE || tier == Tiers.GOLD || tier == Tiers.WOOD) {
                attackDamage += 1;
            }

            // Adjust the attack speed baseline by tier
            if (tier == Tiers.DIAMOND || tier == Tiers.NETHERITE) {
                attackSpeed -= 2.0;
            } else if (tier == Tiers.IRON) {
                attackSpeed -= 1.0;
            } else if (tier == Tiers.GOLD || tier == Tiers.WOOD) {
                attackSpeed += 1.0;
            }

            // Both modifiers use ADDITION, so each value is added to its attribute; damage goes to
            // f_22281_ under f_41374_, and speed goes to f_22283_ under f_41375_.
            builder.put(Attributes.f_22281_, new AttributeModifier(HoeItem.f_41374_, "Weapon modifier", attackDamage, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(HoeItem.f_41375_, "Weapon modifier", attackSpeed, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }

        return ImmutableMultimap.of();
    }

    /**
     * Returns true for any stack, whatever its tier or state.
     */
    public boolean isRepairable(ItemStack itemStack) {
        return true;
    }

    @Unique
    public float yakurum$getAttackSpeedBaseline() {
        return yakurum$attackSpeedBaseline;
    }
}
