/*
 * Wraps a BlockModelGenerators to emit models and block-state definitions for two block shapes: a
 * lamp whose LIT property switches between an unlit cube and an _on cube, and a horizontally
 * rotatable block with a distinct front face. Each method writes model files through modelOutput
 * and one block-state definition through blockStateOutput.
 */
package com.norrofen.yakurum.utils.generators;

import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.client.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.client.data.models.model.TexturedModel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public record YakurumBlockModelGenerators(BlockModelGenerators generators)
{
    public void createLamp(Block lampBlock)
    {
        MultiVariant unlit  = BlockModelGenerators.plainVariant(TexturedModel.CUBE.create(lampBlock, generators().modelOutput));
        // The lit model is a cube_all model at the block path with the _on suffix, textured by the
        // matching _on texture.
        MultiVariant lit = BlockModelGenerators.plainVariant(generators().createSuffixedVariant(lampBlock, "_on", ModelTemplates.CUBE_ALL, TextureMapping::cube));

        generators().blockStateOutput.accept(MultiVariantGenerator.dispatch(lampBlock)
                .with(BlockModelGenerators.createBooleanModelDispatch(BlockStateProperties.LIT, lit, unlit))
        );
    }

    public void createGuardianBlock(Block block)
    {
        // Every face but the front uses the block's base texture; the front uses the _front
        // texture.
        TextureMapping textureMapping = (new TextureMapping()
                .put(TextureSlot.SIDE, TextureMapping.getBlockTexture(block))
                .put(TextureSlot.TOP, TextureMapping.getBlockTexture(block))
                .put(TextureSlot.BOTTOM, TextureMapping.getBlockTexture(block))
                .put(TextureSlot.FRONT, TextureMapping.getBlockTexture(block, "_front")));

        MultiVariant modelPath = BlockModelGenerators.plainVariant(ModelTemplates.CUBE_ORIENTABLE.create(block, textureMapping, generators().modelOutput));

        // ROTATION_HORIZONTAL_FACING rotates the one orientable model per facing value, so only
        // one model file is written.
        generators().blockStateOutput.accept(MultiVariantGenerator.dispatch(block, modelPath).with(BlockModelGenerators.ROTATION_HORIZONTAL_FACING));
    }
}
