/*
 * Adds the sea treasurer point-of-interest key to the vanilla acquirable_job_site tag, the tag
 * villagers use to find a workplace they can claim.
 */
package com.norrofen.yakurum.datagen;

import com.norrofen.yakurum.init.YakurumVillagerProfessions;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.KeyTagProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.PoiTypeTags;
import net.minecraft.world.entity.ai.village.poi.PoiType;

import org.jetbrains.annotations.NotNull;

public class YakurumPoiTagsProvider extends KeyTagProvider<PoiType> {

	public YakurumPoiTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
		super(output, Registries.POINT_OF_INTEREST_TYPE, lookupProvider, "yakurum");
	}

	@Override
	protected void addTags(@NotNull HolderLookup.Provider provider) {
		// The key is rebuilt from the id string of YakurumVillagerProfessions.SEA_TREASURER, so it
		// only matches a point-of-interest type registered under that same id.
		ResourceKey<PoiType> seaTreasurerPoiKey = ResourceKey.create(Registries.POINT_OF_INTEREST_TYPE, ResourceLocation.parse(YakurumVillagerProfessions.SEA_TREASURER.getRegisteredName()));

		this.tag(PoiTypeTags.ACQUIRABLE_JOB_SITE).add(seaTreasurerPoiKey);
	}
}
