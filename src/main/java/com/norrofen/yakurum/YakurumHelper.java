/*
 * Swaps entity or potion effects for their registered opposites and strips harmful effects from
 * entities. loadInversions fills the shared oppositeEffects map, and must run before the inversion
 * methods, which leave effects unchanged when no pair is found. invertPotionEffects edits a living
 * entity in place. The two item methods build a new potion stack with swapped effects and a
 * translated name chosen by effect count. clearNegativeEffects works on its own, by effect
 * category.
 */
package com.norrofen.yakurum;

import com.norrofen.yakurum.init.YakurumEffectsInit;
import com.norrofen.yakurum.init.YakurumItem;
import com.norrofen.yakurum.util.YakurumPotionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;

public class YakurumHelper {

	/**
	 * Symmetric lookup: every key's value maps back to that key, since loadInversion always stores
	 * both directions. All inversion methods read it, and it is empty until loadInversions runs.
	 */
	public static HashMap<MobEffect, MobEffect> oppositeEffects = new HashMap<MobEffect, MobEffect>();

    /**
     * Name style for inverted potions that don't end up named after one effect; adds LIGHT_PURPLE
     * on top of the m_131155_(false) that normal_potion also applies.
     */
    private static final UnaryOperator<Style> inverted_potion = (style) -> {
        return style.m_131140_(ChatFormatting.LIGHT_PURPLE).m_131155_(false);
    };
    
    private static final UnaryOperator<Style> normal_potion = (style) -> {
        return style.m_131155_(false);
    };
    
    /**
     * Removes every effect whose category is HARMFUL and leaves the rest.
     */
    public static void clearNegativeEffects(LivingEntity entity) {
		Collection<MobEffectInstance> effects = entity.m_21220_();
		// Targets are gathered first and removed in a second loop, so the collection is not
		// changed while being iterated.
		ArrayList<MobEffect> potionsToRemove = new ArrayList<>();
		
		for (MobEffectInstance effect : effects) {
			if (effect.m_19544_().m_19483_()==MobEffectCategory.HARMFUL)
				potionsToRemove.add(effect.m_19544_());
		}
		
		for (MobEffect potion : potionsToRemove)
			entity.m_21195_(potion);
	}
	
	/**
	 * Swaps each mapped effect on the entity for its opposite, keeping amplifier and the other
	 * copied fields; unmapped effects stay.
	 */
	public static void invertPotionEffects(LivingEntity entity) {
		MobEffectInstance[] effects = new MobEffectInstance[0];
		// The array is a snapshot, so the removals and additions below don't alter what the loops
		// walk over.
		effects = entity.m_21220_().toArray(effects);
		for (MobEffectInstance effect : effects) {
			if (effect != null && oppositeEffects.containsKey(effect.m_19544_()))
				entity.m_21195_(effect.m_19544_());
		}
		// All removals finish before any addition. With opposites A and B both active, a single
		// pass would remove A and add B, then reach the snapshot's B, remove that new B and add A,
		// leaving only A; two passes yield both swapped.
		for (MobEffectInstance effect : effects) {
			if (effect!= null) {
				effect.m_19544_();
				if (oppositeEffects.containsKey(effect.m_19544_())) {
					MobEffect potion = oppositeEffects.get(effect.m_19544_());
					int duration = effect.m_19557_();
					// When m_8093_ is true for the opposite, the copied duration is replaced by 1
					// tick.
					if (potion.m_8093_())
						duration=1;
					entity.m_7292_(new MobEffectInstance(potion, duration, effect.m_19564_(), effect.m_19571_(), effect.m_19572_()));
				}
			}
		}
	}
	
