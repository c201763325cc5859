// Stand-in for Minecraft: the lower or upper half of a two-block-high block.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public enum DoubleBlockHalf {
    UPPER(Direction.DOWN),
    LOWER(Direction.UP);

    private final Direction directionToOther;

    DoubleBlockHalf(Direction directionToOther) {
        this.directionToOther = directionToOther;
    }
}
