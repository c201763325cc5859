// Stand-in for Minecraft: a tinted particle, such as an effect swirl.
package net.minecraft.core.particles;

public class ColorParticleOption implements ParticleOptions {
    private final ParticleType<ColorParticleOption> type;
    private final float red;
    private final float green;
    private final float blue;

    private ColorParticleOption(ParticleType<ColorParticleOption> type, float red, float green, float blue) {
        this.type = type;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * No alpha here; Minecraft's overload stores the colour with full alpha.
     */
    public static ColorParticleOption create(ParticleType<ColorParticleOption> type, float red, float green, float blue) {
        return new ColorParticleOption(type, red, green, blue);
    }

    @Override
    public ParticleType<ColorParticleOption> getType() {
        return this.type;
    }
}
