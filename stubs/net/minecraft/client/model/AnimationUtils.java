// Stand-in for Minecraft: small helpers that animate model parts.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

public class AnimationUtils {
    public static void bobArms(ModelPart rightArm, ModelPart leftArm, float ageInTicks) {
        float sway = Mth.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
        float swing = Mth.sin(ageInTicks * 0.067F) * 0.05F;
        rightArm.zRot += sway;
        leftArm.zRot -= sway;
        rightArm.xRot += swing;
        leftArm.xRot -= swing;
    }
}
