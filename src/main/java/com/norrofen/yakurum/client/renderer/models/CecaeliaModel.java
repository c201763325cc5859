/*
 * Builds a model with a humanoid upper half on a mantle ringed by eight tentacles. The model is
 * animated from render-state values: body yaw, head pitch, one shared tentacle angle and idle arm
 * bobbing. The constructor finds parts by the same names createBodyLayer gives them, so the two
 * must stay in step.
 */
package com.norrofen.yakurum.client.renderer.models;

import com.norrofen.yakurum.client.renderer.states.CecaeliaRenderState;

import java.util.Arrays;

import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class CecaeliaModel extends EntityModel<CecaeliaRenderState> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("yakurum", "cecaelia"), "main");
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    /**
     * Sized to match the eight tentacles created in createBodyLayer.
     */
    private final ModelPart[] tentacles = new ModelPart[8];

    public CecaeliaModel(ModelPart root) {
        super(root);
        this.body = root.getChild("body");
        this.head = this.body.getChild("head");
        this.rightArm = this.body.getChild("right_arm");
        this.leftArm = this.body.getChild("left_arm");
        // Looks up tentacle0 to tentacle7 under body; a mismatch in names or count would fail
        // here.
        Arrays.setAll(this.tentacles, index -> this.body.getChild(createTentacleName(index)));
    }

    /**
     * Shared by mesh building and lookup so the names agree.
     */
    private static String createTentacleName(int index) {
        return "tentacle" + index;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(24, 0).addBox(-3.0F, 0.0F, -1.5F, 6.0F, 8.0F, 3.0F), PartPose.offset(0.0F, 1.0F, 0.0F));
        body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -6.0F, -3.0F, 6.0F, 6.0F, 6.0F), PartPose.ZERO);
        body.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(42, 0).addBox(-2.0F, -1.0F, -1.0F, 2.0F, 8.0F, 2.0F), PartPose.offset(-3.0F, 1.0F, 0.0F));
        body.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(50, 0).mirror().addBox(0.0F, -1.0F, -1.0F, 2.0F, 8.0F, 2.0F), PartPose.offset(3.0F, 1.0F, 0.0F));
        // The mantle is not kept as a field and is never animated.
        body.addOrReplaceChild("mantle", CubeListBuilder.create().texOffs(0, 12).addBox(-4.0F, 0.0F, -4.0F, 8.0F, 4.0F, 8.0F), PartPose.offset(0.0F, 8.0F, 0.0F));

        CubeListBuilder tentacle = CubeListBuilder.create().texOffs(32, 12).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 11.0F, 2.0F);
        for (int i = 0; i < 8; i++) {
            // Tentacle i sits at angle i*45 degrees on a circle of radius 3 around the body, 12
            // units down.
            float angle = (float)i * (float)Math.PI * 2.0F / 8.0F;
            float x = Mth.cos(angle) * 3.0F;
            float z = Mth.sin(angle) * 3.0F;
            // Turns each tentacle to face outward: i=0 sits at (3, 0) with yRot π/2, and i=2 sits
            // at (0, 3) with yRot 0.
            float yRot = (float)i * (float)Math.PI * -2.0F / 8.0F + (float)Math.PI / 2F;
            body.addOrReplaceChild(createTentacleName(i), tentacle, PartPose.offsetAndRotation(x, 12.0F, z, 0.0F, yRot, 0.0F));
        }

        // The texture is 64 by 32 pixels.
        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    @Override
    public void setupAnim(@NotNull CecaeliaRenderState renderState) {
        super.setupAnim(renderState);
        // Turns the whole body, head and tentacles included, by head yaw minus 180 degrees,
        // converted to radians.
        this.body.yRot = (renderState.headYaw - 180.0F) * ((float)Math.PI / 180F);
        this.head.xRot = renderState.headPitch * ((float)Math.PI / 180F);
        for (ModelPart tentacle : this.tentacles) {
            // Every tentacle gets the same pitch, taken directly as radians.
            tentacle.xRot = renderState.tentacleAngle;
        }
        // Applies the vanilla idle arm sway based on age.
        AnimationUtils.bobArms(this.rightArm, this.leftArm, renderState.ageInTicks);
    }
}
