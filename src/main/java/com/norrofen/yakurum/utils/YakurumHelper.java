package com.norrofen.yakurum.utils;

import com.google.common.collect.Lists;
import com.norrofen.yakurum.init.YakurumEffects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;

public class YakurumHelper {

    //Clears all negative status effects
    public static void clearNegativeEffects(LivingEntity entity) {

        Collection<MobEffectInstance> effects = entity.getActiveEffects();
        // Harmful effects are collected first and removed in a second loop, so the collection
        // being iterated is not changed during the iteration.
        ArrayList<Holder<MobEffect>> potionsToRemove = new ArrayList<>();
        for (MobEffectInstance effect : effects) {
            if (effect.getEffect().value().getCategory() == MobEffectCategory.HARMFUL) {
                potionsToRemove.add(effect.getEffect());
            }
        }
        for (Holder<MobEffect> potion : potionsToRemove) {
            entity.removeEffect(potion);
        }
    }

    //Replaces each active effect that has an opposite with that opposite effect
    public static void invertPotionEffects(LivingEntity entity) {

        // This works on a snapshot, because removeEffect is called inside the loop. Effects with
        // no entry in oppositeEffects stay untouched.
        List<MobEffectInstance> effects = new ArrayList<>(entity.getActiveEffects());
        List<MobEffectInstance> invertedEffects = new ArrayList<>();
        effects.forEach(effect -> {
            if (effect != null) {
                Holder<MobEffect> effectHolder = effect.getEffect();
                if (oppositeEffects.containsKey(effectHolder)) {
                    Holder<MobEffect> oppositeHolder = oppositeEffects.get(effectHolder);
                    MobEffect oppositePotion = oppositeHolder.value();
                    // Set duration to 1 if the opposite effect is instantaneous
                    int duration = oppositePotion.isInstantenous() ? 1 : effect.getDuration();
                    // Remove the current effect
                    entity.removeEffect(effectHolder);
                    // Queue the opposite effect, applied once all removals are done
                    invertedEffects.add(new MobEffectInstance(oppositeHolder, duration, effect.getAmplifier(), effect.isAmbient(), effect.isVisible()));
                }
            }
        });
        // Additions wait until every removal is done. With Speed and Slowness both active, the two
        // swap cleanly. Adding Slowness at once would merge it into the existing Slowness, which
        // would then be removed.
        invertedEffects.forEach(entity::addEffect);
    }

    /**
     * Builds a new stack and leaves the argument unchanged. It returns ItemStack.EMPTY for an
     * empty stack or anything other than a potion, splash potion or lingering potion.
     */
    public static ItemStack invertItemPotionEffects(ItemStack potionStack) {

        // Check if the item is a potion, splash potion or lingering potion
        if (!potionStack.isEmpty() && (potionStack.is(Items.POTION) || potionStack.is(Items.SPLASH_POTION) || potionStack.is(Items.LINGERING_POTION))) {
            // Create a new ItemStack of the same type as the original potion
            ItemStack invertedPotionStack = new ItemStack(potionStack.getItem());

            // Get the PotionContents from the original potion stack
            PotionContents contents = potionStack.get(DataComponents.POTION_CONTENTS);

            // Copy the effects of the original potion
            assert contents != null;
            List<MobEffectInstance> originalEffects = Lists.newArrayList(contents.getAllEffects());

            // Create a list to store the inverted effects
            List<MobEffectInstance> invertedEffects = new ArrayList<>();
            MobEffect singleEffect = null;
            // Calculate the opposite effect for each existing effect and add it to the inverted list
            for (MobEffectInstance effect : originalEffects) {
                if (effect != null) {
                    if (oppositeEffects.containsKey(effect.getEffect())) {
                        // Retrieve the opposite effect from the map
                        Holder<MobEffect> oppositeHolder = oppositeEffects.get(effect.getEffect());
                        MobEffect oppositePotion = oppositeHolder.value();
                        // Set duration to 1 if the opposite effect is instantaneous
                        int duration = oppositePotion.isInstantenous() ? 1 : effect.getDuration();
                        // Create the new inverted effect and add it to the list
                        invertedEffects.add(new MobEffectInstance(oppositeHolder, duration, effect.getAmplifier(), effect.isAmbient(), effect.isVisible()));
                        //if list only has one  effect in it assign this effect to the name
                        if (originalEffects.size() == 1) {
                            // Set only when the potion holds exactly one effect and that effect
                            // has an opposite, so only such potions get a vanilla-style name.
                            singleEffect = (MobEffect) oppositePotion;
                        }
                    } else {
                        // If the effect is not found in the map, keep it as is
                        invertedEffects.add(effect);
                    }
                }
            }
            // Create a new PotionContents object with the inverted effects
            PotionContents newContents = new PotionContents(Optional.of(Potions.AWKWARD), Optional.empty(), invertedEffects, Optional.empty());
            invertedPotionStack.set(DataComponents.POTION_CONTENTS, newContents);
            if (singleEffect != null) {
                String prefix;
                if (potionStack.is(Items.POTION)) {
                    prefix = "item.minecraft.potion.effect.";
                } else if (potionStack.is(Items.SPLASH_POTION)) {
                    prefix = "item.minecraft.splash_potion.effect.";
                } else if (potionStack.is(Items.LINGERING_POTION)) {
                    prefix = "item.minecraft.lingering_potion.effect.";
                } else {
                    prefix = "item.yakurum.potion.inverted";
                }
                // Takes the third dot-separated part of the description id. For example,
                // "effect.minecraft.slowness" gives "slowness", and the key becomes
                // "item.minecraft.potion.effect.slowness".
                String effectKey = singleEffect.getDescriptionId().split("\\.")[2];
                // Custom names render in italics by default, so both styles turn italics off. A
                // potion with several effects, or none with an opposite, gets the light-purple
                // inverted name.
                MutableComponent potion = (MutableComponent) Component.nullToEmpty("");
                potion.append(Component.translatable(prefix + effectKey).withStyle(normal_potion));
                invertedPotionStack.set(DataComponents.CUSTOM_NAME, potion);
            } else {
                String prefix = "item.yakurum.potion.";
                MutableComponent potion = (MutableComponent) Component.nullToEmpty("");
                potion.append(Component.translatable(prefix + "inverted").withStyle(inverted_potion));
                invertedPotionStack.set(DataComponents.CUSTOM_NAME, potion);
            }

            // Return the new ItemStack with the inverted potion effects
            return invertedPotionStack;
        }

        return ItemStack.EMPTY;


    }

