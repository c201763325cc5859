/*
 * A thrown projectile that summons a lightning bolt at the exact hit location when onHit runs on
 * the server, broadcasts the particle event and discards itself. Living targets it strikes also
 * take speed-based damage, optional horizontal knockback, and 100 ticks of fire if the projectile
 * is burning. onHitEntity has no owner check and no per-creature modifiers, and it does not
 * discard the projectile; only onHit does.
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
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class ZeusThunder extends AquaticThrowableItemProjectile {
	/**
	 * Horizontal push strength; 0 skips knockback.
	 */
	public int knockback;
    /**
     * Damage per unit of impact speed, truncated after multiplying.
     */
    public double baseDamage = 2;

	public ZeusThunder(EntityType<? extends ZeusThunder> entityType, Level level) {
		super(entityType, level);
	}

	public ZeusThunder(Level level, LivingEntity shooter) {
		super(YakurumEntities.ZEUS_THUNDER_ENTITY.get(), shooter, level);
	}

	public ZeusThunder(Level level, LivingEntity shooter, ItemStack item) {
		super(YakurumEntities.ZEUS_THUNDER_ENTITY.get(), shooter, level, item);
	}

	public ZeusThunder(Level level, double x, double y, double z, ItemStack item) {
		super(YakurumEntities.ZEUS_THUNDER_ENTITY.get(), x, y, z, level, item);
	}

	@Override
	protected Item getDefaultItem() {
		return YakurumItems.ZEUS_THUNDER.get();
	}

	/**
	 * Shows electric sparks when the carried stack is empty, otherwise that item's particles.
	 */
	private ParticleOptions getParticle() {
		ItemStack itemstack = this.getItemRaw();
		return itemstack.isEmpty() ? ParticleTypes.ELECTRIC_SPARK : new ItemParticleOption(ParticleTypes.ITEM, itemstack);
	}

	/**
	 * On event 3, spawns eight stationary particles at the projectile; any other id does nothing.
	 */
	public void handleEntityEvent(byte pId) {
		if (pId == 3) {
			ParticleOptions particleoptions = this.getParticle();

			for(int i = 0; i < 8; ++i) {
				this.level().addParticle(particleoptions, this.getX(), this.getY(), this.getZ(), 0.0D, 0.0D, 0.0D);
			}
		}
	}

	/**
	 * Runs only on the server and only affects living entities; anything else is ignored here.
	 */
	protected void onHitEntity(EntityHitResult pResult) {
		super.onHitEntity(pResult);
		if (!this.level().isClientSide) {
            Entity entity = pResult.getEntity();
            if(entity instanceof LivingEntity target) {
	           	float speed = (float) this.getDeltaMovement().length();
				// With the default baseDamage 2, a speed of 1.2 gives 2.4, truncated to 2.
				int damage = (int) (this.baseDamage * speed);

    			if (knockback > 0) {
        			double scale = Math.max(0.0D, 1.0D - target.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
        			// Direction comes from horizontal velocity only, scaled by knockback * 0.6 and
        			// reduced by resistance, with a small 0.1 upward push.
        			Vec3 force = this.getDeltaMovement().multiply(1.0D, 0.0D, 1.0D).normalize().scale((double)knockback * 0.6D * scale);
        			if (force.lengthSqr() > 0.0D) {
            			target.push(force.x, 0.1D, force.z);
        			}    
    			}
				
				ServerLevel serverLevel = (ServerLevel)this.level();
        		boolean canDamage = target.hurtServer(serverLevel, this.damageSources().thrown(this, this.getOwner()), damage);
				// A burning projectile sets a hit, surviving target on fire for 100 ticks (five
				// seconds at 20 ticks per second), replacing any remaining fire time.
				if(this.isOnFire() && canDamage && target.isAlive()) target.setRemainingFireTicks(100);
				
            }
            
        }
	}

    /**
     * Creates a fresh bolt at the given coordinates and adds it to the current level.
     */
    private void spawnLightningBoltAtPosition(Vec3 position) {
        LightningBolt lightningBolt = new LightningBolt(EntityType.LIGHTNING_BOLT, this.level());
        lightningBolt.setPos(position.x(), position.y(), position.z());
        this.level().addFreshEntity(lightningBolt);
    }

	protected void onHit(@NotNull HitResult pResult) {
		super.onHit(pResult);
		if (this.level().isClientSide) { return; }
        // Uses the exact impact point, so the bolt lands where the entity or block was struck.
        Vec3 position = pResult.getLocation();
        this.spawnLightningBoltAtPosition(position);
	    // The broadcast goes out before discard so clients still play the particle burst.
	    this.level().broadcastEntityEvent(this, (byte)3);
		this.discard();
	}

	public void setKnockback(int pKnockback) {
		this.knockback = pKnockback;
	}

	public void setBaseDamage(double pBaseDamage) {
		this.baseDamage = pBaseDamage;
	}

	public double getBaseDamage() {
		return this.baseDamage;
	}
    
}
