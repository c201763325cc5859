/*
 * Registers the mod's potion entries, each wrapping exactly one MobEffectInstance, mostly from
 * YakurumEffects and a few from MobEffects, in a DeferredRegister under the yakurum namespace. The
 * static fields are initialized top to bottom when the class loads. Each field's supplier runs
 * later, when the potion registry event fires, so no effect holder is read before then. register
 * must be given the mod's event bus before that event, or none of the holders ever get a value.
 */
package com.norrofen.yakurum.init;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.alchemy.Potion;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Durations are game ticks at 20 per second, and the optional third argument is a zero-based
 * amplifier. So 4800 is four minutes at level I, and (2400, 1) is two minutes at level II. Each
 * stronger tier halves the duration of the tier before it while raising the amplifier, and each
 * long variant doubles it.
 */
public class YakurumPotions {

	/**
	 * Must be declared before every holder, because static initializers run in textual order. A
	 * holder above it would call register on a still-null field and fail class initialization.
	 */
	public static final DeferredRegister<Potion> POTIONS = DeferredRegister.create(BuiltInRegistries.POTION, "yakurum");

	/**
	 * register hands back a holder at once, but the lambda that builds the Potion runs only during
	 * registration. The name given to Potion repeats the registry path.
	 */
	public static final Holder<Potion> DROWN = POTIONS.register("drown", () ->
	new Potion("drown", new MobEffectInstance(YakurumEffects.DROWN_EFFECT, 4800)));

	/**
	 * Amplifier 1 is level II, at 2400 ticks, half of DROWN's 4800.
	 */
	public static final Holder<Potion> STRONG_DROWN = POTIONS.register("strong_drown", () ->
	new Potion("strong_drown", new MobEffectInstance(YakurumEffects.DROWN_EFFECT, 2400, 1)));

	public static final Holder<Potion> THORNS = POTIONS.register("thorns", () ->
	new Potion("thorns", new MobEffectInstance(YakurumEffects.THORNS_EFFECT, 4800)));

	/**
	 * Same level as THORNS for twice as long, 9600 ticks or eight minutes.
	 */
	public static final Holder<Potion> LONG_THORNS = POTIONS.register("long_thorns", () ->
	new Potion("long_thorns", new MobEffectInstance(YakurumEffects.THORNS_EFFECT, 9600)));

	/**
	 * A duration of 1 keeps the effect on the entity for a single tick. CURE, INVERSION,
	 * DISORGANIZATION, TELEPORT and LIGHTNING use the same one-tick length.
	 */
	public static final Holder<Potion> DISPEL = POTIONS.register("dispel", () ->
	new Potion("dispel", new MobEffectInstance(YakurumEffects.DISPEL_EFFECT, 1)));

	public static final Holder<Potion> CURE = POTIONS.register("cure", () ->
	new Potion("cure", new MobEffectInstance(YakurumEffects.CURE_EFFECT, 1)));

	public static final Holder<Potion> FREEZE = POTIONS.register("freeze", () ->
	new Potion("freeze", new MobEffectInstance(YakurumEffects.FREEZE_EFFECT, 4800)));

	public static final Holder<Potion> LONG_FREEZE = POTIONS.register("long_freeze", () ->
	new Potion("long_freeze", new MobEffectInstance(YakurumEffects.FREEZE_EFFECT, 9600)));

	/**
	 * 1800 ticks is 90 seconds, shorter than the 4800-tick length many entries here use.
	 */
	public static final Holder<Potion> FLIGHT = POTIONS.register("flight", () ->
	new Potion("flight", new MobEffectInstance(YakurumEffects.FLIGHT_EFFECT, 1800)));

	public static final Holder<Potion> REPAIR = POTIONS.register("repair", () ->
	new Potion("repair", new MobEffectInstance(YakurumEffects.REPAIR_EFFECT, 2400)));

	public static final Holder<Potion> STRONG_REPAIR = POTIONS.register("strong_repair", () ->
	new Potion("strong_repair", new MobEffectInstance(YakurumEffects.REPAIR_EFFECT, 1200, 1)));

	public static final Holder<Potion> CLIMB = POTIONS.register("climb", () ->
	new Potion("climb", new MobEffectInstance(YakurumEffects.CLIMB_EFFECT, 4800)));

