package com.norrofen.yakurum.items.tools.water;

import com.norrofen.yakurum.enchantment.YakurumEnchantments;
import com.norrofen.yakurum.entities.projectiles.WaterBall;
import com.norrofen.yakurum.init.YakurumComponents;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.init.YakurumSounds;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;

import org.jetbrains.annotations.NotNull;

/**
 * Bow subclass that fires a WaterBall on every server tick while use is held, then puts the stack
 * itself on cooldown. The static handler below adds default enchantments when the item is
 * equipped.
 */
@EventBusSubscriber(modid = "yakurum")
public class WaterGun extends BowItem {

    public WaterGun(Properties properties) {
        super(properties);
    }

    @Deprecated
    @Override
    public boolean supportsEnchantment(@NotNull ItemStack stack, @NotNull Holder<Enchantment> enchantment) {
        // Flame and Infinity are always refused, whatever the enchantment's own item list says.
        // Everything else defers to the enchantment's supported items.
        if (enchantment.is(Enchantments.FLAME) || enchantment.is(Enchantments.INFINITY)) {
            return false;
        }
        return enchantment.value().isSupportedItem(stack);
    }

    @Override
    public @NotNull InteractionResult use(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        // The cooldown lives on this stack, not in the player's cooldowns, so it travels with the
        // item and no other stack is blocked by it.
        ItemStack stack = player.getItemInHand(hand);

        // Check if the item is on cooldown
        if (isOnCooldown(stack)) {
            // FAIL returns before startUsingItem, so onUseTick never runs for a stack that is
            // still cooling down.
            return InteractionResult.FAIL; // Cancel everything if on cooldown
        }

        player.startUsingItem(hand); // Start using the item like a bow
        return InteractionResult.CONSUME;
    }

    @Override
    public @NotNull ItemUseAnimation getUseAnimation(@NotNull ItemStack stack) {
        return ItemUseAnimation.NONE; // No animation, not using bows
    }

