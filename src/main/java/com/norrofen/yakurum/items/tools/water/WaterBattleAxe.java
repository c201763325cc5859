/*
 * Defines a battle axe with a permanent glint, a 5-block boost to entity and block reach in the
 * main hand, no Fire Aspect, and three mod enchantments added to bare stacks. The tooltip override
 * and the static equipment-change listener, registered by the class annotation, both pass the
 * stack and its level to a single private helper. That helper skips any stack that already carries
 * an enchantment, so repeated tooltip or equip events change nothing once the defaults are in
 * place.
 */
package com.norrofen.yakurum.items.tools.water;

import com.norrofen.yakurum.enchantment.YakurumEnchantments;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.items.tools.base.YakurumAxeItem;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;

import org.jetbrains.annotations.NotNull;

@EventBusSubscriber(modid = "yakurum")
public class WaterBattleAxe extends YakurumAxeItem {

    public WaterBattleAxe(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Each ADD_VALUE modifier adds 5 while the item is in the main-hand group, so a base entity
     * reach of 3.0 becomes 8.0. The modifier ids are the RANGE_ATTACK and RANGE_BLOCK values from
     * YakurumItems.
     */
    public static void createAttributes(ItemAttributeModifiers.Builder builder) {
        builder.add(
                Attributes.ENTITY_INTERACTION_RANGE,
                new AttributeModifier(YakurumItems.RANGE_ATTACK, 5, AttributeModifier.Operation.ADD_VALUE),
                EquipmentSlotGroup.MAINHAND
        );
        builder.add(
                Attributes.BLOCK_INTERACTION_RANGE,
                new AttributeModifier(YakurumItems.RANGE_BLOCK, 5, AttributeModifier.Operation.ADD_VALUE),
                EquipmentSlotGroup.MAINHAND
        );
    }

    @Override
    public boolean supportsEnchantment(@NotNull ItemStack stack, @NotNull Holder<Enchantment> enchantment) {
        // Checked ahead of isSupportedItem, so Fire Aspect is refused whatever the enchantment's
        // own item set says.
        if (enchantment.is(Enchantments.FIRE_ASPECT)) {
            return false;
        }
        return enchantment.value().isSupportedItem(stack);
    }

    @Override
    public boolean isFoil(@NotNull ItemStack stack) {
        // Constant true, so the glint shows even on a stack that has not yet received its
        // enchantments.
        return true;
    }


    @Override
    public void appendHoverText(@NotNull ItemStack stack,
                                @NotNull TooltipContext context,
                                @NotNull TooltipDisplay tooltipDisplay,
                                @NotNull Consumer<Component> tooltipAdder,
                                @NotNull TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, tooltipDisplay, tooltipAdder, tooltipFlag);
        // Only the registered WATER_BATTLEAXE instance is enchanted here, and only when the
        // tooltip context supplies a level, since the helper needs its registry access. Hovering
        // alone therefore writes enchantments onto the stack.
        if (stack.getItem() == YakurumItems.WATER_BATTLEAXE.get() && context.level() != null) {
            applyDefaultEnchantments(stack, context.level());
        }
    }

    @SubscribeEvent
    public static void onEquipWaterBattleAxe(LivingEquipmentChangeEvent event) {
        // getTo is the stack now in the changed slot. There is no slot filter, so any slot change
        // that brings in this battle axe triggers the defaults.
        ItemStack newItem = event.getTo();

        if (newItem.getItem() == YakurumItems.WATER_BATTLEAXE.get()) {
            applyDefaultEnchantments(newItem, event.getEntity().level());
        }
    }

    private static void applyDefaultEnchantments(ItemStack stack, Level level) {
        // The isEnchanted test runs once, so after MARITIME_RESTORATION is added the later blocks
        // still run. A stack enchanted by any other route keeps exactly its own enchantments.
        if (!stack.isEnchanted() && level != null) {
            HolderLookup.RegistryLookup<Enchantment> enchantments = level.registryAccess().lookupOrThrow(
                    Registries.ENCHANTMENT);

            Optional<Holder.Reference<Enchantment>> maritimeRestorationHolder =
                    enchantments.get(YakurumEnchantments.MARITIME_RESTORATION);
            Optional<Holder.Reference<Enchantment>> aquaticAspectHolder =
                    enchantments.get(YakurumEnchantments.AQUATIC_ASPECT);
            // Each get returns an empty Optional when the key is not registered, so that
            // enchantment is skipped while the rest still apply.
            Optional<Holder.Reference<Enchantment>> hydroEfficiencyHolder =
                    enchantments.get(YakurumEnchantments.HYDROEFFICIENCY);

            // Enchantment 1: Maritime Restoration (Level 1)
            if (maritimeRestorationHolder.isPresent()) {
                Holder<Enchantment> enchantmentHolder = maritimeRestorationHolder.get();
                int existingLevel = stack.getTagEnchantments().getLevel(enchantmentHolder);

                // A level of 0 means the enchantment is absent, so one already on the stack keeps
                // its level.
                if (existingLevel <= 0) {
                    stack.enchant(enchantmentHolder, 1);
                }
            }

            // Enchantment 2: Aquatic Aspect (Level 2)
            if (aquaticAspectHolder.isPresent()) {
                Holder<Enchantment> enchantmentHolder = aquaticAspectHolder.get();
                int existingLevel = stack.getTagEnchantments().getLevel(enchantmentHolder);

                if (existingLevel <= 0) {
                    stack.enchant(enchantmentHolder, 2);
                }
            }

            // Enchantment 3: Water Efficiency (Level 7)
            if (hydroEfficiencyHolder.isPresent()) {
                Holder<Enchantment> enchantmentHolder = hydroEfficiencyHolder.get();
                int existingLevel = stack.getTagEnchantments().getLevel(enchantmentHolder);

                if (existingLevel <= 0) {
                    // Level 7 here against 5 on the plain axe, so a plain stack with all keys
                    // present ends with levels 1, 2 and 7.
                    stack.enchant(enchantmentHolder, 7);
                }
            }
        }
    }
}
