/*
 * Sword that adds LAUNCH_EFFECT to the target on each m_7579_ call and then returns the superclass
 * result, so the base behaviour still runs.
 */
package com.norrofen.yakurum.items.tools;

import com.norrofen.yakurum.init.YakurumEffectsInit;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class LauncherSword extends SwordItem{
	public LauncherSword(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
		super(tier, attackDamage, attackSpeed, properties);
	}

	@Override
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		// Uses the three-argument MobEffectInstance form: a duration of 2 ticks and an amplifier
		// of 2.
		target.m_7292_(new MobEffectInstance(YakurumEffectsInit.LAUNCH_EFFECT.get(), 2, 2));	
		return super.m_7579_(stack, target, attacker);
	}
}
