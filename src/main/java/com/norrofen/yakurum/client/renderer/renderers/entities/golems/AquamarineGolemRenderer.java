/*
 * Draws the aquamarine golem with its own model, texture and a crackiness layer. Each frame the
 * engine fills a golem render state from the entity: the inherited fields first, then the
 * aggression flag and the crackiness value. The model and layer draw from that state. While the
 * golem walks, setupRotations adds a side-to-side roll that follows the walk cycle.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities.golems;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.norrofen.yakurum.client.renderer.layers.AquamarineGolemCrackinessLayer;
import com.norrofen.yakurum.client.renderer.models.golems.AquamarineGolemModel;
import com.norrofen.yakurum.client.renderer.states.YakurumGolemRenderState;
import com.norrofen.yakurum.entities.golems.AquamarineGolem;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class AquamarineGolemRenderer extends MobRenderer<AquamarineGolem, YakurumGolemRenderState, AquamarineGolemModel> {

    private static final ResourceLocation AQUAMARINE_GOLEM_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/aquamarine_golem/aquamarine_golem.png");

    public AquamarineGolemRenderer(EntityRendererProvider.Context context) {
        // The 0.7 argument is the shadow radius.
        super(context, new AquamarineGolemModel(context.bakeLayer(AquamarineGolemModel.LAYER_LOCATION)), 0.7F);
        // The layer is given this renderer as its parent and is drawn after the main model.
        this.addLayer(new AquamarineGolemCrackinessLayer(this));
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull YakurumGolemRenderState renderState) {
        return AQUAMARINE_GOLEM_LOCATION;
    }

    @Override
    public @NotNull YakurumGolemRenderState createRenderState() {
        return new YakurumGolemRenderState();
    }

    @Override
    public void extractRenderState(@NotNull AquamarineGolem aquamarineGolem, @NotNull YakurumGolemRenderState reusedState, float partialTick) {
        // The inherited fields must be filled first. The state object is reused, so both golem
        // fields are overwritten on every call to keep values from carrying over from an earlier
        // frame or entity.
        super.extractRenderState(aquamarineGolem, reusedState, partialTick);
        reusedState.isAggressive = aquamarineGolem.isAggressive();
        reusedState.crackiness = aquamarineGolem.getCrackiness();
    }

    @Override
    protected void setupRotations(@NotNull YakurumGolemRenderState renderState, @NotNull PoseStack poseStack, float bodyRot, float scale) {
        super.setupRotations(renderState, poseStack, bodyRot, scale);
        // Below a walk speed of 0.01 there is no sway, so a standing golem stays upright.
        if (!(renderState.walkAnimationSpeed < 0.01)) {
            float walkPos = renderState.walkAnimationPos + 6.0F;
            // Triangle wave in [-1, 1] with a period of 13 walk units. For example,
            // walkAnimationPos 0 gives walkPos 6, then |6 - 6.5| = 0.5, so sway is (0.5 -
            // 3.25)/3.25 ≈ -0.846, a roll of about -5.5 degrees.
            float sway = (Math.abs(walkPos % 13.0F - 6.5F) - 3.25F) / 3.25F;
            poseStack.mulPose(Axis.ZP.rotationDegrees(6.5F * sway));
        }

    }

}
