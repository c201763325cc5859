/*
 * Draws the prismarine golem with its own model, texture and crackiness layer, enlarged to 1.5
 * times its model size. Each frame, extractRenderState fills a reused golem state with the
 * inherited living-entity data and then the aggression flag and crackiness. The model and layer
 * read from that state. scale enlarges the pose stack. setupRotations adds a walk-cycle Z roll
 * while the golem moves faster than a small threshold.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities.golems;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.norrofen.yakurum.client.renderer.layers.PrismarineGolemCrackinessLayer;
import com.norrofen.yakurum.client.renderer.models.golems.PrismarineGolemModel;
import com.norrofen.yakurum.client.renderer.states.YakurumGolemRenderState;
import com.norrofen.yakurum.entities.golems.PrismarineGolem;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class PrismarineGolemRenderer extends MobRenderer<PrismarineGolem, YakurumGolemRenderState, PrismarineGolemModel> {

    private static final ResourceLocation PRISMARINE_GOLEM_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/prismarine_golem/prismarine_golem.png");

    public PrismarineGolemRenderer(EntityRendererProvider.Context context) {
        // The 0.7 argument is the shadow radius.
        super(context, new PrismarineGolemModel(context.bakeLayer(PrismarineGolemModel.LAYER_LOCATION)), 0.7F);
        // The crackiness layer takes this renderer as its parent and renders after the body.
        this.addLayer(new PrismarineGolemCrackinessLayer(this));
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull YakurumGolemRenderState renderState) {
        return PRISMARINE_GOLEM_LOCATION;
    }

    @Override
    protected void scale(@NotNull YakurumGolemRenderState renderState, PoseStack poseStack) {
        // Uniform 1.5 makes each axis half again as large as the model's geometry.
        poseStack.scale(1.5F, 1.5F, 1.5F);
    }

    @Override
    public @NotNull YakurumGolemRenderState createRenderState() {
        return new YakurumGolemRenderState();
    }

    @Override
    public void extractRenderState(@NotNull PrismarineGolem prismarineGolem, @NotNull YakurumGolemRenderState reusedState, float partialTick) {
        // Inherited fields come first. The reused state gets both golem fields rewritten every
        // call, so no value survives from a previous entity.
        super.extractRenderState(prismarineGolem, reusedState, partialTick);
        reusedState.isAggressive = prismarineGolem.isAggressive();
        reusedState.crackiness = prismarineGolem.getCrackiness();
    }

    @Override
    protected void setupRotations(@NotNull YakurumGolemRenderState renderState, @NotNull PoseStack poseStack, float bodyRot, float scale) {
        super.setupRotations(renderState, poseStack, bodyRot, scale);
        // No roll when walk speed is below 0.01.
        if (!(renderState.walkAnimationSpeed < 0.01)) {
            float walkPos = renderState.walkAnimationPos + 6.0F;
            // The roll follows a triangle wave of period 13. For example, walkAnimationPos 3.25
            // gives walkPos 9.25 and a remainder of 9.25, so |2.75| - 3.25 = -0.5 and sway ≈
            // -0.154, a roll of about -1 degree.
            float sway = (Math.abs(walkPos % 13.0F - 6.5F) - 3.25F) / 3.25F;
            poseStack.mulPose(Axis.ZP.rotationDegrees(6.5F * sway));
        }

    }

}
