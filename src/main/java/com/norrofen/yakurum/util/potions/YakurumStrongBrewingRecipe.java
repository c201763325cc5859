/*
 * Adds a brewing recipe that maps eight mod potions to stronger forms, using an ingredient built
 * from Items.f_42525_ and keeping the input's item type. Two families chain: IMMOVABLE goes to
 * STRONG_IMMOVABLE and then ULTRA_STRONG_IMMOVABLE, and ARMOR_BOOST likewise reaches
 * ULTRA_STRONG_ARMOR_BOOST, because the middle forms are themselves accepted inputs. SPIN produced
 * by ReachSpinBrewingRecipe is one of the accepted inputs.
 */
package com.norrofen.yakurum.util.potions;

import com.norrofen.yakurum.init.YakurumEffectsInit;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.brewing.IBrewingRecipe;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import org.jetbrains.annotations.NotNull;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class YakurumStrongBrewingRecipe implements IBrewingRecipe {

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> BrewingRecipeRegistry.addRecipe(new YakurumStrongBrewingRecipe()));
    }

    @Override
    public boolean isInput(ItemStack input) {
        Item inputItem = input.m_41720_();
        // The eight potions listed here must match the branches of getOutput one for one; a potion
        // added to this list without a branch would pass both checks yet get ItemStack.f_41583_.
        return (inputItem == Items.f_42589_ || inputItem == Items.f_42736_ || inputItem == Items.f_42739_)
                && (PotionUtils.m_43579_(input) == YakurumEffectsInit.DROWN.get() ||
                PotionUtils.m_43579_(input) == YakurumEffectsInit.IMMOVABLE.get() ||
                PotionUtils.m_43579_(input) == YakurumEffectsInit.STRONG_IMMOVABLE.get() ||
                PotionUtils.m_43579_(input) == YakurumEffectsInit.SPIN.get() ||
                PotionUtils.m_43579_(input) == YakurumEffectsInit.ARMOR_BOOST.get() ||
                PotionUtils.m_43579_(input) == YakurumEffectsInit.STRONG_ARMOR_BOOST.get() ||
                PotionUtils.m_43579_(input) == YakurumEffectsInit.REPAIR.get() ||
                PotionUtils.m_43579_(input) == YakurumEffectsInit.CORROSION.get());
    }

    @Override
    public boolean isIngredient(@NotNull ItemStack ingredient) {
        // Items.f_42525_ is the only ingredient this recipe accepts.
        return Ingredient.m_43927_(new ItemStack(Items.f_42525_)).test(ingredient);
    }

    @Override
    public @NotNull ItemStack getOutput(@NotNull ItemStack input, @NotNull ItemStack ingredient) {
        if (isInput(input) && isIngredient(ingredient)) {
            // The potion is reread for each comparison and the first equal branch wins; the eight
            // compared potions are distinct, so at most one branch matches.
            if (PotionUtils.m_43579_(input) == YakurumEffectsInit.DROWN.get()) {
                return PotionUtils.m_43549_(new ItemStack(input.m_41720_()), YakurumEffectsInit.STRONG_DROWN.get());
            } else if (PotionUtils.m_43579_(input) == YakurumEffectsInit.IMMOVABLE.get()) {
                return PotionUtils.m_43549_(new ItemStack(input.m_41720_()), YakurumEffectsInit.STRONG_IMMOVABLE.get());
            } else if (PotionUtils.m_43579_(input) == YakurumEffectsInit.STRONG_IMMOVABLE.get()) {
                // Worked chain: IMMOVABLE brewed once gives STRONG_IMMOVABLE, and brewed again
                // gives ULTRA_STRONG_IMMOVABLE; a third brew is refused because the ultra form is
                // not in the isInput list.
                return PotionUtils.m_43549_(new ItemStack(input.m_41720_()), YakurumEffectsInit.ULTRA_STRONG_IMMOVABLE.get());
            } else if (PotionUtils.m_43579_(input) == YakurumEffectsInit.SPIN.get()) {
                return PotionUtils.m_43549_(new ItemStack(input.m_41720_()), YakurumEffectsInit.STRONG_SPIN.get());
            } else if (PotionUtils.m_43579_(input) == YakurumEffectsInit.ARMOR_BOOST.get()) {
                return PotionUtils.m_43549_(new ItemStack(input.m_41720_()), YakurumEffectsInit.STRONG_ARMOR_BOOST.get());
            } else if (PotionUtils.m_43579_(input) == YakurumEffectsInit.STRONG_ARMOR_BOOST.get()) {
                // The armor family follows the same two-step pattern and ends at
                // ULTRA_STRONG_ARMOR_BOOST, which isInput does not accept.
                return PotionUtils.m_43549_(new ItemStack(input.m_41720_()), YakurumEffectsInit.ULTRA_STRONG_ARMOR_BOOST.get());
            } else if (PotionUtils.m_43579_(input) == YakurumEffectsInit.REPAIR.get()) {
                return PotionUtils.m_43549_(new ItemStack(input.m_41720_()), YakurumEffectsInit.STRONG_REPAIR.get());
            } else if (PotionUtils.m_43579_(input) == YakurumEffectsInit.CORROSION.get()) {
                return PotionUtils.m_43549_(new ItemStack(input.m_41720_()), YakurumEffectsInit.STRONG_CORROSION.get());
            }

        }
        // Returned when either check fails; STRONG_DROWN, STRONG_SPIN, STRONG_REPAIR and
        // STRONG_CORROSION are not inputs, so they cannot be brewed further here.
        return ItemStack.f_41583_;
    }
}
