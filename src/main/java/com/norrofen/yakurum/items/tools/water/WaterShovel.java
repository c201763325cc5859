/*
 * Item that gives extra main-hand reach, blocks Fire Aspect, always renders with the glint, and
 * fills an unenchanted stack with default enchantments. Two paths reach the shared
 * applyDefaultEnchantments: drawing the tooltip and equipping the stack. Since that method ignores
 * any stack that already has an enchantment and edits the stack in place, only the first path to
 * see a fresh stack changes it.
 */
package com.norrofen.yakurum.items.tools.water;

import com.norrofen.yakurum.enchantment.YakurumEnchantments;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.items.tools.base.YakurumShovelItem;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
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
public class WaterShovel extends YakurumShovelItem {
    public WaterShovel(Item.Properties properties) { super(properties); }

    /**
     * Adds 2.15 to entity reach and block reach in the main hand. The float literal is widened to
     * double, so the stored amount is the nearest float value rather than exactly 2.15.
     */
    public static void createAttributes(ItemAttributeModifiers.Builder builder) {
        builder.add(
                Attributes.ENTITY_INTERACTION_RANGE,
                new AttributeModifier(YakurumItems.RANGE_ATTACK, 2.15F, AttributeModifier.Operation.ADD_VALUE),
                EquipmentSlotGroup.MAINHAND);
        builder.add(
                Attributes.BLOCK_INTERACTION_RANGE,
                new AttributeModifier(YakurumItems.RANGE_BLOCK, 2.15F, AttributeModifier.Operation.ADD_VALUE),
                EquipmentSlotGroup.MAINHAND);
    }

    /**
     * Fire Aspect gets a hard refusal; all else passes or fails on the enchantment's own
     * supported-item check for this stack.
     */
    @Override
    public boolean supportsEnchantment(@NotNull ItemStack stack, @NotNull Holder<Enchantment> enchantment) {
        if (enchantment.is(Enchantments.FIRE_ASPECT)) return false;
        return enchantment.value().isSupportedItem(stack);
    }

    /**
     * Always glows, enchanted or not.
     */
    @Override
    public boolean isFoil(@NotNull ItemStack stack) { return true; }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, TooltipContext context, @NotNull TooltipDisplay tooltip, @NotNull Consumer<Component> tooltipAdder, @NotNull TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, tooltipAdder, flag);
        // With no level in the context the registry is out of reach, so the defaults wait for a
        // later tooltip or an equip event.
        if (stack.getItem() == YakurumItems.WATER_SHOVEL.get() && context.level() != null) applyDefaultEnchantments(stack, context.level());
    }

    /**
     * Called for every living entity's equipment change; the item check limits it to newly
     * equipped stacks of this shovel.
     */
    @SubscribeEvent
    public static void onEquipWaterShovel(LivingEquipmentChangeEvent event) {
        ItemStack newItem = event.getTo();
        if (newItem.getItem() == YakurumItems.WATER_SHOVEL.get()) applyDefaultEnchantments(newItem, event.getEntity().level());
    }

    /**
     * Puts MARITIME_RESTORATION at 1, AQUATIC_ASPECT at 2 and HYDROEFFICIENCY at 5 on a stack with
     * no enchantments. A key missing from the registry skips just that enchantment. A stack
     * already holding any enchantment, even an unrelated one, is returned untouched.
     */
    private static void applyDefaultEnchantments(ItemStack stack, Level level) {
        if (!stack.isEnchanted() && level != null) {
            HolderLookup.RegistryLookup<Enchantment> lookup = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
            Optional<Holder.Reference<Enchantment>> maritimeRestorationHolder = lookup.get(YakurumEnchantments.MARITIME_RESTORATION);
            Optional<Holder.Reference<Enchantment>> aquaticAspectHolder = lookup.get(YakurumEnchantments.AQUATIC_ASPECT);
            Optional<Holder.Reference<Enchantment>> hydroEfficiencyHolder = lookup.get(YakurumEnchantments.HYDROEFFICIENCY);

            if (maritimeRestorationHolder.isPresent()) {
                Holder<Enchantment> enchantment = maritimeRestorationHolder.get();
                // getLevel reads 0 when this enchantment is absent, which is the only case that
                // adds it.
                int levelEnchantment = stack.getTagEnchantments().getLevel(enchantment);
                if (levelEnchantment <= 0) stack.enchant(enchantment, 1);
            }

            if (aquaticAspectHolder.isPresent()) {
                Holder<Enchantment> enchantment = aquaticAspectHolder.get();
                int levelEnchantment = stack.getTagEnchantments().getLevel(enchantment);
                if (levelEnchantment <= 0) stack.enchant(enchantment, 2);
            }

            if (hydroEfficiencyHolder.isPresent()) {
                Holder<Enchantment> enchantment = hydroEfficiencyHolder.get();
                int levelEnchantment = stack.getTagEnchantments().getLevel(enchantment);
                if (levelEnchantment <= 0) stack.enchant(enchantment, 5);
            }
        }
    }
}
