// Stand-in for Minecraft: the creeper model: head, body and four legs.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.util.Mth;

public class CreeperModel extends EntityModel<CreeperRenderState> {
    private final ModelPart head;
    private final ModelPart[] legs = new ModelPart[4];

    public CreeperModel(ModelPart root) {
        super(root);
        this.head = root.getChild("head");
        for (int i = 0; i < this.legs.length; i++) {
            this.legs[i] = root.getChild("leg" + i);
        }
    }

    public static LayerDefinition createBodyLayer(CubeDeformation deformation) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, deformation), PartPose.offset(0.0F, 6.0F, 0.0F));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(16, 16).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, deformation), PartPose.offset(0.0F, 6.0F, 0.0F));
        CubeListBuilder leg = CubeListBuilder.create().texOffs(0, 16).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, deformation);
        for (int i = 0; i < 4; i++) {
            // Legs are named leg0 to leg3 here, unlike Minecraft, which names them by side and
            // position, such as right_hind_leg.
            root.addOrReplaceChild("leg" + i, leg, PartPose.offset(i % 2 == 0 ? -2.0F : 2.0F, 18.0F, i < 2 ? 4.0F : -4.0F));
        }
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(CreeperRenderState renderState) {
        super.setupAnim(renderState);
        this.head.yRot = renderState.yRot * ((float) Math.PI / 180.0F);
        this.head.xRot = renderState.xRot * ((float) Math.PI / 180.0F);
        for (int i = 0; i < this.legs.length; i++) {
            float phase = i == 0 || i == 3 ? 0.0F : (float) Math.PI;
            this.legs[i].xRot = Mth.cos(renderState.walkAnimationPos * 0.6662F + phase) * 1.4F * renderState.walkAnimationSpeed;
        }
    }
}
