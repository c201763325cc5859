// Stand-in for Minecraft: a stack lying in the level, which despawns after five minutes unless its lifetime is extended.
package net.minecraft.world.entity.item;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * A dropped stack that falls, ages each tick and disappears at the lifetime limit or when damage
 * empties its health.
 */
public class ItemEntity extends Entity {
    private static final int LIFETIME = 6000;
    private ItemStack item = ItemStack.EMPTY;
    private int age;
    private int pickupDelay;
    private int health = 5;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        this.setPos(x, y, z);
        this.setItem(stack);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected double getDefaultGravity() {
        return 0.04;
    }

    @Override
    public void tick() {
        if (this.item.isEmpty()) {
            this.discard();
            return;
        }
        super.tick();
        if (this.pickupDelay > 0 && this.pickupDelay != 32767) {
            this.pickupDelay--;
        }
        if (!this.onGround()) {
            this.applyGravity();
        }
        this.move(MoverType.SELF, this.getDeltaMovement());
        // Scales all axes by 0.98, whereas Minecraft uses block friction on the ground, bounces
        // items, floats them in fluids and merges nearby stacks.
        this.setDeltaMovement(this.getDeltaMovement().scale(0.98));
        this.age++;
        if (!this.level().isClientSide && this.age >= LIFETIME) {
            this.discard();
        }
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (this.isInvulnerableToBase(source)) {
            return false;
        }
        this.health = (int) (this.health - amount);
        if (this.health <= 0) {
            this.discard();
        }
        return true;
    }

    public ItemStack getItem() {
        return this.item;
    }

    public void setItem(ItemStack stack) {
        this.item = stack;
    }

    public int getAge() {
        return this.age;
    }

    public void setExtendedLifetime() {
        this.age = -LIFETIME;
    }

    public void setDefaultPickUpDelay() {
        this.pickupDelay = 10;
    }

    public void setPickUpDelay(int ticks) {
        this.pickupDelay = ticks;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        // Stored as ints here, where Minecraft stores these three as shorts.
        output.putInt("Health", this.health);
        output.putInt("Age", this.age);
        output.putInt("PickupDelay", this.pickupDelay);
        if (!this.item.isEmpty()) {
            output.store("Item", ItemStack.CODEC, this.item);
        }
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        this.health = input.getIntOr("Health", 5);
        this.age = input.getIntOr("Age", 0);
        this.pickupDelay = input.getIntOr("PickupDelay", 0);
        this.item = input.read("Item", ItemStack.CODEC).orElse(ItemStack.EMPTY);
        if (this.item.isEmpty()) {
            this.discard();
        }
    }
}
