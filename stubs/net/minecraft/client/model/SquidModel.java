// Stand-in for Minecraft: the squid model: a body with eight tentacles.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.SquidRenderState;
import net.minecraft.util.Mth;

public class SquidModel extends EntityModel<SquidRenderState> {
    private final ModelPart[] tentacles = new ModelPart[8];

    public SquidModel(ModelPart root) {
        super(root);
        for (int i = 0; i < this.tentacles.length; i++) {
            this.tentacles[i] = root.getChild("tentacle" + i);
        }
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-6.0F, -8.0F, -6.0F, 12.0F, 16.0F, 12.0F), PartPose.offset(0.0F, 8.0F, 0.0F));
        CubeListBuilder tentacle = CubeListBuilder.create().texOffs(48, 0).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 18.0F, 2.0F);
        for (int i = 0; i < 8; i++) {
            float angle = i * (float) Math.PI * 2.0F / 8.0F;
            root.addOrReplaceChild("tentacle" + i, tentacle,
                    PartPose.offsetAndRotation(Mth.cos(angle) * 5.0F, 15.0F, Mth.sin(angle) * 5.0F, 0.0F, (float) Math.PI / 2.0F - angle, 0.0F));
        }
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(SquidRenderState renderState) {
        super.setupAnim(renderState);
        for (ModelPart tentacle : this.tentacles) {
            tentacle.xRot = renderState.tentacleAngle;
        }
    }
}