    @Override
    public void onUseTick(Level level, @NotNull LivingEntity living, @NotNull ItemStack stack, int count) {
        // Only the server fires shots, takes durability and sets the cooldown. The client only
        // sees the synced stack.
        if (!level.isClientSide && living instanceof Player player) {
            // Cancel if the item went on cooldown mid-use
            if (isOnCooldown(stack)) {
                // The cooldown can be set by another path while use is still held, so it is
                // checked again every tick and not only in use().
                player.stopUsingItem();
                return;
            }

            // Counts up by one for each tick of holding, because count counts down from the use
            // duration.
            int usedTicks = getUseDuration(stack, player) - count;

            // First shot: apply durability loss once
            if (usedTicks == 1) {
                // Durability is taken once per burst, not once per shot. A full burst of shots
                // costs 1 point.
                stack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(player.getUsedItemHand()));
            }

            // Stop firing after 15 ticks of holding the click
            if (usedTicks >= 15) {
                // 2 second cooldown (40 ticks)
                setCooldown(stack, 40);
                // The cooldown is written before use stops, so the next use() call already sees
                // it. The tick that reaches 15 fires no shot.
                player.stopUsingItem();
                return;
            }

            // Fire the projectile
            shootWater(level, player, stack);
        }
    }

    /**
     * Sets the cooldown in milliseconds.
     * @param ticks The duration of the cooldown in game ticks (20 ticks = 1 second).
     */
    public static void setCooldown(ItemStack stack, int ticks) {
        // Convert ticks to milliseconds (1 tick = 50ms)
        long durationMs = (long) ticks * 50L;

        // Store the exact timestamp (in milliseconds) when the cooldown expires
        stack.set(YakurumComponents.COOLDOWN_END_TICK.get(), System.currentTimeMillis() + durationMs);

        // Store the total cooldown length for the visual dial in the client
        stack.set(YakurumComponents.COOLDOWN_TOTAL_TICKS.get(), ticks);
    }

    /**
     * Checks if the item is currently on cooldown based on the system clock.
     */
    public static boolean isOnCooldown(ItemStack stack) {
        // A missing component means the stack has never been on cooldown. The stored value is a
        // System.currentTimeMillis timestamp, so it runs out by wall-clock time. A value equal to
        // now counts as expired.
        Long endTick = stack.get(YakurumComponents.COOLDOWN_END_TICK.get());
        // If it exists and the current system time is strictly less than the end time, we are on cooldown
        return endTick != null && System.currentTimeMillis() < endTick;
    }

    private void shootWater(Level level, Player player, ItemStack itemstack) {
        float velocity = 3.0F;

        // No ammo stack and no crit. createProjectile ignores both and always returns a WaterBall.
        Projectile projectile = createProjectile(level, player, itemstack, ItemStack.EMPTY, false);

        if (projectile instanceof WaterBall waterBall) {
            // Throws if the enchantment registry is absent. A single enchantment missing from it
            // only skips that bonus.
            HolderLookup.RegistryLookup<Enchantment> lookup = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);

            // Add Power
            lookup.get(Enchantments.POWER).ifPresent(holder -> {
                int powerLevel = EnchantmentHelper.getItemEnchantmentLevel(holder, itemstack);
                // Power adds 0.5 per level to the ball's base damage, e.g. Power III gives +1.5.
                if (powerLevel > 0) waterBall.setBaseDamage(waterBall.getBaseDamage() + (powerLevel * 0.5));
            });

            // Add Punch
            lookup.get(Enchantments.PUNCH).ifPresent(holder -> {
                int punchLevel = EnchantmentHelper.getItemEnchantmentLevel(holder, itemstack);
                // The Punch level is used directly as the knockback value.
                if (punchLevel > 0) waterBall.setKnockback(punchLevel);
            });
        }

        // Shoot the projectile straight along the player's rotation with no inaccuracy
        projectile.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, velocity, 0.0F);
        // Spawned before the sound and stat. The sound pitch is 1/(r*0.4+1.2) with r in [0,1),
        // which is about 0.71 to 0.83.
        level.addFreshEntity(projectile);

        // Play the water shooting sound
        level.playSound(
                null,
                player.getX(), player.getY(), player.getZ(),
                YakurumSounds.WATER_SHOOT.get(),
                SoundSource.PLAYERS,
                1.0F, // Max Volume
                1.0F / (level.getRandom().nextFloat() * 0.4F + 1.2F) // Slightly varied pitch to prevent robotic sounds
        );

        // Awarded once per shot, so one burst counts many uses.
        player.awardStat(Stats.ITEM_USED.get(this));
    }

    // Stop vanilla bow ammo logic
    @Override
    public @NotNull Predicate<ItemStack> getAllSupportedProjectiles() {
        // No real stack is null, so nothing in the inventory ever matches as ammo.
        return Objects::isNull;
    }

    @Override
    protected @NotNull Projectile createProjectile(@NotNull Level level, @NotNull LivingEntity shooter, @NotNull ItemStack weapon, @NotNull ItemStack ammo, boolean isCrit) {
        return new WaterBall(level, shooter);
    }

    @Override
    public int getDefaultProjectileRange() {
        return 20; // Max range
    }

    @Override
    public boolean isFoil(@NotNull ItemStack itemStack) {
        return true;
    }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, Item.@NotNull TooltipContext context, @NotNull TooltipDisplay tooltip, @NotNull Consumer<Component> tooltipAdder, @NotNull TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, tooltipAdder, flag);

        // Apply default enchantments when player hovers over the item
        if (stack.getItem() == YakurumItems.WATER_GUN.get() && context.level() != null) {
            applyDefaultEnchantments(stack, context.level());
        }
    }

    @SubscribeEvent
    public static void onEquipWaterBow(LivingEquipmentChangeEvent event) {
        // This fires for any living entity and any equipment slot, so only the item check below
        // limits it.
        ItemStack newItem = event.getTo();

        // Apply default enchantments when the item matches
        if (newItem.getItem() == YakurumItems.WATER_GUN.get()) {
            applyDefaultEnchantments(newItem, event.getEntity().level());
        }
    }

    private static void applyDefaultEnchantments(ItemStack stack, Level level) {
        // Any existing enchantment, even an unrelated one, skips all defaults. This keeps a
        // player's own enchantments from being topped up.
        if (!stack.isEnchanted() && level != null) {
            var lookup = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);

            Optional<Holder.Reference<Enchantment>> maritimeRestorationHolder = lookup.get(YakurumEnchantments.MARITIME_RESTORATION);
            Optional<Holder.Reference<Enchantment>> aquaticAspectHolder = lookup.get(YakurumEnchantments.AQUATIC_ASPECT);

            // A default that is not registered is skipped silently. Maritime Restoration is added
            // at level 1 and Aquatic Aspect at level 2.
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
                    stack.enchant(enchantment, 2);
                }
            }

        }
    }
}
