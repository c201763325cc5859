// Stand-in for Minecraft: the player model.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.PlayerRenderState;

public class PlayerModel extends HumanoidModel<PlayerRenderState> {
    /**
     * The slim flag is dropped here, unlike Minecraft's player model, which uses it.
     */
    public PlayerModel(ModelPart root, boolean slim) {
        super(root);
    }
}
