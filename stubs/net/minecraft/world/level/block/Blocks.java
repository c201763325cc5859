// Stand-in for Minecraft: the vanilla blocks the mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.piston.PistonBaseBlock;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().noCollission().noLootTable().replaceable()) {
        @Override
        protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
            return Shapes.empty();
        }
    });
    public static final Block STONE = register("stone", new Block(Properties.of().mapColor(MapColor.STONE).strength(1.5F, 6.0F).requiresCorrectToolForDrops()));
    public static final Block GRANITE = register("granite", new Block(Properties.of().mapColor(MapColor.DIRT).strength(1.5F, 6.0F).requiresCorrectToolForDrops()));
    public static final Block DIORITE = register("diorite", new Block(Properties.of().mapColor(MapColor.QUARTZ).strength(1.5F, 6.0F).requiresCorrectToolForDrops()));
    public static final Block ANDESITE = register("andesite", new Block(Properties.of().mapColor(MapColor.STONE).strength(1.5F, 6.0F).requiresCorrectToolForDrops()));
    /**
     * A plain Block here, so it never spreads or random-ticks, unlike Minecraft's grass block.
     */
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of().strength(0.6F)));
    public static final Block DIRT = register("dirt", new Block(Properties.of().mapColor(MapColor.DIRT).strength(0.5F)));
    public static final Block COBBLESTONE = register("cobblestone", new Block(Properties.of().mapColor(MapColor.STONE).strength(2.0F, 6.0F).requiresCorrectToolForDrops()));
    public static final Block DEEPSLATE = register("deepslate", new Block(Properties.of().mapColor(MapColor.DEEPSLATE).strength(3.0F, 6.0F).requiresCorrectToolForDrops()));
    /**
     * A plain Block here, so sand and red sand never fall, unlike Minecraft's falling sand.
     */
    public static final Block SAND = register("sand", new Block(Properties.of().strength(0.5F)));
    public static final Block RED_SAND = register("red_sand", new Block(Properties.of().mapColor(MapColor.COLOR_ORANGE).strength(0.5F)));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of().mapColor(MapColor.WATER).noCollission().strength(100.0F)
            .pushReaction(PushReaction.DESTROY).noLootTable().liquid().replaceable()));
    public static final Block LAVA = register("lava", new LiquidBlock(Fluids.LAVA, Properties.of().mapColor(MapColor.NONE).noCollission().strength(100.0F)
            .lightLevel(state -> 15).pushReaction(PushReaction.DESTROY).noLootTable().liquid().replaceable()));
    public static final Block COAL_ORE = register("coal_ore", new DropExperienceBlock(UniformInt.of(0, 2),
            Properties.of().mapColor(MapColor.STONE).strength(3.0F, 3.0F).requiresCorrectToolForDrops()));
    /**
     * Both logs are plain blocks here with no axis property, unlike Minecraft's rotatable pillar
     * logs.
     */
    public static final Block DARK_OAK_LOG = register("dark_oak_log", new Block(Properties.of().strength(2.0F).ignitedByLava()));
    public static final Block STRIPPED_DARK_OAK_LOG = register("stripped_dark_oak_log", new Block(Properties.of().strength(2.0F).ignitedByLava()));
    public static final Block SPONGE = register("sponge", new SpongeBlock(Properties.of().strength(0.6F)));
    public static final Block WET_SPONGE = register("wet_sponge", new WetSpongeBlock(Properties.of().strength(0.6F)));
    public static final Block GLASS = register("glass", new TransparentBlock(Properties.of().strength(0.3F).noOcclusion()
            .isSuffocating((state, level, pos) -> false).isViewBlocking((state, level, pos) -> false)));
    public static final Block WHITE_WOOL = register("white_wool", new Block(Properties.of().strength(0.8F).ignitedByLava()));
    public static final Block GOLD_BLOCK = register("gold_block", new Block(Properties.of().mapColor(MapColor.METAL).strength(3.0F, 6.0F).requiresCorrectToolForDrops()));
    public static final Block IRON_BLOCK = register("iron_block", new Block(Properties.of().mapColor(MapColor.METAL).strength(5.0F, 6.0F).requiresCorrectToolForDrops()));
    /**
     * A plain Block here, so the torch needs no support and stays when its support goes, unlike
     * Minecraft.
     */
    public static final Block TORCH = register("torch", new Block(Properties.of().noCollission().instabreak().lightLevel(state -> 14).pushReaction(PushReaction.DESTROY)));
    public static final Block OBSIDIAN = register("obsidian", new Block(Properties.of().mapColor(MapColor.COLOR_BLACK).strength(50.0F, 1200.0F).requiresCorrectToolForDrops()));
    public static final Block SPAWNER = register("spawner", new SpawnerBlock(Properties.of().mapColor(MapColor.STONE).strength(5.0F).requiresCorrectToolForDrops().noOcclusion()));
    public static final Block CHEST = register("chest", new ChestBlock(() -> BlockEntityType.CHEST, Properties.of().strength(2.5F).ignitedByLava()));
    public static final Block CRAFTING_TABLE = register("crafting_table", new CraftingTableBlock(Properties.of().strength(2.5F).ignitedByLava()));
    public static final Block FARMLAND = register("farmland", new Block(Properties.of().mapColor(MapColor.DIRT).strength(0.6F)));
    public static final Block DIRT_PATH = register("dirt_path", new Block(Properties.of().mapColor(MapColor.DIRT).strength(0.65F)));
    /**
     * A plain Block here, with no block entity, menu or smelting, unlike Minecraft's furnace.
     */
    public static final Block FURNACE = register("furnace", new Block(Properties.of().mapColor(MapColor.STONE).strength(3.5F).requiresCorrectToolForDrops()));
    public static final Block COBWEB = register("cobweb", new WebBlock(Properties.of().noCollission().requiresCorrectToolForDrops().strength(4.0F).pushReaction(PushReaction.DESTROY)));
    public static final Block SEAGRASS = register("seagrass", new SeagrassBlock(Properties.of().mapColor(MapColor.WATER).noCollission().instabreak().replaceable().pushReaction(PushReaction.DESTROY)));
    public static final Block TALL_SEAGRASS = register("tall_seagrass", new TallSeagrassBlock(Properties.of().mapColor(MapColor.WATER).noCollission().instabreak().replaceable().pushReaction(PushReaction.DESTROY)));
    public static final Block KELP = register("kelp", new KelpBlock(Properties.of().mapColor(MapColor.WATER).noCollission().instabreak().pushReaction(PushReaction.DESTROY)));
    public static final Block KELP_PLANT = register("kelp_plant", new KelpPlantBlock(Properties.of().mapColor(MapColor.WATER).noCollission().instabreak().pushReaction(PushReaction.DESTROY)));
    /**
     * Ice is only a HalfTransparentBlock here and never melts, unlike Minecraft's ice.
     */
    public static final Block ICE = register("ice", new HalfTransparentBlock(Properties.of().friction(0.98F).strength(0.5F).noOcclusion()));
    /**
     * A plain Block here with no layers property, unlike Minecraft's snow layer.
     */
    public static final Block SNOW = register("snow", new Block(Properties.of().replaceable().strength(0.1F).requiresCorrectToolForDrops().pushReaction(PushReaction.DESTROY)));
    public static final Block POWDER_SNOW = register("powder_snow", new PowderSnowBlock(Properties.of().strength(0.25F).noCollission()));
    public static final Block DISPENSER = register("dispenser", new DispenserBlock(Properties.of().mapColor(MapColor.STONE).requiresCorrectToolForDrops().strength(3.5F)));
    public static final Block JUKEBOX = register("jukebox", new JukeboxBlock(Properties.of().strength(2.0F, 6.0F)));
    /**
     * A plain full Block here that never connects to its neighbours, unlike Minecraft's pane.
     */
    public static final Block GLASS_PANE = register("glass_pane", new Block(Properties.of().strength(0.3F).noOcclusion()));
    public static final Block NETHER_BRICKS = register("nether_bricks", new Block(Properties.of().mapColor(MapColor.NETHER).strength(2.0F, 6.0F).requiresCorrectToolForDrops()));
    public static final Block EMERALD_BLOCK = register("emerald_block", new Block(Properties.of().strength(5.0F, 6.0F).requiresCorrectToolForDrops()));
    public static final Block BEACON = register("beacon", new Block(Properties.of().mapColor(MapColor.DIAMOND).strength(3.0F).lightLevel(state -> 15).noOcclusion()));
    public static final Block QUARTZ_BLOCK = register("quartz_block", new Block(Properties.of().mapColor(MapColor.QUARTZ).strength(0.8F).requiresCorrectToolForDrops()));
    public static final Block REDSTONE_BLOCK = register("redstone_block", new PoweredBlock(Properties.of().strength(5.0F, 6.0F).requiresCorrectToolForDrops()));
    public static final Block PISTON = register("piston", new PistonBaseBlock(Properties.of().mapColor(MapColor.STONE).strength(1.5F)));
    /**
     * Slime and honey are only HalfTransparentBlocks here, so nothing bounces off slime or slides
     * down honey, unlike Minecraft.
     */
    public static final Block SLIME_BLOCK = register("slime_block", new HalfTransparentBlock(Properties.of().mapColor(MapColor.PLANT).friction(0.8F).noOcclusion()));
    public static final Block HONEY_BLOCK = register("honey_block", new HalfTransparentBlock(Properties.of().mapColor(MapColor.COLOR_ORANGE).speedFactor(0.4F).jumpFactor(0.5F).noOcclusion()));
    public static final Block FLOWER_POT = register("flower_pot", new FlowerPotBlock(AIR, Properties.of().instabreak().noOcclusion().pushReaction(PushReaction.DESTROY)));
    public static final Block CAULDRON = register("cauldron", new Block(Properties.of().mapColor(MapColor.STONE).requiresCorrectToolForDrops().strength(2.0F).noOcclusion()));
    public static final Block WATER_CAULDRON = register("water_cauldron", new LayeredCauldronBlock(Properties.ofLegacyCopy(CAULDRON)));
    public static final Block POWDER_SNOW_CAULDRON = register("powder_snow_cauldron", new LayeredCauldronBlock(Properties.ofLegacyCopy(CAULDRON)));
    public static final Block PRISMARINE = register("prismarine", new Block(Properties.of().mapColor(MapColor.COLOR_LIGHT_BLUE).strength(1.5F, 6.0F).requiresCorrectToolForDrops()));
    public static final Block PRISMARINE_BRICKS = register("prismarine_bricks", new Block(Properties.of().mapColor(MapColor.DIAMOND).strength(1.5F, 6.0F).requiresCorrectToolForDrops()));
    public static final Block DARK_PRISMARINE = register("dark_prismarine", new Block(Properties.of().mapColor(MapColor.DIAMOND).strength(1.5F, 6.0F).requiresCorrectToolForDrops()));
    /**
     * The slabs are plain full blocks here, with no slab type or half-height shape, unlike
     * Minecraft.
     */
    public static final Block PRISMARINE_SLAB = register("prismarine_slab", new Block(Properties.ofFullCopy(PRISMARINE)));
    public static final Block PRISMARINE_BRICK_SLAB = register("prismarine_brick_slab", new Block(Properties.ofFullCopy(PRISMARINE_BRICKS)));
    public static final Block DARK_PRISMARINE_SLAB = register("dark_prismarine_slab", new Block(Properties.ofFullCopy(DARK_PRISMARINE)));
    public static final Block SEA_LANTERN = register("sea_lantern", new Block(Properties.of().mapColor(MapColor.QUARTZ).strength(0.3F).lightLevel(state -> 15)));
    public static final Block COAL_BLOCK = register("coal_block", new Block(Properties.of().mapColor(MapColor.COLOR_BLACK).strength(5.0F, 6.0F).requiresCorrectToolForDrops()));

    private Blocks() {
    }

    private static <T extends Block> T register(String name, T block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
    }
}
