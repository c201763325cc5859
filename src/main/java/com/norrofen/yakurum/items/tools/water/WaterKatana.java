/*
 * Defines a melee item with longer reach that fires a water ball projectile when held and
 * released. Each shot costs durability and puts the item on a 50-tick player cooldown. use starts
 * the hold with the bow animation, getUseDuration makes the hold effectively endless, and
 * releaseUsing turns the release into the shot. A private helper writes default enchantments, only
 * on stacks that have none yet; it is called from the tooltip path and from an equipment-change
 * event. Fire Aspect is never accepted.
 */
package com.norrofen.yakurum.items.tools.water;

import com.norrofen.yakurum.enchantment.YakurumEnchantments;
import com.norrofen.yakurum.entities.projectiles.WaterBall;
import com.norrofen.yakurum.init.YakurumItems;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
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
public class WaterKatana extends Item {
    public WaterKatana(Properties properties) {
        super(properties);
    }

    /**
     * Adds 2.5 to entity and block interaction range in the main hand only. A vanilla player's 3
     * and 4.5 become 5.5 and 7 blocks.
     */
    public static void createAttributes(ItemAttributeModifiers.Builder builder) {
        builder.add(Attributes.ENTITY_INTERACTION_RANGE, new AttributeModifier(YakurumItems.RANGE_ATTACK, 2.5, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
        builder.add(Attributes.BLOCK_INTERACTION_RANGE, new AttributeModifier(YakurumItems.RANGE_BLOCK, 2.5, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
    }

    /**
     * Fire Aspect is rejected. Any other enchantment falls back to its own supported-item check
     * against this stack.
     */
    @Override
    public boolean supportsEnchantment(@NotNull ItemStack stack, @NotNull Holder<Enchantment> enchantment) {
        if (enchantment.is(Enchantments.FIRE_ASPECT)) {
            return false;
        }
        return enchantment.value().isSupportedItem(stack);
    }

    @Override
    public boolean releaseUsing(@NotNull ItemStack stack, @NotNull Level level, @NotNull LivingEntity entityLiving, int timeLeft) {
        if (entityLiving instanceof Player player) {
            // Elapsed ticks are the full duration minus the ticks left. With 72000 and a timeLeft
            // of 71980, the hold lasted 20 ticks. The length of the hold does not change the shot,
            // because power stays fixed at 1.
            int useTicks = this.getUseDuration(stack, entityLiving) - timeLeft;
            if (useTicks < 0) {
                return false;
            } else {
                float power = 1.0f;
                // The projectile and the durability charge happen only on the server, so they
                // occur once. The sound, cooldown and stat below run on whichever side calls this
                // method.
                if (!level.isClientSide) {
                    // Spawn a projectile instead of an arrow
                    WaterBall waterBall = new WaterBall(level, player);
                    // Speed is power times 3, giving 3.0, and an inaccuracy of 1.0 scatters the
                    // shot slightly off the exact look direction.
                    waterBall.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, power * 3.0F, 1.0F);

                    // 1 Durability Damage
                    stack.hurtAndBreak(getDurabilityUse(), player, LivingEntity.getSlotForHand(player.getUsedItemHand()));

                    level.addFreshEntity(waterBall);
                }

                // Bow sound
                level.playSound(
                        null,
                        player.getX(),
                        player.getY(),
                        player.getZ(),
                        SoundEvents.ARROW_SHOOT,
                        SoundSource.PLAYERS,
                        1.0f,
                        1.0f / (level.getRandom().nextFloat() * 0.4f + 1.2f) + power * 0.5f
                );

                // The 50-tick cooldown lasts 2.5 seconds at 20 ticks per second. It is held in the
                // player's cooldown tracker, not on the stack.
                player.getCooldowns().addCooldown(stack, 50);
                player.awardStat(Stats.ITEM_USED.get(this));

                // Returning true marks the release as handled.
                return true;
            }
        }
        // A user that is not a player never fires, and the release reports that nothing happened.
        return false;
    }

    /**
     * Supplies the durability cost of each release. A subclass can override it to charge more per
     * shot.
     */
    protected int getDurabilityUse() {
        return 1; // 1 point at a time
    }

    /**
     * 72000 ticks is one hour at 20 ticks per second, so a release, not the timer running out,
     * normally ends the hold.
     */
    @Override
    public int getUseDuration(@NotNull ItemStack stack, @NotNull LivingEntity entity) {
        // Effectively unlimited hold time
        return 72000;
    }

    @Override
    public @NotNull ItemUseAnimation getUseAnimation(@NotNull ItemStack stack) {
        return ItemUseAnimation.BOW;
    }

    @Override
    public @NotNull InteractionResult use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        // The parent result is not used. The method always starts the hold and returns CONSUME.
        super.use(level, player, hand);

        ItemStack stack = player.getItemInHand(hand);

        // Starts the bow-drawing animation instantly
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    public boolean isFoil(@NotNull ItemStack stack) {
        return true;
    }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, Item.@NotNull TooltipContext context, @NotNull TooltipDisplay tooltip, @NotNull Consumer<Component> tooltipAdder, @NotNull TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, tooltipAdder, flag);

        // Apply default enchantments when player hovers over the item
        if (stack.getItem() == YakurumItems.WATER_KATANA.get() && context.level() != null) {
            // Defaults are applied only for this exact item and only when a level is present to
            // resolve enchantment keys.
            applyDefaultEnchantments(stack, context.level());
        }
    }

    @SubscribeEvent
    public static void onEquipWaterKatana(LivingEquipmentChangeEvent event) {
        // The event fires for any entity and any slot, so only the stack being equipped is
        // checked.
        ItemStack newItem = event.getTo();

        // Apply default enchantments when the item matches
        if (newItem.getItem() == YakurumItems.WATER_KATANA.get()) {
            applyDefaultEnchantments(newItem, event.getEntity().level());
        }
    }

    private static void applyDefaultEnchantments(ItemStack stack, Level level) {
        // Writes the two defaults only to a stack with no enchantments at all. A key missing from
        // the registry is skipped, and a level above 0 is kept unchanged.
        if (!stack.isEnchanted() && level != null) {
            var lookup = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);

            Optional<Holder.Reference<Enchantment>> maritimeRestorationHolder = lookup.get(YakurumEnchantments.MARITIME_RESTORATION);
            Optional<Holder.Reference<Enchantment>> aquaticAspectHolder = lookup.get(YakurumEnchantments.AQUATIC_ASPECT);

            if (maritimeRestorationHolder.isPresent()) {
                Holder<Enchantment> enchantment = maritimeRestorationHolder.get();
                int levelEnchantment = stack.getTagEnchantments().getLevel(enchantment);
                if (levelEnchantment <= 0) {
                    stack.enchant(enchantment, 1);
                }
            }

            if (aquaticAspectHolder.isPresent()) {
                Holder<Enchantment> enchantment = aquaticAspectHolder.get();
                int levelEnchantment = stack.getTagEnchantments().getLevel(enchantment);
                if (levelEnchantment <= 0) {
                    // The result is level 1 for the first default and level 2 for this one.
                    stack.enchant(enchantment, 2);
                }
            }
        }
    }
}
