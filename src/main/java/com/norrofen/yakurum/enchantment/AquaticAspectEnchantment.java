/*
 * A weapon enchantment that, on a hit on the logical server, tags a living target's persistent
 * data with an aquatic duration and level. Targets of several water-themed mod and vanilla entity
 * types are skipped, and so is any entity that has a water armour piece in any equipment slot. The
 * tag is written only when no duration tag is already present, so a repeat hit does not reset or
 * raise it. Ice Aspect and two vanilla enchantments are excluded through m_5975_, and the cost
 * methods give the enchanting range.
 */
package com.norrofen.yakurum.enchantment;

import com.norrofen.yakurum.entity.AbstractDivine;
import com.norrofen.yakurum.entity.AbstractWaterMaster;
import com.norrofen.yakurum.entity.Damp;
import com.norrofen.yakurum.entity.SunkenSkeleton;
import com.norrofen.yakurum.entity.TropicalSlime;
import com.norrofen.yakurum.init.YakurumEnchantments;
import com.norrofen.yakurum.init.YakurumItem;

import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

import org.jetbrains.annotations.NotNull;

public class AquaticAspectEnchantment extends Enchantment {
    public AquaticAspectEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }

    @Override
    public void m_7677_(LivingEntity attacker, @NotNull Entity target, int level) {
        // Only on the server side and only for living targets
        if (!attacker.m_9236_().m_5776_() && target instanceof LivingEntity livingTarget) {
            // Skip water-aligned targets and targets wearing water armor
            if (!(target instanceof Drowned) && !(target instanceof SunkenSkeleton) &&
                    !(target instanceof AbstractGolem) && !(target instanceof AbstractWaterMaster) &&
                    !(target instanceof AbstractDivine) && !(target instanceof Damp) &&
                    !(target instanceof TropicalSlime) && !hasWaterArmor(livingTarget)){
                ItemStack weapon = attacker.m_21205_();

                // Check if the weapon has enchantments
                if (!weapon.m_41793_()) {
                    // An unenchanted main-hand item returns here without reaching the super call
                    // at the end of the method.
                    return;
                }
                // Get the enchantments on the weapon
                Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(weapon);
                // Apply Aquatic Aspect damage based on the level of the enchantment
                if (enchantments.containsKey(YakurumEnchantments.AQUATIC_ASPECT.get())) {
                    // An existing duration tag blocks the write, so a higher-level hit cannot
                    // overwrite a lower-level one still in place. Example: at level 2 the duration
                    // is 120 + 40 = 160.
                    if (!livingTarget.getPersistentData().m_128441_("AquaticAspectDuration")) {
                        int duration = 120 + (20 * level);
                        applyAquaticAspectDamage(livingTarget, level, duration);
                    }
                }
            }
        }
        // Reached for every attacker and target, skipped or not, except on the early return above.
        super.m_7677_(attacker, target, level);
    }
    /**
     * Checks every equipment slot, hands included. A water piece held in a hand therefore also
     * counts, and one piece of the set is enough.
     */
    private boolean hasWaterArmor(LivingEntity entity) {
        for(EquipmentSlot slot : EquipmentSlot.values()) {
            final ItemStack armorPiece = entity.m_6844_(slot);
            if (armorPiece.m_150930_(YakurumItem.WATER_CHESTPLATE.get())) {
                return true;
            } else if (armorPiece.m_150930_(YakurumItem.WATER_LEGGINGS.get())) {
                return true;
            } else if (armorPiece.m_150930_(YakurumItem.WATER_HELMET.get())) {
                return true;
            } else if (armorPiece.m_150930_(YakurumItem.WATER_BOOTS.get())) {
                return true;
            }
        }
        return false;
    }
    /**
     * Overwrites both integer tags unconditionally. The hit handler guards against repeats, and
     * any other caller bypasses that guard.
     */
    public static void applyAquaticAspectDamage(LivingEntity target, int level, int duration) {
        // Apply Aquatic Aspect damage with the specified duration and level
        target.getPersistentData().m_128405_("AquaticAspectDuration", duration);
        target.getPersistentData().m_128405_("AquaticAspectLevel", level);
    }

    /**
     * Returns false for exactly two vanilla enchantments and for Ice Aspect, which names this one
     * in turn, so the two aspects cannot share an item.
     */
    protected boolean m_5975_(@NotNull Enchantment pOther) {
        return pOther != Enchantments.f_44981_ && pOther != Enchantments.f_44990_ &&
                pOther != YakurumEnchantments.ICE_ASPECT.get();
    }

    @Override
    public int m_6183_(int pEnchantmentLevel) {
        // Example: level 1 gives 10, level 2 gives 30.
        return 10 + 20 * (pEnchantmentLevel - 1);
    }
    @Override
    public int m_6175_(int pEnchantmentLevel) {
        // Built from the superclass implementation, not from the override above, before adding 50.
        return super.m_6183_(pEnchantmentLevel) + 50;
    }

    @Override
    public int m_6586_() {
        return 2;
    }
}