	/**
	 * For a non-m_41619_ stack of one of the three Yakurum potion items, returns a new stack of
	 * the same item with effects inverted; any other stack gets ItemStack.f_41583_. The input
	 * stack is not modified.
	 */
	public static ItemStack invertItemYakurumPotionEffects(ItemStack potionStack) {
		if (!potionStack.m_41619_()
				&& (potionStack.m_150930_((Item) YakurumItem.YAKURUM_POTION.get())
						|| potionStack.m_150930_((Item) YakurumItem.YAKURUM_SPLASH_POTION.get())
						|| potionStack.m_150930_((Item) YakurumItem.YAKURUM_LINGERING_POTION.get()))) {
			//Creates new potion with opposite effects
			ItemStack invertedPotionStack = new ItemStack(potionStack.m_41720_());
			// The base potion is set to Potions.f_43602_, so the result carries only the custom
			// effects written below.
			YakurumPotionUtils.setPotion(invertedPotionStack, Potions.f_43602_);
			List<MobEffectInstance> effects = YakurumPotionUtils.getMobEffects(potionStack);
			List<MobEffectInstance> invertedEffects = new ArrayList<>();
			MobEffect singleEffect=null;
			// Mapped effects are swapped as in invertPotionEffects; unmapped ones are kept as the
			// same instance; null entries are dropped.
			for (MobEffectInstance effect : effects) {
				if (effect != null) {
					if (oppositeEffects.containsKey(effect.m_19544_())) {
						MobEffect invertedEffect = oppositeEffects.get(effect.m_19544_());
						int duration = effect.m_19557_();
						if (invertedEffect.m_8093_())
							duration = 1;
						invertedEffects.add(new MobEffectInstance(invertedEffect, duration, effect.m_19564_(),
								effect.m_19571_(), effect.m_19572_()));
						// A one-effect potion whose effect is mapped is named after its opposite;
						// with two or more effects, or an unmapped single one, singleEffect stays
						// null.
						if (effects.size() == 1)
							singleEffect = invertedEffect;
					} else
						invertedEffects.add(effect);
				}
			}
			// A source with no effects gives a stack with no custom effects, still named with the
			// inverted key.
			if (!invertedEffects.isEmpty())
				YakurumPotionUtils.setCustomEffects(invertedPotionStack, invertedEffects);
			if (singleEffect !=null) {
				String prefix;
				if (potionStack.m_150930_((Item) YakurumItem.YAKURUM_POTION.get()))
					prefix = "item.yakurum.yakurum_potion.effect.";
				else if (potionStack.m_150930_((Item) YakurumItem.YAKURUM_SPLASH_POTION.get()))
					prefix = "item.yakurum.yakurum_splash_potion.effect.";
				else if (potionStack.m_150930_((Item) YakurumItem.YAKURUM_LINGERING_POTION.get()))
					prefix = "item.yakurum.yakurum_lingering_potion.effect.";
				else
					prefix = "item.yakurum.potion.inverted";
				// The key is the prefix plus the third dot-separated part of the opposite's
				// m_19481_; a value "a.b.c" gives prefix + "c". Fewer than three parts makes the
				// index throw.
				invertedPotionStack.m_41714_(Component.m_237115_(prefix+singleEffect.m_19481_().split("\\.")[2]).m_130938_(normal_potion));
			}
			else {
				String prefix = "item.yakurum.potion.";
				// The multi-effect name uses one shared key and the purple inverted_potion style.
				invertedPotionStack.m_41714_(Component.m_237115_(prefix+"inverted").m_130938_(inverted_potion));
			}
			return invertedPotionStack;
		}
		return ItemStack.f_41583_;
   
	}
	
	/**
	 * Same steps as invertItemYakurumPotionEffects, but for Items.f_42589_, f_42736_ and f_42739_,
	 * reading and writing effects through PotionUtils and naming with item.minecraft keys.
	 */
	public static ItemStack invertItemPotionEffects(ItemStack potionStack) {
		if (!potionStack.m_41619_()
				&& (potionStack.m_150930_(Items.f_42589_)
						|| potionStack.m_150930_(Items.f_42736_)
						|| potionStack.m_150930_(Items.f_42739_))) {
			//Creates new potion with opposite effects
			ItemStack invertedPotionStack = new ItemStack(potionStack.m_41720_());
			PotionUtils.m_43549_(invertedPotionStack, Potions.f_43602_);
			List<MobEffectInstance> effects = PotionUtils.m_43547_(potionStack);
			List<MobEffectInstance> invertedEffects = new ArrayList<>();
			MobEffect singleEffect=null;
			for (MobEffectInstance effect : effects) {
				if (effect != null) {
					if (oppositeEffects.containsKey(effect.m_19544_())) {
						MobEffect invertedEffect = oppositeEffects.get(effect.m_19544_());
						int duration = effect.m_19557_();
						if (invertedEffect.m_8093_())
							duration = 1;
						invertedEffects.add(new MobEffectInstance(invertedEffect, duration, effect.m_19564_(),
								effect.m_19571_(), effect.m_19572_()));
						if (effects.size() == 1)
							singleEffect = invertedEffect;
					} else
						invertedEffects.add(effect);
				}
			}
			if (!invertedEffects.isEmpty())
				PotionUtils.m_43552_(invertedPotionStack, invertedEffects);
			if (singleEffect !=null) {
				String prefix;
				if (potionStack.m_150930_(Items.f_42589_))
					prefix = "item.minecraft.potion.effect.";
				else if (potionStack.m_150930_(Items.f_42736_))
					prefix = "item.minecraft.splash_potion.effect.";
				else if (potionStack.m_150930_(Items.f_42739_))
					prefix = "item.minecraft.lingering_potion.effect.";
				else
					prefix = "item.yakurum.potion.inverted";
				// Same name rule as the Yakurum method: needs at least three dot-separated parts
				// in m_19481_.
				invertedPotionStack.m_41714_(Component.m_237115_(prefix+singleEffect.m_19481_().split("\\.")[2]).m_130938_(normal_potion));
			}
			else {
				String prefix = "item.yakurum.potion.";
				invertedPotionStack.m_41714_(Component.m_237115_(prefix+"inverted").m_130938_(inverted_potion));
			}
			return invertedPotionStack;
		}
		return ItemStack.f_41583_;
   
	}
	
