// Stand-in for Minecraft: renders a guardian, its eye and its beam.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.GuardianModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.GuardianRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.phys.Vec3;

/**
 * Unlike Minecraft's GuardianRenderer, this stub overrides neither render nor shouldRender. So
 * this class does not draw the attack beam, and it does not keep a guardian rendering when only
 * its beam is in view.
 */
public class GuardianRenderer extends MobRenderer<Guardian, GuardianRenderState, GuardianModel> {
    private static final ResourceLocation GUARDIAN_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/guardian.png");

    public GuardianRenderer(EntityRendererProvider.Context context) {
        this(context, 0.5F, ModelLayers.GUARDIAN);
    }

    protected GuardianRenderer(EntityRendererProvider.Context context, float shadowRadius, ModelLayerLocation modelLayer) {
        super(context, new GuardianModel(context.bakeLayer(modelLayer)), shadowRadius);
    }

    @Override
    public ResourceLocation getTextureLocation(GuardianRenderState renderState) {
        return GUARDIAN_LOCATION;
    }

    @Override
    public GuardianRenderState createRenderState() {
        return new GuardianRenderState();
    }

    @Override
    public void extractRenderState(Guardian guardian, GuardianRenderState renderState, float partialTick) {
        super.extractRenderState(guardian, renderState, partialTick);
        renderState.spikesAnimation = guardian.getSpikesAnimation(partialTick);
        renderState.tailAnimation = guardian.getTailAnimation(partialTick);
        renderState.eyePosition = guardian.getEyePosition(partialTick);
        LivingEntity target = guardian.getActiveAttackTarget();
        Entity lookAt = target != null ? target : Minecraft.getInstance().getCameraEntity();
        renderState.lookDirection = lookAt != null ? guardian.getViewVector(partialTick) : null;
        renderState.lookAtPosition = lookAt != null ? lookAt.getEyePosition(partialTick) : null;
        if (target != null) {
            renderState.attackScale = guardian.getAttackAnimationScale(partialTick);
            renderState.attackTime = guardian.getClientSideAttackTime() + partialTick;
            renderState.attackTargetPosition = new Vec3(Mth.lerp(partialTick, target.xOld, target.getX()),
                    Mth.lerp(partialTick, target.yOld, target.getY()) + target.getBbHeight() * 0.5,
                    Mth.lerp(partialTick, target.zOld, target.getZ()));
        } else {
            renderState.attackTargetPosition = null;
        }
    }
}
