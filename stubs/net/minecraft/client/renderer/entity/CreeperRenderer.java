// Stand-in for Minecraft: renders a creeper, swelling before it explodes.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.CreeperModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.monster.Creeper;

public class CreeperRenderer extends MobRenderer<Creeper, CreeperRenderState, CreeperModel> {
    private static final ResourceLocation CREEPER_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/creeper/creeper.png");

    public CreeperRenderer(EntityRendererProvider.Context context) {
        super(context, new CreeperModel(context.bakeLayer(ModelLayers.CREEPER)), 0.5F);
    }

    @Override
    protected void scale(CreeperRenderState renderState, PoseStack poseStack) {
        // Scaling grows linearly here; Minecraft raises the swelling to the fourth power and adds
        // a small wobble.
        float swelling = Mth.clamp(renderState.swelling, 0.0F, 1.0F);
        poseStack.scale(1.0F + swelling * 0.4F, 1.0F + swelling * 0.1F, 1.0F + swelling * 0.4F);
    }

    @Override
    protected float getWhiteOverlayProgress(CreeperRenderState renderState) {
        // Minecraft flashes instead: no overlay when the swelling's tenths are even, else the
        // swelling clamped to 0.5 to 1.
        return renderState.swelling;
    }

    @Override
    public ResourceLocation getTextureLocation(CreeperRenderState renderState) {
        return CREEPER_LOCATION;
    }

    @Override
    public CreeperRenderState createRenderState() {
        return new CreeperRenderState();
    }

    @Override
    public void extractRenderState(Creeper creeper, CreeperRenderState renderState, float partialTick) {
        super.extractRenderState(creeper, renderState, partialTick);
        renderState.swelling = creeper.getSwelling(partialTick);
        renderState.isPowered = creeper.isPowered();
    }
}
