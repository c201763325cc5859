// Stand-in for Minecraft: the zombie villager model, a humanoid with a villager's head.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.entity.state.ZombieVillagerRenderState;

public class ZombieVillagerModel<S extends ZombieVillagerRenderState> extends HumanoidModel<S> {
    public ZombieVillagerModel(ModelPart root) {
        super(root);
    }

    /**
     * Only a nose is added to the plain humanoid mesh; Minecraft's model builds a full villager
     * head and body and raises the arms like a zombie.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F);
        mesh.getRoot().getChild("head").addOrReplaceChild("nose",
                CubeListBuilder.create().texOffs(24, 0).addBox(-1.0F, -3.0F, -6.0F, 2.0F, 4.0F, 2.0F), PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 64);
    }
}
