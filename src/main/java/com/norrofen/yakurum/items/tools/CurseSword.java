/*
 * Sword item whose m_7579_ override runs a long chain of threshold checks and puts custom and
 * vanilla MobEffects on the target, so one hit can apply several effects. Each effect's duration
 * is a base number of ticks times a level from getRandomLevel. The checks draw from the level's
 * f_46441_, while levels come from a new java.util.Random, so the two sources are unrelated. The
 * method does no damage itself and returns true.
 */
package com.norrofen.yakurum.items.tools;

import com.norrofen.yakurum.init.YakurumEffectsInit;

import java.util.Random;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

public class CurseSword extends SwordItem{
	public CurseSword(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
		super(tier, attackDamage, attackSpeed, properties);
	}

	@Override
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		Level world = target.m_9236_();

		// Combustion and freeze never stack on the same target
		if (world.f_46441_.m_188501_() < 0.7f)
			if(!target.m_21023_(YakurumEffectsInit.FREEZE_EFFECT.get()))
				target.m_7292_(new MobEffectInstance(YakurumEffectsInit.COMBUSTION_EFFECT.get(), 1000 * getRandomLevel(1, 3)));	

		// Each check calls m_188501_ again, so every block draws its own value and compares it to
		// its own threshold; passing one check has no bearing on the next.
		if (world.f_46441_.m_188501_() < 0.2f) 
			target.m_7292_(new MobEffectInstance(YakurumEffectsInit.DISORGANIZATION_EFFECT.get(), 1000 * getRandomLevel(1, 3)));	
		
		// Base 2000 times a level of 1 to 3 gives 2000, 4000 or 6000 ticks; the 1000-based effects
		// get 1000, 2000 or 3000.
		if (world.f_46441_.m_188501_() < 0.5f) 
			target.m_7292_(new MobEffectInstance(YakurumEffectsInit.DROWN_EFFECT.get(), 2000 * getRandomLevel(1, 3)));	

		// This block runs after the combustion block, so a combustion applied earlier in this same
		// call is already seen by the guard below; combustion gets first pick on a target that has
		// neither.
		if (world.f_46441_.m_188501_() < 0.65f) 
			if(!target.m_21023_(YakurumEffectsInit.COMBUSTION_EFFECT.get()))
				target.m_7292_(new MobEffectInstance(YakurumEffectsInit.FREEZE_EFFECT.get(), 1000 * getRandomLevel(1, 3)));

		// Shorter effects use 100 times a level of 1 or 2, so 100 or 200 ticks.
		if (world.f_46441_.m_188501_() < 0.2f) 
			target.m_7292_(new MobEffectInstance(YakurumEffectsInit.LAUNCH_EFFECT.get(), 100 * getRandomLevel(1, 2)));	

		if (world.f_46441_.m_188501_() < 0.2f) 
			target.m_7292_(new MobEffectInstance(YakurumEffectsInit.PERPLEXITY_EFFECT.get(), 100 * getRandomLevel(1, 2)));	


		// 10 times a level of 1 or 2 gives only 10 or 20 ticks.
		if (world.f_46441_.m_188501_() < 0.3f)
			target.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 10 * getRandomLevel(1, 2)));

		if (world.f_46441_.m_188501_() < 0.4f)
			target.m_7292_(new MobEffectInstance(MobEffects.f_19590_, 1000 * getRandomLevel(1, 3)));	

		if (world.f_46441_.m_188501_() < 0.6f)
			target.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 1000 * getRandomLevel(1, 3)));	

		if (world.f_46441_.m_188501_() < 0.7f)
			target.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 200 * getRandomLevel(1, 2)));	

		if (world.f_46441_.m_188501_() < 0.5f)
			target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 1000 * getRandomLevel(1, 3)));	

		if (world.f_46441_.m_188501_() < 0.9f)
			target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 1000 * getRandomLevel(1, 3)));	

		if (world.f_46441_.m_188501_() < 0.1f)
			target.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 200 * getRandomLevel(1, 2)));	

		if (world.f_46441_.m_188501_() < 0.6f)
			target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 200 * getRandomLevel(1, 2)));	

		// Undead targets get the opposite effect so it always hurts them
		if (world.f_46441_.m_188501_() < 0.3f) {
			// Exactly one of the two vanilla effects is applied, chosen by comparing m_6336_ with
			// MobType.f_21641_, for 150 or 300 ticks.
			if (target.m_6336_() == MobType.f_21641_)
				target.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 150 * getRandomLevel(1, 2)));
			else
				target.m_7292_(new MobEffectInstance(MobEffects.f_19602_, 150 * getRandomLevel(1, 2)));	
		}

		// The draw on the left runs before the type test, so a value is used up even for f_21641_
		// targets, which never get this effect; other targets get 2000 or 4000 ticks.
		if (world.f_46441_.m_188501_() < 0.8f && target.m_6336_() != MobType.f_21641_)
			target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 2000 * getRandomLevel(1, 2)));	

		// Returns true without calling the superclass m_7579_.
		return true;
	}
	
	/**
	 * Yields a uniform int from min to max inclusive: for (1, 3), nextInt(3) gives 0 to 2 and
	 * adding 1 gives 1 to 3; max below min makes nextInt throw IllegalArgumentException.
	 */
	private int getRandomLevel(int min, int max) {
		return new Random().nextInt((max - min) + 1) + min;
	}
}