	/**
	 * Registers 23 opposite pairs; no effect appears in two pairs, so no put overwrites another.
	 * Calling it again stores the same entries.
	 */
	public static void loadInversions() {
		
		loadInversion(MobEffects.f_19596_, MobEffects.f_19597_);
		
		loadInversion(MobEffects.f_19598_, MobEffects.f_19599_);
		
		loadInversion(MobEffects.f_19610_, MobEffects.f_19611_);
		
		loadInversion(MobEffects.f_19607_, YakurumEffectsInit.COMBUSTION_EFFECT.get());
		
		loadInversion(MobEffects.f_19608_, YakurumEffectsInit.DROWN_EFFECT.get());
		
		loadInversion(MobEffects.f_19609_, MobEffects.f_19619_);
		
		loadInversion(MobEffects.f_19605_, MobEffects.f_19615_);
		
		//Repair - Corrosion
		loadInversion(YakurumEffectsInit.REPAIR_EFFECT.get(), YakurumEffectsInit.CORROSION_EFFECT.get());
		
		loadInversion(MobEffects.f_19612_, MobEffects.f_19618_);
		
		loadInversion(MobEffects.f_19602_, MobEffects.f_19601_);
		
		
		loadInversion(MobEffects.f_19600_, MobEffects.f_19613_);
		
		loadInversion(MobEffects.f_19591_, MobEffects.f_19620_);
		
		//Klutz - Archery
		loadInversion(YakurumEffectsInit.KLUTZ_EFFECT.get(), YakurumEffectsInit.ARCHERY_EFFECT.get());
		
		//Death - Resurrection
		loadInversion((YakurumEffectsInit.DEATH_EFFECT.get()), YakurumEffectsInit.RESURRECTION_EFFECT.get());
		
		loadInversion(MobEffects.f_19606_, YakurumEffectsInit.BRITTLE_EFFECT.get());

		loadInversion(MobEffects.f_19594_, MobEffects.f_19595_);
		
		loadInversion(MobEffects.f_19621_, MobEffects.f_19590_);

		loadInversion(MobEffects.f_19614_, YakurumEffectsInit.ANTIDOTE_EFFECT.get());

		loadInversion(MobEffects.f_19603_, YakurumEffectsInit.WEIGHT_EFFECT.get());
		
		//Immovable - Knockback Force
		loadInversion(YakurumEffectsInit.IMMOVABLE_EFFECT.get(), YakurumEffectsInit.KNOCKBACK_FORCE_EFFECT.get());
		
		//Climb - Step Up
		loadInversion((YakurumEffectsInit.CLIMB_EFFECT.get()), YakurumEffectsInit.STEP_UP_EFFECT.get());
		
		//Disorganization - Perplexity
		loadInversion(YakurumEffectsInit.DISORGANIZATION_EFFECT.get(), YakurumEffectsInit.PERPLEXITY_EFFECT.get());
		
		loadInversion(YakurumEffectsInit.SPIN_EFFECT.get(), MobEffects.f_19604_);
		
		
	}

	/**
	 * Stores the pair in both directions; if either argument is null the pair is skipped entirely,
	 * so the map stays symmetric.
	 */
	private static void loadInversion(MobEffect potion1, MobEffect potion2) {
		if (potion1 != null && potion2 != null) {
			oppositeEffects.put(potion1, potion2);
			oppositeEffects.put(potion2, potion1);
		}
	}


	
}
