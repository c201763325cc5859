/*
 * A bow-style item that, when released, launches a spread of three IceBall projectiles and six
 * snowballs, all with speed set by how long it was drawn. use clears the freeze effect and starts
 * holding. releaseUsing turns the hold time into power and calls shoot, which ignores the item
 * list it is given and builds its own projectiles, then plays the sound and records the stat.
 * Power and Punch change only the IceBalls, and Flame and Infinity are refused.
 */
package com.norrofen.yakurum.items.tools.range;

import com.norrofen.yakurum.entities.projectiles.IceBall;
import com.norrofen.yakurum.init.YakurumEffects;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SnowIceThrower extends BowItem {

	public SnowIceThrower(Item.Properties properties) {
		super(properties);
	}

	@Override
	@Deprecated
	public boolean supportsEnchantment(@NotNull ItemStack stack, @NotNull Holder<Enchantment> enchantment) {
		// Flame and Infinity are rejected; any other enchantment follows its own supported-item
		// rule.
		if (enchantment.is(Enchantments.FLAME) || enchantment.is(Enchantments.INFINITY))
			return false;
		return enchantment.value().isSupportedItem(stack);
	}

	@Override
	public boolean releaseUsing(@NotNull ItemStack stack, @NotNull Level level, @NotNull LivingEntity entityLiving, int timeLeft) {
		if (!(entityLiving instanceof Player player))
			return false;

		// Example: holding for 20 ticks with BowItem's curve gives power 1.0. Holding for 2 ticks
		// gives about 0.07, which is under the 0.1 cutoff, so the first release that fires is at 3
		// ticks (about 0.11).
		int useTicks = this.getUseDuration(stack, entityLiving) - timeLeft;
		if (useTicks < 0)
			return false;

		float power = getPowerForTime(useTicks);
		if (power < 0.1)
			return false;

		// draw returns a single EMPTY stack, so the list is never empty and the volley always
		// fires on the server without consuming items.
		List<ItemStack> list = draw();
		if (level instanceof ServerLevel serverLevel) {
			if (!list.isEmpty()) {
				// Velocity is power times 3 (3.0 at full draw), inaccuracy is 1, and the crit flag
				// is set only at full power.
				this.shoot(serverLevel, player, player.getUsedItemHand(), stack, list, power * 3, 1, power == 1.0F, null);
			}
		}

		// The pitch rises with power: the random part divides 1 by a value between 1.2 and 1.6,
		// then power times 0.5 is added.
		level.playSound(
				null,
				player.getX(),
				player.getY(),
				player.getZ(),
				SoundEvents.ARROW_SHOOT,
				SoundSource.PLAYERS,
				1.0F,
				1.0F / (level.getRandom().nextFloat() * 0.4F + 1.2F) + power * 0.5F
		);

		player.awardStat(Stats.ITEM_USED.get(this));
		return true;
	}

	@NotNull
	protected static List<ItemStack> draw() {
		return List.of(ItemStack.EMPTY);
	}

	@NotNull
	@Override
	public Predicate<ItemStack> getAllSupportedProjectiles() {
		// The predicate matches only null, so no real inventory stack counts as ammunition.
		return Objects::isNull;
	}

	@Override
	@Deprecated
	protected void shoot(@NotNull ServerLevel level, @NotNull LivingEntity shooter, @NotNull InteractionHand hand, @NotNull ItemStack weapon, @NotNull List<ItemStack> projectileItems, float velocity, float inaccuracy, boolean isCrit, @Nullable LivingEntity target) {

		List<Projectile> projectiles = new ArrayList<>();

		// The order matters: indices 0 to 2 are IceBalls and 3 to 8 are snowballs, and the aiming
		// below picks them by index.
		for (int i = 0; i < 3; i++) {
			projectiles.add(createProjectile(level, shooter, weapon, isCrit));
		}

		for (int i = 0; i < 6; i++) {
			projectiles.add(createSnowBall(level, shooter, isCrit));
		}

		HolderLookup.RegistryLookup<Enchantment> lookup = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);

		// Power adds 0.5 base damage per level to each IceBall, so Power III adds 1.5.
		lookup.get(Enchantments.POWER).ifPresent(power -> {
			int lvl = EnchantmentHelper.getItemEnchantmentLevel(power, weapon);
			if (lvl > 0) {
				projectiles.stream()
						.filter(IceBall.class::isInstance)
						.map(IceBall.class::cast)
						.forEach(ball -> ball.setBaseDamage(ball.getBaseDamage() + lvl * 0.5));
			}
		});

		// Punch sets each IceBall's knockback to the enchantment level.
		lookup.get(Enchantments.PUNCH).ifPresent(punch -> {
			int lvl = EnchantmentHelper.getItemEnchantmentLevel(punch, weapon);
			if (lvl > 0) {
				projectiles.stream()
						.filter(IceBall.class::isInstance)
						.map(IceBall.class::cast)
						.forEach(ball -> ball.setKnockback(lvl));
			}
		});

		// IceBall 0 flies straight and IceBalls 1 and 2 turn ±10 degrees in yaw. Snowballs 3 to 6
		// shift ±5 degrees in pitch or yaw, and snowballs 7 and 8 fly straight.
		shootProjectile(shooter, projectiles.get(0), 0, velocity, inaccuracy, 0.0F, target);
		shootProjectileMove(shooter, projectiles.get(1), 0, 10, velocity, inaccuracy);
		shootProjectileMove(shooter, projectiles.get(2), 0, -10, velocity, inaccuracy);
		int[][] offsets = {{0, 5}, {0, -5}, {5, 0}, {-5, 0}};
		for (int i = 0; i < offsets.length; i++) {
			Projectile p = projectiles.get(3 + i);
			shootProjectileMove(shooter, p, offsets[i][0], offsets[i][1], velocity, inaccuracy);
		}
		shootProjectile(shooter, projectiles.get(7), 0, velocity, inaccuracy, 0.0F, target);
		shootProjectile(shooter, projectiles.get(8), 0, velocity, inaccuracy, 0.0F, target);

		// Projectiles are spawned only after their aim and enchantment changes are applied.
		projectiles.forEach(level::addFreshEntity);

		// Durability is charged once per volley, using the amount computed for an empty ammunition
		// stack.
		weapon.hurtAndBreak(this.getDurabilityUse(ItemStack.EMPTY), shooter, LivingEntity.getSlotForHand(hand));
	}

	/**
	 * index and target are not used; angle is added only to yaw.
	 */
	protected void shootProjectile(@NotNull LivingEntity shooter, Projectile projectile, int index, float velocity, float inaccuracy, float angle, @Nullable LivingEntity target) {
		projectile.shootFromRotation(shooter, shooter.getXRot(), shooter.getYRot() + angle, 0.0F, velocity, inaccuracy);
	}

	/**
	 * moveX is added to pitch (XRot) and moveY to yaw (YRot).
	 */
	protected void shootProjectileMove(@NotNull LivingEntity shooter, Projectile projectile, int moveX, int moveY, float velocity, float inaccuracy) {
		projectile.shootFromRotation(shooter, shooter.getXRot() + moveX, shooter.getYRot() + moveY, 0.0F, velocity, inaccuracy);
	}

	@Override
	@NotNull
	public InteractionResult use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
		// The result of super.use is discarded, and holding always starts whether or not there is
		// ammunition.
		super.use(level, player, hand);
		player.removeEffect(YakurumEffects.FREEZE_EFFECT);
		player.startUsingItem(hand);
		return InteractionResult.CONSUME;
	}

	@NotNull
	protected Projectile createProjectile(@NotNull Level level, @NotNull LivingEntity shooter, @NotNull ItemStack ignoredWeapon, boolean ignoredIsCrit) {
		return new IceBall(level, shooter);
	}

	@NotNull
	protected Projectile createSnowBall(@NotNull Level level, @NotNull LivingEntity shooter, boolean ignoredIsCrit) {
		return new Snowball(level, shooter, new ItemStack(Items.SNOWBALL));
	}

	@Override
	public int getDefaultProjectileRange() {
		// Returns a default projectile range of 20.
		return 20;
	}
}
