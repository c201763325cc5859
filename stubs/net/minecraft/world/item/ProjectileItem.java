// Stand-in for Minecraft: an item a dispenser fires as a projectile.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

/**
 * Unlike Minecraft, this stub has no default shoot or dispense config methods.
 */
public interface ProjectileItem {
    Projectile asProjectile(Level level, Position pos, ItemStack stack, Direction direction);
}
