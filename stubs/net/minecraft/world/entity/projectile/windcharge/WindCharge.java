// Stand-in for Minecraft: a wind charge.
package net.minecraft.world.entity.projectile.windcharge;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;

public class WindCharge extends AbstractHurtingProjectile {
    public WindCharge(EntityType<? extends WindCharge> type, Level level) {
        super(type, level);
    }
}
