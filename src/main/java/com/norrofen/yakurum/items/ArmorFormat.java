/*
 * Maps any ItemStack to Rarity.EPIC without reading the stack at all.
 */
package com.norrofen.yakurum.items;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public interface ArmorFormat {
	public static Rarity getRarity(ItemStack stack) {
		return Rarity.EPIC;
	  }
}
