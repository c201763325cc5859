// Stand-in for Minecraft: a fishing bobber: it flies like a throw, hooks the entity it hits or floats in water until a fish bites (sooner with its rod's lure), and is pulled back by its player.
package net.minecraft.world.entity.projectile;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * A hook that moves with gravity and drag, then stays on the entity it hits, in the ground or
 * still in water; unlike Minecraft, it is never removed when its owner drops the rod or moves
 * away.
 */
public class FishingHook extends Projectile {
    private static final int TIME_UNTIL_BITE = 100;
    private @Nullable Entity hookedIn;
    private boolean inGround;
    private int timeInWater;
    private final int lureSpeed;

    public FishingHook(EntityType<? extends FishingHook> type, Level level) {
        this(type, level, 0, 0);
    }

    /** Private in the game; protected as the mod's META-INF/accesstransformer.cfg opens it. The stand-in's catch has no quality, so luck changes nothing here. */
    protected FishingHook(EntityType<? extends FishingHook> type, Level level, int luck, int lureSpeed) {
        super(type, level);
        this.lureSpeed = lureSpeed;
    }

    @Override
    public void setOwner(@Nullable Entity owner) {
        super.setOwner(owner);
        if (owner instanceof Player player) {
            player.fishing = this;
        }
    }

    @Override
    public void remove(RemovalReason reason) {
        Player player = this.getPlayerOwner();
        if (player != null && player.fishing == this) {
            player.fishing = null;
        }
        super.remove(reason);
    }

    /**
     * This registers no synched data, whereas Minecraft's hook syncs the hooked entity and whether
     * a fish is biting.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected double getDefaultGravity() {
        return 0.03;
    }

    @Override
    public void tick() {
        super.tick();
        if (this.hookedIn != null) {
            if (this.hookedIn.isRemoved()) {
                this.hookedIn = null;
            } else {
                this.setPos(this.hookedIn.getX(), this.hookedIn.getY(0.8), this.hookedIn.getZ());
            }
            return;
        }
        if (this.inGround) {
            return;
        }
        if (this.isInWater()) {
            this.setDeltaMovement(Vec3.ZERO);
            this.timeInWater++;
            return;
        }
        this.applyGravity();
        this.setDeltaMovement(this.getDeltaMovement().scale(0.92));
        HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
        Vec3 next = hit.getType() != HitResult.Type.MISS ? hit.getLocation() : this.position().add(this.getDeltaMovement());
        this.setPos(next);
        this.updateRotation();
        if (hit.getType() != HitResult.Type.MISS && this.isAlive()) {
            this.hitTargetOrDeflect(hit);
        }
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        this.hookedIn = result.getEntity();
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        this.inGround = true;
        this.setDeltaMovement(Vec3.ZERO);
    }

    /** Pulls a hooked entity toward the player, or the catch of the fishing loot table once a fish bit, and goes; the damage it did to the rod. */
    public int retrieve(ItemStack rod) {
        Player player = this.getPlayerOwner();
        if (this.level().isClientSide || player == null) {
            return 0;
        }
        int damage = 0;
        if (this.hookedIn != null) {
            Vec3 pull = new Vec3(player.getX() - this.getX(), player.getY() - this.getY(), player.getZ() - this.getZ()).scale(0.1);
            this.hookedIn.setDeltaMovement(this.hookedIn.getDeltaMovement().add(pull));
            // This is always 5 here, where Minecraft gives 3 for a hooked item entity; Minecraft
            // also drops experience with a catch, which this code does not.
            damage = 5;
        } else if (this.timeInWater >= TIME_UNTIL_BITE - this.lureSpeed && this.level() instanceof ServerLevel serverLevel) {
            Vec3 toPlayer = new Vec3(player.getX() - this.getX(), player.getY() - this.getY(), player.getZ() - this.getZ());
            Map<ContextKey<?>, Object> parameters = new HashMap<>();
            parameters.put(LootContextParams.ORIGIN, this.position());
            parameters.put(LootContextParams.TOOL, rod);
            parameters.put(LootContextParams.THIS_ENTITY, this);
            parameters.put(LootContextParams.ATTACKING_ENTITY, player);
            LootTable table = serverLevel.getServer().reloadableRegistries().getLootTable(BuiltInLootTables.FISHING);
            for (ItemStack stack : table.getRandomItems(new LootContext(serverLevel, this.random, parameters))) {
                ItemEntity item = new ItemEntity(serverLevel, this.getX(), this.getY(), this.getZ(), stack);
                item.setDeltaMovement(toPlayer.x * 0.1, toPlayer.y * 0.1 + Math.sqrt(toPlayer.length()) * 0.08, toPlayer.z * 0.1);
                serverLevel.addFreshEntity(item);
            }
            damage = 1;
        } else if (this.inGround) {
            damage = 2;
        }
        this.discard();
        return damage;
    }
}
