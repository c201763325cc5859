/*
 * The cold counterpart of Aquatic Aspect. On a hit on the logical server, it tags a living
 * target's persistent data with IceAspectDuration and IceAspectLevel. Snow golems, strays, the
 * mod's frozen mobs, and anyone with a Frostarce piece in any slot are skipped. The tag is written
 * only when absent, so repeat hits do not refresh it. Aquatic Aspect and two vanilla enchantments
 * are excluded in m_5975_, matching that class's exclusions.
 */
package com.norrofen.yakurum.enchantment;

import com.norrofen.yakurum.entity.FrozenZombie;
import com.norrofen.yakurum.entity.IcyCreeper;
import com.norrofen.yakurum.entity.guardians.FrozenGuardian;
import com.norrofen.yakurum.init.YakurumEnchantments;
import com.norrofen.yakurum.init.YakurumItem;

import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

import org.jetbrains.annotations.NotNull;

public class IceAspectEnchantment extends Enchantment {
    public IceAspectEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }

    @Override
    public void m_7677_(LivingEntity attacker, @NotNull Entity target, int level) {
        // Only on the server side and only for living targets
        if (!attacker.m_9236_().m_5776_() && target instanceof LivingEntity livingTarget) {
            // Skip cold-aligned targets and targets wearing frostarce armor
            if (!(target instanceof SnowGolem) && !(target instanceof Stray) &&
                    !(target instanceof FrozenZombie) && !(target instanceof FrozenGuardian) &&
                    !(target instanceof IcyCreeper) && !hasFrostarceArmor(livingTarget)){
                ItemStack weapon = attacker.m_21205_();

                // Check if the weapon has enchantments
                if (!weapon.m_41793_()) {
                    // An unenchanted main-hand item returns here, so the super call at the end is
                    // not reached.
                    return;
                }
                // Get the enchantments on the weapon
                Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(weapon);
                // Apply Ice Aspect damage based on the level of the enchantment
                if (enchantments.containsKey(YakurumEnchantments.ICE_ASPECT.get())) {
                    // An existing tag blocks the write, so the first hit's duration and level
                    // stand. Example: at level 1 the duration is 120 + 20 = 140.
                    if (!livingTarget.getPersistentData().m_128441_("IceAspectDuration")) {
                        int duration = 120 + (20 * level);
                        applyIceAspectDamage(livingTarget, level, duration);
                    }
                }
            }
        }
        // Reached for skipped targets too, but not after the early return above.
        super.m_7677_(attacker, target, level);
    }
    /**
     * Walks every slot, including both hands, and returns on the first matching Frostarce piece.
     * One piece is enough to grant immunity.
     */
    private boolean hasFrostarceArmor(LivingEntity entity) {
        for(EquipmentSlot slot : EquipmentSlot.values()) {
            final ItemStack armorPiece = entity.m_6844_(slot);
            if (armorPiece.m_150930_(YakurumItem.FROSTARCE_CHESTPLATE.get())) {
                return true;
            } else if (armorPiece.m_150930_(YakurumItem.FROSTARCE_LEGGINGS.get())) {
                return true;
            } else if (armorPiece.m_150930_(YakurumItem.FROSTARCE_HELMET.get())) {
                return true;
            } else if (armorPiece.m_150930_(YakurumItem.FROSTARCE_BOOTS.get())) {
                return true;
            }
        }
        return false;
    }
    /**
     * Writes both tags without checking for existing values. Only the hit handler above guards
     * against overwriting.
     */
    public static void applyIceAspectDamage(LivingEntity target, int level, int duration) {
        // Apply Ice Aspect damage with the specified duration and level
        target.getPersistentData().m_128405_("IceAspectDuration", duration);
        target.getPersistentData().m_128405_("IceAspectLevel", level);
    }

    /**
     * Returns false for two vanilla enchantments and for Aquatic Aspect, so the two aspect
     * enchantments are mutually exclusive.
     */
    protected boolean m_5975_(@NotNull Enchantment pOther) {
        return pOther != Enchantments.f_44981_ && pOther != Enchantments.f_44990_ &&
                pOther != YakurumEnchantments.AQUATIC_ASPECT.get();
    }

    @Override
    public int m_6183_(int pEnchantmentLevel) {
        // Example: level 1 gives 10, level 2 gives 30.
        return 10 + 20 * (pEnchantmentLevel - 1);
    }
    @Override
    public int m_6175_(int pEnchantmentLevel) {
        // Uses the superclass implementation, not the override above, and then adds 50.
        return super.m_6183_(pEnchantmentLevel) + 50;
    }

    @Override
    public int m_6586_() {
        return 2;
    }
}
