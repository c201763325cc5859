/*
 * Defines hunger values and eat-time effects for the mod's foods as shared static constants. Each
 * food has a FoodProperties for nutrition and saturation, and most also have a separate Consumable
 * that sets eating time and the status effects granted when eaten. The builders run once, during
 * class initialisation, so every item that references a constant shares the same immutable
 * instance. Effect durations are in game ticks (20 per second) and amplifiers are zero-based, so
 * amplifier 0 is level I.
 */
package com.norrofen.yakurum.core;

import com.norrofen.yakurum.init.YakurumEffects;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;

/**
 * Holds constants only; foods whose FoodProperties has no Consumable partner here, such as the raw
 * and cooked fish, grant no status effects from this class.
 */
public class YakurumFoods {

    /**
     * Saturation is nutrition times the modifier times two, so 3 × 0.3 × 2 gives 1.8. alwaysEdible
     * lets it be eaten even when the hunger bar is full.
     */
    public static final FoodProperties SACRED_HEART = new FoodProperties.Builder().nutrition(3).saturationModifier(0.3F).alwaysEdible().build();
    /**
     * A consumeSeconds of 0.8 makes this faster to eat than the defaultFood timing. Amplifier 3
     * with 600 ticks is Regeneration IV for 30 seconds.
     */
    public static final Consumable SACRED_HEART_EFFECT = Consumables.defaultFood().consumeSeconds(0.8f).onConsume
            ( new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.REGENERATION, 600, 3))).build();

    public static final FoodProperties WATER_APPLE = new FoodProperties.Builder().nutrition(6).saturationModifier(0.6F).alwaysEdible().build();
    /**
     * The list form of ApplyStatusEffectsConsumeEffect applies every listed effect, each with
     * probability 1, so all four are granted on every bite.
     */
    public static final Consumable WATER_APPLE_EFFECT = Consumables.defaultFood().onConsume
            (new ApplyStatusEffectsConsumeEffect(List.of(new MobEffectInstance(MobEffects.REGENERATION, 1000, 2),
                    new MobEffectInstance(MobEffects.RESISTANCE, 6000, 0),
                    new MobEffectInstance(MobEffects.NIGHT_VISION, 4500, 2),
                    new MobEffectInstance(MobEffects.WATER_BREATHING, 6000, 2)))).build();

    public static final FoodProperties ENCHANTED_WATER_APPLE = new FoodProperties.Builder().nutrition(6).saturationModifier(0.6F).alwaysEdible().build();
    /**
     * Same nutrition as WATER_APPLE but stronger and longer effects, for example Regeneration V
     * for 100 seconds instead of Regeneration III for 50. It also adds the mod's own IMMOVABLE and
     * REPAIR effects.
     */
    public static final Consumable ENCHANTED_WATER_APPLE_EFFECT = Consumables.defaultFood().onConsume
            (new ApplyStatusEffectsConsumeEffect(List.of(new MobEffectInstance(MobEffects.REGENERATION, 2000, 4),
                    new MobEffectInstance(MobEffects.RESISTANCE, 6000, 2),
                    new MobEffectInstance(MobEffects.NIGHT_VISION, 6000, 2),
                    new MobEffectInstance(MobEffects.WATER_BREATHING, 6000, 2),
                    new MobEffectInstance(YakurumEffects.IMMOVABLE_EFFECT, 6000, 3),
                    new MobEffectInstance(YakurumEffects.REPAIR_EFFECT, 1000, 2)))).build();

    /**
     * Nutrition 0 gives 0 saturation, since saturation is nutrition × modifier × 2. The item
     * restores no hunger and is eaten only for its effects.
     */
    public static final FoodProperties DEW_GOUT = new FoodProperties.Builder().nutrition(0).saturationModifier(0.6F).alwaysEdible().build();
    /**
     * INSTANT_HEALTH is an instant effect, so its one-tick duration just triggers it once on
     * consumption. RESURRECTION_EFFECT uses the two-argument constructor, so it runs at amplifier
     * 0 for 6000 ticks (5 minutes).
     */
    public static final Consumable DEW_GOUT_EFFECT = Consumables.defaultFood().consumeSeconds(0.5f).onConsume(
            new ApplyStatusEffectsConsumeEffect(List.of(new MobEffectInstance(MobEffects.INSTANT_HEALTH, 1, 10000),
                    new MobEffectInstance(YakurumEffects.RESURRECTION_EFFECT, 6000)))).build();

    /**
     * Foods from here to ANCHOVY are not alwaysEdible, so they can only be eaten while the player
     * is hungry.
     */
    public static final FoodProperties PAICHE = new FoodProperties.Builder().nutrition(6).saturationModifier(3F).build();
    public static final FoodProperties SUSHI = new FoodProperties.Builder().nutrition(6).saturationModifier(3F).build();
    /**
     * 12 × 6 × 2 = 144 saturation, but saturation cannot exceed the current food level, so in
     * practice this effectively fills saturation completely.
     */
    public static final FoodProperties COOKED_PAICHE = new FoodProperties.Builder().nutrition(12).saturationModifier(6F).build();
    public static final FoodProperties YELLOW_COD = new FoodProperties.Builder().nutrition(3).saturationModifier(1.5F).build();
    public static final FoodProperties COOKED_YELLOW_COD = new FoodProperties.Builder().nutrition(6).saturationModifier(2.5F).build();
    public static final FoodProperties ANCHOVY = new FoodProperties.Builder().nutrition(4).saturationModifier(1.5F).build();

    /**
     * Absorption amplifier 1 for 1200 ticks is Absorption II for one minute. Regeneration II lasts
     * only 5 seconds.
     */
    public static final FoodProperties GOLDEN_FISH = new FoodProperties.Builder().nutrition(5).saturationModifier(2.8F).alwaysEdible().build();
    public static final Consumable GOLDEN_FISH_EFFECT = Consumables.defaultFood().onConsume
            (new ApplyStatusEffectsConsumeEffect(List.of(new MobEffectInstance(MobEffects.ABSORPTION, 1200, 1),
                    new MobEffectInstance(MobEffects.REGENERATION, 100, 1)))).build();
    /**
     * The enchanted version raises absorption to level IV for two minutes and adds five minutes
     * each of Fire Resistance and Resistance.
     */
    public static final FoodProperties ENCHANTED_GOLDEN_FISH = new FoodProperties.Builder().nutrition(6).saturationModifier(3.5F).alwaysEdible().build();
    public static final Consumable ENCHANTED_GOLDEN_FISH_EFFECT = Consumables.defaultFood().onConsume
            (new ApplyStatusEffectsConsumeEffect(List.of(new MobEffectInstance(MobEffects.ABSORPTION, 2400, 3),
                    new MobEffectInstance(MobEffects.REGENERATION, 300, 2),
                    new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 6000, 0),
                    new MobEffectInstance(MobEffects.RESISTANCE, 6000, 0)))).build();

    public static final FoodProperties INVERSIBERRIES = new FoodProperties.Builder().nutrition(2).saturationModifier(0.4F).alwaysEdible().build();
    /**
     * Passing false for ambient and visible hides the effect's particles and HUD icon. The
     * one-tick duration means INVERSION_EFFECT acts on the tick it is applied and expires right
     * after.
     */
    public static final Consumable INVERSIBERRIES_EFFECT = Consumables.defaultFood().onConsume
            (new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(YakurumEffects.INVERSION_EFFECT, 1, 0, false, false))).build();

    public static final FoodProperties MAGIC_CORAL = new FoodProperties.Builder().nutrition(5).saturationModifier(3.2F).alwaysEdible().build();
    /**
     * All nine effects share a 5000-tick duration (just over four minutes) and are all applied
     * together. Health Boost amplifier 15 is level XVI.
     */
    public static final Consumable MAGIC_CORAL_EFFECT = Consumables.defaultFood().onConsume
            (new ApplyStatusEffectsConsumeEffect(List.of(new MobEffectInstance(MobEffects.REGENERATION, 5000, 3),
                    new MobEffectInstance(MobEffects.RESISTANCE, 5000, 2),
                    new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 5000, 5),
                    new MobEffectInstance(MobEffects.WATER_BREATHING, 5000, 5),
                    new MobEffectInstance(MobEffects.SPEED, 5000, 1),
                    new MobEffectInstance(MobEffects.HASTE, 5000, 1),
                    new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 5000, 5),
                    new MobEffectInstance(MobEffects.HEALTH_BOOST, 5000, 15),
                    new MobEffectInstance(YakurumEffects.CURE_EFFECT, 5000, 1)))).build();

    public static final FoodProperties DIAMOND_APPLE = new FoodProperties.Builder().nutrition(3).saturationModifier(1.5F).alwaysEdible().build();
    /**
     * ANTIDOTE_EFFECT and IMMOVABLE_EFFECT come from the mod's own effect registry. Their
     * durations range from 2400 to 7200 ticks, so they expire at different times.
     */
    public static final Consumable DIAMOND_APPLE_EFFECT = Consumables.defaultFood().onConsume
            (new ApplyStatusEffectsConsumeEffect(List.of(new MobEffectInstance(YakurumEffects.ANTIDOTE_EFFECT, 2400, 4),
                    new MobEffectInstance(MobEffects.RESISTANCE, 6000, 0),
                    new MobEffectInstance(MobEffects.STRENGTH, 4800, 1),
                    new MobEffectInstance(YakurumEffects.IMMOVABLE_EFFECT, 7200, 3),
                    new MobEffectInstance(YakurumEffects.KNOCKBACK_FORCE_EFFECT, 5400, 1)))).build();

    public static final FoodProperties ENCHANTED_DIAMOND_APPLE = new FoodProperties.Builder().nutrition(5).saturationModifier(3.4F).alwaysEdible().build();
    public static final Consumable ENCHANTED_DIAMOND_APPLE_EFFECT = Consumables.defaultFood().onConsume
            (new ApplyStatusEffectsConsumeEffect(List.of(new MobEffectInstance(YakurumEffects.ANTIDOTE_EFFECT, 2400, 4),
                    new MobEffectInstance(MobEffects.RESISTANCE, 6000, 1),
                    new MobEffectInstance(MobEffects.STRENGTH, 4800, 2),
                    new MobEffectInstance(YakurumEffects.IMMOVABLE_EFFECT, 7200, 3),
                    new MobEffectInstance(YakurumEffects.KNOCKBACK_FORCE_EFFECT, 5400, 1)))).build();

    public static final FoodProperties SPIRAL_COOKIE = new FoodProperties.Builder().nutrition(3).saturationModifier(2.8F).alwaysEdible().build();
    /**
     * Each onConsume call adds its own effect with its own probability, and each one is rolled
     * independently on eating. The first two, at 1.0, always apply. The 18 chances add up to 6.52,
     * which is the expected number of effects per cookie.
     */
    public static final Consumable SPIRAL_COOKIE_EFFECT = Consumables.defaultFood()
            .onConsume( new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 1200, 5), 1.0f))
            .onConsume( new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(YakurumEffects.ARMOR_BOOST_EFFECT, 1200, 2), 1.0f))
            .onConsume( new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.REGENERATION, 1200, 2), 0.3f))
            .onConsume( new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(YakurumEffects.REPAIR_EFFECT, 1200, 2), 0.1f))
            .onConsume( new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.RESISTANCE, 1200, 2), 0.25f))
            .onConsume( new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(YakurumEffects.STEP_UP_EFFECT, 1200, 1), 0.35f))
            .onConsume( new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, 1200, 5), 0.55f))
            .onConsume( new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(YakurumEffects.CURE_EFFECT, 1200), 0.25f))
            .onConsume( new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.SPEED, 1200, 1), 0.3f))
            .onConsume( new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(YakurumEffects.CLIMB_EFFECT, 1200, 2), 0.08f))
            .onConsume( new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 1200, 5), 0.4f))
            .onConsume( new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(YakurumEffects.ARCHERY_EFFECT, 1200, 1), 0.13f))
            .onConsume( new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.HASTE, 1200, 1), 0.5f))
            .onConsume( new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.HEALTH_BOOST, 1200, 5), 0.15f))
            .onConsume( new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(YakurumEffects.FLIGHT_EFFECT, 1200), 0.08f))
            .onConsume( new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(YakurumEffects.RESURRECTION_EFFECT, 1200), 0.05f))
            .onConsume( new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(YakurumEffects.IMMOVABLE_EFFECT, 1200, 2), 0.46f))
            .onConsume( new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(YakurumEffects.THORNS_EFFECT, 1200, 2), 0.57f)).build();

}
