/*
 * Checks the mod's brewing recipes through the server's PotionBrewing, with no level ticking. brew
 * makes a bottle of the given kind holding a potion, mixes an ingredient into it and returns the
 * result. potion reads back which potion the result holds. An empty result means no recipe
 * matched.
 */
package com.norrofen.yakurum.utils.potions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.Lists;
import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumEffects;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.init.YakurumPotions;

import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class YakurumBrewingTest {
    private static PotionBrewing brewing;

    @BeforeAll
    static void start() throws Throwable {
        brewing = ExampleHost.start(Dist.DEDICATED_SERVER).server.potionBrewing();
    }

    private static ItemStack brew(Item bottle, Holder<Potion> potion, Item ingredient) {
        // mix takes the ingredient first and the bottle second. The tests expect the bottle kind
        // to be kept.
        return brewing.mix(new ItemStack(ingredient), PotionContents.createItemStack(bottle, potion));
    }

    private static Optional<Holder<Potion>> potion(ItemStack stack) {
        return stack.get(DataComponents.POTION_CONTENTS).potion();
    }

    @Test
    void anAwkwardPotionWithAMixIngredientGivesTheModsPotionAndItsUpgrade() {
        // A guardian thorn turns an awkward splash potion into thorns, still as a splash potion.
        // Redstone then makes that long thorns, and a pearl turns a plain awkward potion into
        // vanilla luck.
        ItemStack thorns = brew(Items.SPLASH_POTION, Potions.AWKWARD, YakurumItems.GUARDIAN_THORN.get());

        assertTrue(thorns.is(Items.SPLASH_POTION));
        assertEquals(Optional.of(YakurumPotions.THORNS), potion(thorns));
        assertEquals(Optional.of(YakurumPotions.LONG_THORNS), potion(brewing.mix(new ItemStack(Items.REDSTONE), thorns)));
        assertEquals(Optional.of(Potions.LUCK), potion(brew(Items.POTION, Potions.AWKWARD, YakurumItems.PEARL.get())));
    }

    @Test
    void chanceMixesGiveOneOfTheirTwoPotionsAndOnlyFromAnAwkwardOne() {
        Set<Holder<Potion>> outcomes = new HashSet<>();
        // Sixty tries make it very likely that both outcomes of the chance recipe appear. The set
        // must hold exactly these two potions, and every result must still be lingering.
        for (int i = 0; i < 60; i++) {
            ItemStack brewed = brew(Items.LINGERING_POTION, Potions.AWKWARD, YakurumItems.ICE_BALL.get());
            assertTrue(brewed.is(Items.LINGERING_POTION));
            outcomes.add(potion(brewed).orElseThrow());
        }

        assertEquals(Set.of(YakurumPotions.FREEZE, YakurumPotions.IMMOVABLE), outcomes);
        // The same ice ball on a potion that is not awkward matches nothing.
        assertTrue(brew(Items.POTION, YakurumPotions.THORNS, YakurumItems.ICE_BALL.get()).isEmpty());
    }

    @Test
    void inversiberriesInvertThePotionsEffects() {
        // Inverting strong repair should give a single corrosion effect with amplifier 1, still in
        // a splash bottle.
        ItemStack inverted = brew(Items.SPLASH_POTION, YakurumPotions.STRONG_REPAIR, YakurumItems.INVERSIBERRIES.get());

        assertTrue(inverted.is(Items.SPLASH_POTION));
        List<MobEffectInstance> effects = Lists.newArrayList(inverted.get(DataComponents.POTION_CONTENTS).getAllEffects());
        assertEquals(1, effects.size());
        assertEquals(YakurumEffects.CORROSION_EFFECT, effects.getFirst().getEffect());
        assertEquals(1, effects.getFirst().getAmplifier());
    }

    @Test
    void inversiberriesMakeTheInversionPotionFromAnAwkwardOneAndNothingFromAPotionWithoutOpposites() {
        assertEquals(Optional.of(YakurumPotions.INVERSION), potion(brew(Items.POTION, Potions.AWKWARD, YakurumItems.INVERSIBERRIES.get())));
        // On an awkward potion, inversiberries give the inversion potion. On freeze, which has no
        // opposite, they give an empty stack.
        assertTrue(brew(Items.POTION, YakurumPotions.FREEZE, YakurumItems.INVERSIBERRIES.get()).isEmpty());
    }
}
