/*
 * Registers, during common setup, a brewing recipe that turns a stack passing isInput plus the
 * CHARGED_CREEPER_SCALE item into a new stack of the same item holding the ARCHERY or KLUTZ
 * potion. The potion is picked at random in getOutput, which repeats both checks before building
 * anything.
 */
package com.norrofen.yakurum.util.potions;

import com.norrofen.yakurum.init.YakurumEffectsInit;
import com.norrofen.yakurum.init.YakurumItem;

import java.util.Random;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.brewing.IBrewingRecipe;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import org.jetbrains.annotations.NotNull;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ArcheryKlutzBrewingRecipe implements IBrewingRecipe {

	@SubscribeEvent
	public static void init(final FMLCommonSetupEvent event) {
		event.enqueueWork(() -> {
			BrewingRecipeRegistry.addRecipe(new ArcheryKlutzBrewingRecipe());
		});
	}

	public boolean isInput(ItemStack input) {
		final Item inputItem = input.m_41720_();
		// Needs one of three Items constants, m_43579_ equal to Potions.f_43602_ and an empty
		// m_43571_ list; if any one fails, the stack is rejected.
		return (inputItem == Items.f_42589_ || inputItem == Items.f_42736_ || inputItem == Items.f_42739_)
				&& PotionUtils.m_43579_(input) == Potions.f_43602_ && PotionUtils.m_43571_(input).isEmpty();
	}

	public boolean isIngredient(@NotNull ItemStack ingredient) {
		return Ingredient.m_43927_(new ItemStack(YakurumItem.CHARGED_CREEPER_SCALE.get())).test(ingredient);
	}

	@Override
	@NotNull
	public ItemStack getOutput(@NotNull ItemStack input, @NotNull ItemStack ingredient) {
		if (isInput(input) && isIngredient(ingredient)) {
			final Random random = new Random();
			// nextInt(100) gives 0 to 99: 0 to 59 pick ARCHERY (60 in 100) and 60 to 99 pick KLUTZ
			// (40 in 100), so repeated calls on the same stacks can differ.
			@NotNull
			final Potion effect = random.nextInt(100) < 60 ? YakurumEffectsInit.ARCHERY.get()
					: YakurumEffectsInit.KLUTZ.get();
			return PotionUtils.m_43549_(new ItemStack(input.m_41720_()), effect);
		}
		// Any pair failing either check gets the ItemStack.f_41583_ constant.
		return ItemStack.f_41583_;
	}
}
