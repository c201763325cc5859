/*
 * Draws the harpoon model for items through the special model renderer system, without needing any
 * per-item data. Unbaked is the codec-backed description, and bake builds the renderer with a
 * model taken from the harpoon layer. The renderer both draws the model and reports its bounds for
 * placement in the GUI.
 */
package com.norrofen.yakurum.client.renderer.renderers.items;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.serialization.MapCodec;
import com.norrofen.yakurum.client.renderer.models.HarpoonModel;

import java.util.Set;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.special.NoDataSpecialModelRenderer;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.world.item.ItemDisplayContext;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

public class HarpoonSpecialRenderer implements NoDataSpecialModelRenderer {
    private final HarpoonModel model;

    public HarpoonSpecialRenderer(HarpoonModel model) {
        this.model = model;
    }

    @Override
    public void render(@NotNull ItemDisplayContext displayContext, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight, int packedOverlay, boolean hasFoil) {
        poseStack.pushPose();
        // Flips the Y and Z axes. getExtents applies the same flip so the reported bounds match
        // the geometry that is drawn.
        poseStack.scale(1.0F, -1.0F, -1.0F);
        // When hasFoil is set, the enchantment glint buffer is layered over the model's own render
        // type.
        VertexConsumer vertexConsumer = ItemRenderer.getFoilBuffer(bufferSource, this.model.renderType(HarpoonModel.TEXTURE), false, hasFoil);
        this.model.renderToBuffer(poseStack, vertexConsumer, packedLight, packedOverlay);
        poseStack.popPose();
    }

    @Override
    public void getExtents(@NotNull Set<Vector3f> output) {
        PoseStack poseStack = new PoseStack();
        poseStack.scale(1.0F, -1.0F, -1.0F);
        // Collects the model's extents under the same flipped pose that render uses.
        this.model.root().getExtentsForGui(poseStack, output);
    }

    public record Unbaked() implements SpecialModelRenderer.Unbaked {
        /**
         * The record has no fields, so the unit codec always decodes to this single instance.
         */
        public static final MapCodec<HarpoonSpecialRenderer.Unbaked> MAP_CODEC = MapCodec.unit(new HarpoonSpecialRenderer.Unbaked());

        @Override
        public @NotNull MapCodec<HarpoonSpecialRenderer.Unbaked> type() {
            return MAP_CODEC;
        }

        @Override
        public @NotNull SpecialModelRenderer<?> bake(@NotNull EntityModelSet modelSet) {
            // A new model is baked from the harpoon layer each time bake is called.
            return new HarpoonSpecialRenderer(new HarpoonModel(modelSet.bakeLayer(HarpoonModel.LAYER_LOCATION)));
        }
    }
}