	public static final Holder<Potion> CORROSION = POTIONS.register("corrosion", () ->
	new Potion("corrosion", new MobEffectInstance(YakurumEffects.CORROSION_EFFECT, 2400)));

	public static final Holder<Potion> STRONG_CORROSION = POTIONS.register("strong_corrosion", () ->
	new Potion("strong_corrosion", new MobEffectInstance(YakurumEffects.CORROSION_EFFECT, 1200, 1)));

	public static final Holder<Potion> COMBUSTION = POTIONS.register("combustion", () ->
	new Potion("combustion", new MobEffectInstance(YakurumEffects.COMBUSTION_EFFECT, 4800)));

	public static final Holder<Potion> INVERSION = POTIONS.register("inversion", () ->
	new Potion("inversion", new MobEffectInstance(YakurumEffects.INVERSION_EFFECT, 1)));

	/**
	 * 40 ticks, two seconds, is the shortest timed duration here apart from the one-tick entries.
	 */
	public static final Holder<Potion> LAUNCH = POTIONS.register("launch", () ->
	new Potion("launch", new MobEffectInstance(YakurumEffects.LAUNCH_EFFECT, 40)));

	public static final Holder<Potion> IMMOVABLE = POTIONS.register("immovable", () ->
	new Potion("immovable", new MobEffectInstance(YakurumEffects.IMMOVABLE_EFFECT, 4800)));

	public static final Holder<Potion> STRONG_IMMOVABLE = POTIONS.register("strong_immovable", () ->
	new Potion("strong_immovable", new MobEffectInstance(YakurumEffects.IMMOVABLE_EFFECT, 2400, 1)));

	/**
	 * Third tier: amplifier 2 (level III) for 1200 ticks, half of STRONG_IMMOVABLE's 2400.
	 */
	public static final Holder<Potion> ULTRA_STRONG_IMMOVABLE = POTIONS.register("ultra_strong_immovable", () ->
	new Potion("ultra_strong_immovable", new MobEffectInstance(YakurumEffects.IMMOVABLE_EFFECT, 1200, 2)));

	public static final Holder<Potion> STEP_UP = POTIONS.register("step_up", () ->
	new Potion("step_up", new MobEffectInstance(YakurumEffects.STEP_UP_EFFECT, 4800)));

	public static final Holder<Potion> DISORGANIZATION = POTIONS.register("disorganization", () ->
	new Potion("disorganization", new MobEffectInstance(YakurumEffects.DISORGANIZATION_EFFECT, 1)));

	public static final Holder<Potion> SPIN = POTIONS.register("spin", () ->
	new Potion("spin", new MobEffectInstance(YakurumEffects.SPIN_EFFECT, 4800)));

	public static final Holder<Potion> STRONG_SPIN = POTIONS.register("strong_spin", () ->
	new Potion("strong_spin", new MobEffectInstance(YakurumEffects.SPIN_EFFECT, 2400, 1)));

	public static final Holder<Potion> TELEPORT = POTIONS.register("teleport", () ->
	new Potion("teleport", new MobEffectInstance(YakurumEffects.TELEPORT_EFFECT, 1)));

	public static final Holder<Potion> RESURRECTION = POTIONS.register("resurrection", () ->
	new Potion("resurrection", new MobEffectInstance(YakurumEffects.RESURRECTION_EFFECT, 4800)));

	public static final Holder<Potion> DEATH = POTIONS.register("death", () ->
	new Potion("death", new MobEffectInstance(YakurumEffects.DEATH_EFFECT, 1200)));

	public static final Holder<Potion> KLUTZ = POTIONS.register("klutz", () ->
	new Potion("klutz", new MobEffectInstance(YakurumEffects.KLUTZ_EFFECT, 4800)));

	public static final Holder<Potion> BRITTLE = POTIONS.register("brittle", () ->
	new Potion("brittle", new MobEffectInstance(YakurumEffects.BRITTLE_EFFECT, 4800)));

	public static final Holder<Potion> ARCHERY = POTIONS.register("archery", () ->
	new Potion("archery", new MobEffectInstance(YakurumEffects.ARCHERY_EFFECT, 4800)));

	public static final Holder<Potion> EXPLOSION = POTIONS.register("explosion", () ->
	new Potion("explosion", new MobEffectInstance(YakurumEffects.EXPLOSION_EFFECT, 1200)));

