package com.norrofen.yakurum.entities;

import com.norrofen.yakurum.init.YakurumItems;

import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WallClimberNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

import org.jetbrains.annotations.NotNull;

/**
 * Spider that steers toward its target while in water and uses wall-climbing navigation on land.
 */
public class WaterSpider extends Spider {
    public WaterSpider(EntityType<? extends WaterSpider> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Monster defaults plus 20 health and movement speed 0.3.
     */
    public static AttributeSupplier.@NotNull Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.3F);
    }

    public ItemStack getPickResult() {
        Item waterSpiderSpawnEggItem = YakurumItems.WATER_SPIDER_SPAWN_EGG.get();
        return new ItemStack(waterSpiderSpawnEggItem);
    }

    @Override
    public void travel(@NotNull Vec3 travelVector) {

        // Only the side running the AI steers in water. Otherwise the normal spider movement
        // applies.
        if (isEffectiveAi() && isInWater()) {

            if (getTarget() != null && !(travelVector.lengthSqr() < 1E-7)) {
                // Swim along the movement input while there is a target and the input is not negligible
                moveRelative(0.15F, travelVector);
            } else {
                setDeltaMovement(getDeltaMovement().scale(0.25));//be slower if not follow target
            }
            // Buoyancy acts on the velocity after steering, and move then applies it. For example,
            // an idle speed of 0.4 becomes 0.1 and then 0.05.
            floatWaterSpider();
            move(MoverType.SELF, getDeltaMovement());

        } else {
            super.travel(travelVector);
        }
    }

    private void floatWaterSpider() {
        if (this.isInWater()) {

            CollisionContext collisionContext = CollisionContext.of(this);
            if (collisionContext.isAbove(LiquidBlock.SHAPE_STABLE, this.blockPosition(), true)
                    && !this.level().getFluidState(this.blockPosition().above()).is(FluidTags.WATER)) {
                // So here we check if mob is in stable water and not under it... then he can stay on it or jump above
                this.setOnGround(true);
            } else {
                // Halves the velocity and adds 0.05 of lift each tick, so a sinking spider rises.
                // For example, vy -0.2 becomes -0.05.
                this.setDeltaMovement(this.getDeltaMovement().scale(0.5D).add(0.0D, 0.05D, 0.0D));
            }
        }
    }

    @Override
    protected @NotNull PathNavigation createNavigation(@NotNull Level level) {
        // The navigation type depends on the water state when it is created. aiStep replaces it
        // when that state changes.
        if (this.isInWater()) {
            // AmphibiousPathNavigation allows navigation on water and on non-solid ground
            AmphibiousPathNavigation amphibiouspathnavigation = new AmphibiousPathNavigation(this, level);
            amphibiouspathnavigation.setCanFloat(true); //makes mob float on water
            return amphibiouspathnavigation;
        } else {
            return new WallClimberNavigation(this, level);
        }
    }

    @Override
    public void aiStep() {
        // Rebuild navigation whenever the spider enters or leaves water
        if (this.isInWater() != (this.navigation instanceof AmphibiousPathNavigation)) {
            // Ends the current path before the old navigation is replaced.
            this.navigation.stop();
            this.navigation = this.createNavigation(this.level());
        }
        super.aiStep();
    }

}
