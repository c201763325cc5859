/*
 * Draws a white enderman using the vanilla enderman model and render state, with an eyes layer and
 * a carried-block layer. extractRenderState fills the humanoid part of the state through
 * HumanoidMobRenderer's static helper, then copies the creepy flag and the carried block.
 * getRenderOffset reads the creepy flag to add a random sideways offset each time it is called,
 * and CarriedBlockLayer draws from the carried block.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities;

import com.norrofen.yakurum.client.renderer.layers.WhiteEnderEyesLayer;
import com.norrofen.yakurum.entities.WhiteEnderMan;

import net.minecraft.client.model.EndermanModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CarriedBlockLayer;
import net.minecraft.client.renderer.entity.state.EndermanRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class WhiteEndermanRenderer extends MobRenderer<WhiteEnderMan, EndermanRenderState, EndermanModel<EndermanRenderState>> {
    private static final ResourceLocation WHITE_ENDERMAN_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/white_enderman/white_enderman.png");
    /**
     * One random source per renderer instance, used only by getRenderOffset for the jitter.
     */
    private final RandomSource random = RandomSource.create();

    public WhiteEndermanRenderer(EntityRendererProvider.Context context) {
        super(context, new EndermanModel<>(context.bakeLayer(ModelLayers.ENDERMAN)), 0.5F);
        this.addLayer(new WhiteEnderEyesLayer(this));
        this.addLayer(new CarriedBlockLayer(this, context.getBlockRenderDispatcher()));
    }

    // Shakes the model randomly while it is creepy
    public @NotNull Vec3 getRenderOffset(@NotNull EndermanRenderState renderState) {
        Vec3 vec3 = super.getRenderOffset(renderState);
        if (renderState.isCreepy) {
            // At scale 1, d is 0.02, so each Gaussian sample on x and z has a standard deviation
            // of 0.02 blocks while y stays unchanged. At scale 2 it becomes 0.04.
            double d = 0.02 * (double)renderState.scale;
            return vec3.add(this.random.nextGaussian() * d, 0.0, this.random.nextGaussian() * d);
        } else {
            return vec3;
        }
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull EndermanRenderState renderState) {
        return WHITE_ENDERMAN_LOCATION;
    }

    public @NotNull EndermanRenderState createRenderState() {
        return new EndermanRenderState();
    }

    public void extractRenderState(@NotNull WhiteEnderMan entity, @NotNull EndermanRenderState reusedState, float partialTick) {
        super.extractRenderState(entity, reusedState, partialTick);
        // This class extends MobRenderer rather than HumanoidMobRenderer, so the humanoid fields
        // are filled here through the static helper and the item model resolver.
        HumanoidMobRenderer.extractHumanoidRenderState(entity, reusedState, partialTick, this.itemModelResolver);
        reusedState.isCreepy = entity.isCreepy();
        // The carried block is copied every frame, so the layer follows the entity as it picks up
        // or drops a block.
        reusedState.carriedBlock = entity.getCarriedBlock();
    }
}
