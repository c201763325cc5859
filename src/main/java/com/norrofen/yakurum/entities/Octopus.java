/*
 * A squid subtype whose only change is that breeding produces a new octopus instead of a squid.
 */
package com.norrofen.yakurum.entities;

import com.norrofen.yakurum.init.YakurumEntities;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class Octopus extends Squid {

    public Octopus(EntityType<? extends Octopus> entityType, Level level) {
        super(entityType, level);
    }

    @Nullable
    @Override
    public AgeableMob getBreedOffspring(@NotNull ServerLevel level, @NotNull AgeableMob otherParent) {
        // Builds the child from the registered OCTOPUS type with the BREEDING reason; the other
        // parent is not used, and the result may be null as the annotation allows.
        return YakurumEntities.OCTOPUS.get().create(level, EntitySpawnReason.BREEDING);
    }
}
