/*
 * Abstract base for thrown item projectiles whose subclasses name a default item. The constructors
 * pass through to the parent's forms. The shooter-only form fills in the default item itself.
 */
package com.norrofen.yakurum.entities.projectiles;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public abstract class AquaticThrowableItemProjectile extends ThrowableItemProjectile {

    public AquaticThrowableItemProjectile(EntityType<? extends AquaticThrowableItemProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public AquaticThrowableItemProjectile(EntityType<? extends AquaticThrowableItemProjectile> entityType, LivingEntity shooter, Level level) {
        // Starts with an empty stack, then sets a fresh stack of getDefaultItem. That calls the
        // subclass override during construction, so the override must not depend on subclass
        // fields.
        super(entityType, shooter, level, ItemStack.EMPTY);
        this.setItem(new ItemStack(this.getDefaultItem()));
    }

    public AquaticThrowableItemProjectile(EntityType<? extends AquaticThrowableItemProjectile> entityType, LivingEntity shooter, Level level, ItemStack itemStack) {
        super(entityType, shooter, level, itemStack);
    }

    public AquaticThrowableItemProjectile(EntityType<? extends AquaticThrowableItemProjectile> entityType, double x, double y, double z, Level level, ItemStack itemStack) {
        super(entityType, x, y, z, level, itemStack);
    }

    @Override
    protected abstract @NotNull Item getDefaultItem();

    /**
     * Exposes getItem under a protected name for subclasses.
     */
    protected ItemStack getItemRaw() {
        return this.getItem();
    }
}
