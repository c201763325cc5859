/*
 * Draws an extra model over each Damp, enlarged and with faster animation. The layer builds its
 * own DampModel from the LAYER_LOCATION_WATER part once, when it is constructed. Each render call
 * prepares that model, passes it to the parent model's m_102624_, poses it, and draws it with the
 * DAMP_LAYER texture.
 */
package com.norrofen.yakurum.client.renderer.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norrofen.yakurum.client.model.DampModel;
import com.norrofen.yakurum.entity.Damp;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class DampLayer extends RenderLayer<Damp, DampModel> {
    public static final ResourceLocation DAMP_LAYER = new ResourceLocation("yakurum", "textures/entity/damp/damp_layer.png");

    private final DampModel layerModel;

    public DampLayer(RenderLayerParent<Damp, DampModel> renderLayerParent,
                                  EntityModelSet entityModelSet) {
        super(renderLayerParent);
        this.layerModel = new DampModel(entityModelSet.m_171103_(DampModel.LAYER_LOCATION_WATER));
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, Damp entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        EntityModel<Damp> model = this.model();
        model.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
        ((DampModel)this.m_117386_()).m_102624_(this.layerModel);
        // Every animation input is tripled, so a limbSwing of 0.5 poses the layer as if it were
        // 1.5.
        model.m_6973_(entity, limbSwing * 3.0F, limbSwingAmount * 3.0F, ageInTicks * 3.0F, netHeadYaw * 3.0F, headPitch * 3.0F);

        // Scaling by 1.2 on every axis makes the drawn model a fifth larger; the passed-in pose
        // stack is changed here with no push or pop.
        poseStack.m_85841_(1.2F, 1.2F, 1.2F);


        layerModel.m_7695_(poseStack, bufferSource.m_6299_(RenderType.m_110431_(DAMP_LAYER)), packedLight, OverlayTexture.f_118083_, 0.5F, 0.5F, 0.5F, 1.0F);
    }

    /**
     * Returns the layer's own model, not the parent's, so the render method poses the model it
     * draws.
     */
    protected EntityModel<Damp> model() {
        return this.layerModel;
    }
}
