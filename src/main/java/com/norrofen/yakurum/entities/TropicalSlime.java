/*
 * A slime subtype that keeps the inherited slime behaviour but emits the mod's tropical slime
 * particles and registers its own attribute set.
 */
package com.norrofen.yakurum.entities;

import com.norrofen.yakurum.init.YakurumParticles;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class TropicalSlime extends Slime {

    public TropicalSlime(EntityType<? extends TropicalSlime> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.@NotNull Builder createAttributes() {
        // Uses only the generic monster attributes; size-dependent health and damage come from the
        // inherited slime sizing at runtime.
        return Monster.createMonsterAttributes();
    }

    @Override
    protected @NotNull ParticleOptions getParticleType() {
        return YakurumParticles.TROPICAL_SLIME.get();
    }
}
