/*
 * Declares every custom status effect of the mod in one deferred register under the yakurum
 * namespace, pairing an id such as yakurum:drown with a factory that builds the effect from a
 * category and a tint colour. No effect object exists when the class loads: each lambda runs only
 * after register attaches the register to the mod event bus and the registry event fires. Other
 * code reaches the effects through the Holder constants, which resolve only after that event, so
 * register must be called once during mod construction for any of these ids to exist.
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
import com.norrofen.yakurum.effects.InversionEffect;
import com.norrofen.yakurum.effects.KlutzEffect;
import com.norrofen.yakurum.effects.KnockbackForceEffect;
import com.norrofen.yakurum.effects.LaunchEffect;
import com.norrofen.yakurum.effects.LightningEffect;
import com.norrofen.yakurum.effects.ParalysisEffect;
import com.norrofen.yakurum.effects.PerplexityEffect;
import com.norrofen.yakurum.effects.ReachEffect;
import com.norrofen.yakurum.effects.RepairEffect;
import com.norrofen.yakurum.effects.ResurrectionEffect;
import com.norrofen.yakurum.effects.SpinEffect;
import com.norrofen.yakurum.effects.StepUpEffect;
import com.norrofen.yakurum.effects.TeleportEffect;
import com.norrofen.yakurum.effects.ThornsEffect;
import com.norrofen.yakurum.effects.WeightEffect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static state; loading the class builds the register and the holders in declaration
 * order, but constructs none of the effect classes.
 */
public class YakurumEffects {
    //STATUS EFFECT
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(BuiltInRegistries.MOB_EFFECT, "yakurum");
    /**
     * DeferredRegister.register returns a DeferredHolder, typed here as the plain Holder that
     * vanilla methods such as MobEffectInstance take, so the constants can be passed straight to
     * them; reading value from one before registration has run fails because the entry is not yet
     * bound.
     */
    public static final Holder<MobEffect> DROWN_EFFECT = MOB_EFFECTS.register("drown",
            () -> new DrownEffect(MobEffectCategory.HARMFUL, 0x89bab6));
    /**
     * Each registry path must be unique within the register; reusing a name such as thorns for a
     * second entry makes DeferredRegister throw at the register call.
     */
    public static final Holder<MobEffect> THORNS_EFFECT = MOB_EFFECTS.register("thorns",
            () -> new ThornsEffect(MobEffectCategory.BENEFICIAL, 0x294133));
    public static final Holder<MobEffect> DISPEL_EFFECT = MOB_EFFECTS.register("dispel",
            () -> new DispelEffect(MobEffectCategory.NEUTRAL, 0x3a9696));
    public static final Holder<MobEffect> CURE_EFFECT = MOB_EFFECTS.register("cure",
            () -> new CureEffect(MobEffectCategory.BENEFICIAL, 0xff00f9));

    /**
     * The second constructor argument is the effect colour as a packed 0xRRGGBB int, which vanilla
     * uses for the effect's particles and potion tint.
     */
    public static final Holder<MobEffect> FREEZE_EFFECT = MOB_EFFECTS.register("freeze",
            () -> new FreezeEffect(MobEffectCategory.HARMFUL, 0xa3d7e5));
    public static final Holder<MobEffect> FLIGHT_EFFECT = MOB_EFFECTS.register("flight",
            () -> new FlightEffect(MobEffectCategory.BENEFICIAL, 0xccf1ef));
    /**
     * Short literals are still full RGB values with the high byte zero: 0xc94c is 0x00c94c, so red
     * 0x00, green 0xc9, blue 0x4c.
     */
    public static final Holder<MobEffect> REPAIR_EFFECT = MOB_EFFECTS.register("repair",
            () -> new RepairEffect(MobEffectCategory.BENEFICIAL, 0xc94c));

    public static final Holder<MobEffect> CLIMB_EFFECT = MOB_EFFECTS.register("climb",
            () -> new ClimbEffect(MobEffectCategory.BENEFICIAL, 0xa68045));
    public static final Holder<MobEffect> CORROSION_EFFECT = MOB_EFFECTS.register("corrosion",
            () -> new CorrosionEffect(MobEffectCategory.HARMFUL, 0xbc0f00));
    public static final Holder<MobEffect> COMBUSTION_EFFECT = MOB_EFFECTS.register("combustion",
            () -> new CombustionEffect(MobEffectCategory.HARMFUL, 0x7b0000));
    /**
     * NEUTRAL counts as neither beneficial nor harmful; the category is stored on the effect and
     * read back through getCategory, so changing it alters how tooltips and category checks treat
     * the effect.
     */
    public static final Holder<MobEffect> INVERSION_EFFECT = MOB_EFFECTS.register("inversion",
            () -> new InversionEffect(MobEffectCategory.NEUTRAL, 0xf19f04));
    public static final Holder<MobEffect> LAUNCH_EFFECT = MOB_EFFECTS.register("launch",
            () -> new LaunchEffect(MobEffectCategory.HARMFUL, 0xe53939));
    
    public static final Holder<MobEffect> IMMOVABLE_EFFECT = MOB_EFFECTS.register("immovable",
    		() -> new ImmovableEffect(MobEffectCategory.BENEFICIAL, 0x62a4d3));
    
