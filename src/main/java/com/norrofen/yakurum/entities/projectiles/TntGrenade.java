/*
 * A thrown projectile that places a primed TNT entity at the hit point on the server and makes
 * clients show a burst of particles. onHit does the server work first: it spawns the TNT, then
 * broadcasts entity event 3. handleEntityEvent turns event 3 into eight particles taken from
 * getParticle. The projectile is then discarded on both client and server, so each grenade acts
 * once. Entity hits are also handled by onHitEntity, which deals speed-scaled thrown damage from
 * the server.
 */
package com.norrofen.yakurum.entities.projectiles;

import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class TntGrenade extends AquaticThrowableItemProjectile {


    public TntGrenade(EntityType<? extends TntGrenade> entityType, Level level) {
        super(entityType, level);
    }

    public TntGrenade(Level level, LivingEntity shooter) {
        super(YakurumEntities.TNT_GRENADE_ENTITY.get(), shooter, level);
    }

    public TntGrenade(Level level, LivingEntity shooter, ItemStack stack) {
        super(YakurumEntities.TNT_GRENADE_ENTITY.get(), shooter, level, stack);
    }

    public TntGrenade(Level level, double pX, double pY, double pZ, ItemStack stack) {
        super(YakurumEntities.TNT_GRENADE_ENTITY.get(), pX, pY, pZ, level, stack);
    }


    @Override
    protected Item getDefaultItem() {
        return YakurumItems.TNT_GRENADE.get();
    }


    /**
     * Uses the explosion particle when the carried stack is empty, otherwise an item particle
     * showing that stack, so the burst matches the thrown item.
     */
    private ParticleOptions getParticle() {
        ItemStack stack = this.getItemRaw();
        return stack.isEmpty() ? ParticleTypes.EXPLOSION : new ItemParticleOption(ParticleTypes.ITEM, stack);
    }

    /**
     * Only id 3, the id onHit broadcasts, does anything here: it adds eight particles at the
     * current position with zero velocity, and any other id is ignored.
     */
    public void handleEntityEvent(byte pId) {
        if (pId == 3) {
            ParticleOptions particleoptions = this.getParticle();

            for(int i = 0; i < 8; ++i) {
                this.level().addParticle(particleoptions, this.getX(), this.getY(), this.getZ(), (double)0.0F, (double)0.0F, (double)0.0F);
            }
        }
    }

    @Override
    protected void onHitEntity(@NotNull EntityHitResult pResult) {
        super.onHitEntity(pResult);
        Entity entity = pResult.getEntity();
        if (entity instanceof LivingEntity entityTarget) {
            // Damage is base damage times current speed, truncated to an int; with base damage 0.0
            // the product is 0 for any speed, e.g. speed 1.8 gives 0.
            float f = (float) this.getDeltaMovement().length();
            double baseDamage = 0.0D;

            int j = (int) (baseDamage * (double) f);
            // Only the server applies the damage, with a thrown damage source that credits the
            // owner.
            if (this.level() instanceof ServerLevel serverLevel) entityTarget.hurtServer(serverLevel, this.damageSources().thrown(this, this.getOwner()), j);
        }
    }

    @Override
    protected void onHit(@NotNull HitResult hitResult) {
        super.onHit(hitResult);

        // The TNT spawn and the event broadcast run only on the server; clients see the result
        // through event 3.
        if (!this.level().isClientSide) {
            spawnPrimedTntAtPosition(hitResult.getLocation());
            this.level().broadcastEntityEvent(this, (byte)3);
        }

        // Runs on both sides for every hit type, so the projectile never outlives its first
        // impact.
        this.discard();
    }

    private void spawnPrimedTntAtPosition(Vec3 position) {
        PrimedTnt lightningBolt = new PrimedTnt(EntityType.TNT, this.level());
        lightningBolt.setPos(position.x(), position.y(), position.z());
        // A fuse of 20 ticks, one second at the normal tick rate, before the TNT goes off at the
        // hit location.
        lightningBolt.setFuse(20);
        this.level().addFreshEntity(lightningBolt);
    }

}
