// Stand-in for Minecraft: generates the blockstate files, block models and block item models of blocks.
package net.minecraft.client.data.models;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.client.data.models.blockstates.BlockModelDefinitionGenerator;
import net.minecraft.client.data.models.blockstates.MultiPartGenerator;
import net.minecraft.client.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.client.data.models.blockstates.PropertyDispatch;
import net.minecraft.client.data.models.model.ItemModelUtils;
import net.minecraft.client.data.models.model.ModelInstance;
import net.minecraft.client.data.models.model.ModelLocationUtils;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.client.data.models.model.TexturedModel;
import net.minecraft.client.renderer.block.model.Variant;
import net.minecraft.client.renderer.block.model.VariantMutator;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

public class BlockModelGenerators {
    public static final PropertyDispatch<VariantMutator> ROTATION_HORIZONTAL_FACING = PropertyDispatch.property(BlockStateProperties.HORIZONTAL_FACING,
            rotations(Direction.NORTH, 0, Direction.EAST, 90, Direction.SOUTH, 180, Direction.WEST, 270));
    private static final PropertyDispatch<VariantMutator> ROTATION_TORCH = PropertyDispatch.property(BlockStateProperties.HORIZONTAL_FACING,
            rotations(Direction.EAST, 0, Direction.SOUTH, 90, Direction.WEST, 180, Direction.NORTH, 270));

    public final Consumer<BlockModelDefinitionGenerator> blockStateOutput;
    public final ItemModelOutput itemModelOutput;
    public final BiConsumer<ResourceLocation, ModelInstance> modelOutput;

    public BlockModelGenerators(Consumer<BlockModelDefinitionGenerator> blockStateOutput, ItemModelOutput itemModelOutput,
                                BiConsumer<ResourceLocation, ModelInstance> modelOutput) {
        this.blockStateOutput = blockStateOutput;
        this.itemModelOutput = itemModelOutput;
        this.modelOutput = modelOutput;
    }

    private static Map<Direction, VariantMutator> rotations(Direction first, int firstRot, Direction second, int secondRot,
                                                           Direction third, int thirdRot, Direction fourth, int fourthRot) {
        Map<Direction, VariantMutator> rotations = new EnumMap<>(Direction.class);
        rotations.put(first, VariantMutator.yRot(firstRot));
        rotations.put(second, VariantMutator.yRot(secondRot));
        rotations.put(third, VariantMutator.yRot(thirdRot));
        rotations.put(fourth, VariantMutator.yRot(fourthRot));
        return rotations;
    }

    public static MultiVariant plainVariant(ResourceLocation model) {
        return new MultiVariant(List.of(new Variant(model)));
    }

    public static PropertyDispatch<MultiVariant> createBooleanModelDispatch(BooleanProperty property, MultiVariant onTrue, MultiVariant onFalse) {
        Map<Boolean, MultiVariant> values = new LinkedHashMap<>();
        values.put(true, onTrue);
        values.put(false, onFalse);
        return PropertyDispatch.property(property, values);
    }

    private void createSimpleBlock(Block block, ResourceLocation model) {
        this.blockStateOutput.accept(MultiVariantGenerator.dispatch(block, plainVariant(model)));
    }

    private void createFlatBlockItem(Block block, ResourceLocation texture) {
        ResourceLocation model = ModelTemplates.FLAT_ITEM.create(ModelLocationUtils.getModelLocation(block.asItem()), TextureMapping.layer0(texture), this.modelOutput);
        this.itemModelOutput.accept(block.asItem(), ItemModelUtils.plainModel(model));
    }

    public ResourceLocation createSuffixedVariant(Block block, String suffix, ModelTemplate template, Function<ResourceLocation, TextureMapping> textures) {
        return template.createWithSuffix(block, suffix, textures.apply(TextureMapping.getBlockTexture(block, suffix)), this.modelOutput);
    }

