/*
 * Defines a guardian variant with 30 health that drops 20 experience. Its server AI step adds
 * upward motion while its target's eyes are higher than its own by more than a random margin,
 * which is re-rolled every 100 ticks. Pick-block yields its spawn egg.
 */
package com.norrofen.yakurum.entities.guardians;

import com.norrofen.yakurum.init.YakurumItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class FlyingGuardian extends Guardian {

    /**
     * Countdown to the next re-roll. It starts at 0, so the first AI step rolls a new offset at
     * once.
     */
    private int nextHeightOffsetChangeTick;
    private float allowedHeightOffset = 0.5F;

    public FlyingGuardian(EntityType<? extends Guardian> entityType, Level level) {
        super(entityType, level);
        this.xpReward = 20;
    }

    public static AttributeSupplier.@NotNull Builder createAttributes() {
        return Monster.createMonsterAttributes()

                .add(Attributes.ATTACK_DAMAGE, 6.0)
                .add(Attributes.MOVEMENT_SPEED, 1.7)
                .add(Attributes.FOLLOW_RANGE, 32.0)
                .add(Attributes.MAX_HEALTH, 30.0);
    }

    @Override
    public ItemStack getPickResult() {
        Item item = YakurumItems.FLYING_GUARDIAN_SPAWN_EGG.get();
        return new ItemStack(item);
    }

    @Override
    protected void customServerAiStep(@NotNull ServerLevel level) {

        --this.nextHeightOffsetChangeTick;
        if (this.nextHeightOffsetChangeTick <= 0) {
            this.nextHeightOffsetChangeTick = 100;
            // triangle(0.5, 6.891) returns 0.5 plus 6.891 times the difference of two uniform
            // draws. The offset therefore lies between about -6.39 and 7.39, clustered near 0.5.
            this.allowedHeightOffset = (float) this.random.triangle(0.5, 6.891);
        }

        LivingEntity target = this.getTarget();

        if (target != null && target.getEyeY() > this.getEyeY() + this.allowedHeightOffset && this.canAttack(target)) {
            Vec3 currentMovement = this.getDeltaMovement();
            // Moves vertical speed 30% of the way toward 0.3: at a y speed of 0 it adds 0.09, and
            // at 0.3 it adds nothing.
            this.setDeltaMovement(this.getDeltaMovement().add(0.0, (0.3F - currentMovement.y) * 0.3F, 0.0));
            this.hasImpulse = true;
        }

        super.customServerAiStep(level);
    }

}
