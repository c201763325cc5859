/*
 * Applies random status effects to a target, using the target's own random source.
 * TrollStickEffects always adds slowness and then one effect picked uniformly from its table.
 * CurseSwordEffects rolls each table entry on its own against that entry's chance and may add an
 * instant effect afterwards. Each duration is a random whole number in the entry's range
 * multiplied by the entry's multiplier.
 */
package com.norrofen.yakurum.utils;

import com.norrofen.yakurum.init.YakurumEffects;

import net.minecraft.core.Holder;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public class EffectsApply {
    /**
     * The range includes both ends: rand(random, 1, 3) adds 0, 1 or 2 to 1, giving 1, 2 or 3.
     */
    private static int rand(RandomSource random, int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    @FunctionalInterface
    private interface Condition {
        boolean test(LivingEntity entity);
    }

    public static final class TrollStickEffects {
        /**
         * The duration is rand(min, max) * multi ticks; for example, min 1, max 3 and multi 1000
         * give 1000, 2000 or 3000.
         */
        private record Entry(Holder<MobEffect> effect, int min, int max, int multi, Condition condition) {}

        private static final Entry[] RANDOM_EFFECTS = {
                new Entry(MobEffects.DARKNESS, 1, 2, 200, e -> true),
                new Entry(YakurumEffects.DISORGANIZATION_EFFECT, 1, 3, 1000, e -> true),
                new Entry(YakurumEffects.PERPLEXITY_EFFECT, 1, 2, 100, e -> true),
                new Entry(YakurumEffects.LAUNCH_EFFECT, 1, 2, 10, e -> true),
                new Entry(MobEffects.MINING_FATIGUE, 1, 3, 1000, e -> true),
                new Entry(YakurumEffects.ELECTRICITY_EFFECT, 1, 2, 1000, e -> true),
                new Entry(MobEffects.BLINDNESS, 1, 2, 200, e -> true)
        };

        public static void apply(LivingEntity target) {
            RandomSource random = target.getRandom();
            target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, rand(random, 1, 3) * 1000));
            // Picks one of the seven entries, each equally likely; every condition in this table
            // accepts any target.
            Entry e = RANDOM_EFFECTS[random.nextInt(RANDOM_EFFECTS.length)];
            if (e.condition().test(target)) {
                target.addEffect(new MobEffectInstance(e.effect(), rand(random, e.min(), e.max()) * e.multi()));
            }
        }
    }

    public static final class CurseSwordEffects {
        private record Entry(Holder<MobEffect> effect, float chance, int min, int max, int multi, Condition condition) {}

        /**
         * Combustion and freeze each skip a target that already has the other, and wither applies
         * only to undead targets.
         */
        private static final Entry[] EFFECTS = {
                new Entry(YakurumEffects.COMBUSTION_EFFECT, 0.7f, 1, 3, 1000, e -> e.hasEffect(YakurumEffects.FREEZE_EFFECT) == false ),
                new Entry(YakurumEffects.FREEZE_EFFECT, 0.65f, 1, 3, 1000, e -> e.hasEffect(YakurumEffects.COMBUSTION_EFFECT) == false ),
                new Entry(YakurumEffects.DISORGANIZATION_EFFECT, 0.2f, 1, 3, 1000, e -> true),
                new Entry(YakurumEffects.PERPLEXITY_EFFECT, 0.2f, 1, 2, 100, e -> true),
                new Entry(YakurumEffects.DROWN_EFFECT, 0.5f, 1, 3, 2000, e -> true),
                new Entry(MobEffects.MINING_FATIGUE, 0.6f, 1, 3, 1000, e -> true),
                new Entry(MobEffects.HUNGER, 0.7f, 1, 2, 200, e -> true),
                new Entry(MobEffects.WITHER, 0.5f, 1, 3, 1000, e -> e.getType().is(EntityTypeTags.UNDEAD) ),
                new Entry(MobEffects.SLOWNESS, 0.9f, 1, 3, 1000, e -> true),
                new Entry(MobEffects.DARKNESS, 0.1f, 1, 2, 200, e -> true),
                new Entry(MobEffects.BLINDNESS, 0.6f, 1, 2, 200, e -> true)
        };

        public static void apply(LivingEntity target) {
            RandomSource random = target.getRandom();

            for (Entry e : EFFECTS) {
                // Each entry rolls on its own, so several effects can land from one hit; a chance
                // of 0.9 passes when nextFloat() is at most 0.9.
                if (random.nextFloat() <= e.chance() && e.condition().test(target)) {
                    target.addEffect(new MobEffectInstance(e.effect(), rand(random, e.min(), e.max()) * e.multi()));
                }
            }

            // This gives a 30% chance of a 50 or 100 tick instant effect. Undead targets get
            // instant health, which hurts them because vanilla inverts instant effects for undead,
            // and other targets get instant damage.
            if (random.nextFloat() < 0.3f) {
                target.addEffect(new MobEffectInstance(
                    target.getType().is(EntityTypeTags.UNDEAD) ? MobEffects.INSTANT_HEALTH : MobEffects.INSTANT_DAMAGE,
                    rand(random, 1, 2) * 50
                ));
            }
        }
    }
}
