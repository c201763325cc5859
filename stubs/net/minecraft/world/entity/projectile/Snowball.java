// Stand-in for Minecraft: a snowball, which hurts only blazes, and breaks on any hit.
package net.minecraft.world.entity.projectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class Snowball extends ThrowableItemProjectile {
    public Snowball(EntityType<? extends Snowball> type, Level level) {
        super(type, level);
    }

    public Snowball(Level level, LivingEntity owner, ItemStack stack) {
        super(EntityType.SNOWBALL, owner, level, stack);
    }

    @Override
    protected Item getDefaultItem() {
        return Items.SNOWBALL;
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        Entity target = result.getEntity();
        if (this.level() instanceof ServerLevel serverLevel) {
            target.hurtServer(serverLevel, this.damageSources().thrown(this, this.getOwner()), target instanceof Blaze ? 3.0F : 0.0F);
        }
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        // Sends no entity event for the break particles in this stub; Minecraft's snowball
        // broadcasts one before it is discarded.
        if (!this.level().isClientSide) {
            this.discard();
        }
    }
}
