/*
 * Draws the sea shell golem with its own model and texture and a crackiness layer tied to this
 * renderer. Per frame, extractRenderState fills a reused golem state: the inherited fields first,
 * then the aggression flag and crackiness that the model and layer consume. setupRotations adds,
 * after the standard body rotation, a Z roll that sways with the walk animation.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities.golems;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.norrofen.yakurum.client.renderer.layers.SeaShellGolemCrackinessLayer;
import com.norrofen.yakurum.client.renderer.models.golems.SeaShellGolemModel;
import com.norrofen.yakurum.client.renderer.states.YakurumGolemRenderState;
import com.norrofen.yakurum.entities.golems.SeaShellGolem;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class SeaShellGolemRenderer extends MobRenderer<SeaShellGolem, YakurumGolemRenderState, SeaShellGolemModel> {

    private static final ResourceLocation SEA_SHELL_GOLEM_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/sea_shell_golem/sea_shell_golem.png");

    public SeaShellGolemRenderer(EntityRendererProvider.Context context) {
        // The shadow radius is 0.7.
        super(context, new SeaShellGolemModel(context.bakeLayer(SeaShellGolemModel.LAYER_LOCATION)), 0.7F);
        // The layer is registered with this renderer as parent, so it draws after the main model.
        this.addLayer(new SeaShellGolemCrackinessLayer(this));
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull YakurumGolemRenderState renderState) {
        return SEA_SHELL_GOLEM_LOCATION;
    }

    @Override
    public @NotNull YakurumGolemRenderState createRenderState() {
        return new YakurumGolemRenderState();
    }

    @Override
    public void extractRenderState(@NotNull SeaShellGolem seaShellGolem, @NotNull YakurumGolemRenderState reusedState, float partialTick) {
        // super must run first so the base fields are set. Because the state instance is reused,
        // both golem fields are assigned on every call.
        super.extractRenderState(seaShellGolem, reusedState, partialTick);
        reusedState.isAggressive = seaShellGolem.isAggressive();
        reusedState.crackiness = seaShellGolem.getCrackiness();
    }

    @Override
    protected void setupRotations(@NotNull YakurumGolemRenderState renderState, @NotNull PoseStack poseStack, float bodyRot, float scale) {
        super.setupRotations(renderState, poseStack, bodyRot, scale);
        // At walk speeds under 0.01 the sway is skipped, so an idle golem is not rolled.
        if (!(renderState.walkAnimationSpeed < 0.01)) {
            float walkPos = renderState.walkAnimationPos + 6.0F;
            // Triangle wave from -1 to 1 with a period of 13. For example, walkAnimationPos 1
            // gives walkPos 7 and a remainder of 7, so |0.5| - 3.25 = -2.75 and sway ≈ -0.846, a
            // roll of about -5.5 degrees.
            float sway = (Math.abs(walkPos % 13.0F - 6.5F) - 3.25F) / 3.25F;
            poseStack.mulPose(Axis.ZP.rotationDegrees(6.5F * sway));
        }

    }

}
