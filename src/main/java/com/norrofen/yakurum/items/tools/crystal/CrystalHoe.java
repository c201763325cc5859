/*
 * Hoe whose m_7579_ override, on a passing check, gives the target one of two vanilla effects,
 * then returns true without calling the superclass. The check compares a single m_188501_ draw
 * from the level's f_46441_ with 0.35f.
 */
package com.norrofen.yakurum.items.tools.crystal;

import java.util.Random;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

public class CrystalHoe extends HoeItem{
	public CrystalHoe(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
		super(tier, attackDamage, attackSpeed, properties);
	}

	@Override
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		Level world = target.m_9236_();

		if (world.f_46441_.m_188501_() < 0.35f) {
			// The choice depends only on whether m_6336_ equals MobType.f_21641_: f_19601_ if so,
			// f_19602_ otherwise, for 150 or 300 ticks.
			if (target.m_6336_() == MobType.f_21641_)
				target.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 150 * getRandomLevel(1, 2)));
			else
				target.m_7292_(new MobEffectInstance(MobEffects.f_19602_, 150 * getRandomLevel(1, 2)));	
		}

		return true;
	}
	
	/**
	 * Returns an int from min to max inclusive; for (1, 2), nextInt(2) + 1 gives 1 or 2.
	 */
	private int getRandomLevel(int min, int max) {
		return new Random().nextInt((max - min) + 1) + min;
	}
}
