// Stand-in for Minecraft: an explosion going off: where, how strong, and who set it off.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * A plain class here, though Minecraft's Explosion is an interface that its server explosion
 * implements.
 */
public class Explosion {
    private final Level level;
    private final @Nullable Entity source;
    private final Vec3 center;
    private final float radius;
    private final Level.ExplosionInteraction interaction;

    public Explosion(Level level, @Nullable Entity source, Vec3 center, float radius, Level.ExplosionInteraction interaction) {
        this.level = level;
        this.source = source;
        this.center = center;
        this.radius = radius;
        this.interaction = interaction;
    }

    public @Nullable Entity getDirectSourceEntity() {
        return this.source;
    }
}
