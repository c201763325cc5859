/*
 * A single-level enchantment with no behaviour of its own. It only sets enchanting costs, one
 * vanilla incompatibility and the flag returned by m_6591_.
 */
package com.norrofen.yakurum.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

import org.jetbrains.annotations.NotNull;

public class MaritimeRestorationEnchantment extends Enchantment {
    public MaritimeRestorationEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public int m_6183_(int pEnchantmentLevel) {
        // Example: level 1 gives 25.
        return pEnchantmentLevel * 25;
    }

    @Override
    public int m_6175_(int pEnchantmentLevel) {
        // Unlike the other enchantments here, this calls its own override, so level 1 gives 25 +
        // 50 = 75.
        return this.m_6183_(pEnchantmentLevel) + 50;
    }

    protected boolean m_5975_(@NotNull Enchantment pOther) {
        // The only exclusion is one vanilla enchantment. Every other enchantment is accepted.
        return pOther != Enchantments.f_44962_;
    }

    @Override
    public boolean m_6591_() {
        return true;
    }
}
