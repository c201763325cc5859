/*
 * Declares the mod's custom status effects and the brewable potion types that carry them, using
 * two Forge deferred registers under the "yakurum" namespace. Each effect field pairs a registry
 * name with a supplier that builds the effect from a category and a color. Each potion field wraps
 * one effect instance with a duration in ticks and an optional amplifier. No effect or potion
 * object is constructed when the class loads; the suppliers run only after the registers are
 * attached to an event bus and the matching registry event fires. Potion suppliers read the effect
 * fields through get(), so the effects must already be registered when potions are built.
 */
package com.norrofen.yakurum.init;

import com.norrofen.yakurum.effects.AntidoteEffect;
import com.norrofen.yakurum.effects.ArcheryEffect;
import com.norrofen.yakurum.effects.ArmorBoostEffect;
import com.norrofen.yakurum.effects.BrittleEffect;
import com.norrofen.yakurum.effects.ClimbEffect;
import com.norrofen.yakurum.effects.CombustionEffect;
import com.norrofen.yakurum.effects.CorrosionEffect;
import com.norrofen.yakurum.effects.CureEffect;
import com.norrofen.yakurum.effects.DeathEffect;
import com.norrofen.yakurum.effects.DisorganizationEffect;
import com.norrofen.yakurum.effects.DispelEffect;
import com.norrofen.yakurum.effects.DrownEffect;
import com.norrofen.yakurum.effects.ElectricityEffect;
import com.norrofen.yakurum.effects.ExplosionEffect;
import com.norrofen.yakurum.effects.FantasiaDamageEffect;
import com.norrofen.yakurum.effects.FlightEffect;
import com.norrofen.yakurum.effects.FreezeEffect;
import com.norrofen.yakurum.effects.ImmovableEffect;
import com.norrofen.yakurum.effects.InvertionEffect;
import com.norrofen.yakurum.effects.KlutzEffect;
import com.norrofen.yakurum.effects.KnockbackForceEffect;
import com.norrofen.yakurum.effects.LaunchEffect;
import com.norrofen.yakurum.effects.LightningEffect;
import com.norrofen.yakurum.effects.PerplexityEffect;
import com.norrofen.yakurum.effects.ReachEffect;
import com.norrofen.yakurum.effects.RepairEffect;
import com.norrofen.yakurum.effects.ResurrectionEffect;
import com.norrofen.yakurum.effects.SpinEffect;
import com.norrofen.yakurum.effects.StepUpEffect;
import com.norrofen.yakurum.effects.TeleportEffect;
import com.norrofen.yakurum.effects.ThornsEffect;
import com.norrofen.yakurum.effects.WeightEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static registry handles. Each RegistryObject stays empty until Forge fills it in
 * during registration, and calling get() on one before then fails.
 */
