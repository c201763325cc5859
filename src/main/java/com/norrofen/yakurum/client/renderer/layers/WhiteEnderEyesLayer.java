/*
 * Gives the white enderman glowing eyes by supplying the base eyes layer with a fixed render type
 * made from the white enderman eyes texture.
 */
package com.norrofen.yakurum.client.renderer.layers;

import net.minecraft.client.model.EndermanModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.state.EndermanRenderState;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class WhiteEnderEyesLayer extends EyesLayer<EndermanRenderState, EndermanModel<EndermanRenderState>> {
    /**
     * Created once when the class loads, and renderType returns this same object on every call for
     * every instance of the layer.
     */
    private static final RenderType WHITE_ENDERMAN_EYES = RenderType.eyes(ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/white_enderman/white_enderman_eyes.png"));

    public WhiteEnderEyesLayer(RenderLayerParent<EndermanRenderState, EndermanModel<EndermanRenderState>> parent) {
        super(parent);
    }

    @Override
    public @NotNull RenderType renderType() {
        return WHITE_ENDERMAN_EYES;
    }
}
