// Stand-in for Minecraft: renders a slime.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.SlimeModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.SlimeRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Slime;

public class SlimeRenderer extends MobRenderer<Slime, SlimeRenderState, SlimeModel> {
    private static final ResourceLocation SLIME_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/slime/slime.png");

    public SlimeRenderer(EntityRendererProvider.Context context) {
        // Minecraft bakes ModelLayers.SLIME here and adds an outer layer; this stub bakes only
        // SLIME_OUTER.
        super(context, new SlimeModel(context.bakeLayer(ModelLayers.SLIME_OUTER)), 0.25F);
    }

    @Override
    public ResourceLocation getTextureLocation(SlimeRenderState renderState) {
        return SLIME_LOCATION;
    }

    @Override
    public SlimeRenderState createRenderState() {
        return new SlimeRenderState();
    }
}
