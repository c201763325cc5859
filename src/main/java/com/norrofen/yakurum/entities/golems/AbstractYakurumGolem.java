/*
 * Common base for the mod's golems, supplying a shared attribute set and a crack level derived
 * from remaining health.
 */
package com.norrofen.yakurum.entities.golems;

import net.minecraft.world.entity.Crackiness;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.level.Level;

public abstract class AbstractYakurumGolem extends AbstractGolem {

    protected AbstractYakurumGolem(EntityType<? extends AbstractYakurumGolem> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Subclasses start from this builder and add attributes again to override their values;
     * attributes they don't re-add, such as step height, carry over.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 100.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0D)
                .add(Attributes.ATTACK_DAMAGE, 15.0D)
                .add(Attributes.STEP_HEIGHT, 1.0D);
    }

    public Crackiness.Level getCrackiness() {
        // The health fraction picks the level: 40 of 100 health passes 0.4 to the golem crack
        // thresholds.
        return Crackiness.GOLEM.byFraction(this.getHealth() / this.getMaxHealth());
    }
}
