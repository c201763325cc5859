/*
 * Bow-based throwing weapon that needs no ammunition. use starts drawing at once, releaseUsing
 * turns the hold time into power, and shoot spawns one projectile entity and spends durability. It
 * also grants main-hand reach, always glows, refuses Fire Aspect, Flame and Infinity, and gives an
 * unenchanted stack default enchantments from both tooltip rendering and equipment changes.
 */
package com.norrofen.yakurum.items.tools.water;

import com.norrofen.yakurum.enchantment.YakurumEnchantments;
import com.norrofen.yakurum.init.YakurumEffects;
import com.norrofen.yakurum.init.YakurumItems;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.BowItem;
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
public class WaterShuriken extends BowItem {
    public WaterShuriken(Item.Properties properties) { super(properties); }

    /**
     * Flat 2.35 bonus on entity and block reach in the main hand; the float literal widens to
     * double, so the amount is the nearest float to 2.35.
     */
    public static void createAttributes(ItemAttributeModifiers.Builder builder) {
        builder.add(
                Attributes.ENTITY_INTERACTION_RANGE,
                new AttributeModifier(YakurumItems.RANGE_ATTACK, 2.35F, AttributeModifier.Operation.ADD_VALUE),
                EquipmentSlotGroup.MAINHAND);
        builder.add(
                Attributes.BLOCK_INTERACTION_RANGE,
                new AttributeModifier(YakurumItems.RANGE_BLOCK, 2.35F, AttributeModifier.Operation.ADD_VALUE),
                EquipmentSlotGroup.MAINHAND);
    }

    /**
     * Fire Aspect, Flame and Infinity are refused; anything else defers to the enchantment's own
     * supported-item rule.
     */
    @Override
    public boolean supportsEnchantment(@NotNull ItemStack stack, @NotNull Holder<Enchantment> enchantment) {
        if (enchantment.is(Enchantments.FIRE_ASPECT)) return false;
        if (enchantment.is(Enchantments.FLAME)) return false;
        if (enchantment.is(Enchantments.INFINITY)) return false;
        return enchantment.value().isSupportedItem(stack);
    }

