// Stand-in for Minecraft: conditions on an entity: its flags and its saved data.
package net.minecraft.advancements.critereon;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Only flags and nbt here; Minecraft's entity predicate also checks type, location, distance,
 * effects, equipment and more.
 */
public record EntityPredicate(Optional<EntityFlagsPredicate> flags, Optional<NbtPredicate> nbt) {
    public static final Codec<EntityPredicate> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            EntityFlagsPredicate.CODEC.optionalFieldOf("flags").forGetter(EntityPredicate::flags),
            NbtPredicate.CODEC.optionalFieldOf("nbt").forGetter(EntityPredicate::nbt)
    ).apply(instance, EntityPredicate::new));

    /**
     * The position goes unused in this stub; Minecraft checks distance and location against it.
     */
    public boolean matches(ServerLevel level, @Nullable Vec3 position, @Nullable Entity entity) {
        return entity != null
                && this.flags.map(predicate -> predicate.matches(entity)).orElse(true)
                && this.nbt.map(predicate -> predicate.matches(entity)).orElse(true);
    }

    public static class Builder {
        private Optional<EntityFlagsPredicate> flags = Optional.empty();
        private Optional<NbtPredicate> nbt = Optional.empty();

        public static Builder entity() {
            return new Builder();
        }

        public Builder flags(EntityFlagsPredicate.Builder flags) {
            this.flags = Optional.of(flags.build());
            return this;
        }

        public Builder nbt(NbtPredicate nbt) {
            this.nbt = Optional.of(nbt);
            return this;
        }

        public EntityPredicate build() {
            return new EntityPredicate(this.flags, this.nbt);
        }
    }
}
