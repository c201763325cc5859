// Stand-in for Minecraft: a baked model part with its cubes, pose and named children.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.function.Consumer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class ModelPart {
    public float x;
    public float y;
    public float z;
    public float xRot;
    public float yRot;
    public float zRot;
    public boolean visible = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.ZERO;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart getChild(String name) {
        ModelPart child = this.children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public void setInitialPose(PartPose pose) {
        this.initialPose = pose;
    }

    public void resetPose() {
        this.loadPose(this.initialPose);
    }

    public void loadPose(PartPose pose) {
        this.x = pose.x();
        this.y = pose.y();
        this.z = pose.z();
        this.xRot = pose.xRot();
        this.yRot = pose.yRot();
        this.zRot = pose.zRot();
    }

    public void visit(Consumer<ModelPart> visitor) {
        visitor.accept(this);
        this.children.values().forEach(child -> child.visit(visitor));
    }

    public void translateAndRotate(PoseStack poseStack) {
        poseStack.translate(this.x / 16.0F, this.y / 16.0F, this.z / 16.0F);
        if (this.xRot != 0.0F || this.yRot != 0.0F || this.zRot != 0.0F) {
            poseStack.mulPose(new Quaternionf().rotationZYX(this.zRot, this.yRot, this.xRot));
        }
    }

    public void render(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay) {
        this.render(poseStack, consumer, packedLight, packedOverlay, -1);
    }

    /**
     * Draws nothing in this stub, unlike Minecraft, which renders the cubes of this part and its
     * children when the part is visible.
     */
    public void render(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, int color) {
    }

    public void getExtentsForGui(PoseStack poseStack, Set<Vector3f> output) {
        if (!this.visible) {
            return;
        }
        poseStack.pushPose();
        this.translateAndRotate(poseStack);
        for (Cube cube : this.cubes) {
            for (int corner = 0; corner < 8; corner++) {
                float cornerX = (corner & 1) == 0 ? cube.minX() : cube.maxX();
                float cornerY = (corner & 2) == 0 ? cube.minY() : cube.maxY();
                float cornerZ = (corner & 4) == 0 ? cube.minZ() : cube.maxZ();
                output.add(poseStack.last().pose().transformPosition(cornerX / 16.0F, cornerY / 16.0F, cornerZ / 16.0F, new Vector3f()));
            }
        }
        this.children.values().forEach(child -> child.getExtentsForGui(poseStack, output));
        poseStack.popPose();
    }

    public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
    }
}
