/*
 * Marks Water armor pieces with a permanent glint and gives unenchanted stacks Maritime
 * Restoration at level 1. Unlike Frostarce armor it extends Item directly. Tooltip building and a
 * static equipment-change listener, which the mod-id annotation registers on the event bus, both
 * pass the stack and a Level to applyDefaultEnchantments. That method looks the enchantment up in
 * the level's registry. Once a stack carries any enchantment, further calls leave it unchanged.
 */
package com.norrofen.yakurum.items.armors;

import com.norrofen.yakurum.enchantment.YakurumEnchantments;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;

import org.jetbrains.annotations.NotNull;

@EventBusSubscriber(modid = "yakurum")
public class WaterArmor extends Item {

    public WaterArmor(Properties properties) {
        super(properties);
    }

    @Override
    public boolean isFoil(@NotNull ItemStack stack) {
        // Returns true for every stack, so the glint appears even before the enchantment is added.
        return true;
    }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, @NotNull TooltipContext context, @NotNull TooltipDisplay tooltip, @NotNull Consumer<Component> tooltipAdder, @NotNull TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, tooltipAdder, flag);

        // The level is checked because the enchantment registry is reached through a world, and
        // the tooltip context may have none.
        if (stack.getItem() instanceof WaterArmor && context.level() != null) {
            applyDefaultEnchantments(stack, context.level());
        }
    }

    @SubscribeEvent
    public static void onEquipWaterArmor(LivingEquipmentChangeEvent event) {
        // The stack placed into the slot is enchanted in place, so the enchantment stays on the
        // equipped item.
        ItemStack newItem = event.getTo();
        // Check if the new item in the slot is one of your custom armor pieces.
        if (newItem.getItem() instanceof WaterArmor) {
            // The equipment change event doesn't provide the level directly.
            // Access it via the entity that the event is related to.
            applyDefaultEnchantments(newItem, event.getEntity().level());
        }
    }

    private static void applyDefaultEnchantments(ItemStack stack, Level level) {
        // Any existing enchantment blocks the stamping, so a piece enchanted with something else
        // never gets Maritime Restoration.
        if (!stack.isEnchanted() && level != null) {
            var enchantmentRegistry = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);

            // Empty when the key is not registered in this level, and then the stack is left
            // untouched.
            Optional<Holder.Reference<Enchantment>> maritimeRestoration = enchantmentRegistry.get(YakurumEnchantments.MARITIME_RESTORATION);
            if (maritimeRestoration.isPresent()) {
                Holder<Enchantment> enchantment = maritimeRestoration.get();
                int existingLevel = stack.getTagEnchantments().getLevel(enchantment);
                if (existingLevel <= 0) {
                    // Level 1 is applied only when the enchantment is absent, shown by a level of
                    // 0 or less.
                    stack.enchant(enchantment, 1);
                }
            }
        }
    }
}
