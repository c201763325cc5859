// Stand-in for Minecraft: the difficulty at one place, growing with the time players spent there.
package net.minecraft.world;

import net.minecraft.util.Mth;

public class DifficultyInstance {
    private final Difficulty base;
    private final float effectiveDifficulty;

    public DifficultyInstance(Difficulty base, long levelTime, long inhabitedTime, float moonBrightness) {
        this.base = base;
        // The game also offsets level time and halves this local part on Easy.
        float localFactor = (float) Mth.clamp(inhabitedTime / 3600000.0, 0.0, 1.0) + (float) Mth.clamp(levelTime / 1440000.0, 0.0, 1.0) * moonBrightness;
        this.effectiveDifficulty = base == Difficulty.PEACEFUL ? 0.0F : base.getId() * (0.75F + 0.25F * Math.min(localFactor, 1.0F));
    }

    public float getEffectiveDifficulty() {
        return this.effectiveDifficulty;
    }

    public float getSpecialMultiplier() {
        return Mth.clamp((this.effectiveDifficulty - 2.0F) / 2.0F, 0.0F, 1.0F);
    }
}