    /**
     * The path step_up uses an underscore because registry paths allow only lower-case letters,
     * digits and a few symbols; the translation key and icon texture follow this path.
     */
    public static final Holder<MobEffect> STEP_UP_EFFECT = MOB_EFFECTS.register("step_up",
    		() -> new StepUpEffect(MobEffectCategory.BENEFICIAL, 0xfca7));
    
    public static final Holder<MobEffect> DISORGANIZATION_EFFECT = MOB_EFFECTS.register("disorganization",
    		() -> new DisorganizationEffect(MobEffectCategory.HARMFUL, 0x8b8b8b));
    
    public static final Holder<MobEffect> SPIN_EFFECT = MOB_EFFECTS.register("spin",
    		() -> new SpinEffect(MobEffectCategory.HARMFUL, 0x601f00));
    
    public static final Holder<MobEffect> TELEPORT_EFFECT = MOB_EFFECTS.register("teleport",
    		() -> new TeleportEffect(MobEffectCategory.NEUTRAL, 0x6900fb));
    
    public static final Holder<MobEffect> RESURRECTION_EFFECT = MOB_EFFECTS.register("resurrection",
    		() -> new ResurrectionEffect(MobEffectCategory.BENEFICIAL, 0xffe14e));
    
    public static final Holder<MobEffect> DEATH_EFFECT = MOB_EFFECTS.register("death",
    		() -> new DeathEffect(MobEffectCategory.HARMFUL, 0xb7836b));
    
    public static final Holder<MobEffect> BRITTLE_EFFECT = MOB_EFFECTS.register("brittle",
    		() -> new BrittleEffect(MobEffectCategory.HARMFUL, 0x4d566f));
    
    public static final Holder<MobEffect> KLUTZ_EFFECT = MOB_EFFECTS.register("klutz",
    		() -> new KlutzEffect(MobEffectCategory.HARMFUL, 0xbf2529));
    
    public static final Holder<MobEffect> ARCHERY_EFFECT = MOB_EFFECTS.register("archery",
    		() -> new ArcheryEffect(MobEffectCategory.BENEFICIAL, 0x493615));
    
    public static final Holder<MobEffect> EXPLOSION_EFFECT = MOB_EFFECTS.register("explosion",
    		() -> new ExplosionEffect(MobEffectCategory.HARMFUL, 0xf54e0a));
    
    public static final Holder<MobEffect> LIGHTNING_EFFECT = MOB_EFFECTS.register("lightning",
    		() -> new LightningEffect(MobEffectCategory.HARMFUL,0xffff00));

    public static final Holder<MobEffect> PERPLEXITY_EFFECT = MOB_EFFECTS.register("perplexity",
    		() -> new PerplexityEffect(MobEffectCategory.HARMFUL, 0x3a502a));
    
    public static final Holder<MobEffect> KNOCKBACK_FORCE_EFFECT = MOB_EFFECTS.register("knockback_force",
    		() -> new KnockbackForceEffect(MobEffectCategory.BENEFICIAL, 0xd58eff));
    
    public static final Holder<MobEffect> ARMOR_BOOST_EFFECT = MOB_EFFECTS.register("armor_boost",
    		() -> new ArmorBoostEffect(MobEffectCategory.BENEFICIAL, 0x444444));
    
    public static final Holder<MobEffect> REACH_EFFECT = MOB_EFFECTS.register("reach",
    		() -> new ReachEffect(MobEffectCategory.BENEFICIAL, 0xd9ff87));
    
    public static final Holder<MobEffect> ANTIDOTE_EFFECT = MOB_EFFECTS.register("antidote",
    		() -> new AntidoteEffect(MobEffectCategory.BENEFICIAL, 0xb2bc));
    
    public static final Holder<MobEffect> WEIGHT_EFFECT = MOB_EFFECTS.register("weight",
    		() -> new WeightEffect(MobEffectCategory.HARMFUL, 0x555555));
    
    /**
     * 0x60 reads as 0x000060, so only the blue channel is set, at 0x60 out of 0xff.
     */
    public static final Holder<MobEffect> ELECTRICITY_EFFECT = MOB_EFFECTS.register("electricity",
    		() -> new ElectricityEffect(MobEffectCategory.HARMFUL, 0x60));
    
    public static final Holder<MobEffect> FANTASIA_DAMAGE_EFFECT = MOB_EFFECTS.register("fantasia_damage",
    		() -> new FantasiaDamageEffect(MobEffectCategory.HARMFUL, 0x5f0063));
    
    /**
     * Unlike its neighbours this constant has no _EFFECT suffix, so code refers to it as
     * YakurumEffects.PARALYSIS while its id is yakurum:paralysis.
     */
    public static final Holder<MobEffect> PARALYSIS = MOB_EFFECTS.register("paralysis",
            () -> new ParalysisEffect(MobEffectCategory.HARMFUL, 0x4d2a));

    /**
     * Attaches the register to the given bus, which must be the mod's own event bus, so that the
     * registry event runs the factories above; calling it a second time makes DeferredRegister
     * throw.
     */
    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
