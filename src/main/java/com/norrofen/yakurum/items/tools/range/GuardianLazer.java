/*
 * A bow-style item that fires a continuous beam while it is held. Starting use needs a charged
 * battery unless the player is in creative mode. Each server-side use tick drains charge every
 * CONSUME_INTERVAL ticks, traces a 16-block ray from a point near the holding hand, hurts the
 * closest visible living entity on that ray and draws the beam as bubble particles. Finding and
 * draining a battery search in the same order: main hand, off hand, then the non-equipment
 * inventory. Releasing the item does nothing.
 */
package com.norrofen.yakurum.items.tools.range;

import com.norrofen.yakurum.init.YakurumComponents;
import com.norrofen.yakurum.items.GuardianBattery;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class GuardianLazer extends BowItem {

    /**
     * A charge is drained when player.tickCount is a multiple of this, so 60 ticks of holding cost
     * about 20 charges.
     */
    private static final int CONSUME_INTERVAL = 3;

	public GuardianLazer(Item.Properties properties) {
		super(properties);
	}

	@Override
	@NotNull
	public ItemUseAnimation getUseAnimation(@NotNull ItemStack stack) {
		return ItemUseAnimation.BOW;
	}

	/**
	 * Returns the first GuardianBattery stack with positive CHARGE, or EMPTY if none. It also
	 * returns EMPTY for creative and spectator players, so an EMPTY result alone does not mean the
	 * player has no battery.
	 */
	private ItemStack findBatteryWithCharge(Player player) {
		if (player.getAbilities().instabuild || player.isSpectator()) {
			return ItemStack.EMPTY;
		}

		ItemStack main = player.getMainHandItem();
		if (!main.isEmpty() && main.getItem() instanceof GuardianBattery) {
			// A stack without a CHARGE component reads as 0 and is skipped like an empty battery.
			int charge = main.getOrDefault(YakurumComponents.CHARGE, 0);
			if (charge > 0)
				return main;
		}

		ItemStack off = player.getOffhandItem();
		if (!off.isEmpty() && off.getItem() instanceof GuardianBattery) {
			int charge = off.getOrDefault(YakurumComponents.CHARGE, 0);
			if (charge > 0)
				return off;
		}

		for (ItemStack invStack : player.getInventory().getNonEquipmentItems()) {
			if (invStack == null || invStack.isEmpty())
				continue;
			if (invStack.getItem() instanceof GuardianBattery) {
				int charge = invStack.getOrDefault(YakurumComponents.CHARGE, 0);
				if (charge > 0)
					return invStack;
			}
		}

		return ItemStack.EMPTY;
	}

	/**
	 * Searches in the same order as findBatteryWithCharge and changes only the first match. It
	 * lowers that stack's CHARGE by one and stamps LAST_USED with the current game time. Creative
	 * and spectator players get true with nothing changed, and false means no battery had charge.
	 */
	private boolean consumeBatteryCharge(Player player, Level level) {
		if (player.getAbilities().instabuild || player.isSpectator()) {
			return true;
		}

		long gameTime = level.getGameTime();

		ItemStack main = player.getMainHandItem();
		if (!main.isEmpty() && main.getItem() instanceof GuardianBattery) {
			int charge = main.getOrDefault(YakurumComponents.CHARGE, 0);
			if (charge > 0) {
				main.set(YakurumComponents.CHARGE, charge - 1);
				main.set(YakurumComponents.LAST_USED, gameTime);
				return true;
			}
		}

		ItemStack off = player.getOffhandItem();
		if (!off.isEmpty() && off.getItem() instanceof GuardianBattery) {
			int charge = off.getOrDefault(YakurumComponents.CHARGE, 0);
			if (charge > 0) {
				off.set(YakurumComponents.CHARGE, charge - 1);
				off.set(YakurumComponents.LAST_USED, gameTime);
				return true;
			}
		}

		for (ItemStack invStack : player.getInventory().getNonEquipmentItems()) {
			if (invStack == null || invStack.isEmpty())
				continue;
			if (invStack.getItem() instanceof GuardianBattery) {
				int charge = invStack.getOrDefault(YakurumComponents.CHARGE, 0);
				if (charge > 0) {
					invStack.set(YakurumComponents.CHARGE, charge - 1);
					invStack.set(YakurumComponents.LAST_USED, gameTime);
					return true;
				}
			}
		}

		return false;
	}

	@Override
	@NotNull
	public InteractionResult use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {

		// Creative players start holding without any battery check.
		if (player.getAbilities().instabuild) {
			player.startUsingItem(hand);
			return InteractionResult.CONSUME;
		}

		if (findBatteryWithCharge(player).isEmpty()) {
			return InteractionResult.FAIL;
		}

		player.startUsingItem(hand);
		return InteractionResult.CONSUME;
	}

	@Override
	public void onUseTick(@NotNull Level level, @NotNull LivingEntity entity, @NotNull ItemStack stack, int count) {
		// Only players on the server side go further, so damage and particles are produced by the
		// server alone.
		if (!(entity instanceof Player player))
			return;
		if (!(level instanceof ServerLevel server))
			return;

		if (!player.getAbilities().instabuild && !player.isSpectator()) {
			// The drain is keyed to the player's tick counter, not to how long the item has been
			// held. When no charge is left, the hold is ended and this tick neither damages nor
			// draws.
			if (player.tickCount % CONSUME_INTERVAL == 0) {
				if (!consumeBatteryCharge(player, level)) {
					player.releaseUsingItem();
					return;
				}
			}
		}

		Vec3 lookVec = player.getLookAngle().normalize();

		Vec3 upVec = new Vec3(0, 1, 0);
		// The right vector is the cross product of the look direction and world up. When looking
		// straight up or down this is near zero, and Vec3.normalize then gives the zero vector, so
		// the side offset vanishes.
		Vec3 rightVec = lookVec.cross(upVec).normalize();

		boolean isMainHand = player.getMainHandItem() == stack;

		// A positive offset moves along rightVec, so the main hand sits to the right and the off
		// hand to the left.
		double sideOffset = isMainHand ? 0.25 : -0.25;
		double forwardOffset = 0.65;
		double handHeightOffset = -0.25;

		// Example: the start point is the eye position shifted 0.25 along the side, 0.65 forward
		// and 0.25 down.
		Vec3 start = player.getEyePosition()
				.add(rightVec.scale(sideOffset))
				.add(lookVec.scale(forwardOffset))
				.add(0, handHeightOffset, 0);

		// The beam is always 16 blocks long; blocks only affect the visibility test in
		// getHitLivingEntity, not where the beam ends.
		Vec3 rayEnd = start.add(lookVec.scale(16));

		LivingEntity hitTarget = getHitLivingEntity(level, player, start, rayEnd);
		if (hitTarget != null) {
			// Keyed to remaining use ticks, so the target takes 2 damage about once every 10 ticks
			// of holding.
			if (player.getUseItemRemainingTicks() % 10 == 0) {
				float damage = 2.0f;
				hitTarget.hurtServer(server, hitTarget.damageSources().indirectMagic(player, player), damage);
			}
		}

		Vec3 direction = rayEnd.subtract(start);
		// Four particle points per block: 16 blocks give 64 steps spaced 0.25 apart. The factor
		// runs from 0 to 63/64, so the exact end point is never drawn.
		int steps = (int) (direction.length() * 4);
		for (int i = 0; i < steps; i++) {
			double factor = (float) i / steps;
			Vec3 pos = start.add(direction.scale(factor));
			server.sendParticles(
					ParticleTypes.BUBBLE,
					pos.x, pos.y, pos.z,
					2,
					0.0, 0.0, 0.0,
					0.0
			);
		}
	}

	/**
	 * Returns the closest visible LivingEntity hit by the ray from 'start' to 'end', excluding the player.
	 * <p>
	 * This method searches for entities in the area between 'start' and 'end', excluding the player and non-pickable or dead entities.
	 * For each candidate entity, it checks if any of several points (eye position, AABB center, or bottom-center raised by 0.1) are visible from 'start'
	 * using ray casting (only against blocks, not entities).
	 * If any point is visible and the ray between 'start' and 'end' intersects the entity's collision box (slightly enlarged),
	 * and the hit is the closest so far, it is selected as the result.
	 * </p>
	 *
	 * @param world  The current world.
	 * @param player The player firing the laser.
	 * @param start  Origin of the laser ray.
	 * @param end    End point of the laser ray.
	 * @return The closest visible LivingEntity hit, or null if none.
	 */
	private LivingEntity getHitLivingEntity(Level world, Player player, Vec3 start, Vec3 end) {
		// The search box spans start to end, grown by one block on each side, so entities beside
		// the ray are included.
		AABB searchBox = new AABB(start, end).inflate(1.0);

		List<LivingEntity> candidates = world.getEntitiesOfClass(
				LivingEntity.class,
				searchBox,
				e -> e != player && e.isPickable() && e.isAlive()
		);

		LivingEntity closest = null;
		double closestDist = Double.MAX_VALUE;

		for (LivingEntity candidate : candidates) {
			// The box grown by 0.25 supplies both the test points and the ray intersection, which
			// makes thin targets easier to hit.
			AABB box = candidate.getBoundingBox().inflate(0.25);
			Vec3 eyePos = candidate.getEyePosition();
			Vec3 aabbCenter = box.getCenter();
			Vec3 bottomPos = new Vec3(
					box.minX + (box.getXsize()/2),
					box.minY + 0.1,
					box.minZ + (box.getZsize()/2)
			);

			Vec3[] testPoints = { eyePos, aabbCenter, bottomPos };
			boolean visible = false;
			for (Vec3 point : testPoints) {
				ClipContext ctx = new ClipContext(start, point, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player);
				BlockHitResult result = world.clip(ctx);

				// A point counts as visible when no block is hit, or when the block hit lands
				// within 0.2 of the point itself.
				if (result.getType() == HitResult.Type.MISS || result.getLocation().distanceTo(point) < 0.2) {
					visible = true;
					break;
				}
			}
			if (!visible) continue;

			// AABB.clip gives the point where the ray enters the box. Squared distances are enough
			// to compare which target is closest.
			Optional<Vec3> hit = box.clip(start, end);
			if (hit.isPresent()) {
				double dist = start.distanceToSqr(hit.get());
				if (dist < closestDist) {
					closestDist = dist;
					closest = candidate;
				}
			}
		}
		return closest;
	}

	/**
	 * Returning false without shooting replaces the bow's arrow release, so the beam exists only
	 * while the item is held.
	 */
	@Override
	public boolean releaseUsing(@NotNull ItemStack stack, @NotNull Level world, @NotNull LivingEntity entity, int timeLeft) {
		return false;
	}

	@Override
	public void appendHoverText(@NotNull ItemStack stack, @NotNull TooltipContext context, @NotNull TooltipDisplay tooltip, @NotNull Consumer<Component> tooltipAdder, @NotNull TooltipFlag flag) {
		super.appendHoverText(stack, context, tooltip, tooltipAdder, flag);
		// The yellow description line is added after the base tooltip lines.
		tooltipAdder.accept(Component.translatable("yakurum.guardian_lazer.desc").withStyle(ChatFormatting.YELLOW));
	}
}
