// Stand-in for Minecraft: a blaze's fireball: it sets what it hits alight and hurts it.
package net.minecraft.world.entity.projectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class SmallFireball extends AbstractHurtingProjectile {
    public SmallFireball(EntityType<? extends SmallFireball> type, Level level) {
        super(type, level);
    }

    public SmallFireball(Level level, LivingEntity owner, Vec3 movement) {
        super(EntityType.SMALL_FIREBALL, owner, movement, level);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        if (this.level() instanceof ServerLevel serverLevel) {
            Entity target = result.getEntity();
            int fire = target.getRemainingFireTicks();
            target.igniteForSeconds(5.0F);
            if (!target.hurtServer(serverLevel, this.damageSources().fireball(this, this.getOwner()), 5.0F)) {
                target.setRemainingFireTicks(fire);
            }
        }
    }

    @Override
    protected void onHit(HitResult result) {
        // Places no fire on a block it hits in this stub, unlike Minecraft's small fireball.
        super.onHit(result);
        if (!this.level().isClientSide) {
            this.discard();
        }
    }
}
