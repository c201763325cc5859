// Stand-in for Minecraft: makes damage sources of the vanilla damage types.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.entity.projectile.WitherSkull;

import org.jetbrains.annotations.Nullable;

public class DamageSources {
    private final Registry<DamageType> damageTypes;

    public DamageSources(RegistryAccess registryAccess) {
        this.damageTypes = registryAccess.lookupOrThrow(Registries.DAMAGE_TYPE);
    }

    public DamageSource source(ResourceKey<DamageType> key) {
        return new DamageSource(this.damageTypes.getOrThrow(key));
    }

    public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        return new DamageSource(this.damageTypes.getOrThrow(key), directEntity, causingEntity);
    }

    /**
     * Each call builds a new DamageSource here, whereas the game's DamageSources creates common
     * sources such as generic and magic once and returns the same instance each time, so identity
     * comparisons behave differently.
     */
    public DamageSource generic() {
        return this.source(DamageTypes.GENERIC);
    }

    public DamageSource magic() {
        return this.source(DamageTypes.MAGIC);
    }

    public DamageSource drown() {
        return this.source(DamageTypes.DROWN);
    }

    public DamageSource fall() {
        return this.source(DamageTypes.FALL);
    }

    public DamageSource freeze() {
        return this.source(DamageTypes.FREEZE);
    }

    public DamageSource onFire() {
        return this.source(DamageTypes.ON_FIRE);
    }

    public DamageSource hotFloor() {
        return this.source(DamageTypes.HOT_FLOOR);
    }

    public DamageSource lightningBolt() {
        return this.source(DamageTypes.LIGHTNING_BOLT);
    }

    public DamageSource indirectMagic(Entity directEntity, @Nullable Entity causingEntity) {
        return this.source(DamageTypes.INDIRECT_MAGIC, directEntity, causingEntity);
    }

    public DamageSource mobAttack(LivingEntity attacker) {
        return this.source(DamageTypes.MOB_ATTACK, attacker, attacker);
    }

    public DamageSource thorns(Entity causingEntity) {
        return this.source(DamageTypes.THORNS, causingEntity, causingEntity);
    }

    public DamageSource thrown(Entity projectile, @Nullable Entity thrower) {
        return this.source(DamageTypes.THROWN, projectile, thrower);
    }

    public DamageSource trident(Entity trident, @Nullable Entity thrower) {
        return this.source(DamageTypes.TRIDENT, trident, thrower);
    }

    public DamageSource arrow(AbstractArrow arrow, @Nullable Entity shooter) {
        return this.source(DamageTypes.ARROW, arrow, shooter);
    }

    public DamageSource fireball(AbstractHurtingProjectile fireball, @Nullable Entity shooter) {
        return shooter == null ? this.source(DamageTypes.UNATTRIBUTED_FIREBALL, fireball, fireball)
                : this.source(DamageTypes.FIREBALL, fireball, shooter);
    }

    public DamageSource witherSkull(WitherSkull skull, Entity shooter) {
        return this.source(DamageTypes.WITHER_SKULL, skull, shooter);
    }

    public DamageSource explosion(@Nullable Entity directEntity, @Nullable Entity causingEntity) {
        return this.source(causingEntity != null ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, directEntity, causingEntity);
    }
}
