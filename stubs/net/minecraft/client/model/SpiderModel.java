// Stand-in for Minecraft: the spider model: head, body and eight legs.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.util.Mth;

public class SpiderModel extends EntityModel<LivingEntityRenderState> {
    private final ModelPart head;
    private final ModelPart[] legs = new ModelPart[8];

    public SpiderModel(ModelPart root) {
        super(root);
        this.head = root.getChild("head");
        for (int i = 0; i < this.legs.length; i++) {
            this.legs[i] = root.getChild("leg" + i);
        }
    }

    public static LayerDefinition createSpiderBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(32, 4).addBox(-4.0F, -4.0F, -8.0F, 8.0F, 8.0F, 8.0F), PartPose.offset(0.0F, 15.0F, -3.0F));
        root.addOrReplaceChild("body0", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F), PartPose.offset(0.0F, 15.0F, 0.0F));
        root.addOrReplaceChild("body1", CubeListBuilder.create().texOffs(0, 12).addBox(-5.0F, -4.0F, -6.0F, 10.0F, 8.0F, 12.0F), PartPose.offset(0.0F, 15.0F, 9.0F));
        for (int i = 0; i < 8; i++) {
            float side = i % 2 == 0 ? -1.0F : 1.0F;
            // Legs are named leg0 to leg7 here, unlike Minecraft, which names them by side and
            // position, such as right_hind_leg.
            root.addOrReplaceChild("leg" + i, CubeListBuilder.create().texOffs(18, 0).addBox(side < 0 ? -15.0F : -1.0F, -1.0F, -1.0F, 16.0F, 2.0F, 2.0F),
                    PartPose.offsetAndRotation(4.0F * side, 15.0F, 2.0F - i / 2, 0.0F, 0.0F, side * 0.785F));
        }
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(LivingEntityRenderState renderState) {
        super.setupAnim(renderState);
        this.head.yRot = renderState.yRot * ((float) Math.PI / 180.0F);
        this.head.xRot = renderState.xRot * ((float) Math.PI / 180.0F);
        for (int i = 0; i < this.legs.length; i++) {
            float phase = renderState.walkAnimationPos * 1.3F + (i / 2) * (float) Math.PI / 2.0F;
            this.legs[i].yRot += Mth.cos(phase) * 0.4F * renderState.walkAnimationSpeed;
        }
    }
}
