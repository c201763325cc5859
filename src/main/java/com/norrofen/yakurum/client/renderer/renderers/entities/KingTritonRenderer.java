/*
 * Renders King Triton with the player body model, the player inner and outer armor models and a
 * single fixed texture, using a DivineRenderState. While the entity swims, setupRotations pitches
 * the whole body about its middle toward the look pitch, blended in by swimAmount.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.norrofen.yakurum.client.renderer.states.DivineRenderState;
import com.norrofen.yakurum.entities.KingTriton;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class KingTritonRenderer extends HumanoidMobRenderer<KingTriton, DivineRenderState, HumanoidModel<DivineRenderState>> {
    private static final ResourceLocation KING_TRITON_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/king_triton.png");

    public KingTritonRenderer(EntityRendererProvider.Context context) {
        // The body reuses the baked player layer, and 0.5 is the shadow radius.
        super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER)), 0.5F);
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
    protected void setupRotations(@NotNull DivineRenderState divineRenderState, @NotNull PoseStack poseStack, float bodyRot, float scale) {
        super.setupRotations(divineRenderState, poseStack, bodyRot, scale);
        float swimAmount = divineRenderState.swimAmount;
        if (swimAmount > 0.0F) {
            // The target pitch in degrees is -10 minus the look pitch; e.g. looking 30 degrees
            // down (xRot 30) gives -40.
            float targetRot = -10.0F - divineRenderState.xRot;
            // lerp from 0 scales the target by swimAmount, so at swimAmount 0.5 a target of -40
            // becomes -20 degrees, and the tilt fades out as swimming stops.
            float rot = Mth.lerp(swimAmount, 0.0F, targetRot);
            // The pivot sits halfway up the bounding box, divided by scale so it lands at
            // mid-height in the pose stack's units.
            poseStack.rotateAround(Axis.XP.rotationDegrees(rot), 0.0F, divineRenderState.boundingBoxHeight / 2.0F / scale, 0.0F);
        }
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull DivineRenderState divineRenderState) {
        // The same texture is returned for every state.
        return KING_TRITON_LOCATION;
    }

    @Override
    public @NotNull DivineRenderState createRenderState() {
        return new DivineRenderState();
    }
}
