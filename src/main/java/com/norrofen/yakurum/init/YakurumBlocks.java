/*
 * Registers every Yakurum block in one deferred block register and, for most of them, a same-named
 * BlockItem in YakurumItems.ITEMS. The static fields only queue factories when the class loads;
 * each factory runs later, when the registry event fires, in the order the fields were added. This
 * order is what lets later factories call get() on earlier entries, as the wall torch and the
 * flower pots do. The registerBlock overloads pair a block with an item and may give that item a
 * rarity, while registerOnlyBlock adds the block alone. register must attach BLOCKS to the mod
 * event bus, or no entry here ever resolves.
 */
package com.norrofen.yakurum.init;

import com.norrofen.yakurum.YakurumEnumExtensions;
import com.norrofen.yakurum.YakurumMod;
import com.norrofen.yakurum.blocks.ClamBlock;
import com.norrofen.yakurum.blocks.CoralPlantBlock;
import com.norrofen.yakurum.blocks.FishTankBlock;
import com.norrofen.yakurum.blocks.FrostyRose;
import com.norrofen.yakurum.blocks.GuardianBlock;
import com.norrofen.yakurum.blocks.InversiBloom;
import com.norrofen.yakurum.blocks.KrakenSpawnBlock;
import com.norrofen.yakurum.blocks.PrismarineLamp;
import com.norrofen.yakurum.blocks.SeaKingStarBlock;
import com.norrofen.yakurum.blocks.SeaShellBlock;
import com.norrofen.yakurum.blocks.SlipperyObsidian;
import com.norrofen.yakurum.blocks.TemporalRainbowGlassBlock;
import com.norrofen.yakurum.blocks.TropicalSlimeBlock;
import com.norrofen.yakurum.blocks.abyssal_altar.AbyssalAltarBlock;
import com.norrofen.yakurum.blocks.bitominous.BitominousCoalOre;
import com.norrofen.yakurum.blocks.bitominous.BitominousLanternBlock;
import com.norrofen.yakurum.blocks.bitominous.BitominousTorchBlock;
import com.norrofen.yakurum.blocks.bitominous.WallBitominousTorchBlock;
import com.norrofen.yakurum.blocks.fluid.TemporalWaterBlock;
import com.norrofen.yakurum.blocks.sea_king_pedestal.SeaKingPedestalBlock;
import com.norrofen.yakurum.blocks.sea_lantern.SeaLanternChestBlock;
import com.norrofen.yakurum.blocks.sea_lantern.SeaLanternCraftingTable;
import com.norrofen.yakurum.blocks.sea_lantern.SeaLanternFurnace;
import com.norrofen.yakurum.blocks.sea_pedestal.SeaPedestalBlock;
import com.norrofen.yakurum.blocks.statues.GuardianStatueBlock;
import com.norrofen.yakurum.blocks.statues.NetherGuardianStatueBlock;
import com.norrofen.yakurum.blocks.statues.PoseidonStatueBlock;
import com.norrofen.yakurum.blocks.ultra_sponge.UltraSponge;
import com.norrofen.yakurum.blocks.ultra_sponge.WetUltraSponge;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class YakurumBlocks {
    /**
     * Each entry below lands under the "yakurum" namespace. Calling get() on any DeferredBlock
     * before the registry event has run throws, because the holder is not bound yet.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("yakurum");

    /**
     * strength(4.75f, 4) sets a destroy time of 4.75 and an explosion resistance of 4. Because of
     * requiresCorrectToolForDrops, breaking the block with the wrong tool yields no drop. The
     * other gem and storage blocks follow the same pattern.
     */
    public static final DeferredBlock<Block> AQUAMARINE_BLOCK = registerBlock("aquamarine_block", Block::new,
            BlockBehaviour.Properties.of()
                    .strength(4.75f, 4)
                    .sound(SoundType.STONE)
                    .requiresCorrectToolForDrops()
                    .mapColor(MapColor.COLOR_BLUE));
    /**
     * The later explosionResistance(1) replaces the 4 from strength, so the last call wins. The
     * result takes as long to mine as AQUAMARINE_BLOCK but has a resistance of only 1.
     */
    public static final DeferredBlock<Block> PRISMARINE_GEM_BLOCK = registerBlock("prismarine_gem_block", Block::new,
            BlockBehaviour.Properties.of()
                    .strength(4.75f, 4)
                    .sound(SoundType.STONE)
                    .requiresCorrectToolForDrops()
                    .explosionResistance(1)
                    .mapColor(MapColor.DIAMOND));
    public static final DeferredBlock<Block> CRYSTAL_BLOCK = registerBlock("crystal_gem_block", Block::new,
            BlockBehaviour.Properties.of()
                    .strength(4.5f, 4)
                    .sound(SoundType.STONE)
                    .requiresCorrectToolForDrops()
                    .mapColor(MapColor.COLOR_LIGHT_GREEN));
    /**
     * DropExperienceBlock rolls UniformInt.of(2, 5) each time the block is broken, giving 2, 3, 4
     * or 5 experience with both ends included. Vanilla gives none when the block is mined with
     * silk touch.
     */
    public static final DeferredBlock<Block> CRYSTAL_ORE = registerBlock("crystal_ore",
            (properties) -> new DropExperienceBlock(UniformInt.of(2, 5), properties),
            BlockBehaviour.Properties.of()
                    .strength(3.5f, 4)
                    .sound(SoundType.STONE)
                    .requiresCorrectToolForDrops()
                    .mapColor(MapColor.STONE));
    /**
     * ofFullCopy(Blocks.DEEPSLATE) brings in deepslate's hardness, resistance and sound, so no
     * strength call is needed. Only the tool rule and the map colour are set again.
     */
    public static final DeferredBlock<Block> DEEPSLATE_CRYSTAL_ORE = registerBlock("deepslate_crystal_ore",
            (properties) -> new DropExperienceBlock(UniformInt.of(2, 5), properties),
            BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE)
                    .requiresCorrectToolForDrops()
                    .mapColor(MapColor.DEEPSLATE));
    public static final DeferredBlock<Block> PEARL_BLOCK = registerBlock("pearl_block", Block::new,
            BlockBehaviour.Properties.of()
                    .strength(4, 4)
                    .sound(SoundType.STONE)
                    .requiresCorrectToolForDrops()
                    .mapColor(MapColor.COLOR_LIGHT_GRAY));
    public static final DeferredBlock<Block> FROSTARCE_PEARL_BLOCK = registerBlock("frostarce_pearl_block", Block::new,
            BlockBehaviour.Properties.of()
                    .strength(4.25f, 4)
                    .sound(SoundType.STONE)
                    .requiresCorrectToolForDrops()
                    .mapColor(MapColor.COLOR_LIGHT_BLUE));
    public static final DeferredBlock<Block> CORAL_CRYSTAL_BLOCK = registerBlock("coral_crystal_block", Block::new,
            BlockBehaviour.Properties.of()
                    .strength(3, 4)
                    .sound(SoundType.STONE)
                    .requiresCorrectToolForDrops()
                    .mapColor(MapColor.COLOR_LIGHT_BLUE));
    /**
     * GLASS sound plus noOcclusion means the block does not hide the faces of its neighbours, so
     * adjacent blocks still render through it.
     */
    public static final DeferredBlock<Block> WATER_DIAMOND_BLOCK = registerBlock("water_diamond_block", Block::new,
            BlockBehaviour.Properties.of()
                    .strength(4.5f, 4)
                    .sound(SoundType.GLASS)
                    .requiresCorrectToolForDrops()
                    .noOcclusion()
                    .mapColor(MapColor.COLOR_LIGHT_BLUE));
    /**
     * There is no requiresCorrectToolForDrops here, so the block drops its item whether it is
     * broken by hand or with any tool. The sound is left at the Properties default.
     */
    public static final DeferredBlock<Block> SEA_SHELL_FULL_BLOCK = registerBlock("sea_shell_block", Block::new,
            BlockBehaviour.Properties.of()
                    .strength(1.1f, 1)
                    .mapColor(MapColor.COLOR_ORANGE));
    /**
     * The three aquamarine ores roll 3..7 experience, a higher range than the crystal ores' 2..5.
     * Each one copies its host stone's properties and then restates the sound and the tool rule.
     */
    public static final DeferredBlock<Block> DIORITE_AQUAMARINE_ORE = registerBlock("diorite_aquamarine_ore",
            (properties) -> new DropExperienceBlock(UniformInt.of(3, 7), properties),
            BlockBehaviour.Properties.ofFullCopy(Blocks.DIORITE)
                    .sound(SoundType.STONE)
                    .requiresCorrectToolForDrops()
                    .mapColor(MapColor.QUARTZ));
    public static final DeferredBlock<Block> GRANITE_AQUAMARINE_ORE = registerBlock("granite_aquamarine_ore",
            (properties) -> new DropExperienceBlock(UniformInt.of(3, 7), properties),
            BlockBehaviour.Properties.ofFullCopy(Blocks.GRANITE)
                    .sound(SoundType.STONE)
                    .requiresCorrectToolForDrops()
                    .mapColor(MapColor.DIRT));
    public static final DeferredBlock<Block> ANDESITE_AQUAMARINE_ORE = registerBlock("andesite_aquamarine_ore",
            (properties) -> new DropExperienceBlock(UniformInt.of(3, 7), properties),
            BlockBehaviour.Properties.ofFullCopy(Blocks.ANDESITE)
                    .sound(SoundType.STONE)
                    .requiresCorrectToolForDrops()
                    .mapColor(MapColor.STONE));

    /**
     * The four-argument overload is chosen here, so the item gets YAKURUM_SEASHELL's value as its
     * rarity. noCollission lets entities walk through the shell, and offsetType XZ shifts its
     * model sideways by an amount derived from its position, as with grass and flowers.
     */
    public static final DeferredBlock<SeaShellBlock> SEA_SHELL_BLOCK = registerBlock("sea_shell", SeaShellBlock::new,
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_ORANGE)
                    .strength(0.1F, 0.1f)
                    .sound(SoundType.STONE)
                    .offsetType(BlockBehaviour.OffsetType.XZ)
                    .noCollission(), YakurumEnumExtensions.YAKURUM_SEASHELL.getValue());

    /**
     * This overload takes no Properties, so the lambda edits the starting properties the register
     * hands in and then builds ClamBlock with a 3..7 range. The last argument chooses between the
     * three-argument overloads by its type.
     */
    public static final DeferredBlock<ClamBlock> CLAM_BLOCK = registerBlock("clam", (properties) -> {
        return new ClamBlock(UniformInt.of(3, 7), properties.mapColor(MapColor.TERRACOTTA_PURPLE)
                .strength(0.1F, 0.1f)
                .sound(SoundType.STONE)
                .offsetType(BlockBehaviour.OffsetType.XZ)
                .noCollission());
    }, YakurumEnumExtensions.YAKURUM_CLAM.getValue());

    /**
     * This is a block with no item of its own. Its light is a constant 14 whatever the state.
     * ignitedByLava lets nearby lava set it alight, and PushReaction.DESTROY breaks it when a
     * piston pushes it.
     */
    public static final DeferredBlock<Block> BITOMINOUS_TORCH = registerOnlyBlock("bitominous_torch",
            (properties) -> new BitominousTorchBlock(
                    properties.noCollission().instabreak().lightLevel((state) -> 14).sound(SoundType.WOOD).pushReaction(PushReaction.DESTROY).ignitedByLava()));

    /**
     * The wall torch factory below throws away the properties it is given, so this key must be set
     * by hand. It has to name the same entry the register creates for "wall_bitominous_torch",
     * which means YakurumMod.identifier must build ids in the "yakurum" namespace.
     */
    static ResourceKey<Block> wallBitominousTorchId = ResourceKey.create(Registries.BLOCK, YakurumMod.identifier("wall_bitominous_torch"));

    /**
     * The wall variant copies the vanilla torch's properties, not the standing torch's, and stamps
     * its own key with setId. overrideLootTable and overrideDescription make it drop and be named
     * like BITOMINOUS_TORCH. Calling BITOMINOUS_TORCH.get() inside the factory only works because
     * that field was added to BLOCKS first. Swapping the two fields would make get() throw during
     * registration.
     */
    public static final DeferredBlock<Block> WALL_BITOMINOUS_TORCH = registerOnlyBlock("wall_bitominous_torch",
            (properties) -> new WallBitominousTorchBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.TORCH).ignitedByLava().overrideLootTable(YakurumBlocks.BITOMINOUS_TORCH.get().getLootTable())
                    .overrideDescription(YakurumBlocks.BITOMINOUS_TORCH.get().getDescriptionId()).setId(wallBitominousTorchId)));

    /**
     * strength(3.5F) with one argument sets both destroy time and resistance to 3.5. forceSolidOn
     * makes the block report itself as solid even though its shape is not a full cube.
     */
    public static final DeferredBlock<Block> BITOMINOUS_LANTERN = registerBlock("bitominous_lantern",
            (properties) -> new BitominousLanternBlock(
                    properties.mapColor(MapColor.METAL).forceSolidOn().requiresCorrectToolForDrops().strength(3.5F).sound(SoundType.LANTERN).lightLevel((blockState) -> {
                        return 15;
                    }).noOcclusion().pushReaction(PushReaction.DESTROY)));
    public static final DeferredBlock<Block> BITOMINOUS_COAL_BLOCK = registerBlock("bitominous_coal_block", Block::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.COAL_BLOCK)
                    .requiresCorrectToolForDrops()
                    .mapColor(MapColor.TERRACOTTA_GREEN));
    /**
     * The copied coal ore values are partly replaced by strength(3.5f, 4). BitominousCoalOre
     * receives the same 2..5 experience range used by the crystal ores.
     */
    public static final DeferredBlock<Block> BITOMINOUS_COAL_ORE = registerBlock("bitominous_coal_ore",
            (properties) -> new BitominousCoalOre(UniformInt.of(2, 5), properties),
            BlockBehaviour.Properties.ofFullCopy(Blocks.COAL_ORE)
                    .strength(3.5f, 4));
    /**
     * Without requiresCorrectToolForDrops, this block drops from any tool, unlike the gem blocks
     * above.
     */
    public static final DeferredBlock<Block> TRITON_SCALE_BLOCK = registerBlock("triton_scale_block", Block::new,
            BlockBehaviour.Properties.of()
                    .strength(3, 2)
                    .sound(SoundType.GLASS)
                    .mapColor(MapColor.TERRACOTTA_CYAN));
    /**
     * strength(40, 900) replaces the hardness and resistance copied from obsidian. A friction of
     * 1.125 is above the default 0.6 and above ice's 0.98, so anything sliding on this block keeps
     * more of its speed than on ice.
     */
    public static final DeferredBlock<Block> SLIPPERY_OBSIDIAN_BLOCK = registerBlock("slippery_obsidian", SlipperyObsidian::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.OBSIDIAN)
                    .requiresCorrectToolForDrops()
                    .strength(40, 900).friction(1.125f).mapColor(MapColor.COLOR_BLACK));
    /**
     * CoralPlantBlock is given a 2..5 experience range, alongside noOcclusion so its neighbours
     * keep rendering.
     */
    public static final DeferredBlock<Block> CORAL_PLANT = registerBlock("coral_plant",
            (properties) -> new CoralPlantBlock(UniformInt.of(2, 5), properties),
            BlockBehaviour.Properties.of()
                    .strength(5, 4)
                    .noOcclusion()
                    .sound(SoundType.STONE)
                    .requiresCorrectToolForDrops()
                    .mapColor(MapColor.COLOR_RED));
    public static final DeferredBlock<Block> SEA_KING_STAR = registerBlock("sea_king_star", SeaKingStarBlock::new,
            BlockBehaviour.Properties.of()
                    .strength(6, 5)
                    .noOcclusion()
                    .sound(SoundType.STONE)
                    .requiresCorrectToolForDrops()
                    .mapColor(MapColor.COLOR_ORANGE));
    /**
     * The resistance of 3 set by strength is immediately lowered to 1 by explosionResistance, just
     * as with PRISMARINE_GEM_BLOCK.
     */
    public static final DeferredBlock<Block> KRAKEN_SPAWN_BLOCK = registerBlock("kraken_spawn_block", KrakenSpawnBlock::new,
            BlockBehaviour.Properties.of()
                    .strength(5, 3)
                    .sound(SoundType.STONE)
                    .requiresCorrectToolForDrops()
                    .explosionResistance(1)
                    .mapColor(MapColor.TERRACOTTA_PURPLE));
    /**
     * Both sponges keep everything from their vanilla counterparts except the map colour.
     */
    public static final DeferredBlock<Block> ULTRA_SPONGE = registerBlock("ultra_sponge", UltraSponge::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.SPONGE)
                    .mapColor(MapColor.COLOR_PURPLE));
    public static final DeferredBlock<Block> WET_ULTRA_SPONGE = registerBlock("wet_ultra_sponge", WetUltraSponge::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.WET_SPONGE)
                    .mapColor(MapColor.COLOR_PURPLE));

    /**
     * FlowerBlock takes a status effect and a duration of 16, which vanilla uses for suspicious
     * stew. The flower properties here recur for LIMEBELL, FROSTY_ROSE and INVERSIBLOOM: no
     * collision, instant break, grass sound, sideways offset and destroyed by pistons.
     */
    public static final DeferredBlock<FlowerBlock> ATROSANGUINEAN_COSMOS = registerBlock("atrosanguinean_cosmos",
            (properties) -> new FlowerBlock(YakurumEffects.CLIMB_EFFECT, 16, properties.mapColor(MapColor.PLANT).noCollission().instabreak().sound(SoundType.GRASS).offsetType(BlockBehaviour.OffsetType.XZ).pushReaction(PushReaction.DESTROY)));

    /**
     * The pot factory resolves ATROSANGUINEAN_COSMOS.get() at registration time. That only works
     * because the flower was added to BLOCKS before its pot. Unlike the flowers' potted forms in
     * vanilla, the pot also gets an item, because registerBlock is used.
     */
    public static final DeferredBlock<Block> POTTED_ATROSANGUINEAN_COSMOS = registerBlock("potted_atrosanguinean_cosmos",
            (properties) -> new FlowerPotBlock(YakurumBlocks.ATROSANGUINEAN_COSMOS.get(), properties), flowerPotProperties());

    public static final DeferredBlock<FlowerBlock> LIMEBELL = registerBlock("limebell",
            (properties) -> new FlowerBlock(MobEffects.LUCK, 16, properties.mapColor(MapColor.PLANT).noCollission().instabreak().sound(SoundType.GRASS).offsetType(BlockBehaviour.OffsetType.XZ).pushReaction(PushReaction.DESTROY)));

    public static final DeferredBlock<Block> POTTED_LIMEBELL = registerBlock("potted_limebell",
            (properties) -> new FlowerPotBlock(YakurumBlocks.LIMEBELL.get(), properties), flowerPotProperties());

    /**
     * FrostyRose is given a duration of 32, twice that of the other two effect flowers.
     */
    public static final DeferredBlock<FlowerBlock> FROSTY_ROSE = registerBlock("frosty_rose",
            (properties) -> new FrostyRose(YakurumEffects.FREEZE_EFFECT, 32, properties.mapColor(MapColor.PLANT).noCollission().instabreak().sound(SoundType.GRASS).offsetType(BlockBehaviour.OffsetType.XZ).pushReaction(PushReaction.DESTROY)));

    public static final DeferredBlock<Block> POTTED_FROSTY_ROSE = registerBlock("potted_frosty_rose",
            (properties) -> new FlowerPotBlock(FROSTY_ROSE.get(), properties), flowerPotProperties());

    public static final DeferredBlock<Block> INVERSIBLOOM = registerBlock("inversibloom",
            (properties) -> new InversiBloom(properties.mapColor(MapColor.PLANT).noCollission().instabreak().sound(SoundType.GRASS).offsetType(BlockBehaviour.OffsetType.XZ).pushReaction(PushReaction.DESTROY)));

    /**
     * noCollission means entities pass through this block instead of standing on it.
     */
    public static final DeferredBlock<Block> TROPICAL_SLIME_BLOCK = registerBlock("tropical_slime_block", TropicalSlimeBlock::new,
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_LIGHT_BLUE)
                    .sound(SoundType.SLIME_BLOCK)
                    .noCollission());

    /**
     * forceSolidOn keeps both walls counted as solid, even though a wall's shape is not a full
     * cube.
     */
    public static final DeferredBlock<WallBlock> PRISMARINE_BRICKS_WALL = registerBlock("prismarine_bricks_wall", WallBlock::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.PRISMARINE_BRICKS)
                    .forceSolidOn());
    public static final DeferredBlock<WallBlock> DARK_PRISMARINE_WALL = registerBlock("dark_prismarine_wall", WallBlock::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.DARK_PRISMARINE)
                    .forceSolidOn());
    /**
     * All three chiseled variants copy Blocks.PRISMARINE, including the dark one, and all three
     * take the same light-gray map colour.
     */
    public static final DeferredBlock<Block> CHISELED_PRISMARINE = registerBlock("chiseled_prismarine", Block::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.PRISMARINE)
                    .requiresCorrectToolForDrops()
                    .mapColor(MapColor.COLOR_LIGHT_GRAY));
    public static final DeferredBlock<Block> CHISELED_PRISMARINE_BRICKS = registerBlock("chiseled_prismarine_bricks", Block::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.PRISMARINE)
                    .requiresCorrectToolForDrops()
                    .mapColor(MapColor.COLOR_LIGHT_GRAY));
    public static final DeferredBlock<Block> CHISELED_DARK_PRISMARINE = registerBlock("chiseled_dark_prismarine", Block::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.PRISMARINE)
                    .requiresCorrectToolForDrops()
                    .mapColor(MapColor.COLOR_LIGHT_GRAY));

    /**
     * The light level is not a constant here: PrismarineLamp.litBlockEmission() supplies the
     * per-state function that sets how much light each state emits.
     */
    public static final DeferredBlock<Block> PRISMARINE_LAMP = registerBlock("prismarine_lamp", PrismarineLamp::new,
            BlockBehaviour.Properties.of()
                    .lightLevel(PrismarineLamp.litBlockEmission())
                    .strength(0.5f, 0.6f)
                    .sound(SoundType.GLASS)
                    .mapColor(MapColor.COLOR_LIGHT_GRAY));

    /**
     * This block is registered without an item.
     */
    public static final DeferredBlock<Block> GUARDIAN_BLOCK = registerOnlyBlock("guardian_block", GuardianBlock::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.PRISMARINE)
                    .requiresCorrectToolForDrops()
                    .mapColor(MapColor.DIAMOND));


    public static final DeferredBlock<GuardianStatueBlock> GUARDIAN_STATUE_BLOCK = registerBlock("guardian_statue", GuardianStatueBlock::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.STONE));

    public static final DeferredBlock<NetherGuardianStatueBlock> NETHER_GUARDIAN_STATUE_BLOCK = registerBlock("nether_guardian_statue", NetherGuardianStatueBlock::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.NETHER_BRICKS)
                    .mapColor(MapColor.NETHER)
                    .sound(SoundType.NETHER_BRICKS));

    /**
     * The Rarity argument affects only the BlockItem's rarity. The statue copies the gold block's
     * strength but is destroyed rather than moved when a piston pushes it.
     */
    public static final DeferredBlock<PoseidonStatueBlock> POSEIDON_STATUE = registerBlock("poseidon_statue", PoseidonStatueBlock::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.GOLD_BLOCK)
                    .mapColor(MapColor.COLOR_ORANGE)
                    .sound(SoundType.METAL)
                    .pushReaction(PushReaction.DESTROY), Rarity.EPIC);

    /**
     * The never predicate makes the block neither suffocate entities inside it nor darken the view
     * from inside it. Together with noOcclusion, this lets it behave as see-through glass. No item
     * is registered for it.
     */
    public static final DeferredBlock<Block> TEMPORAL_RAINBOW_GLASS = registerOnlyBlock("temporal_rainbow_glass", TemporalRainbowGlassBlock::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)
                    .noOcclusion()
                    .instabreak()
                    .isSuffocating(YakurumBlocks::never)
                    .isViewBlocking(YakurumBlocks::never)
                    .pushReaction(PushReaction.DESTROY)
                    .mapColor(MapColor.TERRACOTTA_GREEN));

    /**
     * The altar and the king pedestal get EPIC items, while SEA_PEDESTAL below gets RARE.
     */
    public static final DeferredBlock<Block> ABYSSAL_ALTAR = registerBlock("abyssal_altar", AbyssalAltarBlock::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.PRISMARINE)
                    .noOcclusion(), Rarity.EPIC);
    public static final DeferredBlock<Block> SEA_PEDESTAL = registerBlock("sea_pedestal", SeaPedestalBlock::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.PRISMARINE)
                    .noOcclusion(), Rarity.RARE);
    public static final DeferredBlock<Block> SEA_KING_PEDESTAL = registerBlock("sea_king_pedestal", SeaKingPedestalBlock::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.GOLD_BLOCK)
                    .noOcclusion(), Rarity.EPIC);
    /**
     * Copying Blocks.SEA_LANTERN carries over the sea lantern's light emission and sound to all
     * three sea lantern blocks.
     */
    public static final DeferredBlock<Block> SEA_LANTERN_CRAFTING_TABLE = registerBlock("sea_lantern_crafting_table", SeaLanternCraftingTable::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.SEA_LANTERN)
                    .mapColor(MapColor.QUARTZ));
    public static final DeferredBlock<Block> SEA_LANTERN_FURNACE = registerBlock("sea_lantern_furnace", SeaLanternFurnace::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.SEA_LANTERN)
                    .mapColor(MapColor.QUARTZ));
    public static final DeferredBlock<Block> SEA_LANTERN_CHEST = registerBlock("sea_lantern_chest", SeaLanternChestBlock::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.SEA_LANTERN)
                    .mapColor(MapColor.QUARTZ));
    /**
     * The single-argument strength(3.5f) replaces both the destroy time and the resistance copied
     * from the beacon.
     */
    public static final DeferredBlock<Block> FISH_TANK_BLOCK = registerBlock("fish_tank_block", FishTankBlock::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.BEACON)
                    .strength(3.5f)
                    .noOcclusion()
                    .requiresCorrectToolForDrops());

    /**
     * The block is marked as a liquid and as replaceable, so placing another block into it
     * overwrites it. noLootTable means breaking it drops nothing. No item is registered for it.
     */
    public static final DeferredBlock<Block> TEMPORAL_WATER = registerOnlyBlock("temporal_water", TemporalWaterBlock::new,
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.WATER)
                    .noCollission()
                    .noLootTable()
                    .liquid()
                    .pushReaction(PushReaction.IGNORE)
                    .sound(SoundType.EMPTY)
                    .replaceable());



    /**
     * Starts from the register's default properties, which the factory is free to modify. Every
     * registerBlock overload also queues an item with the same name, so the block and its item
     * share one id path.
     */
    private static <T extends Block> DeferredBlock<T> registerBlock(String name, Function<BlockBehaviour.Properties, T> function) {
        DeferredBlock<T> toReturn = BLOCKS.registerBlock(name, function);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    /**
     * The register records the block's key on the given properties before calling the factory. For
     * that reason each entry passes its own freshly built Properties.
     */
    private static <T extends Block> DeferredBlock<T> registerBlock(String name, Function<BlockBehaviour.Properties, T> function, BlockBehaviour.Properties properties) {
        DeferredBlock<T> toReturn = BLOCKS.registerBlock(name, function, properties);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    /**
     * Like the three-argument form, except that the item also gets the given rarity. The rarity
     * has no effect on the block itself.
     */
    private static <T extends Block> DeferredBlock<T> registerBlock(String name, Function<BlockBehaviour.Properties, T> function, BlockBehaviour.Properties properties, Rarity rarity) {
        DeferredBlock<T> toReturn = BLOCKS.registerBlock(name, function, properties);
        registerBlockItem(name, toReturn, rarity);
        return toReturn;
    }

    /**
     * This overload takes no Properties, so the factory must add its own settings to the defaults,
     * as CLAM_BLOCK does.
     */
    private static <T extends Block> DeferredBlock<T> registerBlock(String name, Function<BlockBehaviour.Properties, T> function, Rarity rarity) {
        DeferredBlock<T> toReturn = BLOCKS.registerBlock(name, function);
        registerBlockItem(name, toReturn, rarity);
        return toReturn;
    }
    /**
     * Registers the block only and creates no item, for blocks that should not appear as their own
     * item here.
     */
    private static <T extends Block> DeferredBlock<T> registerOnlyBlock(String name, Function<BlockBehaviour.Properties, T> function) {
        return BLOCKS.registerBlock(name, function);
    }

    private static <T extends Block> DeferredBlock<T> registerOnlyBlock(String name, Function<BlockBehaviour.Properties, T> function, BlockBehaviour.Properties properties) {
        return BLOCKS.registerBlock(name, function, properties);
    }

    /**
     * block.get() sits inside the item factory, so it runs only when the items registry fires,
     * after the blocks exist. useBlockDescriptionPrefix gives the item the block's description id,
     * so one translation key names both.
     */
    private static <T extends Block> void registerBlockItem(String name, DeferredBlock<T> block) {
        YakurumItems.ITEMS.registerItem(name, (properties) -> {
            return new BlockItem(block.get(), properties.useBlockDescriptionPrefix());
        });
    }

    /**
     * The same as the overload above, with the rarity set on the item properties as well.
     */
    private static <T extends Block> void registerBlockItem(String name, DeferredBlock<T> block, Rarity rarity) {
        YakurumItems.ITEMS.registerItem(name, (properties) -> {
            return new BlockItem(block.get(), properties.useBlockDescriptionPrefix().rarity(rarity));
        });
    }

    /**
     * Returns a new Properties on every call, because the register writes each block's key onto
     * the instance it receives. The three pots therefore must not share one. The pots break
     * instantly, hide no neighbouring faces and are destroyed by pistons.
     */
    private static BlockBehaviour.Properties flowerPotProperties() {
        return BlockBehaviour.Properties.of().instabreak().noOcclusion().pushReaction(PushReaction.DESTROY);
    }

    /**
     * The signature matches the block-state predicate that isSuffocating and isViewBlocking
     * expect, so a method reference can be passed directly.
     */
    private static boolean never(BlockState state, BlockGetter blockGetter, BlockPos pos) {
        return false;
    }

    /**
     * Call this once with the mod event bus while the mod is being constructed. It registers only
     * the blocks; the BlockItems queued above sit in YakurumItems.ITEMS, which needs its own
     * registration.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
