// Stand-in for Minecraft: conditions on an entity's flags, here whether it is on fire.
package net.minecraft.advancements.critereon;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.world.entity.Entity;

/**
 * Only is_on_fire here; Minecraft's flags predicate also checks sneaking, sprinting, swimming,
 * ground, flying and baby.
 */
public record EntityFlagsPredicate(Optional<Boolean> isOnFire) {
    public static final Codec<EntityFlagsPredicate> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.BOOL.optionalFieldOf("is_on_fire").forGetter(EntityFlagsPredicate::isOnFire)
    ).apply(instance, EntityFlagsPredicate::new));

    public boolean matches(Entity entity) {
        return this.isOnFire.map(onFire -> onFire == entity.isOnFire()).orElse(true);
    }

    public static class Builder {
        private Optional<Boolean> isOnFire = Optional.empty();

        public static Builder flags() {
            return new Builder();
        }

        public Builder setOnFire(boolean onFire) {
            this.isOnFire = Optional.of(onFire);
            return this;
        }

        public EntityFlagsPredicate build() {
            return new EntityFlagsPredicate(this.isOnFire);
        }
    }
}