    @Override
    public boolean isFoil(@NotNull ItemStack stack) { return true; }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, TooltipContext context, @NotNull TooltipDisplay tooltip, @NotNull Consumer<Component> tooltipAdder, @NotNull TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, tooltipAdder, flag);
        // A null level leaves the registry out of reach, so the defaults wait for a later tooltip
        // or equip event.
        if (stack.getItem() == YakurumItems.WATER_SHURIKEN.get() && context.level() != null) applyDefaultEnchantments(stack, context.level());
    }

    @SubscribeEvent
    public static void onEquipWaterSword(LivingEquipmentChangeEvent event) {
        ItemStack newItem = event.getTo();
        if (newItem.getItem() == YakurumItems.WATER_SHURIKEN.get()) applyDefaultEnchantments(newItem, event.getEntity().level());
    }

    /**
     * Adds MARITIME_RESTORATION at 1 and AQUATIC_ASPECT at 2, only when the stack has no
     * enchantment at all; an unregistered key just skips that one.
     */
    private static void applyDefaultEnchantments(ItemStack stack, Level level) {
        if (!stack.isEnchanted() && level != null) {
            HolderLookup.RegistryLookup<Enchantment> lookup = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
            Optional<Holder.Reference<Enchantment>> maritimeRestorationHolder = lookup.get(YakurumEnchantments.MARITIME_RESTORATION);
            Optional<Holder.Reference<Enchantment>> aquaticAspectHolder = lookup.get(YakurumEnchantments.AQUATIC_ASPECT);

            if (maritimeRestorationHolder.isPresent()) {
                Holder<Enchantment> enchantment = maritimeRestorationHolder.get();
                int levelEnchantment = stack.getTagEnchantments().getLevel(enchantment);
                if (levelEnchantment <= 0) stack.enchant(enchantment, 1);
            }

            if (aquaticAspectHolder.isPresent()) {
                Holder<Enchantment> enchantment = aquaticAspectHolder.get();
                int levelEnchantment = stack.getTagEnchantments().getLevel(enchantment);
                if (levelEnchantment <= 0) stack.enchant(enchantment, 2);
            }
        }
    }

    /**
     * i is the number of ticks held, and getPowerForTime eases it into a power from 0 to 1 that
     * reaches 1 at 20 ticks. Power under 0.1 cancels the throw: 2 ticks give (0.01 + 0.2) / 3 =
     * 0.07, while 3 ticks give about 0.108 and fire. Velocity is power times 3, and only full
     * power marks a critical shot.
     */
    @Override
    public boolean releaseUsing(@NotNull ItemStack stack, @NotNull Level level, @NotNull LivingEntity entityLiving, int timeLeft) {
        if (entityLiving instanceof Player player) {
            int i = this.getUseDuration(stack, entityLiving) - timeLeft;
            if (i < 0) return false;

            float f = getPowerForTime(i);
            if (f < 0.1D) return false;

            List<ItemStack> list = draw();
            // Spawning happens only on a server level. draw always returns one element, so the
            // emptiness check passes whenever the level is a server level.
            if (level instanceof ServerLevel serverlevel && !list.isEmpty()) shoot(serverlevel, player, player.getUsedItemHand(), stack, list, f * 3.0F, 1.0F, f == 1.0F, null);

            // Runs whatever the level type. The pitch is a random base between 0.625 and about
            // 0.833 plus half the power, so a full draw adds 0.5.
            level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ARROW_SHOOT, SoundSource.PLAYERS, 1.0F, 1.0F / (level.getRandom().nextFloat() * 0.4F + 1.2F) + f * 0.5F);
            player.awardStat(Stats.ITEM_USED.get(this));
            return true;
        }

        return false;
    }

    // No ammo is consumed; a single empty stack stands in for it
    @NotNull
    protected static List<ItemStack> draw() { return List.of(ItemStack.EMPTY); }

    /**
     * No non-null stack passes this test, so nothing in an inventory counts as ammo for this
     * weapon.
     */
    @Override
    @NotNull
    public Predicate<ItemStack> getAllSupportedProjectiles() { return Objects::isNull; }

    /**
     * Ignores the projectile list and always builds one projectile with empty ammo. Velocity is
     * set before addFreshEntity so the entity enters the world already moving. The weapon then
     * loses the durability that getDurabilityUse reports for empty ammo, charged to the hand's
     * slot.
     */
    @Override
    protected void shoot(@NotNull ServerLevel level, @NotNull LivingEntity shooter, @NotNull InteractionHand hand, @NotNull ItemStack weapon, @NotNull List<ItemStack> projectileItems, float velocity, float inaccuracy, boolean isCrit, @Nullable LivingEntity target) {
        Projectile projectile = createProjectile(level, shooter, weapon, ItemStack.EMPTY, isCrit);
        shootProjectile(shooter, projectile, 0, velocity, inaccuracy, 0.0F, target);
        level.addFreshEntity(projectile);
        weapon.hurtAndBreak(getDurabilityUse(ItemStack.EMPTY), shooter, LivingEntity.getSlotForHand(hand));
    }

    /**
     * Aims along the shooter's pitch and yaw plus angle; index and target have no effect.
     */
    protected void shootProjectile(@NotNull LivingEntity shooter, Projectile projectile, int index, float velocity, float inaccuracy, float angle, @Nullable LivingEntity target) { projectile.shootFromRotation(shooter, shooter.getXRot(), shooter.getYRot() + angle, 0.0F, velocity, inaccuracy); }

    @Override
    public @NotNull InteractionResult use(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        player.getItemInHand(hand);
        // Each start of use clears DROWN_EFFECT, and drawing begins with no ammo check, so the
        // weapon can always be drawn.
        player.removeEffect(YakurumEffects.DROWN_EFFECT);
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    /**
     * The name is fully qualified because the entity class shares this item's simple name; ammo
     * and crit are not passed on.
     */
    @Override
    protected @NotNull Projectile createProjectile(@NotNull Level level, @NotNull LivingEntity shooter, @NotNull ItemStack weapon, @NotNull ItemStack ammo, boolean isCrit) { return new com.norrofen.yakurum.entities.projectiles.WaterShuriken(level, shooter); }

    @Override
    public int getDefaultProjectileRange() { return 16; }
}
