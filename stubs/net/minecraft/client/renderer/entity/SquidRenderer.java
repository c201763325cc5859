// Stand-in for Minecraft: renders a squid and its tentacles.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.SquidModel;
import net.minecraft.client.renderer.entity.state.SquidRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.animal.Squid;

public class SquidRenderer<T extends Squid> extends AgeableMobRenderer<T, SquidRenderState, SquidModel> {
    private static final ResourceLocation SQUID_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/squid/squid.png");

    public SquidRenderer(EntityRendererProvider.Context context, SquidModel model, SquidModel babyModel) {
        super(context, model, babyModel, 0.7F);
    }

    @Override
    public ResourceLocation getTextureLocation(SquidRenderState renderState) {
        return SQUID_LOCATION;
    }

    @Override
    public SquidRenderState createRenderState() {
        return new SquidRenderState();
    }

    @Override
    public void extractRenderState(T squid, SquidRenderState renderState, float partialTick) {
        super.extractRenderState(squid, renderState, partialTick);
        // Minecraft's renderer also turns and shifts the pose by these body angles in
        // setupRotations, which this stub does not override.
        renderState.tentacleAngle = Mth.lerp(partialTick, squid.oldTentacleAngle, squid.tentacleAngle);
        renderState.xBodyRot = Mth.lerp(partialTick, squid.xBodyRotO, squid.xBodyRot);
        renderState.zBodyRot = Mth.lerp(partialTick, squid.zBodyRotO, squid.zBodyRot);
    }
}
