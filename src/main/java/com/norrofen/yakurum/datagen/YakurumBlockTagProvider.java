/*
 * Generates the mod's block tags during data generation, all inside addTags. The first group makes
 * each of the mod's incorrect-for-tool tags contain one whole vanilla incorrect-for tier tag. The
 * rest put the mod's blocks into vanilla and NeoForge tags for beacons, flowers, pots, walls and
 * climbing, plus the mineable and needs-tier tags. In vanilla data the needs-tier tags feed the
 * incorrect-for tags that the first group nests, so the two halves depend on each other.
 */
package com.norrofen.yakurum.datagen;

import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumTags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.data.BlockTagsProvider;

import org.jetbrains.annotations.NotNull;

public class YakurumBlockTagProvider extends BlockTagsProvider {
    public YakurumBlockTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(output, lookupProvider, "yakurum");
    }

    @Override
    protected void addTags(HolderLookup.@NotNull Provider provider) {
        // Nesting INCORRECT_FOR_NETHERITE_TOOL makes this tag hold whatever vanilla bars a
        // netherite tool from harvesting. That tag is empty in vanilla data.
        this.tag(YakurumTags.Blocks.INCORRECT_FOR_WATER_TOOL)
                .addTag(BlockTags.INCORRECT_FOR_NETHERITE_TOOL);
        this.tag(YakurumTags.Blocks.INCORRECT_FOR_POSEIDON_TOOL)
                .addTag(BlockTags.INCORRECT_FOR_NETHERITE_TOOL);

        // Vanilla's incorrect-for-iron tag includes NEEDS_DIAMOND_TOOL. SLIPPERY_OBSIDIAN_BLOCK,
        // listed there at the bottom, therefore lands in the triton, guardian, prismarine,
        // aquamarine and frostarce tags.
        this.tag(YakurumTags.Blocks.INCORRECT_FOR_TRITON_TOOL)
                .addTag(BlockTags.INCORRECT_FOR_IRON_TOOL);

        this.tag(YakurumTags.Blocks.INCORRECT_FOR_GUARDIAN_TOOL)
                .addTag(BlockTags.INCORRECT_FOR_IRON_TOOL);

        this.tag(YakurumTags.Blocks.INCORRECT_FOR_PRISMARINE_TOOL)
                .addTag(BlockTags.INCORRECT_FOR_IRON_TOOL);

        this.tag(YakurumTags.Blocks.INCORRECT_FOR_AQUAMARINE_TOOL)
                .addTag(BlockTags.INCORRECT_FOR_IRON_TOOL);
        // The stone tier also pulls in NEEDS_IRON_TOOL through vanilla's incorrect-for-stone tag.
        // For example, the aquamarine ores fall into the crystal, coral and pearl tags.
        this.tag(YakurumTags.Blocks.INCORRECT_FOR_CRYSTAL_TOOL)
                .addTag(BlockTags.INCORRECT_FOR_STONE_TOOL);
        this.tag(YakurumTags.Blocks.INCORRECT_FOR_FROSTARCE_TOOL)
                .addTag(BlockTags.INCORRECT_FOR_IRON_TOOL);
        
        // The wooden tier excludes every block in the stone, iron and diamond needs tags.
        this.tag(YakurumTags.Blocks.INCORRECT_FOR_SEA_SHELL_TOOL)
                .addTag(BlockTags.INCORRECT_FOR_WOODEN_TOOL);
        this.tag(YakurumTags.Blocks.INCORRECT_FOR_CORAL_TOOL)
                .addTag(BlockTags.INCORRECT_FOR_STONE_TOOL);
        this.tag(YakurumTags.Blocks.INCORRECT_FOR_PEARL_TOOL)
                .addTag(BlockTags.INCORRECT_FOR_STONE_TOOL);

        this.tag(BlockTags.BEACON_BASE_BLOCKS).add(
                YakurumBlocks.AQUAMARINE_BLOCK.get(),
                YakurumBlocks.CORAL_CRYSTAL_BLOCK.get(),
                YakurumBlocks.FROSTARCE_PEARL_BLOCK.get(),
                YakurumBlocks.TRITON_SCALE_BLOCK.get(),
                YakurumBlocks.WATER_DIAMOND_BLOCK.get()
        );
        // In vanilla data SMALL_FLOWERS is nested in FLOWERS, so these three count as flowers too.
        // The tall bloom is added to FLOWERS directly and to the NeoForge tall-flower tag.
        this.tag(BlockTags.SMALL_FLOWERS).add(
                YakurumBlocks.ATROSANGUINEAN_COSMOS.get(),
                YakurumBlocks.LIMEBELL.get(),
                YakurumBlocks.FROSTY_ROSE.get()
        );
        this.tag(BlockTags.FLOWERS).add(
                YakurumBlocks.INVERSIBLOOM.get()
        );
        this.tag(Tags.Blocks.FLOWERS_TALL).add(
                YakurumBlocks.INVERSIBLOOM.get()
        );
        this.tag(BlockTags.FLOWER_POTS).add(
                YakurumBlocks.POTTED_ATROSANGUINEAN_COSMOS.get(),
                YakurumBlocks.POTTED_LIMEBELL.get(),
                YakurumBlocks.POTTED_FROSTY_ROSE.get()
        );
        this.tag(BlockTags.WALLS).add(
                YakurumBlocks.DARK_PRISMARINE_WALL.get(),
                YakurumBlocks.PRISMARINE_BRICKS_WALL.get()
        );
        // A wall with this torch on top shows its central post.
        this.tag(BlockTags.WALL_POST_OVERRIDE).add(
                YakurumBlocks.BITOMINOUS_TORCH.get()
        );
        // Entities can climb this block the way they climb a ladder.
        this.tag(BlockTags.CLIMBABLE).add(
                YakurumBlocks.TROPICAL_SLIME_BLOCK.get()
        );

        // Nesting the two tags gives the silver claw everything axes and swords are efficient on,
        // without listing blocks.
        this.tag(YakurumTags.Blocks.MINEABLE_WITH_SILVER_CLAW).addTags(
                BlockTags.MINEABLE_WITH_AXE,
                BlockTags.SWORD_EFFICIENT
        );

        // Blocks left out of the needs tags below get no minimum tier from this file. Examples are
        // the walls and the chiseled prismarine.
        this.tag(BlockTags.MINEABLE_WITH_PICKAXE).add(
                YakurumBlocks.AQUAMARINE_BLOCK.get(),
                YakurumBlocks.PRISMARINE_GEM_BLOCK.get(),
                YakurumBlocks.PEARL_BLOCK.get(),
                YakurumBlocks.FROSTARCE_PEARL_BLOCK.get(),
                YakurumBlocks.CRYSTAL_BLOCK.get(),
                YakurumBlocks.CORAL_CRYSTAL_BLOCK.get(),
                YakurumBlocks.TRITON_SCALE_BLOCK.get(),
                YakurumBlocks.CORAL_PLANT.get(),
                YakurumBlocks.ANDESITE_AQUAMARINE_ORE.get(),
                YakurumBlocks.GRANITE_AQUAMARINE_ORE.get(),
                YakurumBlocks.DIORITE_AQUAMARINE_ORE.get(),
                YakurumBlocks.GUARDIAN_STATUE_BLOCK.get(),
                YakurumBlocks.NETHER_GUARDIAN_STATUE_BLOCK.get(),
                YakurumBlocks.BITOMINOUS_COAL_BLOCK.get(),
                YakurumBlocks.BITOMINOUS_COAL_ORE.get(),
                YakurumBlocks.BITOMINOUS_LANTERN.get(),
                YakurumBlocks.CRYSTAL_ORE.get(),
                YakurumBlocks.DEEPSLATE_CRYSTAL_ORE.get(),
                YakurumBlocks.WATER_DIAMOND_BLOCK.get(),
                YakurumBlocks.SLIPPERY_OBSIDIAN_BLOCK.get(),
                YakurumBlocks.SEA_SHELL_BLOCK.get(),
                YakurumBlocks.SEA_SHELL_FULL_BLOCK.get(),
                YakurumBlocks.GUARDIAN_BLOCK.get(),
                YakurumBlocks.DARK_PRISMARINE_WALL.get(),
                YakurumBlocks.PRISMARINE_BRICKS_WALL.get(),
                YakurumBlocks.POSEIDON_STATUE.get(),
                YakurumBlocks.CHISELED_DARK_PRISMARINE.get(),
                YakurumBlocks.CHISELED_PRISMARINE.get(),
                YakurumBlocks.CHISELED_PRISMARINE_BRICKS.get(),
                YakurumBlocks.KRAKEN_SPAWN_BLOCK.get(),
                YakurumBlocks.SEA_PEDESTAL.get(),
                YakurumBlocks.SEA_KING_STAR.get(),
                YakurumBlocks.SEA_KING_PEDESTAL.get()
        );

        // The wet sponge is a separate block, so it needs its own entry.
        this.tag(BlockTags.MINEABLE_WITH_HOE).add(
                YakurumBlocks.ULTRA_SPONGE.get(),
                YakurumBlocks.WET_ULTRA_SPONGE.get()
        );

        // For example, CRYSTAL_ORE here lands in INCORRECT_FOR_SEA_SHELL_TOOL through the wooden
        // tier above.
        this.tag(BlockTags.NEEDS_STONE_TOOL).add(
                YakurumBlocks.PEARL_BLOCK.get(),
                YakurumBlocks.CRYSTAL_BLOCK.get(),
                YakurumBlocks.CORAL_PLANT.get(),
                YakurumBlocks.CORAL_CRYSTAL_BLOCK.get(),
                YakurumBlocks.CRYSTAL_ORE.get(),
                YakurumBlocks.DEEPSLATE_CRYSTAL_ORE.get(),
                YakurumBlocks.BITOMINOUS_COAL_ORE.get(),
                YakurumBlocks.BITOMINOUS_COAL_BLOCK.get(),
                YakurumBlocks.TRITON_SCALE_BLOCK.get()
        );

        // These end up in the crystal, coral, pearl and sea shell incorrect tags through the stone
        // tier.
        this.tag(BlockTags.NEEDS_IRON_TOOL).add(
                YakurumBlocks.AQUAMARINE_BLOCK.get(),
                YakurumBlocks.PRISMARINE_GEM_BLOCK.get(),
                YakurumBlocks.FROSTARCE_PEARL_BLOCK.get(),
                YakurumBlocks.ANDESITE_AQUAMARINE_ORE.get(),
                YakurumBlocks.GRANITE_AQUAMARINE_ORE.get(),
                YakurumBlocks.DIORITE_AQUAMARINE_ORE.get(),
                YakurumBlocks.WATER_DIAMOND_BLOCK.get(),
                YakurumBlocks.POSEIDON_STATUE.get(),
                YakurumBlocks.GUARDIAN_BLOCK.get(),
                YakurumBlocks.SEA_KING_STAR.get(),
                YakurumBlocks.SEA_KING_PEDESTAL.get()
        );

        // As the only diamond-tier block, it falls into every mod incorrect tag except the water
        // and Poseidon ones.
        this.tag(BlockTags.NEEDS_DIAMOND_TOOL).add(
                YakurumBlocks.SLIPPERY_OBSIDIAN_BLOCK.get()
        );
    }
}
