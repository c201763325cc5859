/*
 * Defines the triton boots, which share the chest and helmet texture and the scale-block repair
 * rule. They add a MULTIPLY_BASE modifier when worn on the feet. Use with m_6047_ true toggles an
 * "active" flag kept in the stack's tag and reports the change to the player. Any other use falls
 * through to normal superclass behaviour.
 */
package com.norrofen.yakurum.items.armors;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.norrofen.yakurum.init.YakurumBlock;
import com.norrofen.yakurum.init.YakurumItem;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class TritonBoots extends ArmorItem {
    public static final String ARMOR_DIR = "yakurum:textures/models/armor/";

    public TritonBoots(ArmorMaterial materialIn, Type slot, Properties builderIn) {
        super(materialIn, slot, builderIn);
    }

    @Override
    public boolean m_6832_(@NotNull ItemStack toRepair, ItemStack repair) {
        // Same rule as the other triton pieces: the scale block's item repairs, otherwise the
        // superclass decides.
        return repair.m_41720_() == Item.m_41439_(YakurumBlock.TRITON_SCALE_BLOCK.get())
                || super.m_6832_(toRepair, repair);
    }


    @Override
    public String getArmorTexture(ItemStack itemstack, Entity entity, EquipmentSlot slot, String layer) {
        if (slot == EquipmentSlot.FEET) {
            // Boots reuse layer_1, the same file as the chestplate and helmet.
            return ARMOR_DIR + "triton_layer_1.png";
        }
        return layer;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> oldmodifiers = super.getAttributeModifiers(slot, stack);
        ArrayListMultimap<Attribute, AttributeModifier> arrayListMultimap = ArrayListMultimap.create();
        // The copy leaves the superclass multimap untouched while the boot bonus is added to it.
        arrayListMultimap.putAll(oldmodifiers);
        if (slot == EquipmentSlot.FEET) {
            if (stack.m_41720_() == YakurumItem.TRITON_BOOTS.get()) {
                // MULTIPLY_BASE of 0.75 adds three quarters of the base, so a base of 0.1 ends at
                // 0.175.
                arrayListMultimap.put(Attributes.f_22279_, new AttributeModifier(
                UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"), "",
                0.75, AttributeModifier.Operation.MULTIPLY_BASE));
            }
        }
        return arrayListMultimap;
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, @NotNull InteractionHand hand) {
        // The stack in the used hand is the one whose flag and durability change below.
        ItemStack itemstack = player.m_21120_(hand);

        // With m_6047_ false, the boots behave as normal superclass armor and the toggle never
        // runs.
        if (!player.m_6047_()) {
            return super.m_7203_(level, player, hand);
        }

        if (!level.f_46443_) {  // Server side only
            // The flag lives in the stack's own tag, so it travels with that particular item.
            CompoundTag tag = itemstack.m_41784_();
            // The current flag value picks which branch of the toggle runs.
            boolean isActive = tag.m_128471_("active");

            if (player.m_6047_()) {  // Check if the player is sneaking
                if (isActive) {
                    // Deactivate the ability
                    tag.m_128379_("active", false);
                    player.m_5661_(Component.m_237113_("Ability deactivated!")
                    .m_130940_(ChatFormatting.RED), true);
                } else {
                    // Activate the ability at the cost of one point of durability
                    tag.m_128379_("active", true);
                    player.m_5661_(Component.m_237113_("Ability activated!")
                    .m_130940_(ChatFormatting.GREEN), true);
                    // Only activation costs durability; deactivating is free. The callback gets
                    // the player and passes the hand to m_21190_.
                    itemstack.m_41622_(1, player, p -> p.m_21190_(hand));
                }
            }
        }

        // The result carries the same stack on both sides, with level.f_46443_ as the flag value.
        return InteractionResultHolder.m_19092_(itemstack, level.f_46443_);
    }
}
