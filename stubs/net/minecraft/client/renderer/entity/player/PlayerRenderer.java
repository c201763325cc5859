// Stand-in for Minecraft: renders a player.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.PlayerRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class PlayerRenderer extends LivingEntityRenderer<Player, PlayerRenderState, PlayerModel> {
    private static final ResourceLocation DEFAULT_SKIN = ResourceLocation.withDefaultNamespace("textures/entity/player/wide/steve.png");

    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
        // Minecraft bakes PLAYER_SLIM for slim models; here PLAYER is baked either way.
        super(context, new PlayerModel(context.bakeLayer(ModelLayers.PLAYER), slim), 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(PlayerRenderState renderState) {
        // Minecraft returns the player's own skin here, not a fixed default.
        return DEFAULT_SKIN;
    }

    @Override
    public PlayerRenderState createRenderState() {
        return new PlayerRenderState();
    }

    @Override
    public void extractRenderState(Player player, PlayerRenderState renderState, float partialTick) {
        super.extractRenderState(player, renderState, partialTick);
        HumanoidMobRenderer.extractHumanoidRenderState(player, renderState, partialTick, this.itemModelResolver);
        renderState.id = player.getId();
    }
}
