// Stand-in for Minecraft: a thrown trident, which deals its damage once and then falls.
package net.minecraft.world.entity.projectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class ThrownTrident extends AbstractArrow {
    /**
     * Damage here is a fixed 8, unlike Minecraft, whose trident lets enchantments such as Impaling
     * raise it.
     */
    private boolean dealtDamage;

    public ThrownTrident(EntityType<? extends ThrownTrident> type, Level level) {
        super(type, level);
    }

    public ThrownTrident(Level level, LivingEntity owner, ItemStack pickupItemStack) {
        super(EntityType.TRIDENT, owner, level, pickupItemStack, null);
    }

    @Override
    protected @Nullable EntityHitResult findHitEntity(Vec3 startVec, Vec3 endVec) {
        return this.dealtDamage ? null : super.findHitEntity(startVec, endVec);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        Entity target = result.getEntity();
        Entity owner = this.getOwner();
        DamageSource source = this.damageSources().trident(this, owner == null ? this : owner);
        this.dealtDamage = true;
        if (this.level() instanceof ServerLevel serverLevel && target.hurtServer(serverLevel, source, 8.0F) && target instanceof LivingEntity living) {
            this.doPostHurtEffects(living);
        }
        this.setDeltaMovement(this.getDeltaMovement().multiply(-0.01, -0.1, -0.01));
    }

    @Override
    protected ItemStack getDefaultPickupItem() {
        return new ItemStack(Items.TRIDENT);
    }
}
