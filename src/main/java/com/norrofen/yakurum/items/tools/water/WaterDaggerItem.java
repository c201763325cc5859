/*
 * Defines a short sword item that shares the blade's design: a per-instance cached multimap
 * supplies main-hand damage, speed and a reach bonus of 0.75, while other slots use SwordItem's
 * defaults. Stacks of the registered WATER_DAGGER gain MARITIME_RESTORATION at level 1 and
 * AQUATIC_ASPECT at level 2 whenever either is absent. m_7373_ performs that check unconditionally
 * for the dagger, and m_6883_ does it after the parent tick when world.f_46443_ is false.
 */
package com.norrofen.yakurum.items.tools.water;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.norrofen.yakurum.init.YakurumEnchantments;
import com.norrofen.yakurum.init.YakurumItem;

import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.util.Lazy;

import org.jetbrains.annotations.NotNull;

public class WaterDaggerItem extends SwordItem implements WaterInterface {

    /**
     * Same UUID values as in BigBladeItem and WaterHoeItem; the reach modifiers of all three items
     * carry these identifiers.
     */
    public static final UUID REACH_DISTANCE_MODIFIER = UUID.fromString("0A87A51E-A43F-4EEF-A770-07C2160D373D");
    public static final UUID RANGE_DISTANCE_MODIFIER = UUID.fromString("42104790-AE67-4EDB-87FD-BD5D63EA7B17");
    /**
     * Kept so the LAZY supplier can reuse the constructor's damage and speed after construction
     * has finished.
     */
    private int damage;
    private float speed;
    public WaterDaggerItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
        // Assigned after field initialization, which is why LAZY must not read these until its
        // first get().
        this.damage = attackDamageModifier;
        this.speed = attackSpeedModifier;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Enchantments.f_44981_ is blocked at the table; everything else follows SwordItem.
        if (enchantment == Enchantments.f_44981_) {
            return false;
        }
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot pEquipmentSlot, ItemStack stack) {
        // MAINHAND receives the cached set; any other slot gets whatever SwordItem returns.
        if (pEquipmentSlot == EquipmentSlot.MAINHAND) {
            return LAZY.get();
        }
        return super.getAttributeModifiers(pEquipmentSlot, stack);
    }

    /**
     * Evaluated once per item instance on the first get(), so later changes to damage or speed
     * would not reach it.
     */
    public final Lazy<Multimap<Attribute, AttributeModifier>> LAZY = Lazy.of(() -> {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // The amounts are the raw constructor values added as ADDITION, e.g. attackSpeedModifier
        // -2.4 contributes exactly -2.4 to the speed attribute.
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_,
                "Weapon modifier", this.damage, AttributeModifier.Operation.ADDITION));

        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_,
                "Weapon modifier", this.speed, AttributeModifier.Operation.ADDITION));

        // Block reach and entity reach both get getModifier(), 0.75 here.
        builder.put(ForgeMod.BLOCK_REACH.get(), new AttributeModifier(REACH_DISTANCE_MODIFIER,
                "Reach distance modifier", getModifier(),
                AttributeModifier.Operation.ADDITION));

        builder.put(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(RANGE_DISTANCE_MODIFIER,
                "Attack range modifier", getModifier(),
                AttributeModifier.Operation.ADDITION));
        ArrayListMultimap.create();
        Multimap<Attribute, AttributeModifier> result = builder.build();


        return result;
    });

    /**
     * Reach bonus for the dagger; only this value differs from BigBladeItem's multimap.
     */
    private double getModifier() {
        return 0.75D;
    }

    // Re-applies the dagger's built-in enchantments whenever one of them is missing
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, Level world, @NotNull List<Component> list, @NotNull TooltipFlag flags) {
        // Restricted to the registered WATER_DAGGER, so other items of this class are left
        // unchanged.
        if (stack.m_41720_() == YakurumItem.WATER_DAGGER.get()) {
            // Presence is tested with containsKey, so an enchantment at a different level counts
            // as present.
            boolean hasMaritimeRestoration = stack.getAllEnchantments().containsKey(YakurumEnchantments.MARITIME_RESTORATION.get());
            boolean hasAquaticAspect = stack.getAllEnchantments().containsKey(YakurumEnchantments.AQUATIC_ASPECT.get());

            if (!hasMaritimeRestoration || !hasAquaticAspect) {
                // Levels are fixed at 1 and 2; each missing enchantment is added independently of
                // the other.
                if (!hasMaritimeRestoration) stack.m_41663_(YakurumEnchantments.MARITIME_RESTORATION.get(), 1);//Maritime Restoration
                if (!hasAquaticAspect) stack.m_41663_(YakurumEnchantments.AQUATIC_ASPECT.get(), 2); //Aquatic Aspect
            }
        }
        }
    // Applies the dagger's built-in enchantments on the server side so they take effect
    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected) {
        // The parent tick always runs before the check below.
        super.m_6883_(stack, world, entity, slot, selected);
        // Beyond the parent call, this does nothing unless world.f_46443_ is false and the stack
        // is the registered dagger.
        if (!world.f_46443_ && stack.m_41720_() == YakurumItem.WATER_DAGGER.get()) {
            boolean hasMaritimeRestoration = stack.getAllEnchantments().containsKey(YakurumEnchantments.MARITIME_RESTORATION.get());
            boolean hasAquaticAspect = stack.getAllEnchantments().containsKey(YakurumEnchantments.AQUATIC_ASPECT.get());

            if (!hasMaritimeRestoration || !hasAquaticAspect) {
                if (!hasMaritimeRestoration) stack.m_41663_(YakurumEnchantments.MARITIME_RESTORATION.get(), 1); //Maritime Restoration
                if (!hasAquaticAspect) stack.m_41663_(YakurumEnchantments.AQUATIC_ASPECT.get(), 2); //Aquatic Aspect
            }
        }
    }
    /**
     * m_5812_ returns true for every stack, with no condition.
     */
    @Override
    public boolean m_5812_(@NotNull ItemStack stack) {
        return true;
    }
}