public class YakurumEffectsInit
{
    /**
     * Collects MobEffect suppliers under the "yakurum" namespace, so a name such as "drown"
     * becomes the id yakurum:drown. Registering the same name twice on this register fails, and
     * renaming an entry changes its id.
     */
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "yakurum");

    /**
     * Potions live in a registry separate from effects, so a potion may reuse an effect's name
     * without clashing, as "drown" does here for both.
     */
    public static final DeferredRegister<Potion> POTIONS = DeferredRegister.create(ForgeRegistries.POTIONS, "yakurum");


    /**
     * The int after the category is the color the game uses for this effect, packed as a 0xRRGGBB
     * integer. The category decides whether the game treats the effect as harmful, beneficial or
     * neutral.
     */
    public static final RegistryObject<MobEffect> DROWN_EFFECT = MOB_EFFECTS.register("drown",
            () -> new DrownEffect(MobEffectCategory.HARMFUL, 9026230));
    public static final RegistryObject<MobEffect> THORNS_EFFECT = MOB_EFFECTS.register("thorns",
            () -> new ThornsEffect(MobEffectCategory.BENEFICIAL, 2703667));
    /**
     * Dispel is one of the few entries given NEUTRAL rather than BENEFICIAL or HARMFUL; invertion
     * and teleport are the others.
     */
    public static final RegistryObject<MobEffect> DISPEL_EFFECT = MOB_EFFECTS.register("dispel",
            () -> new DispelEffect(MobEffectCategory.NEUTRAL, 3839638));
    /**
     * Cure is BENEFICIAL while dispel above is NEUTRAL, although the potions for both run for only
     * a single tick.
     */
    public static final RegistryObject<MobEffect> CURE_EFFECT = MOB_EFFECTS.register("cure",
            () -> new CureEffect(MobEffectCategory.BENEFICIAL, 16711929));
    public static final RegistryObject<MobEffect> FREEZE_EFFECT = MOB_EFFECTS.register("freeze",
            () -> new FreezeEffect(MobEffectCategory.HARMFUL, 10737637));
    public static final RegistryObject<MobEffect> FLIGHT_EFFECT = MOB_EFFECTS.register("flight",
            () -> new FlightEffect(MobEffectCategory.BENEFICIAL, 13431279));
    public static final RegistryObject<MobEffect> REPAIR_EFFECT = MOB_EFFECTS.register("repair",
            () -> new RepairEffect(MobEffectCategory.BENEFICIAL, 51532));
    public static final RegistryObject<MobEffect> CLIMB_EFFECT = MOB_EFFECTS.register("climb",
            () -> new ClimbEffect(MobEffectCategory.BENEFICIAL, 10911813));
    public static final RegistryObject<MobEffect> CORROSION_EFFECT = MOB_EFFECTS.register("corrosion",
            () -> new CorrosionEffect(MobEffectCategory.HARMFUL, 12324608));
    public static final RegistryObject<MobEffect> COMBUSTION_EFFECT = MOB_EFFECTS.register("combustion",
            () -> new CombustionEffect(MobEffectCategory.HARMFUL, 8060928));
    public static final RegistryObject<MobEffect> INVERTION_EFFECT = MOB_EFFECTS.register("invertion",
            () -> new InvertionEffect(MobEffectCategory.NEUTRAL, 15834884));
    public static final RegistryObject<MobEffect> LAUNCH_EFFECT = MOB_EFFECTS.register("launch",
            () -> new LaunchEffect(MobEffectCategory.HARMFUL, 15022393));
    public static final RegistryObject<MobEffect> IMMOVABLE_EFFECT = MOB_EFFECTS.register("immovable",
            () -> new ImmovableEffect(MobEffectCategory.BENEFICIAL, 6464723));
    public static final RegistryObject<MobEffect> STEP_UP_EFFECT = MOB_EFFECTS.register("step_up",
            () -> new StepUpEffect(MobEffectCategory.BENEFICIAL, 64679));
    public static final RegistryObject<MobEffect> DISORGANIZATION_EFFECT = MOB_EFFECTS.register("disorganization",
            () -> new DisorganizationEffect(MobEffectCategory.HARMFUL, 9145227));
    public static final RegistryObject<MobEffect> SPIN_EFFECT = MOB_EFFECTS.register("spin",
            () -> new SpinEffect(MobEffectCategory.HARMFUL, 6299392));
    public static final RegistryObject<MobEffect> TELEPORT_EFFECT = MOB_EFFECTS.register("teleport",
            () -> new TeleportEffect(MobEffectCategory.NEUTRAL, 6881531));
    /**
     * Resurrection is BENEFICIAL, and its potion below runs for the common four-minute length
     * rather than a single tick.
     */
    public static final RegistryObject<MobEffect> RESURRECTION_EFFECT = MOB_EFFECTS.register("resurrection",
            () -> new ResurrectionEffect(MobEffectCategory.BENEFICIAL, 16769358));
    public static final RegistryObject<MobEffect> BRITTLE_EFFECT = MOB_EFFECTS.register("brittle",
            () -> new BrittleEffect(MobEffectCategory.HARMFUL, 5068399));
    public static final RegistryObject<MobEffect> KLUTZ_EFFECT = MOB_EFFECTS.register("klutz",
            () -> new KlutzEffect(MobEffectCategory.HARMFUL, 12526889));
    public static final RegistryObject<MobEffect> ARCHERY_EFFECT = MOB_EFFECTS.register("archery",
            () -> new ArcheryEffect(MobEffectCategory.BENEFICIAL, 4797973));
    public static final RegistryObject<MobEffect> DEATH_EFFECT = MOB_EFFECTS.register("death",
            () -> new DeathEffect(MobEffectCategory.HARMFUL, 12026731));
    public static final RegistryObject<MobEffect> EXPLOSION_EFFECT = MOB_EFFECTS.register("explosion",
            () -> new ExplosionEffect(MobEffectCategory.HARMFUL, 16076298));
    public static final RegistryObject<MobEffect> LIGHTNING_EFFECT = MOB_EFFECTS.register("lightning",
            () -> new LightningEffect(MobEffectCategory.HARMFUL, 16776960));
    public static final RegistryObject<MobEffect> PERPLEXITY_EFFECT = MOB_EFFECTS.register("perplexity",
            () -> new PerplexityEffect(MobEffectCategory.HARMFUL, 3821610));
    public static final RegistryObject<MobEffect> KNOCKBACK_FORCE_EFFECT = MOB_EFFECTS.register("knockback_force",
            () -> new KnockbackForceEffect(MobEffectCategory.BENEFICIAL, 13995775));
    public static final RegistryObject<MobEffect> ARMOR_BOOST_EFFECT = MOB_EFFECTS.register("armor_boost",
            () -> new ArmorBoostEffect(MobEffectCategory.BENEFICIAL, 4473924));
    public static final RegistryObject<MobEffect> REACH_EFFECT = MOB_EFFECTS.register("reach",
            () -> new ReachEffect(MobEffectCategory.BENEFICIAL, 14286727));
    /**
     * This effect's color value is far smaller than the others, but it is still read as a packed
     * RGB integer like the rest.
     */
    public static final RegistryObject<MobEffect> ELECTRICITY_EFFECT = MOB_EFFECTS.register("electricity",
            () -> new ElectricityEffect(MobEffectCategory.HARMFUL, 96));
    public static final RegistryObject<MobEffect> FANTASIA_DAMAGE_EFFECT = MOB_EFFECTS.register("fantasia_damage",
            () -> new FantasiaDamageEffect(MobEffectCategory.HARMFUL, 6226019));
    public static final RegistryObject<MobEffect> ANTIDOTE_EFFECT = MOB_EFFECTS.register("antidote",
            () -> new AntidoteEffect(MobEffectCategory.BENEFICIAL, 45756));
    /**
     * Weight is the last effect registered. Its potion below uses the two-minute length shared by
     * the final four custom potions.
     */
    public static final RegistryObject<MobEffect> WEIGHT_EFFECT = MOB_EFFECTS.register("weight",
            () -> new WeightEffect(MobEffectCategory.HARMFUL, 5592405));

    
	// Potion
    public static final RegistryObject<Potion> DROWN = POTIONS.register("drown",
            () -> new Potion(new MobEffectInstance(DROWN_EFFECT.get(), 4800)));
    /**
     * Durations are in game ticks at 20 per second, so 4800 on DROWN is four minutes. This
     * stronger variant halves that to 2400 ticks (two minutes) and passes amplifier 1, which the
     * game shows as level II because amplifiers count from zero.
     */
    public static final RegistryObject<Potion> STRONG_DROWN = POTIONS.register("strong_drown",
            () -> new Potion(new MobEffectInstance(DROWN_EFFECT.get(), 2400, 1)));
    public static final RegistryObject<Potion> THORNS = POTIONS.register("thorns",
            () -> new Potion(new MobEffectInstance(THORNS_EFFECT.get(), 4800)));
    /**
     * The long variant keeps amplifier 0 and doubles the base duration: 9600 ticks, which is eight
     * minutes.
     */
    public static final RegistryObject<Potion> LONG_THORNS = POTIONS.register("long_thorns",
            () -> new Potion(new MobEffectInstance(THORNS_EFFECT.get(), 9600)));
    /**
     * A duration of 1 tick keeps the effect on the entity for a single tick. The same length is
     * used for cure, invertion, disorganization, teleport and lightning.
     */
    public static final RegistryObject<Potion> DISPEL = POTIONS.register("dispel",
            () -> new Potion(new MobEffectInstance(DISPEL_EFFECT.get(), 1)));
    public static final RegistryObject<Potion> CURE = POTIONS.register("cure",
            () -> new Potion(new MobEffectInstance(CURE_EFFECT.get(), 1)));
    public static final RegistryObject<Potion> FREEZE = POTIONS.register("freeze",
            () -> new Potion(new MobEffectInstance(FREEZE_EFFECT.get(), 4800)));
    public static final RegistryObject<Potion> LONG_FREEZE = POTIONS.register("long_freeze",
            () -> new Potion(new MobEffectInstance(FREEZE_EFFECT.get(), 9600)));
    /**
     * Flight runs 1800 ticks, which is 90 seconds, shorter than the four-minute default most of
     * these potions use.
     */
    public static final RegistryObject<Potion> FLIGHT = POTIONS.register("flight",
            () -> new Potion(new MobEffectInstance(FLIGHT_EFFECT.get(), 1800)));
    /**
     * The base repair potion runs 2400 ticks (two minutes) at level I.
     */
    public static final RegistryObject<Potion> REPAIR = POTIONS.register("repair",
            () -> new Potion(new MobEffectInstance(REPAIR_EFFECT.get(), 2400)));
    /**
     * The strong repair potion halves the duration to 1200 ticks (one minute) and raises the level
     * to II through amplifier 1.
     */
    public static final RegistryObject<Potion> STRONG_REPAIR = POTIONS.register("strong_repair",
            () -> new Potion(new MobEffectInstance(REPAIR_EFFECT.get(), 1200, 1)));
    public static final RegistryObject<Potion> CLIMB = POTIONS.register("climb",
            () -> new Potion(new MobEffectInstance(CLIMB_EFFECT.get(), 4800)));
    /**
     * Corrosion follows the same pattern as repair: 2400 ticks at level I, then a strong tier of
     * 1200 ticks at level II.
     */
    public static final RegistryObject<Potion> CORROSION = POTIONS.register("corrosion",
            () -> new Potion(new MobEffectInstance(CORROSION_EFFECT.get(), 2400)));
    public static final RegistryObject<Potion> STRONG_CORROSION = POTIONS.register("strong_corrosion",
            () -> new Potion(new MobEffectInstance(CORROSION_EFFECT.get(), 1200, 1)));
    public static final RegistryObject<Potion> COMBUSTION = POTIONS.register("combustion",
            () -> new Potion(new MobEffectInstance(COMBUSTION_EFFECT.get(), 4800)));
    public static final RegistryObject<Potion> INVERTION = POTIONS.register("invertion",
            () -> new Potion(new MobEffectInstance(INVERTION_EFFECT.get(), 1)));
    /**
     * Launch runs only 40 ticks, which is two seconds.
     */
    public static final RegistryObject<Potion> LAUNCH = POTIONS.register("launch",
            () -> new Potion(new MobEffectInstance(LAUNCH_EFFECT.get(), 40)));
    /**
     * Immovable has three tiers, and each one halves the duration and adds one level. The tiers
     * are 4800 ticks at level I, 2400 at level II, and 1200 at level III, which is four, two and
     * one minutes.
     */
    public static final RegistryObject<Potion> IMMOVABLE = POTIONS.register("immovable",
            () -> new Potion(new MobEffectInstance(IMMOVABLE_EFFECT.get(), 4800)));
    public static final RegistryObject<Potion> STRONG_IMMOVABLE = POTIONS.register("strong_immovable",
            () -> new Potion(new MobEffectInstance(IMMOVABLE_EFFECT.get(), 2400, 1)));
    /**
     * Amplifier 2 is level III. Raising this amplifier changes the strength only if the effect's
     * own code reads the amplifier.
     */
    public static final RegistryObject<Potion> ULTRA_STRONG_IMMOVABLE = POTIONS.register("ultra_strong_immovable",
            () -> new Potion(new MobEffectInstance(IMMOVABLE_EFFECT.get(), 1200, 2)));
    public static final RegistryObject<Potion> STEP_UP = POTIONS.register("step_up",
            () -> new Potion(new MobEffectInstance(STEP_UP_EFFECT.get(), 4800)));
    public static final RegistryObject<Potion> DISORGANIZATION = POTIONS.register("disorganization",
            () -> new Potion(new MobEffectInstance(DISORGANIZATION_EFFECT.get(), 1)));
    public static final RegistryObject<Potion> SPIN = POTIONS.register("spin",
            () -> new Potion(new MobEffectInstance(SPIN_EFFECT.get(), 4800)));
    public static final RegistryObject<Potion> STRONG_SPIN = POTIONS.register("strong_spin",
            () -> new Potion(new MobEffectInstance(SPIN_EFFECT.get(), 2400, 1)));
    public static final RegistryObject<Potion> TELEPORT = POTIONS.register("teleport",
            () -> new Potion(new MobEffectInstance(TELEPORT_EFFECT.get(), 1)));
    /**
     * Resurrection runs 4800 ticks (four minutes) at level I.
     */
    public static final RegistryObject<Potion> RESURRECTION = POTIONS.register("resurrection",
            () -> new Potion(new MobEffectInstance(RESURRECTION_EFFECT.get(), 4800)));
    public static final RegistryObject<Potion> KLUTZ = POTIONS.register("klutz",
            () -> new Potion(new MobEffectInstance(KLUTZ_EFFECT.get(), 4800)));
    public static final RegistryObject<Potion> BRITTLE = POTIONS.register("brittle",
            () -> new Potion(new MobEffectInstance(BRITTLE_EFFECT.get(), 4800)));
    public static final RegistryObject<Potion> ARCHERY = POTIONS.register("archery",
            () -> new Potion(new MobEffectInstance(ARCHERY_EFFECT.get(), 4800)));
    /**
     * Death and explosion below both run 1200 ticks, which is one minute, at level I.
     */
    public static final RegistryObject<Potion> DEATH = POTIONS.register("death",
            () -> new Potion(new MobEffectInstance(DEATH_EFFECT.get(), 1200)));
    public static final RegistryObject<Potion> EXPLOSION = POTIONS.register("explosion",
            () -> new Potion(new MobEffectInstance(EXPLOSION_EFFECT.get(), 1200)));
    public static final RegistryObject<Potion> LIGHTNING = POTIONS.register("lightning",
            () -> new Potion(new MobEffectInstance(LIGHTNING_EFFECT.get(), 1)));
    public static final RegistryObject<Potion> PERPLEXITY = POTIONS.register("perplexity",
            () -> new Potion(new MobEffectInstance(PERPLEXITY_EFFECT.get(), 4800)));
    /**
     * Knockback force runs the default 4800 ticks at level I.
     */
    public static final RegistryObject<Potion> KNOCKBACK_FORCE = POTIONS.register("knockback_force",
            () -> new Potion(new MobEffectInstance(KNOCKBACK_FORCE_EFFECT.get(), 4800)));
    /**
     * The base armor boost potion is four minutes at level I.
     */
    public static final RegistryObject<Potion> ARMOR_BOOST = POTIONS.register("armor_boost",
            () -> new Potion(new MobEffectInstance(ARMOR_BOOST_EFFECT.get(), 4800)));
    /**
     * Unlike the other strong tiers, armor boost jumps to amplifier 4, which is level V, for 2400
     * ticks (two minutes).
     */
    public static final RegistryObject<Potion> STRONG_ARMOR_BOOST = POTIONS.register("strong_armor_boost",
            () -> new Potion(new MobEffectInstance(ARMOR_BOOST_EFFECT.get(), 2400, 4)));
    /**
     * Amplifier 6 makes this level VII for 1200 ticks (one minute). The tiers here rise by two
     * levels rather than one.
     */
    public static final RegistryObject<Potion> ULTRA_STRONG_ARMOR_BOOST = POTIONS.register("ultra_strong_armor_boost",
            () -> new Potion(new MobEffectInstance(ARMOR_BOOST_EFFECT.get(), 1200, 6)));
    public static final RegistryObject<Potion> REACH = POTIONS.register("reach",
            () -> new Potion(new MobEffectInstance(REACH_EFFECT.get(), 4800)));
    public static final RegistryObject<Potion> ELECTRICITY = POTIONS.register("electricity",
            () -> new Potion(new MobEffectInstance(ELECTRICITY_EFFECT.get(), 2400)));
    public static final RegistryObject<Potion> FANTASIA_DAMAGE = POTIONS.register("fantasia_damage",
            () -> new Potion(new MobEffectInstance(FANTASIA_DAMAGE_EFFECT.get(), 2400)));
    public static final RegistryObject<Potion> ANTIDOTE = POTIONS.register("antidote",
            () -> new Potion(new MobEffectInstance(ANTIDOTE_EFFECT.get(), 2400)));
    /**
     * Weight is the last custom potion. The entries after it wrap effects taken from MobEffects
     * instead of this class.
     */
    public static final RegistryObject<Potion> WEIGHT = POTIONS.register("weight",
            () -> new Potion(new MobEffectInstance(WEIGHT_EFFECT.get(), 2400)));
    
	// Potions of vanilla effects
    public static final RegistryObject<Potion> LEVITATION = POTIONS.register("levitation",
            () -> new Potion(new MobEffectInstance(MobEffects.f_19620_, 900)));
    /**
     * These wrap existing effects taken from MobEffects, so only the Potion entries are new ids in
     * the yakurum namespace. This one runs 6000 ticks, which is five minutes, while the levitation
     * entry above runs 900 ticks.
     */
    public static final RegistryObject<Potion> UNLUCK = POTIONS.register("unluck",
            () -> new Potion(new MobEffectInstance(MobEffects.f_19590_, 6000)));
    /**
     * The blindness potion runs 900 ticks, which is 45 seconds, at level I.
     */
    public static final RegistryObject<Potion> BLINDNESS = POTIONS.register("blindness",
            () -> new Potion(new MobEffectInstance(MobEffects.f_19610_, 900)));


}