    private static final UnaryOperator<Style> inverted_potion = (s) -> {
        return s.withColor(ChatFormatting.LIGHT_PURPLE).withItalic(false);
    };
    private static final UnaryOperator<Style> normal_potion = (s) -> {
        return s.withItalic(false);
    };

    /**
     * Map of opposite effects.
     */
    public static HashMap<Holder<MobEffect>, Holder<MobEffect>> oppositeEffects = new HashMap<>();

    /**
     * Must run before any inversion. Until then the map is empty, entities keep their effects, and
     * inverted items carry the original effects under the inverted name.
     */
    public static void loadInversions() {
        // Add opposite effect pairs to the hashmap
        loadInversion(MobEffects.SPEED, MobEffects.SLOWNESS);
        loadInversion(MobEffects.HASTE, MobEffects.MINING_FATIGUE);
        loadInversion(MobEffects.BLINDNESS, MobEffects.NIGHT_VISION);
        loadInversion(MobEffects.FIRE_RESISTANCE, YakurumEffects.COMBUSTION_EFFECT);
        loadInversion(MobEffects.WATER_BREATHING, YakurumEffects.DROWN_EFFECT);
        loadInversion(MobEffects.INVISIBILITY, MobEffects.GLOWING);
        loadInversion(MobEffects.REGENERATION, MobEffects.WITHER);
        loadInversion(YakurumEffects.REPAIR_EFFECT, YakurumEffects.CORROSION_EFFECT);
        loadInversion(MobEffects.HUNGER, MobEffects.SATURATION);
        loadInversion(MobEffects.INSTANT_DAMAGE, MobEffects.INSTANT_HEALTH);
        loadInversion(MobEffects.STRENGTH, MobEffects.WEAKNESS);
        loadInversion(MobEffects.SLOW_FALLING, MobEffects.LEVITATION);
        loadInversion(YakurumEffects.KLUTZ_EFFECT, YakurumEffects.ARCHERY_EFFECT);
        loadInversion(YakurumEffects.DEATH_EFFECT, YakurumEffects.RESURRECTION_EFFECT);
        loadInversion(MobEffects.RESISTANCE, YakurumEffects.BRITTLE_EFFECT);
        loadInversion(MobEffects.BAD_OMEN, MobEffects.HERO_OF_THE_VILLAGE);
        loadInversion(MobEffects.LUCK, MobEffects.UNLUCK);
        loadInversion(MobEffects.POISON, YakurumEffects.ANTIDOTE_EFFECT);
        loadInversion(MobEffects.JUMP_BOOST, YakurumEffects.WEIGHT_EFFECT);
        loadInversion(YakurumEffects.IMMOVABLE_EFFECT, YakurumEffects.KNOCKBACK_FORCE_EFFECT);
        loadInversion(YakurumEffects.CLIMB_EFFECT, YakurumEffects.STEP_UP_EFFECT);
        loadInversion(YakurumEffects.DISORGANIZATION_EFFECT, YakurumEffects.PERPLEXITY_EFFECT);
        loadInversion(YakurumEffects.SPIN_EFFECT, MobEffects.NAUSEA);
    }

    // Registers both effects as each other's opposite
    private static void loadInversion(Holder<MobEffect> potion1, Holder<MobEffect> potion2) {
        // A pair with a null holder is skipped silently. Each pair is stored both ways, so an
        // effect reused in a later pair would lose its earlier partner.
        if (potion1 != null && potion2 != null) {
            oppositeEffects.put(potion1, potion2);
            oppositeEffects.put(potion2, potion1);
        }
    }

}
