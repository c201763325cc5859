// Stand-in for Minecraft: a mirroring of a structure.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

/**
 * Minecraft's enum also has mirror(Direction), which this stub lacks.
 */
public enum Mirror {
    NONE,
    LEFT_RIGHT,
    FRONT_BACK;

    public Rotation getRotation(Direction direction) {
        boolean flips = switch (this) {
            case NONE -> false;
            case LEFT_RIGHT -> direction.getAxis() == Direction.Axis.Z;
            case FRONT_BACK -> direction.getAxis() == Direction.Axis.X;
        };
        return flips ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