    public void createTrivialCube(Block block) {
        this.createSimpleBlock(block, TexturedModel.CUBE.create(block, this.modelOutput));
    }

    public void createNonTemplateModelBlock(Block block) {
        this.createSimpleBlock(block, ModelLocationUtils.getModelLocation(block));
    }

    public void createLantern(Block block) {
        TextureMapping textures = new TextureMapping().put(TextureSlot.LANTERN, TextureMapping.getBlockTexture(block));
        ResourceLocation standing = ModelTemplates.LANTERN.create(block, textures, this.modelOutput);
        ResourceLocation hanging = ModelTemplates.HANGING_LANTERN.createWithSuffix(block, "_hanging", textures, this.modelOutput);
        this.blockStateOutput.accept(MultiVariantGenerator.dispatch(block)
                .with(createBooleanModelDispatch(BlockStateProperties.HANGING, plainVariant(hanging), plainVariant(standing))));
        this.createFlatBlockItem(block, TextureMapping.getItemTexture(block.asItem()));
    }

    public void createNormalTorch(Block torch, Block wallTorch) {
        TextureMapping textures = new TextureMapping().put(TextureSlot.TORCH, TextureMapping.getBlockTexture(torch));
        this.createSimpleBlock(torch, ModelTemplates.TORCH.create(torch, textures, this.modelOutput));
        ResourceLocation wallModel = ModelTemplates.WALL_TORCH.create(wallTorch, textures, this.modelOutput);
        this.blockStateOutput.accept(MultiVariantGenerator.dispatch(wallTorch, plainVariant(wallModel)).with(ROTATION_TORCH));
        this.createFlatBlockItem(torch, TextureMapping.getBlockTexture(torch));
    }

    public void createCrossBlockWithDefaultItem(Block block, PlantType plantType) {
        ResourceLocation texture = TextureMapping.getBlockTexture(block);
        this.createSimpleBlock(block, plantType.cross.create(block, new TextureMapping().put(TextureSlot.CROSS, texture), this.modelOutput));
        this.createFlatBlockItem(block, texture);
    }

    public void createPlantWithDefaultItem(Block block, Block pottedBlock, PlantType plantType) {
        this.createCrossBlockWithDefaultItem(block, plantType);
        TextureMapping plant = new TextureMapping().put(TextureSlot.PLANT, TextureMapping.getBlockTexture(block));
        this.createSimpleBlock(pottedBlock, plantType.crossPot.create(pottedBlock, plant, this.modelOutput));
    }

    public void createDoublePlantWithDefaultItem(Block block, PlantType plantType) {
        ResourceLocation top = this.createSuffixedVariant(block, "_top", plantType.cross, texture -> new TextureMapping().put(TextureSlot.CROSS, texture));
        ResourceLocation bottom = this.createSuffixedVariant(block, "_bottom", plantType.cross, texture -> new TextureMapping().put(TextureSlot.CROSS, texture));
        Map<DoubleBlockHalf, MultiVariant> halves = new EnumMap<>(DoubleBlockHalf.class);
        halves.put(DoubleBlockHalf.UPPER, plainVariant(top));
        halves.put(DoubleBlockHalf.LOWER, plainVariant(bottom));
        this.blockStateOutput.accept(MultiVariantGenerator.dispatch(block).with(PropertyDispatch.property(BlockStateProperties.DOUBLE_BLOCK_HALF, halves)));
        this.createFlatBlockItem(block, TextureMapping.getBlockTexture(block, "_top"));
    }

    public void createCraftingTableLike(Block table, Block bottom, BiFunction<Block, Block, TextureMapping> textures) {
        this.createSimpleBlock(table, ModelTemplates.CUBE.create(table, textures.apply(table, bottom), this.modelOutput));
    }

