/*
 * Gives village golems iron-golem behavior. registerGoals wires up melee pursuit, village patrol
 * and three targeting rules. The overrides keep the golem friendly to unteamed golems, let it keep
 * its air underwater and make it hostile to enemies other than creepers, with iron golem sounds
 * throughout. Each subclass names its mending item through repairItem(), and mobInteract() checks
 * the held stack against that item before healing.
 */
package com.norrofen.yakurum.entities.golems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Crackiness;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.GolemRandomStrollInVillageGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveBackToVillageGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/** A golem of the village made of a sea gem: it defends the village as an iron golem does and is mended with its gem. */
public abstract class GemGolem extends AbstractYakurumGolem {

    protected GemGolem(EntityType<? extends GemGolem> entityType, Level level) {
        super(entityType, level);
    }

    protected abstract Item repairItem();

    @Override
    protected void registerGoals() {
        // Lower numbers take precedence when goals share flags, so attacking a target wins over
        // returning to the village or wandering.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.0D, true));
        this.goalSelector.addGoal(2, new MoveTowardsTargetGoal(this, 0.9D, 32.0F));
        this.goalSelector.addGoal(2, new MoveBackToVillageGoal(this, 0.6D, false));
        this.goalSelector.addGoal(4, new GolemRandomStrollInVillageGoal(this, 0.6D));
        this.goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        // Targets in priority order: players that villagers dislike, whatever hurt the golem, then
        // any Enemy mob except creepers, searched with a random interval of 5.
        this.targetSelector.addGoal(1, new AKDefendVillageTargetGoal(this));
        this.targetSelector.addGoal(2, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, Mob.class, 5, false, false,
                (target, level) -> target instanceof Enemy && !(target instanceof Creeper)));
    }

    @Override
    public boolean considersEntityAsAlly(@NotNull Entity entity) {
        if (super.considersEntityAsAlly(entity)) {
            return true;
        }
        // Golems count as allies only when neither side is on a scoreboard team; teamed golems
        // rely on the base team check alone.
        return entity instanceof AbstractGolem && this.getTeam() == null && entity.getTeam() == null;
    }

    @Override
    protected int decreaseAirSupply(int air) {
        // Returning the air unchanged means this hook never lowers the supply, so the golem
        // doesn't run out of air underwater.
        return air;
    }

    @Override
    protected void doPush(@NotNull Entity entity) {
        // Each push against a hostile non-creeper has a 1 in 20 chance of making it the target.
        if (entity instanceof Enemy && !(entity instanceof Creeper) && this.getRandom().nextInt(20) == 0) {
            this.setTarget((LivingEntity) entity);
        }
        super.doPush(entity);
    }

    @Override
    public boolean canAttackType(@NotNull EntityType<?> entityType) {
        return entityType != EntityType.CREEPER && super.canAttackType(entityType);
    }

    @Override
    public boolean doHurtTarget(@NotNull ServerLevel level, @NotNull Entity target) {
        boolean hurt = super.doHurtTarget(level, target);
        this.playSound(SoundEvents.IRON_GOLEM_ATTACK, 1.0F, 1.0F);
        return hurt;
    }

    @Override
    public boolean hurtServer(@NotNull ServerLevel level, @NotNull DamageSource damageSource, float amount) {
        // Reading the crack level before and after the damage plays the damage sound only when the
        // hit moves the golem into another crack stage.
        Crackiness.Level crackiness = this.getCrackiness();
        boolean hurt = super.hurtServer(level, damageSource, amount);
        if (hurt && this.getCrackiness() != crackiness) {
            this.playSound(SoundEvents.IRON_GOLEM_DAMAGE, 1.0F, 1.0F);
        }
        return hurt;
    }

    @Override
    protected @NotNull InteractionResult mobInteract(@NotNull Player player, @NotNull InteractionHand hand) {
        ItemStack itemStack = player.getItemInHand(hand);
        if (!itemStack.is(this.repairItem())) {
            return InteractionResult.PASS;
        }
        // Healing 25 at full health leaves health unchanged, so the item isn't consumed and the
        // interaction passes.
        float health = this.getHealth();
        this.heal(25.0F);
        if (this.getHealth() == health) {
            return InteractionResult.PASS;
        }
        // The difference of two uniform values gives a pitch between 0.8 and 1.2, clustered around
        // 1.0.
        float pitch = 1.0F + (this.random.nextFloat() - this.random.nextFloat()) * 0.2F;
        this.playSound(SoundEvents.IRON_GOLEM_REPAIR, 1.0F, pitch);
        // One item is taken, and only after the heal has changed health.
        itemStack.consume(1, player);
        return InteractionResult.SUCCESS;
    }

    @Override
    protected SoundEvent getHurtSound(@NotNull DamageSource damageSource) {
        return SoundEvents.IRON_GOLEM_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.IRON_GOLEM_DEATH;
    }
}
