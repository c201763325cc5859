/*
 * Base for trident-throwing monster types that fight in melee by default. The Mob constructor
 * calls registerGoals, which adds looking goals and then the overridable addBehaviourGoals hook
 * for wandering and targeting. After the fields are set, this constructor installs the melee goal
 * through reassessWeaponGoal. performRangedAttack throws a one-item copy of the held item, or a
 * new trident, as a thrown trident.
 */
package com.norrofen.yakurum.entities;

import com.norrofen.yakurum.entities.goals.RangedAttackGoal;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractDivine extends Monster implements RangedAttackMob {
    public final List<Runnable> pendingGoalModifications = new ArrayList<>();
    public RangedAttackGoal<AbstractDivine> bowGoal = new RangedAttackGoal<>(this, 1.0D, 20, 15.0F);
    /**
     * Moves at 1.2 times normal speed while attacking and stops chasing a target it cannot see.
     */
    public Goal meleeGoal = new MeleeAttackGoal(this, 1.2D, false);

    protected AbstractDivine(EntityType<? extends AbstractDivine> entityType, Level level) {
        super(entityType, level);
        // Done here rather than in registerGoals, because registerGoals runs inside the superclass
        // constructor before meleeGoal and bowGoal are assigned.
        this.reassessWeaponGoal();
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        this.addBehaviourGoals();
    }

    /**
     * Subclasses can override this to change wandering and target choice without losing the look
     * goals.
     */
    protected void addBehaviourGoals() {
        this.goalSelector.addGoal(7, new RandomStrollGoal(this, 1.0D));
        // Retaliates against attackers but ignores damage dealt by other AbstractDivine mobs.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this, AbstractDivine.class));
        // Lower numbers run first: attackers, then visible players, then visible golems.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, AbstractGolem.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.FOLLOW_RANGE, 35.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.23D)
                .add(Attributes.ATTACK_DAMAGE, 3.0D)
                .add(Attributes.ARMOR, 2.0D);
    }

    /**
     * Removing both goals before re-adding keeps repeated calls from stacking duplicates. It is
     * server-only because goals run only there.
     */
    public void reassessWeaponGoal() {
        if (!this.level().isClientSide) {
            this.goalSelector.removeGoal(this.meleeGoal);
            this.goalSelector.removeGoal(this.bowGoal);
            this.goalSelector.addGoal(4, this.meleeGoal);
        }
    }

    @Override
    public void performRangedAttack(@NotNull LivingEntity target, float distanceFactor) {
        ItemStack weapon = this.getMainHandItem();
        // An empty hand throws a fresh trident. Otherwise a one-item copy of the held stack is
        // thrown, leaving the held stack as it was.
        ItemStack tridentStack = weapon.isEmpty() ? new ItemStack(Items.TRIDENT) : weapon.copyWithCount(1);
        ThrownTrident trident = new ThrownTrident(this.level(), this, tridentStack);
        double dx = target.getX() - this.getX();
        // Aims one third of the way up the target, relative to the trident's spawn height.
        double dy = target.getY(0.3333333333333333) - trident.getY();
        double dz = target.getZ() - this.getZ();
        double horizon = Math.sqrt(dx * dx + dz * dz);
        if (this.level() instanceof ServerLevel serverLevel) {
            // Adds a fifth of the horizontal distance to the aim height to arc the throw, so a
            // target 10 blocks away adds 2. Spread is 14 - 4 × difficulty id: 14 on peaceful, 10
            // on easy, 6 on normal, 2 on hard.
            Projectile.spawnProjectileUsingShoot(trident, serverLevel, tridentStack, dx, dy + horizon * 0.2D, dz, 1.6F, (float)(14 - serverLevel.getDifficulty().getId() * 4));
        }
        // Pitch varies randomly between about 0.83 and 1.25.
        this.playSound(SoundEvents.DROWNED_SHOOT, 1.0F, 1.0F / (this.getRandom().nextFloat() * 0.4F + 0.8F));
    }

    /**
     * Overridable hook read by playStepSound.
     */
    protected SoundEvent getStepSound() {
        return SoundEvents.DROWNED_STEP;
    }

    @Override
    protected void playStepSound(@NotNull BlockPos pos, @NotNull BlockState state) {
        this.playSound(this.getStepSound(), 0.15F, 1.0F);
    }
}
