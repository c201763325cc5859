/*
 * Draws the biped guardian as a humanoid mob enlarged by a quarter, with worn armor drawn over the
 * body and a forward tilt while swimming. The constructor sets up the model and the armor layer
 * once. On each frame the parent renderer uses the rotation and scale hooks here and gets the
 * single fixed texture.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities.guardians;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.norrofen.yakurum.client.renderer.models.BipedGuardianModel;
import com.norrofen.yakurum.entities.guardians.BipedGuardian;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class BipedGuardianRenderer extends HumanoidMobRenderer<BipedGuardian, HumanoidRenderState, BipedGuardianModel> {
    private static final ResourceLocation BIPED_GUARDIAN_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/biped_guardian.png");

    public BipedGuardianRenderer(EntityRendererProvider.Context context) {
        // Shadow radius is 0.5 blocks. The body model is baked from the model class's own layer,
        // not from a vanilla layer.
        super(context, new BipedGuardianModel(context.bakeLayer(BipedGuardianModel.LAYER_LOCATION)), 0.5F);
        // Armor reuses the player's inner and outer armor layers, so armor pieces are drawn with
        // player armor geometry over this model.
        this.addLayer(
                new HumanoidArmorLayer<>(
                        this,
                        new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER_INNER_ARMOR)),
                        new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER_OUTER_ARMOR)),
                        context.getEquipmentRenderer()
                )
        );
    }

    @Override
    protected void scale(@NotNull HumanoidRenderState renderState, @NotNull PoseStack poseStack) {
        // Replaces any parent scaling with a fixed factor of 1.25 on all three axes, so a part two
        // blocks tall draws at 2.5 blocks.
        poseStack.scale(1.25F, 1.25F, 1.25F);
    }

    @Override
    protected void setupRotations(@NotNull HumanoidRenderState renderState, @NotNull PoseStack poseStack, float bodyRot, float scale) {
        // The parent's rotations are applied first, so the swim tilt below is added on top of the
        // normal body turn.
        super.setupRotations(renderState, poseStack, bodyRot, scale);
        float swimAmount = renderState.swimAmount;
        if (swimAmount > 0.0F) {
            // The target tilt is 10 degrees forward minus the head pitch, and lerp eases it in
            // from zero. With swimAmount 0.5 and xRot 30 the target is -40, which gives -20
            // degrees.
            float targetRot = -10.0F - renderState.xRot;
            float rot = Mth.lerp(swimAmount, 0.0F, targetRot);
            // The tilt pivots at half the bounding-box height, divided by the scale that was
            // passed in, instead of pivoting at the feet.
            poseStack.rotateAround(Axis.XP.rotationDegrees(rot), 0.0F, renderState.boundingBoxHeight / 2.0F / scale, 0.0F);
        }
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull HumanoidRenderState renderState) {
        return BIPED_GUARDIAN_LOCATION;
    }

    @Override
    public @NotNull HumanoidRenderState createRenderState() {
        return new HumanoidRenderState();
    }
}
