/*
 * Sword item built on FrostarceItem that always renders with glint. It gives itself ARCTIC_ASPECT
 * at level 2 while it has no enchantments. appendHoverText and the static equipment-change
 * listener, registered by @EventBusSubscriber for the "yakurum" mod id, both pass the stack to
 * applyDefaultEnchantments.
 */
package com.norrofen.yakurum.items.tools.frostarce;

import com.norrofen.yakurum.enchantment.YakurumEnchantments;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.items.FrostarceItem;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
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
public class FrostarceSword extends FrostarceItem {

    public FrostarceSword(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean isFoil(@NotNull ItemStack stack) {
        // Because this returns true unconditionally, the glint does not depend on actual
        // enchantments.
        return true;
    }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, @NotNull TooltipContext context, @NotNull TooltipDisplay tooltip, @NotNull Consumer<Component> tooltipAdder, @NotNull TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, tooltipAdder, flag);
        // Drawing a tooltip enchants the stack in place, but only for the registered sword and
        // when a level is present.
        if (stack.getItem() == YakurumItems.FROSTARCE_SWORD.get() && context.level() != null) {
            applyDefaultEnchantments(stack, context.level());
        }
    }

    @SubscribeEvent
    public static void onEquipFrostarceSword(LivingEquipmentChangeEvent event) {
        ItemStack newItem = event.getTo();
        // The newly equipped stack is checked against the registered sword, in any slot and for
        // any living entity.
        if (newItem.getItem() == YakurumItems.FROSTARCE_SWORD.get()) {
            applyDefaultEnchantments(newItem, event.getEntity().level());
        }
    }

    private static void applyDefaultEnchantments(ItemStack stack, Level level) {
        // The method returns at once when the stack already has any enchantment or no level is
        // given.
        if (stack.isEnchanted() || level == null) return;

        // Registry access can throw through lookupOrThrow. A missing ARCTIC_ASPECT entry simply
        // leaves the Optional empty and the stack unchanged.
        HolderLookup.RegistryLookup<Enchantment> lookup = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);

        // We use the specific ARCTIC_ASPECT constant
        Optional<Holder.Reference<Enchantment>> aquaticAspectHolder = lookup.get(YakurumEnchantments.ARCTIC_ASPECT);

        if (aquaticAspectHolder.isPresent()) {
            Holder<Enchantment> enchantment = aquaticAspectHolder.get();
            int levelEnchantment = stack.getTagEnchantments().getLevel(enchantment);

            // getLevel returns 0 when the enchantment is absent, and the stack then receives it at
            // level 2.
            if (levelEnchantment <= 0) {
                stack.enchant(enchantment, 2);
            }
        }
    }
}
