/*
 * Builds a small fish model with body, head, tail fin, top fin and two side fins, and wags only
 * the tail fin over time. It is faster out of water, where the swing is larger.
 */
package com.norrofen.yakurum.client.renderer.models;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class AnchovyModel extends EntityModel<LivingEntityRenderState> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("yakurum", "anchovy"), "main");
    private final ModelPart tailFin;

    public AnchovyModel(ModelPart root) {
        super(root);
        // The tail fin is the only part the animation changes.
        this.tailFin = root.getChild("tail_fin");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // Body and head share one pivot; the head box reaches forward (negative z) and the body
        // box runs back from it.
        partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-1.0F, -1.5F, 0.0F, 2.0F, 3.0F, 6.0F), PartPose.offset(0.0F, 22.0F, -1.0F));
        partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(16, 0).addBox(-1.0F, -1.5F, -2.0F, 2.0F, 3.0F, 2.0F), PartPose.offset(0.0F, 22.0F, -1.0F));
        partdefinition.addOrReplaceChild("tail_fin", CubeListBuilder.create().texOffs(0, 9).addBox(0.0F, -2.0F, 0.0F, 0.0F, 4.0F, 3.0F), PartPose.offset(0.0F, 22.0F, 5.0F));
        partdefinition.addOrReplaceChild("top_fin", CubeListBuilder.create().texOffs(8, 9).addBox(0.0F, -1.0F, 0.0F, 0.0F, 1.0F, 4.0F), PartPose.offset(0.0F, 20.5F, 0.0F));
        // Side fins sit just below the body and are tilted a quarter turn about z, the right one
        // negative and the left one positive.
        partdefinition.addOrReplaceChild("right_fin", CubeListBuilder.create().texOffs(16, 5).addBox(-1.0F, 0.0F, -1.0F, 1.0F, 0.0F, 2.0F), PartPose.offsetAndRotation(-1.0F, 23.0F, 0.0F, 0.0F, 0.0F, -(float)Math.PI / 4F));
        partdefinition.addOrReplaceChild("left_fin", CubeListBuilder.create().texOffs(16, 7).addBox(0.0F, 0.0F, -1.0F, 1.0F, 0.0F, 2.0F), PartPose.offsetAndRotation(1.0F, 23.0F, 0.0F, 0.0F, 0.0F, (float)Math.PI / 4F));

        // The texture is 32 by 16 pixels.
        return LayerDefinition.create(meshdefinition, 32, 16);
    }

    @Override
    public void setupAnim(@NotNull LivingEntityRenderState renderState) {
        super.setupAnim(renderState);
        // Amplitude factor: 1.0 in water and 1.5 out of it.
        float swing = renderState.isInWater ? 1.0F : 1.5F;
        // Peak swing is 0.45 rad in water and 0.675 rad out of water; with 0.6 per tick the cycle
        // lasts about 10.5 ticks.
        this.tailFin.yRot = -swing * 0.45F * Mth.sin(0.6F * renderState.ageInTicks);
    }
}
