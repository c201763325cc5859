// Stand-in for Minecraft: reads enchantments off stacks and runs their effects for the entities that carry them.
package net.minecraft.world.item.enchantment;

import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    private EnchantmentHelper() {
    }

    public static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
        return stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).getLevel(enchantment);
    }

    public static int getTagEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
        return getItemEnchantmentLevel(enchantment, stack);
    }

    public static ItemEnchantments updateEnchantments(ItemStack stack, Consumer<ItemEnchantments.Mutable> updater) {
        // This always uses the enchantments component, whereas Minecraft uses the
        // stored-enchantments component for enchanted books.
        ItemEnchantments.Mutable mutable = new ItemEnchantments.Mutable(stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY));
        updater.accept(mutable);
        ItemEnchantments updated = mutable.toImmutable();
        stack.set(DataComponents.ENCHANTMENTS, updated);
        return updated;
    }

    public static float getFishingTimeReduction(ServerLevel level, ItemStack stack, Entity entity) {
        // This reads Lure's level straight off the stack at a fixed 5 per level, whereas Minecraft
        // sums the fishing_time_reduction effects of every enchantment on the stack.
        return 5.0F * levelOf(stack, Enchantments.LURE);
    }

    public static int getFishingLuckBonus(ServerLevel level, ItemStack stack, Entity entity) {
        // This reads Luck of the Sea's level directly, whereas Minecraft sums the
        // fishing_luck_bonus effects of every enchantment on the stack.
        return levelOf(stack, Enchantments.LUCK_OF_THE_SEA);
    }

    /** The experience a block broken with the stack drops: none with Silk Touch. */
    public static int processBlockExperience(ServerLevel level, ItemStack stack, int experience) {
        return levelOf(stack, Enchantments.SILK_TOUCH) > 0 ? 0 : experience;
    }

    private static int levelOf(ItemStack stack, ResourceKey<Enchantment> key) {
        int level = 0;
        for (Map.Entry<Holder<Enchantment>, Integer> entry : stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).enchantments().entrySet()) {
            if (entry.getKey().is(key)) {
                level = Math.max(level, entry.getValue());
            }
        }
        return level;
    }

    /** Runs the post-attack effects of the victim's equipment and of the weapon the hit came from (a held one, or the one that fired the projectile). */
    public static void doPostAttackEffects(ServerLevel level, Entity victim, DamageSource source) {
        if (victim instanceof LivingEntity living) {
            forEachEnchantment(living, (enchantment, enchantmentLevel, item) ->
                    enchantment.value().doPostAttack(level, enchantmentLevel, item, EnchantmentTarget.VICTIM, victim, source));
        }
        if (source.getEntity() instanceof LivingEntity attacker && source.getDirectEntity() != null) {
            forEachEnchantment(source.getDirectEntity().getWeaponItem(), EquipmentSlot.MAINHAND, attacker, (enchantment, enchantmentLevel, item) ->
                    enchantment.value().doPostAttack(level, enchantmentLevel, item, EnchantmentTarget.ATTACKER, victim, source));
        }
    }

    /** Runs the tick effects of an entity's equipment, once a tick. */
    public static void tickEffects(ServerLevel level, LivingEntity entity) {
        forEachEnchantment(entity, (enchantment, enchantmentLevel, item) -> enchantment.value().tick(level, enchantmentLevel, item, entity));
    }

    private static void forEachEnchantment(LivingEntity entity, EnchantmentVisitor visitor) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            forEachEnchantment(entity.getItemBySlot(slot), slot, entity, visitor);
        }
    }

    private static void forEachEnchantment(ItemStack stack, EquipmentSlot slot, LivingEntity owner, EnchantmentVisitor visitor) {
        if (stack.isEmpty()) {
            return;
        }
        EnchantedItemInUse item = new EnchantedItemInUse(stack, slot, owner);
        stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).enchantments().forEach((enchantment, enchantmentLevel) -> {
            if (enchantment.value().matchingSlot(slot)) {
                visitor.accept(enchantment, enchantmentLevel, item);
            }
        });
    }

    @FunctionalInterface
    private interface EnchantmentVisitor {
        void accept(Holder<Enchantment> enchantment, int level, EnchantedItemInUse item);
    }
}