	public static final Holder<Potion> LIGHTNING = POTIONS.register("lightning", () ->
	new Potion("lightning", new MobEffectInstance(YakurumEffects.LIGHTNING_EFFECT, 1)));

	public static final Holder<Potion> PERPLEXITY = POTIONS.register("perplexity", () ->
	new Potion("perplexity", new MobEffectInstance(YakurumEffects.PERPLEXITY_EFFECT, 4800)));

	public static final Holder<Potion> KNOCKBACK_FORCE = POTIONS.register("knockback_force", () ->
	new Potion("knockback_force", new MobEffectInstance(YakurumEffects.KNOCKBACK_FORCE_EFFECT, 4800)));

	public static final Holder<Potion> ARMOR_BOOST = POTIONS.register("armor_boost", () ->
	new Potion("armor_boost", new MobEffectInstance(YakurumEffects.ARMOR_BOOST_EFFECT, 4800)));

	/**
	 * Amplifier 4 is level V, so this tier sits four levels above ARMOR_BOOST rather than one. The
	 * ultra tier below uses amplifier 6, level VII, for 1200 ticks.
	 */
	public static final Holder<Potion> STRONG_ARMOR_BOOST = POTIONS.register("strong_armor_boost", () ->
	new Potion("strong_armor_boost", new MobEffectInstance(YakurumEffects.ARMOR_BOOST_EFFECT, 2400, 4)));

	public static final Holder<Potion> ULTRA_STRONG_ARMOR_BOOST = POTIONS.register("ultra_strong_armor_boost", () ->
	new Potion("ultra_strong_armor_boost", new MobEffectInstance(YakurumEffects.ARMOR_BOOST_EFFECT, 1200, 6)));

	public static final Holder<Potion> REACH = POTIONS.register("reach", () ->
	new Potion("reach", new MobEffectInstance(YakurumEffects.REACH_EFFECT, 4800)));

	public static final Holder<Potion> ELECTRICITY = POTIONS.register("electricity", () ->
	new Potion("electricity", new MobEffectInstance(YakurumEffects.ELECTRICITY_EFFECT, 2400)));

	public static final Holder<Potion> ANTIDOTE = POTIONS.register("antidote", () ->
	new Potion("antidote", new MobEffectInstance(YakurumEffects.ANTIDOTE_EFFECT, 2400)));

	public static final Holder<Potion> WEIGHT = POTIONS.register("weight", () ->
	new Potion("weight", new MobEffectInstance(YakurumEffects.WEIGHT_EFFECT, 2400)));


	// Vanilla Potions

	public static final Holder<Potion> LEVITATION = POTIONS.register("levitation", () ->
	new Potion("levitation", new MobEffectInstance(MobEffects.LEVITATION, 900)));

	/**
	 * These wrap built-in MobEffects in new potions under the yakurum namespace, so they are
	 * separate registry entries from the base game's potions. 6000 ticks is five minutes.
	 */
	public static final Holder<Potion> UNLUCK = POTIONS.register("unluck", () ->
	new Potion("unluck", new MobEffectInstance(MobEffects.UNLUCK, 6000)));

	public static final Holder<Potion> BLINDNESS = POTIONS.register("blindness", () ->
	new Potion("blindness", new MobEffectInstance(MobEffects.BLINDNESS, 900)));

	public static final Holder<Potion> WITHER = POTIONS.register("wither", () ->
	new Potion("wither", new MobEffectInstance(MobEffects.WITHER, 900)));

	/**
	 * Amplifier 1 (level II) at 450 ticks, half of WITHER's 900, which is 22.5 seconds.
	 */
	public static final Holder<Potion> STRONG_WITHER = POTIONS.register("strong_wither", () ->
	new Potion("strong_wither", new MobEffectInstance(MobEffects.WITHER, 450, 1)));

	public static final Holder<Potion> PARALYSIS = POTIONS.register("paralysis", () ->
	new Potion("paralysis", new MobEffectInstance(YakurumEffects.PARALYSIS, 1200)));

	/**
	 * Binds POTIONS to the bus so its holders are filled when the registry event fires. Call it
	 * once during mod construction, since DeferredRegister throws if registered to a bus a second
	 * time.
	 */
	public static void register(IEventBus eventBus) {
		POTIONS.register(eventBus);
	}
}
