/*
 * Declares three biome tags in the "yakurum" namespace and, as a biome tag data generator, fills
 * each one with vanilla ocean or beach biomes inside addTags.
 */
package com.norrofen.yakurum.worldgen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.BiomeTagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;

import org.jetbrains.annotations.NotNull;

public class YakurumBiomeTagsProvider extends BiomeTagsProvider {

  public static final TagKey<Biome> HAS_DAMP_AND_TRITON_TEMPLE = TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("yakurum", "has_structure/damp_and_triton_temple"));
  public static final TagKey<Biome> HAS_TROPICAL_SLIME_AND_SQUID_TEMPLE = TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("yakurum", "has_structure/tropical_slime_temple"));
  public static final TagKey<Biome> HAS_KRAKEN_SPAWN_RUIN = TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("yakurum", "has_structure/kraken_spawn_ruin"));

  /**
   * The lookup future goes straight to the superclass, and "yakurum" is the namespace the
   * generated tag files belong to.
   */
  public YakurumBiomeTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> provider) {
    super(output, provider, "yakurum");
  }

  /**
   * Each tag() call returns a builder, and chained add() calls append biome keys to it. The sets
   * overlap: OCEAN is in all three tags, BEACH is only in the damp-and-triton tag, and the warm or
   * lukewarm oceans are never in the tropical-slime tag.
   */
  protected void addTags(HolderLookup.@NotNull Provider provider) {
    this.tag(HAS_DAMP_AND_TRITON_TEMPLE)
      .add(Biomes.OCEAN)
      .add(Biomes.COLD_OCEAN)
      .add(Biomes.DEEP_OCEAN)
      .add(Biomes.DEEP_COLD_OCEAN)
      .add(Biomes.WARM_OCEAN)
      .add(Biomes.LUKEWARM_OCEAN)
      .add(Biomes.DEEP_LUKEWARM_OCEAN)
      .add(Biomes.BEACH);
    
    this.tag(HAS_TROPICAL_SLIME_AND_SQUID_TEMPLE)
      .add(Biomes.OCEAN)
      .add(Biomes.COLD_OCEAN)
      .add(Biomes.DEEP_OCEAN)
      .add(Biomes.DEEP_COLD_OCEAN);

    this.tag(HAS_KRAKEN_SPAWN_RUIN)
      .add(Biomes.OCEAN)
      .add(Biomes.WARM_OCEAN)
      .add(Biomes.LUKEWARM_OCEAN)
      .add(Biomes.DEEP_LUKEWARM_OCEAN);
  }
}
