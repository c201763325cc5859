/*
 * Vanilla-based axe that always shows the enchantment glint. When its rarity is the custom frost
 * rarity, its name is drawn in alternating aqua and white bold letters. It also grants itself the
 * arctic aspect enchantment at level 2. That enchantment is added on demand from two places, the
 * tooltip and any equipment change, and both go through one helper that does nothing for a stack
 * that already has any enchantment.
 */
package com.norrofen.yakurum.items.tools.frostarce;

import com.norrofen.yakurum.YakurumEnumExtensions;
import com.norrofen.yakurum.enchantment.YakurumEnchantments;
import com.norrofen.yakurum.init.YakurumItems;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;

import org.jetbrains.annotations.NotNull;

@EventBusSubscriber(modid = "yakurum")
public class FrostarceAxe extends AxeItem {

    public FrostarceAxe(ToolMaterial material, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(material, attackDamage, attackSpeed, properties);
    }

    @Override
    @NotNull
    public Component getName(@NotNull ItemStack stack) {
        Component baseName = super.getName(stack);
        // Only the frost rarity gets the styled name; every other rarity keeps the normal
        // component.
        if (stack.getRarity() == YakurumEnumExtensions.YAKURUM_FROST.getValue()) {
            return applyFrostarceStyle(baseName.getString());
        }
        return baseName;
    }

    /**
     * The name is flattened to a plain string first, so any style the base name had is replaced.
     */
    private Component applyFrostarceStyle(String name) {
        MutableComponent builder = Component.empty();
        ChatFormatting currentColor = ChatFormatting.AQUA;

        for (char c : name.toCharArray()) {
            String s = String.valueOf(c);
            if (s.isBlank()) {
                builder.append(Component.literal(s));
            } else {
                builder.append(Component.literal(s)
                        .withStyle(currentColor)
                        .withStyle(ChatFormatting.BOLD));
                currentColor = (currentColor == ChatFormatting.AQUA) ?
                        ChatFormatting.WHITE : ChatFormatting.AQUA;
            }
        }
        return builder;
    }

    @Override
    public boolean isFoil(@NotNull ItemStack stack) {
        return true;
    }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, @NotNull TooltipContext context, @NotNull TooltipDisplay tooltip, @NotNull Consumer<Component> tooltipAdder, @NotNull TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, tooltipAdder, flag);
        // Only stacks of the registered frost axe are enchanted, and only when the tooltip context
        // provides a level.
        if (stack.getItem() == YakurumItems.FROSTARCE_AXE.get() && context.level() != null) {
            applyDefaultEnchantments(stack, context.level());
        }
    }

    @SubscribeEvent
    public static void onEquipFrostarceAxe(LivingEquipmentChangeEvent event) {
        ItemStack newItem = event.getTo();
        if (newItem.getItem() == YakurumItems.FROSTARCE_AXE.get()) {
            applyDefaultEnchantments(newItem, event.getEntity().level());
        }
    }

    private static void applyDefaultEnchantments(ItemStack stack, Level level) {
        // Any existing enchantment, not just arctic aspect, stops the default from being added.
        if (stack.isEnchanted() || level == null) return;

        HolderLookup.RegistryLookup<Enchantment> lookup = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);

        // We use the specific ARCTIC_ASPECT constant
        Optional<Holder.Reference<Enchantment>> aquaticAspectHolder = lookup.get(YakurumEnchantments.ARCTIC_ASPECT);

        // If the enchantment is not in the level's registry, nothing is added.
        if (aquaticAspectHolder.isPresent()) {
            Holder<Enchantment> enchantment = aquaticAspectHolder.get();
            int levelEnchantment = stack.getTagEnchantments().getLevel(enchantment);

            if (levelEnchantment <= 0) {
                stack.enchant(enchantment, 2);
            }
        }
    }
}
