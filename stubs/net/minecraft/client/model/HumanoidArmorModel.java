// Stand-in for Minecraft: the humanoid model that armor is drawn on.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public class HumanoidArmorModel<S extends HumanoidRenderState> extends HumanoidModel<S> {
    public HumanoidArmorModel(ModelPart root) {
        super(root);
    }

    /**
     * Minecraft's version also rebuilds the legs slightly shrunk; this stub returns the plain
     * humanoid mesh.
     */
    public static MeshDefinition createBodyLayer(CubeDeformation deformation) {
        return HumanoidModel.createMesh(deformation, 0.0F);
    }
}
