/*
 * Builds a guardian-shaped mesh in which every box is scaled by the given deformation, then
 * animates it through a vanilla GuardianModel built on the same root. Because that model reads its
 * parts from this mesh, part names and nesting (head, spike0 to spike11, eye, tail0 to tail2)
 * follow the guardian layout.
 */
package com.norrofen.yakurum.client.renderer.models;

import com.norrofen.yakurum.client.renderer.states.CreeperGuardianRenderState;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.GuardianModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class CreeperGuardianModel extends EntityModel<CreeperGuardianRenderState> {
    /**
     * Layer location under the "armor" layer name.
     */
    public static final ModelLayerLocation CREEPER_GUARDIAN_ARMOR = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("yakurum", "creeper_guardian"), "armor");
    /**
     * The six arrays are parallel with twelve entries, one per spike; rotation entries are
     * multiples of π.
     */
    private static final float[] SPIKE_X_ROT = new float[]{1.75F, 0.25F, 0.0F, 0.0F, 0.5F, 0.5F, 0.5F, 0.5F, 1.25F, 0.75F, 0.0F, 0.0F};
    private static final float[] SPIKE_Y_ROT = new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.25F, 1.75F, 1.25F, 0.75F, 0.0F, 0.0F, 0.0F, 0.0F};
    private static final float[] SPIKE_Z_ROT = new float[]{0.0F, 0.0F, 0.25F, 1.75F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.75F, 1.25F};
    /**
     * Each spike has exactly one zero offset, so the twelve spikes sit on the midpoints of the
     * twelve edges of a 16-unit cube centred at y 16.
     */
    private static final float[] SPIKE_X = new float[]{0.0F, 0.0F, 8.0F, -8.0F, -8.0F, 8.0F, 8.0F, -8.0F, 0.0F, 0.0F, 8.0F, -8.0F};
    private static final float[] SPIKE_Y = new float[]{-8.0F, -8.0F, -8.0F, -8.0F, 0.0F, 0.0F, 0.0F, 0.0F, 8.0F, 8.0F, 8.0F, 8.0F};
    private static final float[] SPIKE_Z = new float[]{8.0F, -8.0F, 0.0F, 0.0F, -8.0F, -8.0F, 8.0F, 8.0F, 8.0F, -8.0F, 0.0F, 0.0F};
    private final GuardianModel guardianModel;

    public CreeperGuardianModel(ModelPart root) {
        super(root);
        // Sets up the delegate whose setupAnim positions the parts shared with this root.
        this.guardianModel = new GuardianModel(root);
    }

    public static LayerDefinition createBodyLayer(CubeDeformation deformation) {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        // Head body: a 12x12x16 core, two mirrored 2-unit side slabs, and top and bottom plates,
        // each passed the same deformation.
        PartDefinition head = partdefinition.addOrReplaceChild("head", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-6.0F, 10.0F, -8.0F, 12.0F, 12.0F, 16.0F, deformation)
                .texOffs(0, 28).addBox(-8.0F, 10.0F, -6.0F, 2.0F, 12.0F, 12.0F, deformation)
                .texOffs(0, 28).mirror().addBox(6.0F, 10.0F, -6.0F, 2.0F, 12.0F, 12.0F, deformation).mirror(false)
                .texOffs(16, 40).addBox(-6.0F, 8.0F, -6.0F, 12.0F, 2.0F, 12.0F, deformation)
                .texOffs(16, 40).addBox(-6.0F, 22.0F, -6.0F, 12.0F, 2.0F, 12.0F, deformation), PartPose.ZERO);

        // One spike box, 9 units long and centred on its pivot, is reused for all twelve spikes.
        CubeListBuilder spike = CubeListBuilder.create().texOffs(0, 0).addBox(-1.0F, -4.5F, -1.0F, 2.0F, 9.0F, 2.0F, deformation);
        for (int i = 0; i < 12; i++) {
            // For example, spike 0 is placed at (0, 8, 8) and turned 1.75π about x.
            head.addOrReplaceChild("spike" + i, spike, PartPose.offsetAndRotation(SPIKE_X[i], 16.0F + SPIKE_Y[i], SPIKE_Z[i],
                    (float) Math.PI * SPIKE_X_ROT[i], (float) Math.PI * SPIKE_Y_ROT[i], (float) Math.PI * SPIKE_Z_ROT[i]));
        }

        head.addOrReplaceChild("eye", CubeListBuilder.create().texOffs(8, 0).addBox(-1.0F, 15.0F, 0.0F, 2.0F, 2.0F, 1.0F, deformation), PartPose.offset(0.0F, 0.0F, -8.25F));
        // Each tail segment hangs from the one before it, so a rotation on tail0 also carries
        // tail1 and tail2.
        PartDefinition tail0 = head.addOrReplaceChild("tail0", CubeListBuilder.create().texOffs(40, 0).addBox(-2.0F, 14.0F, 7.0F, 4.0F, 4.0F, 8.0F, deformation), PartPose.ZERO);
        PartDefinition tail1 = tail0.addOrReplaceChild("tail1", CubeListBuilder.create().texOffs(0, 54).addBox(0.0F, 14.0F, 0.0F, 3.0F, 3.0F, 7.0F, deformation), PartPose.offset(-1.5F, 0.5F, 14.0F));
        tail1.addOrReplaceChild("tail2", CubeListBuilder.create()
                .texOffs(41, 32).addBox(0.0F, 14.0F, 0.0F, 2.0F, 2.0F, 6.0F, deformation)
                .texOffs(25, 19).addBox(1.0F, 10.5F, 3.0F, 1.0F, 9.0F, 9.0F, deformation), PartPose.offset(0.5F, 0.5F, 6.0F));

        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void setupAnim(@NotNull CreeperGuardianRenderState renderState) {
        // Animation is fully handed to the guardian model; this class adds no movement of its own.
        this.guardianModel.setupAnim(renderState);
    }
}
