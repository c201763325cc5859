// Stand-in for Minecraft: the guardian model: a head with twelve spikes, an eye and a three-part tail.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.GuardianRenderState;
import net.minecraft.util.Mth;

public class GuardianModel extends EntityModel<GuardianRenderState> {
    private final ModelPart head;
    private final ModelPart eye;
    private final ModelPart[] spikes = new ModelPart[12];
    private final ModelPart[] tail = new ModelPart[3];

    public GuardianModel(ModelPart root) {
        super(root);
        this.head = root.getChild("head");
        for (int i = 0; i < this.spikes.length; i++) {
            this.spikes[i] = this.head.getChild("spike" + i);
        }
        this.eye = this.head.getChild("eye");
        this.tail[0] = this.head.getChild("tail0");
        this.tail[1] = this.tail[0].getChild("tail1");
        this.tail[2] = this.tail[1].getChild("tail2");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition head = mesh.getRoot().addOrReplaceChild("head",
                CubeListBuilder.create().texOffs(0, 0).addBox(-6.0F, 10.0F, -8.0F, 12.0F, 12.0F, 16.0F), PartPose.ZERO);
        CubeListBuilder spike = CubeListBuilder.create().texOffs(0, 0).addBox(-1.0F, -4.5F, -1.0F, 2.0F, 9.0F, 2.0F);
        for (int i = 0; i < 12; i++) {
            float angle = i * (float) Math.PI / 6.0F;
            head.addOrReplaceChild("spike" + i, spike, PartPose.offsetAndRotation(Mth.cos(angle) * 8.0F, 16.0F, Mth.sin(angle) * 8.0F, 0.0F, 0.0F, angle));
        }
        head.addOrReplaceChild("eye", CubeListBuilder.create().texOffs(8, 0).addBox(-1.0F, 15.0F, 0.0F, 2.0F, 2.0F, 1.0F), PartPose.offset(0.0F, 0.0F, -8.25F));
        PartDefinition tail0 = head.addOrReplaceChild("tail0", CubeListBuilder.create().texOffs(40, 0).addBox(-2.0F, 14.0F, 7.0F, 4.0F, 4.0F, 8.0F), PartPose.ZERO);
        PartDefinition tail1 = tail0.addOrReplaceChild("tail1", CubeListBuilder.create().texOffs(0, 54).addBox(0.0F, 14.0F, 0.0F, 3.0F, 3.0F, 7.0F), PartPose.offset(-1.5F, 0.5F, 14.0F));
        tail1.addOrReplaceChild("tail2", CubeListBuilder.create().texOffs(41, 32).addBox(0.0F, 14.0F, 0.0F, 2.0F, 2.0F, 6.0F), PartPose.offset(0.5F, 0.5F, 6.0F));
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(GuardianRenderState renderState) {
        super.setupAnim(renderState);
        this.head.yRot = renderState.yRot * ((float) Math.PI / 180.0F);
        this.head.xRot = renderState.xRot * ((float) Math.PI / 180.0F);
        float extension = 1.0F - renderState.spikesAnimation;
        for (ModelPart spike : this.spikes) {
            spike.x *= 1.0F + extension * 0.25F;
            spike.z *= 1.0F + extension * 0.25F;
        }
        // Hides the eye when there is no look target; Minecraft's guardian keeps the eye shown and
        // shifts it toward what it looks at.
        this.eye.visible = renderState.lookAtPosition != null;
        for (int i = 0; i < this.tail.length; i++) {
            this.tail[i].yRot = Mth.sin(renderState.tailAnimation + i) * (float) Math.PI * 0.05F * (i + 1);
        }
    }
}