    public void createFurnace(Block furnace, TexturedModel.Provider modelProvider) {
        ResourceLocation unlit = modelProvider.create(furnace, this.modelOutput);
        ResourceLocation lit = modelProvider.get(furnace)
                .updateTextures(textures -> textures.put(TextureSlot.FRONT, TextureMapping.getBlockTexture(furnace, "_front_on")))
                .createWithSuffix(furnace, "_on", this.modelOutput);
        this.blockStateOutput.accept(MultiVariantGenerator.dispatch(furnace)
                .with(createBooleanModelDispatch(BlockStateProperties.LIT, plainVariant(lit), plainVariant(unlit)))
                .with(ROTATION_HORIZONTAL_FACING));
    }

    public void createChest(Block chest, Block particleBlock, ResourceLocation texture, boolean useGuiItemModel) {
        // This stub ignores both the texture and useGuiItemModel, and reuses the particle-only
        // block model as the item model, where Minecraft gives the chest item a special chest
        // renderer drawn with that texture.
        ResourceLocation model = ModelTemplates.PARTICLE_ONLY.create(chest,
                new TextureMapping().put(TextureSlot.PARTICLE, TextureMapping.getBlockTexture(particleBlock)), this.modelOutput);
        this.createSimpleBlock(chest, model);
        this.itemModelOutput.accept(chest.asItem(), ItemModelUtils.plainModel(model));
    }

    public BlockFamilyProvider family(Block baseBlock) {
        // Minecraft's family also generates the base block's own cube model and blockstate before
        // returning; here only the texture mapping is taken.
        return new BlockFamilyProvider(TextureMapping.cube(baseBlock));
    }

    public enum PlantType {
        TINTED(ModelTemplates.TINTED_CROSS, ModelTemplates.TINTED_FLOWER_POT_CROSS),
        NOT_TINTED(ModelTemplates.CROSS, ModelTemplates.FLOWER_POT_CROSS);

        private final ModelTemplate cross;
        private final ModelTemplate crossPot;

        PlantType(ModelTemplate cross, ModelTemplate crossPot) {
            this.cross = cross;
            this.crossPot = crossPot;
        }
    }

    public class BlockFamilyProvider {
        private final TextureMapping mapping;

        BlockFamilyProvider(TextureMapping mapping) {
            this.mapping = mapping;
        }

        public BlockFamilyProvider wall(Block wall) {
            TextureMapping textures = new TextureMapping().put(TextureSlot.WALL, this.mapping.get(TextureSlot.ALL));
            MultiVariant post = plainVariant(ModelTemplates.WALL_POST.createWithSuffix(wall, "_post", textures, BlockModelGenerators.this.modelOutput));
            MultiVariant low = plainVariant(ModelTemplates.WALL_LOW_SIDE.createWithSuffix(wall, "_side", textures, BlockModelGenerators.this.modelOutput));
            MultiVariant tall = plainVariant(ModelTemplates.WALL_TALL_SIDE.createWithSuffix(wall, "_side_tall", textures, BlockModelGenerators.this.modelOutput));
            MultiPartGenerator blockState = MultiPartGenerator.multiPart(wall).with(Map.of("up", "true"), post);
            Map<String, Integer> sides = new LinkedHashMap<>();
            sides.put("north", 0);
            sides.put("east", 90);
            sides.put("south", 180);
            sides.put("west", 270);
            sides.forEach((side, rotation) -> {
                VariantMutator rotate = variant -> variant.withYRot(rotation).withUvLock(true);
                blockState.with(Map.of(side, "low"), low.with(rotate)).with(Map.of(side, "tall"), tall.with(rotate));
            });
            BlockModelGenerators.this.blockStateOutput.accept(blockState);
            ResourceLocation inventory = ModelTemplates.WALL_INVENTORY.createWithSuffix(wall, "_inventory", textures, BlockModelGenerators.this.modelOutput);
            BlockModelGenerators.this.itemModelOutput.accept(wall.asItem(), ItemModelUtils.plainModel(inventory));
            return this;
        }

        public BlockFamilyProvider fullBlockVariant(Block block) {
            BlockModelGenerators.this.createTrivialCube(block);
            return this;
        }
    }
}
