/*
 * Defines a single item that acts as both sword and shield. It carries a fixed set of main-hand
 * attribute modifiers computed once from the tier, and it loses durability on hits and on breaking
 * blocks. It takes banner-style color data for its name and tooltip, and can be held in use
 * indefinitely with the block animation. It claims both the default sword and default shield tool
 * actions and reports the off hand as its equipment slot.
 */
package com.norrofen.yakurum.items.tools;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BannerItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import org.jetbrains.annotations.NotNull;

public class SwordShieldItem extends TieredItem implements Vanishable {
    private final float attackDamage;
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public SwordShieldItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pProperties);
        // Stored damage is the constructor modifier plus the tier's m_6631_ value, so a modifier
        // of 3 with a tier value of 2.0 gives 5.0.
        this.attackDamage = (float) (pAttackDamageModifier + pTier.m_6631_());
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", (double) this.attackDamage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", (double) pAttackSpeedModifier, AttributeModifier.Operation.ADDITION));
        // The multimap is immutable and built once, so every stack of this item shares the same
        // modifiers.
        this.defaultModifiers = builder.build();
        // Registration with DispenserBlock using ArmorItem.f_40376_ runs again each time an
        // instance is constructed.
        DispenserBlock.m_52672_(this, ArmorItem.f_40376_);
    }

    public float getDamage() {
        return this.attackDamage;
    }


    public float m_8102_(@NotNull ItemStack pStack, BlockState pState) {
        // Blocks in tag f_278398_ get 1.5; every other block gets 1.0.
        return pState.m_204336_(BlockTags.f_278398_) ? 1.5F : 1.0F;
    }


    public boolean m_7579_(ItemStack pStack, @NotNull LivingEntity pTarget, @NotNull LivingEntity pAttacker) {
        // Each hit costs 1 with a callback on the main-hand slot, and the method always returns
        // true.
        pStack.m_41622_(1, pAttacker, (entity) -> {
            entity.m_21166_(EquipmentSlot.MAINHAND);
        });
        return true;
    }


    public boolean m_6813_(@NotNull ItemStack pStack, @NotNull Level pLevel, BlockState pState, @NotNull BlockPos pPos, @NotNull LivingEntity pEntityLiving) {
        // Blocks whose m_60800_ value is exactly zero cost nothing; any other block costs 2.
        if ((double) pState.m_60800_(pLevel, pPos) != 0.0D) {
            pStack.m_41622_(2, pEntityLiving, (entity) -> {
                entity.m_21166_(EquipmentSlot.MAINHAND);
            });
        }

        return true;
    }
    @Override
    @NotNull
    public Multimap<Attribute, AttributeModifier> m_7167_(@NotNull EquipmentSlot pEquipmentSlot) {
        // Only the main hand gets the weapon modifiers; other slots defer to TieredItem.
        return pEquipmentSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(pEquipmentSlot);
    }

    @Override
    @NotNull
    public String m_5671_(@NotNull ItemStack pStack) {
        // With tag data present the id becomes the base id plus "." plus the color's m_41065_
        // string; the same non-null check makes getColor take its tag branch here.
        return BlockItem.m_186336_(pStack) != null ? this.m_5524_() + "." + getColor(pStack).m_41065_() : super.m_5671_(pStack);
    }

    public void m_7373_(@NotNull ItemStack pStack, @Nullable Level pLevel, @NotNull List<Component> pTooltip, @NotNull TooltipFlag pFlag) {
        // The tooltip reuses BannerItem's pattern listing from the same stack.
        BannerItem.m_40542_(pStack, pTooltip);
    }

    @NotNull
    public UseAnim m_6164_(@NotNull ItemStack pStack) {
        return UseAnim.BLOCK;
    }


    public int m_8105_(@NotNull ItemStack pStack) {
        return 72000;
    }


    @NotNull
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level pLevel, Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        pPlayer.m_6672_(pHand);
        return InteractionResultHolder.m_19096_(itemstack);
    }


    @Override
    public boolean m_6832_(@NotNull ItemStack pToRepair, ItemStack pRepair) {
        // A stack in tag f_13168_ repairs this item, and failing that the tier's own rule applies.
        return pRepair.m_204117_(ItemTags.f_13168_) || super.m_6832_(pToRepair, pRepair);
    }

    public static DyeColor getColor(ItemStack pStack) {
        CompoundTag compoundtag = BlockItem.m_186336_(pStack);
        // The color comes from the integer under "Base", and white is used when the stack has no
        // such tag at all.
        return compoundtag != null ? DyeColor.m_41053_(compoundtag.m_128451_("Base")) : DyeColor.WHITE;
    }
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // An action counts if it is in either default set, so both sword and shield behaviors
        // apply.
        return ToolActions.DEFAULT_SHIELD_ACTIONS.contains(toolAction) || ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }
    public EquipmentSlot getEquipmentSlot() {
        return EquipmentSlot.OFFHAND;
    }
}
