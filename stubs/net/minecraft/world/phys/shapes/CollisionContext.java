// Stand-in for Minecraft: who asks for a block's shape: an entity, or nobody.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

public final class CollisionContext {
    private static final CollisionContext EMPTY = new CollisionContext(null);

    private final @Nullable Entity entity;

    private CollisionContext(@Nullable Entity entity) {
        this.entity = entity;
    }

    public static CollisionContext empty() {
        return EMPTY;
    }

    public static CollisionContext of(Entity entity) {
        return new CollisionContext(entity);
    }

    public @Nullable Entity getEntity() {
        return this.entity;
    }

    /** Whether the entity asking is sneaking down. */
    public boolean isDescending() {
        return this.entity != null && this.entity.isShiftKeyDown();
    }

    /**
     * canAscend is ignored here, so a context with no entity gives false, unlike Minecraft, whose
     * empty context returns canAscend itself.
     */
    public boolean isAbove(VoxelShape shape, BlockPos pos, boolean canAscend) {
        return this.entity != null && this.entity.getY() > pos.getY() + shape.max(Direction.Axis.Y) - 1.0E-5;
    }
}
