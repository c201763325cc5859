/*
 * Generates enchantment tag data during data generation, under the yakurum namespace. It fills two
 * mod tags with vanilla enchantments and sorts the mod's own enchantments into the vanilla
 * treasure and non-treasure tags.
 */
package com.norrofen.yakurum.datagen;

import com.norrofen.yakurum.enchantment.YakurumEnchantments;
import com.norrofen.yakurum.init.YakurumTags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.EnchantmentTagsProvider;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.item.enchantment.Enchantments;

import org.jetbrains.annotations.NotNull;

public class YakurumEnchantmentsTagProvider extends EnchantmentTagsProvider {

    public YakurumEnchantmentsTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        // Passes yakurum as the mod id, which is the namespace of the tags this provider writes.
        super(output, lookupProvider, "yakurum");
    }

    @Override
    protected void addTags(HolderLookup.@NotNull Provider provider) {

        tag(YakurumTags.Enchantments.YAKURUM_HARPOON_CROSSBOW).add(Enchantments.POWER, Enchantments.PUNCH, Enchantments.PIERCING, Enchantments.QUICK_CHARGE);
        tag(YakurumTags.Enchantments.YAKURUM_AQUATIC_BOWS).add(Enchantments.POWER, Enchantments.PUNCH, Enchantments.INFINITY);

        // addOptional writes each entry with required set to false, so a mod enchantment that is
        // missing does not make the whole tag fail to load.
        tag(EnchantmentTags.NON_TREASURE).addOptional(YakurumEnchantments.AQUATIC_ASPECT).addOptional(YakurumEnchantments.ARCTIC_ASPECT).addOptional(YakurumEnchantments.HYDROEFFICIENCY).addOptional(YakurumEnchantments.BLAST_ARROW);

        tag(EnchantmentTags.TREASURE).addOptional(YakurumEnchantments.MARITIME_RESTORATION).addOptional(YakurumEnchantments.FROSTBITE);

    }
}
