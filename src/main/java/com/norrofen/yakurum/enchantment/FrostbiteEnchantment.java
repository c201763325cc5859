/*
 * A chest-independent armour enchantment that, when its wearer is hit, may strike back at the
 * attacker with a random damage roll. The chance scales with level through shouldHit, and the
 * amount comes from getDamage. When the enchantment is found on an equipped item, the attacker
 * also gets extra effects applied, and that item loses 4 durability.
 */
package com.norrofen.yakurum.enchantment;

import com.norrofen.yakurum.init.YakurumEnchantments;

import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public class FrostbiteEnchantment extends Enchantment {
    /**
     * Multiplied by the level inside shouldHit. Example: level 1 gives 0.15 and level 3 gives
     * 0.45.
     */
    private static final float CHANCE_PER_LEVEL = 0.15F;

    public FrostbiteEnchantment(Rarity pRarity, EquipmentSlot... pApplicableSlots) {
        super(pRarity, EnchantmentCategory.ARMOR, pApplicableSlots);
    }

    public int m_6183_(int pEnchantmentLevel) {
        return 10 + 20 * (pEnchantmentLevel - 1);
    }

    public int m_6175_(int pEnchantmentLevel) {
        return super.m_6183_(pEnchantmentLevel) + 50;
    }

    public int m_6586_() {
        return 3;
    }

    public boolean m_6081_(ItemStack pStack) {
        // Accepts any ArmorItem stack, and also whatever the superclass accepts.
        return pStack.m_41720_() instanceof ArmorItem || super.m_6081_(pStack);
    }

    public void m_7675_(LivingEntity pUser, Entity pAttacker, int pLevel) {

        RandomSource random = pUser.m_217043_();
        // Can be null when no equipped item carries Frostbite. The retaliation damage still
        // happens in that case, but the extra effects and durability loss do not.
        Map.Entry<EquipmentSlot, ItemStack> equipped = EnchantmentHelper.m_44906_(YakurumEnchantments.FROSTBITE.get(), pUser);

        if (shouldHit(pLevel, random)) {
            pAttacker.m_6469_(pUser.m_269291_().m_269109_(), (float)getDamage(pLevel, random));
            if (equipped != null) {
                pAttacker.m_146924_(true);
                if (pLevel > 0 && pAttacker.m_142079_()) {
                    // Capped by the first value. Example: at level 2 with a current value of 0 and
                    // a cap of 140, min(140, 0 + 2 + 1500) gives 140.
                    pAttacker.m_146917_((int)Math.min((double)pAttacker.m_146891_(), (double)pAttacker.m_146888_() + pLevel + 1500));
                }

                // The callback receives the slot key so that the right slot is handled when the
                // item breaks.
                equipped.getValue().m_41622_(4, pUser, (user) -> {
                    user.m_21166_(equipped.getKey());
                });
            }
        }
    }

    public static boolean shouldHit(int pLevel, RandomSource pRandom) {
        // A level of zero or below never triggers, whatever the roll.
        if (pLevel <= 0) {
            return false;
        } else {
            return pRandom.m_188501_() < CHANCE_PER_LEVEL * pLevel;
        }
    }

    public static int getDamage(int pLevel, RandomSource pRandom) {
        // Above level 10 the damage is fixed. Example: level 12 gives 2. At level 10 or below it
        // is 4 plus a random value drawn with bound 4.
        return pLevel > 10 ? pLevel - 10 : 4 + pRandom.m_188503_(4);
    }
}
