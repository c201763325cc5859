/*
 * Hooks the yakurum mod's entity rules onto the NeoForge event bus as static handlers. They cover
 * routing and scaling of incoming damage, per-tick logic for the mod's custom effects, food
 * results, and a max-health bonus kept across respawns. They also handle the electric state spread
 * by lightning and charged explosions, enforcement of enchantment rules on equipment, and sea
 * treasurer trades. Handlers share state through keys in each entity's persistent data:
 * ElectricDuration is written by the lightning and explosion handlers and spent by the electric
 * tick, yakurum_health_amount is written when a bonus is granted and read on clone, and
 * KingTritonCurseTicks is counted down here and read by the damage handler. The nested classes
 * subscribe only on the client and change the local player's input for the perplexity, spin and
 * paralysis effects.
 */
package com.norrofen.yakurum.events;

import com.norrofen.yakurum.effects.WeightEffect;
import com.norrofen.yakurum.enchantment.YakurumEnchantments;
import com.norrofen.yakurum.enchantment.enchantments.AquaticAspectEnchantment;
import com.norrofen.yakurum.enchantment.enchantments.ArcticAspectEnchantment;
import com.norrofen.yakurum.entities.AbstractTriton;
import com.norrofen.yakurum.entities.DrownedVillager;
import com.norrofen.yakurum.entities.KingTriton;
import com.norrofen.yakurum.entities.Poseidon;
import com.norrofen.yakurum.entities.guardians.BipedGuardian;
import com.norrofen.yakurum.entities.guardians.CreeperGuardian;
import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumComponents;
import com.norrofen.yakurum.init.YakurumDamageTypes;
import com.norrofen.yakurum.init.YakurumEffects;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.init.YakurumSounds;
import com.norrofen.yakurum.init.YakurumTags;
import com.norrofen.yakurum.init.YakurumVillagerProfessions;
import com.norrofen.yakurum.items.BlueBarItem;
import com.norrofen.yakurum.items.armors.FrostarceArmor;
import com.norrofen.yakurum.items.armors.WaterArmor;
import com.norrofen.yakurum.mixins.interfaces.ClientInputAccessor;
import com.norrofen.yakurum.utils.YakurumDamageSources;
import com.norrofen.yakurum.utils.YakurumHandleAttack;
import com.norrofen.yakurum.utils.YakurumParticlesGenerator;
import com.norrofen.yakurum.utils.manager.RainbowBridgeManager;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.ClientInput;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Input;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.MovementInputUpdateEvent;
import net.neoforged.neoforge.common.BasicItemListing;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;

@EventBusSubscriber(modid = "yakurum")
public class YakurumEntitiesEvent {
    /**
     * Fixed id of the curse's attack-damage modifier. Because the id is shared, getModifier can
     * check for it before adding, which stops the -4 from stacking, and both removal paths can
     * find it later.
     */
    public static final ResourceLocation KING_TRITON_CURSE =
            ResourceLocation.fromNamespaceAndPath("yakurum", "king_triton_curse");


    /**
     * Despite its name, this switches on the entity taking the damage, not the attacker, and
     * passes the event to that type's YakurumHandleAttack method. Cases are tested top to bottom.
     * Every other entity type falls into the empty default, so the event is left as it was.
     */
    @SubscribeEvent
    public static void onLivingAttack(LivingDamageEvent.Pre event) {
        switch (event.getEntity()) {
            case BipedGuardian bipedGuardian -> YakurumHandleAttack.handleBipedGuardianAttack(event, bipedGuardian);
            case AbstractTriton abstractTriton -> YakurumHandleAttack.handleAbstractTritonAttack(event, abstractTriton);
            case KingTriton kingTriton -> YakurumHandleAttack.handleKingTritonAttack(event, kingTriton);
            case Poseidon poseidon -> YakurumHandleAttack.handlePoseidonAttack(event, poseidon);
            default -> {
            }
        }
    }

    /**
     * Runs on every entity tick rather than only at spawn, with no side check. A sea treasurer
     * villager, drowned villager or zombie villager whose head slot is empty gets a fresh guardian
     * helmet on the next tick, so taking the helmet off only lasts one tick.
     */
    @SubscribeEvent
    public static void onVillagerSpawn(EntityTickEvent.Pre event) {
        // The three instanceof blocks are independent of one another. Each one checks profession
        // and head slot separately before it equips anything.
        if (event.getEntity() instanceof Villager villager)
            if (villager.getVillagerData().profession().is(YakurumVillagerProfessions.SEA_TREASURER))
                if (villager.getItemBySlot(EquipmentSlot.HEAD).isEmpty())
                    villager.setItemSlot(EquipmentSlot.HEAD, new ItemStack(YakurumItems.GUARDIAN_HELMET.get()));

        if (event.getEntity() instanceof DrownedVillager drownedVillager)
            if (drownedVillager.getVillagerData().profession().is(YakurumVillagerProfessions.SEA_TREASURER))
                if (drownedVillager.getItemBySlot(EquipmentSlot.HEAD).isEmpty())
                    drownedVillager.setItemSlot(EquipmentSlot.HEAD, new ItemStack(YakurumItems.GUARDIAN_HELMET.get()));

        if (event.getEntity() instanceof ZombieVillager zombieVillager)
            if (zombieVillager.getVillagerData().profession().is(YakurumVillagerProfessions.SEA_TREASURER))
                if (zombieVillager.getItemBySlot(EquipmentSlot.HEAD).isEmpty())
                    zombieVillager.setItemSlot(EquipmentSlot.HEAD, new ItemStack(YakurumItems.GUARDIAN_HELMET.get()));
    }

    /**
     * Adds one sea king fragment at the elder guardian's position on every death of one. It goes
     * on top of the normal drops, whatever killed the guardian.
     */
    @SubscribeEvent
    public static void onEntityDrop(LivingDropsEvent event) {
        if (event.getEntity() instanceof ElderGuardian)
            event.getDrops().add(new ItemEntity(event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), new ItemStack(YakurumItems.SEA_KING_FRAGMENT.get(), 1)));
    }

    /**
     * Only runs on the server. The drown timer below is kept in the entity's persistent data, so
     * it lasts across saves.
     */
    @Deprecated
    @SubscribeEvent
    public static void onEntityTick(EntityTickEvent.Pre event) {
        if (!(event.getEntity() instanceof LivingEntity entity)) return;
        if (entity.level().isClientSide)
            return;

        // Keeps the freeze damage timer between ticks under YakurumFreezeDamageTimer.
        CompoundTag data = entity.getPersistentData();

        if (entity.hasEffect(YakurumEffects.DROWN_EFFECT)) {
            MobEffectInstance drown = entity.getEffect(YakurumEffects.DROWN_EFFECT);
            if (drown != null) {
                // Both the air drain and the damage grow with the amplifier. At amplifier 0 air
                // falls by 5 per tick and each tick below zero deals 0.5. At amplifier 2 air falls
                // by 7 per tick and each tick below zero deals 2.5.
                int amplifier = drown.getAmplifier();
                // Air drains while the eyes are out of water, which reverses the usual rule, and
                // refills while they are under water.
                if (!entity.isEyeInFluid(FluidTags.WATER)) {
                    entity.setAirSupply(entity.getAirSupply() - (5 + amplifier));
                    if (entity.getAirSupply() < 0)
                        entity.hurt(entity.damageSources().drown(), 0.5f + amplifier);
                } else {
                    // Refills 5 per tick, clamped to the entity's max air supply so it never goes
                    // above the cap.
                    entity.setAirSupply(Math.min(entity.getMaxAirSupply(), entity.getAirSupply() + 5));
                }
            }
        }

        // Freeze effect
        if (entity.hasEffect(YakurumEffects.FREEZE_EFFECT)) {
            MobEffectInstance freeze = entity.getEffect(YakurumEffects.FREEZE_EFFECT);
            // Returning here ends the whole method. This is harmless only because the freeze block
            // is the last step.
            if (freeze == null) return;
            // The timer only advances while the entity is fully frozen. If it is partly thawed
            // while the effect is still on, the timer keeps its count without being reset.
            if (entity.isFullyFrozen()) {
                int amplifier = freeze.getAmplifier();
                int timer = data.getInt("YakurumFreezeDamageTimer").orElse(0);
                timer++;
                // Each amplifier level halves the interval. Amplifier 0 gives 40 ticks, 1 gives
                // 20, 2 gives 10, and 3 would give 5 but is clamped to 10.
                int interval = Math.max(40 >> amplifier, 10); // Lowest interval: 10 ticks
                if (timer >= interval) {
                    // Amplifier 1 deals 1.0 once every 20 ticks. Being in water calls hurt a
                    // second time with the same amount.
                    float damage = 0.5f + (0.5f * amplifier);
                    entity.hurt(entity.damageSources().freeze(), damage);
                    if (entity.isEyeInFluid(FluidTags.WATER))
                        entity.hurt(entity.damageSources().freeze(), damage);
                    timer = 0;
                }
                // The counter is written back every frozen tick. That is how progress carries over
                // to the next tick.
                data.putInt("YakurumFreezeDamageTimer", timer);
            }
        } else {
            // Once the effect is gone, the key is dropped so the next freeze starts counting from
            // zero.
            data.remove("YakurumFreezeDamageTimer");
        }
    }

    @SubscribeEvent
    public static void onLivingHurtProjectile(LivingDamageEvent.Pre event) {
        // Only arrow, mob projectile, thrown and trident damage counts here, and only when the
        // causing entity is a living entity. Projectiles with no owner are skipped.
        if ((event.getSource().is(DamageTypes.ARROW) || event.getSource().is(DamageTypes.MOB_PROJECTILE) || event.getSource().is(DamageTypes.THROWN) || event.getSource().is(DamageTypes.TRIDENT)) && event.getSource().getEntity() instanceof LivingEntity attacker) {
            LivingEntity target = event.getEntity();
            if (target.hasEffect(YakurumEffects.KLUTZ_EFFECT)) {
                MobEffectInstance klutzEffect = target.getEffect(YakurumEffects.KLUTZ_EFFECT);
                if (klutzEffect != null) {
                    int amplifier = klutzEffect.getAmplifier();
                    // The factor is 1.5 to the power of (amplifier + 1): amplifier 0 gives 1.5 and
                    // amplifier 1 gives 2.25.
                    double damageMultiplier = Math.pow(1.5, amplifier + 1);
                    event.setNewDamage((float) (event.getOriginalDamage() * damageMultiplier));
                }
            }
            // Both effects scale getOriginalDamage rather than the current new damage, so when
            // both apply the archery result replaces the klutz one. For example, 4 damage with
            // klutz 0 and archery 0 ends at 6, not 9.
            if (attacker.hasEffect(YakurumEffects.ARCHERY_EFFECT)) {
                MobEffectInstance archeryEffect = attacker.getEffect(YakurumEffects.ARCHERY_EFFECT);
                if (archeryEffect == null) return;
                int amplifier = archeryEffect.getAmplifier();
                double damageMultiplier = Math.pow(1.5, amplifier + 1);
                event.setNewDamage((float) (event.getOriginalDamage() * damageMultiplier));
            }
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingDamageEvent.Pre event) {
        // Skipped unless the causing entity is a living entity. That means brittle and the curse
        // multiplier never touch environmental damage.
        if (!(event.getSource().getEntity() instanceof LivingEntity)) return;

        LivingEntity target = event.getEntity();
        float originalDamage = event.getOriginalDamage();
        // Collects every applicable factor. It is applied once at the end so the factors multiply
        // together.
        double multiplier = 1.0D;

        // Brittle effect
        if (target.hasEffect(YakurumEffects.BRITTLE_EFFECT)) {
            // hasEffect has just confirmed the effect, so the null check should not fail here.
            // Amplifier 0 multiplies by 1, so brittle only changes damage from amplifier 1 upward.
            int amplifier = Objects.requireNonNull(target.getEffect(YakurumEffects.BRITTLE_EFFECT)).getAmplifier();
            multiplier *= (amplifier + 1);
        }

        // King Triton curse
        int curseTicks = target.getPersistentData().getInt("KingTritonCurseTicks").orElse(0);
        // The curse attaches to the entity being hit, lowering that entity's own attack damage by
        // 4 while it is cursed.
        AttributeInstance attr = target.getAttribute(Attributes.ATTACK_DAMAGE);

        // Example: 6 damage against a cursed target with brittle 1 gives 6 × 2 × 1.25 = 15.
        if (curseTicks > 0) {
            if (attr != null && attr.getModifier(KING_TRITON_CURSE) == null) {
                AttributeModifier modifier = new AttributeModifier(
                        KING_TRITON_CURSE,
                        -4.0,
                        AttributeModifier.Operation.ADD_VALUE
                );
                // The modifier is transient, so it is not saved with the entity. It is only added
                // when a cursed entity is hit by a living attacker.
                attr.addTransientModifier(modifier);
            }
            multiplier *= 1.25;
        } else {
            // This clears a leftover modifier when the target is hit after the curse has ended.
            // onLivingYakurumTick also removes it on tick.
            if (attr != null && attr.getModifier(KING_TRITON_CURSE) != null)
                attr.removeModifier(KING_TRITON_CURSE);
        }

        // Leaving the event alone when the factor is exactly 1 keeps any amount another handler
        // has already set.
        if (multiplier != 1.0D)
            event.setNewDamage((float) (originalDamage * multiplier));
    }

    @SubscribeEvent
    public static void onLivingHurtLow(LivingDamageEvent.Pre event) {
        LivingEntity target = event.getEntity();

            if (target.hasEffect(YakurumEffects.THORNS_EFFECT)) {
                MobEffectInstance thornsEffect = target.getEffect(YakurumEffects.THORNS_EFFECT);
                if (thornsEffect == null) return;
                // Thorns damage is never reflected. This stops two entities that both have the
                // effect from bouncing damage back and forth without end.
                if (event.getSource().is(DamageTypes.THORNS)) return;
                int amplifier = thornsEffect.getAmplifier();

                // Reflects 3 + amplifier to the direct entity and again to the causing entity.
                // When they are the same, such as a melee attacker, hurt is called on that entity
                // twice.
                Entity directSource = event.getSource().getDirectEntity();
                if (directSource instanceof LivingEntity source)
                    source.hurt(target.damageSources().thorns(source), 3 + amplifier);

                Entity indirectSource = event.getSource().getEntity();
                if (indirectSource instanceof LivingEntity indirectAttacker)
                    indirectAttacker.hurt(target.damageSources().thorns(indirectAttacker), 3 + amplifier);
            }
    }

    @SubscribeEvent
    public static void onLivingJump(LivingEvent.LivingJumpEvent event) {
        LivingEntity entity = event.getEntity();
        // Every jump is pulled down by (amplifier + 1) times WeightEffect.speedReduction.
        if (entity.hasEffect(YakurumEffects.WEIGHT_EFFECT)) {
            int amplifier = Objects.requireNonNull(entity.getEffect(YakurumEffects.WEIGHT_EFFECT)).getAmplifier();
            double reduction = ((amplifier + 1) * WeightEffect.speedReduction);
            // Very high amplifiers use a fixed downward push instead of the scaled one
            if (amplifier <= 125)
                entity.setDeltaMovement(entity.getDeltaMovement().add(0.0, -reduction, 0.0));
            else
                entity.setDeltaMovement(entity.getDeltaMovement().add(0.0, -5.0, 0.0));
        }
    }

    @SubscribeEvent
    public static void onLivingTickWeight(EntityTickEvent.Pre event) {
        if (!(event.getEntity() instanceof LivingEntity entity)) return;

        // No side check, so the extra gravity runs on both the server and the client.
        MobEffectInstance effect = entity.getEffect(YakurumEffects.WEIGHT_EFFECT);
        if (effect != null) {
            int amplifier = effect.getAmplifier();
            // Per tick, the pull is 10% of the jump reduction in air and 15% in water. It only
            // applies while the entity is off the ground.
            double baseForce = ((amplifier + 1) * WeightEffect.speedReduction);
            double gravityPush = entity.isInWater() ? baseForce * 0.15 : baseForce * 0.10;

            if (!entity.onGround()) {
                // Very high amplifiers force a fixed fall speed
                if (amplifier <= 125)
                    entity.setDeltaMovement(entity.getDeltaMovement().add(0.0, -gravityPush, 0.0));
                else
                    entity.setDeltaMovement(entity.getDeltaMovement().x, -2.0, entity.getDeltaMovement().z);

                // Upward speed in water is halved each airborne tick after the pull, which damps
                // swimming upward.
                if (entity.isInWater() && entity.getDeltaMovement().y > 0)
                    entity.setDeltaMovement(entity.getDeltaMovement().multiply(1.0, 0.5, 1.0));
            }
        }
    }

    @SubscribeEvent
    public static void onFly(PlayerTickEvent.Pre event) {
        // The YakurumFlight flag marks flight that came from the effect. This lets flight granted
        // by other sources be told apart from it and left alone.
        Player player = event.getEntity();
        CompoundTag persisted = player.getPersistentData();
        boolean hasFlightEffect = player.hasEffect(YakurumEffects.FLIGHT_EFFECT);

        // The flag is set on any tick the effect is present and stays after the effect ends until
        // the else branch clears it.
        if (hasFlightEffect)
            persisted.putBoolean("YakurumFlight", true);

        boolean yakurumFlight = persisted.getBoolean("YakurumFlight").orElse(false);

        // When the player can already fly without the flag, for example in creative, this handler
        // hands over and changes no abilities.
        if (player.getAbilities().mayfly && !yakurumFlight) {
            persisted.remove("YakurumFlight");
            return;
        }

        if (yakurumFlight) {
            // Creative and spectator players keep flying after the effect ends. Everyone else
            // loses both flying and mayfly on the first tick without the effect.
            if (hasFlightEffect || player.isCreative() || player.isSpectator()) {
                player.getAbilities().mayfly = true;
                // Fall distance is reset every tick while flight is allowed, so landing from
                // effect flight causes no fall damage.
                player.fallDistance = 0;
            } else {
                persisted.remove("YakurumFlight");
                player.getAbilities().flying = false;
                player.getAbilities().mayfly = false;
            }
        }
    }

    @SubscribeEvent
    public static void climb(PlayerTickEvent.Pre event) {
        LivingEntity player = event.getEntity();
        if (player.hasEffect(YakurumEffects.CLIMB_EFFECT)) {
            // Climbing only happens while pressing against a wall and out of water.
            if (player.horizontalCollision && !player.isInWater()) {
                MobEffectInstance climbEffect = player.getEffect(YakurumEffects.CLIMB_EFFECT);
                if (climbEffect != null && climbEffect.getAmplifier() > 0) {
                    // Target vertical speeds are 0.3 at amplifier 0, 0.4 at 1 and 0.5 at 2.
                    double climbSpeed = 0.30 + (climbEffect.getAmplifier() / 10.0);
                    Vec3 movement = player.getDeltaMovement();
                    // Each tick closes 30% of the gap to the target speed. At amplifier 2 from
                    // rest, that adds 0.15 upward.
                    player.setDeltaMovement(movement.add(0.0, (climbSpeed - movement.y) * 0.3, 0.0));
                } else {
                    Vec3 movement = player.getDeltaMovement();
                    player.setDeltaMovement(movement.add(0.0, (0.3 - movement.y) * 0.3, 0.0));
                }
                // Marks the velocity change as an impulse and clears fall distance so the climb
                // does not cause fall damage.
                player.hasImpulse = true;
                event.getEntity().fallDistance = 0;
            }
        }
    }

    @SubscribeEvent
    public static void onFoodEaten(LivingEntityUseItemEvent.Finish event) {
        LivingEntity entity = event.getEntity();
        ItemStack usedItem = event.getItem();

        if (usedItem.getItem() == YakurumItems.SACRED_HEART.get()) {
            // Heals 2 before the max is raised, so this heal is capped at the old max health.
            entity.setHealth(Math.min(entity.getHealth() + 2, entity.getMaxHealth()));
            // Only players get the permanent max-health gain. Other living entities just receive
            // the heal.
            if (entity instanceof Player player)
                applyHealthBoost(player);
            return;
        }

        // Either water apple clears drown, combustion and fire. Returning here keeps the cookie
        // check from running for these items.
        if (usedItem.getItem() == YakurumItems.WATER_APPLE.get() || usedItem.getItem() == YakurumItems.ENCHANTED_WATER_APPLE.get()) {
            entity.removeEffect(YakurumEffects.DROWN_EFFECT);
            entity.removeEffect(YakurumEffects.COMBUSTION_EFFECT);
            entity.clearFire();
            return;
        }

        if (usedItem.getItem() == YakurumItems.SPIRAL_COOKIE.get())
            entity.clearFire();
    }

    /**
     * One shared id for the max-health bonus. Its amount adds up across uses instead of adding a
     * new modifier each time.
     */
    public static final ResourceLocation YAKURUM_HEALTH_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("yakurum", "health_bonus");

    /**
     * Replaces the existing bonus modifier with a new one that is 2 higher. For example, three
     * sacred hearts leave one modifier worth +6 max health.
     */
    private static void applyHealthBoost(Player player) {
        AttributeInstance healthAttribute = player.getAttribute(Attributes.MAX_HEALTH);
        if (healthAttribute != null) {
            double previous = 0.0;
            AttributeModifier existing = healthAttribute.getModifier(YAKURUM_HEALTH_MODIFIER_ID);
            if (existing != null) {
                previous = existing.amount();
                // The old modifier has to be removed before a modifier with the same id can be
                // added.
                healthAttribute.removeModifier(existing);
            }

            double newAmount = previous + 2.0;

            AttributeModifier modifier = new AttributeModifier(YAKURUM_HEALTH_MODIFIER_ID, newAmount, AttributeModifier.Operation.ADD_VALUE);
            healthAttribute.addPermanentModifier(modifier);

            // The total is copied into persistent data because onPlayerRespawn reads it from the
            // old player instance.
            player.getPersistentData().putDouble("yakurum_health_amount", newAmount);
            // Clamps current health to the recalculated max.
            player.setHealth(Math.min(player.getHealth(), player.getMaxHealth()));
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.Clone event) {
        // Clone also fires when returning from the End. Only deaths are handled here, so nothing
        // is copied in that case.
        if (!event.isWasDeath()) return;

        Player newPlayer = event.getEntity();
        Player oldPlayer = event.getOriginal();

        CompoundTag oldData = oldPlayer.getPersistentData();
        double bonusAmount = oldData.getDouble("yakurum_health_amount").orElse(0.0);

        // A missing or zero bonus leaves the new player unchanged.
        if (bonusAmount <= 0) return;

        AttributeInstance healthAttribute = newPlayer.getAttribute(Attributes.MAX_HEALTH);
        if (healthAttribute == null) return;

        // Only runs where the level is a ServerLevel, which is where the game rule is read.
        if (newPlayer.level() instanceof ServerLevel serverLevel) {
            boolean keepInventory = serverLevel.getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY);

            if (keepInventory) {
                AttributeModifier modifier = new AttributeModifier(YAKURUM_HEALTH_MODIFIER_ID, bonusAmount, AttributeModifier.Operation.ADD_VALUE);
                // The new player may already carry the modifier. Checking first avoids applying
                // the same id twice.
                if (healthAttribute.getModifier(YAKURUM_HEALTH_MODIFIER_ID) == null)
                    healthAttribute.addPermanentModifier(modifier);

                newPlayer.getPersistentData().putDouble("yakurum_health_amount", bonusAmount);
                // With keepInventory on, the bonus carries over and the player respawns at the
                // raised max health.
                newPlayer.setHealth(newPlayer.getMaxHealth());
            } else {
                // Without keepInventory the bonus is lost on death.
                removeHealthBoost(newPlayer);
            }
        }
    }

    /**
     * Removes both the modifier and its saved amount, so a later sacred heart starts again from
     * +2. Health is clamped down if it is now above the lower max.
     */
    public static void removeHealthBoost(Player player) {
        AttributeInstance healthAttribute = player.getAttribute(Attributes.MAX_HEALTH);
        if (healthAttribute != null) {
            healthAttribute.removeModifier(YAKURUM_HEALTH_MODIFIER_ID);
            player.getPersistentData().remove("yakurum_health_amount");

            if (player.getHealth() > player.getMaxHealth())
                player.setHealth(player.getMaxHealth());
        }
    }

    @SubscribeEvent
    public static void onPlayerTickYakurumItems(PlayerTickEvent.Pre event) {
        Player player = event.getEntity();
        Level level = player.level();
        // Item state and bridge blocks are only changed on the server.
        if (level.isClientSide)
            return;

        // Works out the time of day on a 24000-tick day. For example, a day time of 37000 gives
        // 13000, which counts as night.
        long timeOfDay = level.getDayTime() % 24000;
        boolean isNight = timeOfDay >= 13000 && timeOfDay <= 23000;
        boolean isNoon  = timeOfDay >= 5500  && timeOfDay <= 6500;
        // Day is the exact complement of night, so tick 23000 counts as night and not day. Noon,
        // from 5500 to 6500, is always inside day.
        boolean isDay   = timeOfDay <  13000 || timeOfDay >  23000;

        // Only stacks outside the equipment slots are updated, every tick, through the data
        // components that the items read.
        for (ItemStack stack : player.getInventory().getNonEquipmentItems()) {
            if (stack.isEmpty()) continue;

            if (stack.is(YakurumItems.NIGHT_SWORD.get()))
                stack.set(YakurumComponents.IS_NIGHT.get(), isNight);

            if (stack.is(YakurumItems.INTI_WAND.get())) {
                stack.set(YakurumComponents.IS_DAY.get(), isDay);
                stack.set(YakurumComponents.IS_NOON.get(), isNoon);
            }
        }

        // While the boots are worn, a circle is placed one block below the player's feet every
        // tick, keyed by the player's UUID. Otherwise that player's bridge is removed every tick.
        if (player.getItemBySlot(EquipmentSlot.FEET).is(YakurumItems.RAINBOW_BOOTS.get()))
            RainbowBridgeManager.placeFullCircle(player.getUUID(), level, player.getX(), player.getZ(), player.getBlockY() - 1, RainbowBridgeManager.DEFAULT_RADIUS);
        else
            RainbowBridgeManager.removeBridge(player.getUUID(), level);
    }

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof LivingEntity entity) {
            CompoundTag data = entity.getPersistentData();
            // A positive arctic duration runs one step of the effect right away when the entity
            // joins a level, such as when it is loaded. A zero or missing duration drops both
            // leftover keys.
            int arcticDuration = data.getInt("ArcticAspectDuration").orElse(0);
            if (arcticDuration > 0)
                ArcticAspectEnchantment.tickArcticAspectEffect(entity);
            else {
                data.remove("ArcticAspectDuration");
                data.remove("ArcticAspectLevel");
            }

            // Aquatic aspect follows the same rule, with its own duration and level keys.
            int aquaticDuration = data.getInt("AquaticAspectDuration").orElse(0);
            if (aquaticDuration > 0)
                AquaticAspectEnchantment.tickAquaticAspectEffect(entity);
            else {
                data.remove("AquaticAspectDuration");
                data.remove("AquaticAspectLevel");
            }
        }
    }

    @SubscribeEvent
    public static void onLivingYakurumTick(EntityTickEvent.Pre event) {
        if (!(event.getEntity() instanceof LivingEntity entity)) return;

        // The aspect effects and the curse countdown only advance on the server.
        if (entity.level().isClientSide)
            return;

        CompoundTag data = entity.getPersistentData();

        // Each tick with a positive duration calls the enchantment's own tick method.
        if (data.getInt("ArcticAspectDuration").orElse(0) > 0)
            ArcticAspectEnchantment.tickArcticAspectEffect(entity);

        if (data.getInt("AquaticAspectDuration").orElse(0) > 0)
            AquaticAspectEnchantment.tickAquaticAspectEffect(entity);

        // The curse lasts as many ticks as the counter holds: a value of 100 is counted down to 0,
        // and the modifier is removed on the next tick that reads 0.
        int curseTicks = data.getInt("KingTritonCurseTicks").orElse(0);
        if (curseTicks > 0)
            data.putInt("KingTritonCurseTicks", curseTicks - 1);
        else {
            AttributeInstance curseAttr = entity.getAttribute(Attributes.ATTACK_DAMAGE);
            if (curseAttr != null && curseAttr.getModifier(KING_TRITON_CURSE) != null)
                curseAttr.removeModifier(KING_TRITON_CURSE);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Pre event) {
        Player player = event.getEntity();
        // Server only, with the countdown kept in persistent data.
        if (player.level().isClientSide)
            return;

        CompoundTag data = player.getPersistentData();
        int ticks = data.getInt("AngelWingsLaunch").orElse(0);
        if (ticks > 0) {
            // The upward push of 3 fires only on the tick the counter equals 60. A counter set to
            // 60 launches at once and then counts down to 0, while one set below 60 never
            // launches.
            if (ticks == 60) {
                Vec3 motion = player.getDeltaMovement().add(0, 3.0, 0);
                player.setDeltaMovement(motion);
                // Flags the velocity change so the server sends it to the client.
                player.hurtMarked = true;
            }
            data.putInt("AngelWingsLaunch", ticks - 1);
        }
    }

    /**
     * Reacts to a lightning bolt entity joining the level rather than to a strike on an entity.
     * Every living entity within the bolt's box grown by 3 blocks is marked.
     */
    @SubscribeEvent(priority = EventPriority.NORMAL)
    public static void onEntityStruckByLightning(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof LightningBolt lightning) {
            double radius = 3.0D;

            for (Entity entity : lightning.level().getEntities(lightning, lightning.getBoundingBox().inflate(radius))) {
                if (entity instanceof LivingEntity livingEntity) {
                    // Charged creepers and charged creeper guardians are exempt, and so is anyone
                    // holding a thunder sword or Poseidon trident in either hand.
                    boolean isExemptEntity = (livingEntity instanceof Creeper creeper && creeper.isPowered()) || (livingEntity instanceof CreeperGuardian creeperGuardian && creeperGuardian.isPowered());
                    ItemStack main = livingEntity.getMainHandItem();
                    ItemStack off = livingEntity.getOffhandItem();
                    boolean hasExemptItem = main.is(YakurumItems.THUNDER_SWORD.get()) || main.is(YakurumItems.POSEIDON_TRIDENT.get()) || off.is(YakurumItems.THUNDER_SWORD.get()) || off.is(YakurumItems.POSEIDON_TRIDENT.get());

                    // The value is overwritten rather than added to, so a second strike resets the
                    // 60 ticks instead of extending them.
                    if (!isExemptEntity && !hasExemptItem)
                        livingEntity.getPersistentData().putInt("ElectricDuration", 60);
                }
            }
        }
    }

    /**
     * Because receiveCanceled is set, this also runs on events another handler has already
     * canceled. It only ever cancels, and never reverses a cancel.
     */
    @SubscribeEvent(priority = EventPriority.NORMAL, receiveCanceled = true)
    public static void immunityToLightningBoltDamage(LivingIncomingDamageEvent event) {
        LivingEntity entity = event.getEntity();
        DamageSource source = event.getSource();

        // Holding either exempt item in either hand blocks vanilla lightning damage and the mod's
        // electricity damage.
        if (source.is(DamageTypes.LIGHTNING_BOLT) || source.is(YakurumDamageTypes.ELECTRICITY)) {
            ItemStack main = entity.getMainHandItem();
            ItemStack off  = entity.getOffhandItem();
            boolean hasExemptItem = main.is(YakurumItems.THUNDER_SWORD.get()) || main.is(YakurumItems.POSEIDON_TRIDENT.get()) || off.is(YakurumItems.THUNDER_SWORD.get())  || off.is(YakurumItems.POSEIDON_TRIDENT.get());
            if (hasExemptItem)
                event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onHadesHelmetEvasion(LivingIncomingDamageEvent event) {
        if (!(event.getEntity() instanceof Player player))
            return;

        ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
        // The hit counter is read from whatever is in the head slot. It only matters once the item
        // check below confirms it is the Hades helmet.
        int hitsTaken = helmet.getOrDefault(YakurumComponents.HADES_HITS, 0);
        // Any incoming damage of any type counts as a dodged hit. Up to five are canceled until
        // the cooldown applies.
        if (helmet.is(YakurumItems.HADES_HELMET.get()) && !BlueBarItem.isOnCooldown(helmet) && hitsTaken < 5) {
            event.setCanceled(true);
            helmet.set(YakurumComponents.HADES_HITS, hitsTaken + 1);
            // Records the game time of the last dodge on the stack.
            helmet.set(YakurumComponents.LAST_USED, player.level().getGameTime());
            // The fifth dodge starts a 2400-tick cooldown, which is 120 seconds at 20 ticks per
            // second.
            if (hitsTaken + 1 == 5)
                BlueBarItem.setCooldown(helmet, 2400);
        }
    }

    @SubscribeEvent(priority = EventPriority.NORMAL, receiveCanceled = true)
    public static void onCreeperExplosion(ExplosionEvent.Detonate event) {
        Explosion explosion = event.getExplosion();
        Entity source = explosion.getDirectSourceEntity();

        // Only explosions whose direct source is a charged creeper or charged creeper guardian
        // spread the electric state.
        boolean poweredExplosion = (source instanceof Creeper creeper && creeper.isPowered()) || (source instanceof CreeperGuardian guardian && guardian.isPowered());
        if (!poweredExplosion)
            return;

        for (Entity entity : event.getAffectedEntities()) {
            if (entity instanceof LivingEntity living) {
                // The exploding entity itself may be in the affected list. The exempt check stops
                // it from marking itself.
                boolean exemptEntity = (entity instanceof Creeper c && c.isPowered()) || (entity instanceof CreeperGuardian g && g.isPowered());
                ItemStack main = living.getMainHandItem();
                ItemStack off  = living.getOffhandItem();
                boolean exemptItem = main.is(YakurumItems.THUNDER_SWORD.get()) || main.is(YakurumItems.POSEIDON_TRIDENT.get()) || off.is(YakurumItems.THUNDER_SWORD.get())  || off.is(YakurumItems.POSEIDON_TRIDENT.get());
                if (exemptEntity || exemptItem)
                    continue;
                // Sets the same 60-tick duration that lightning sets, overwriting any remaining
                // time.
                living.getPersistentData().putInt("ElectricDuration", 60);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingElectricAspectTick(EntityTickEvent.Pre event) {
        if (event.getEntity() instanceof LivingEntity entity) {
            // Returning on the client here is what makes the ServerLevel cast below safe.
            if (entity.level().isClientSide)
                return;
            // Runs every tick while the key exists. A stored 0 still deals one hit, then drops to
            // -1 and is removed.
            if (entity.getPersistentData().contains("ElectricDuration")) {
                int duration = entity.getPersistentData().getInt("ElectricDuration").orElse(0);
                // Builds the electricity damage source from the level's registries on each tick it
                // is needed.
                DamageSource electricity = new YakurumDamageSources(entity.level().registryAccess()).electricity();
                boolean isExemptEntity = entity instanceof Creeper creeper && creeper.isPowered() || entity instanceof CreeperGuardian creeperGuardian && creeperGuardian.isPowered();
                // Entities that become charged later have their leftover state cleared without
                // taking damage.
                if (isExemptEntity) {
                    entity.getPersistentData().remove("ElectricDuration");
                    return;
                }
                // Deals 2 per tick. A 60-tick duration calls hurtServer 60 times.
                entity.hurtServer((ServerLevel) entity.level(), electricity,2.0f);
                YakurumParticlesGenerator.generateYakurumElectricParticle(entity.level(), entity);
                double shakeAmplitude = 0.1;
                double shakeAmplitude2 = 0.05;
                // Horizontal shake is within ±0.05. Non-players are also raised by 0.025 to 0.075
                // each tick.
                double offsetX = (Math.random() - 0.5) * shakeAmplitude;
                double offsetY = (Math.random() + 0.5) * shakeAmplitude2;
                double offsetZ = (Math.random() - 0.5) * shakeAmplitude;
                // Players on the ground shake ±0.05 vertically, and players in the air keep their
                // height.
                if (entity instanceof Player player) {
                    double offsetY2 = (Math.random() - 0.5) * shakeAmplitude;
                    if (!player.onGround())
                        player.setPos(entity.getX() + offsetX, entity.getY(), entity.getZ() + offsetZ);
                    else
                        player.setPos(entity.getX() + offsetX, entity.getY() + offsetY2, entity.getZ() + offsetZ);
                } else
                    entity.setPos(entity.getX() + offsetX, entity.getY() + offsetY, entity.getZ() + offsetZ);
                // The counter goes down after the hit, and the key is removed once it reaches
                // zero.
                duration--;
                entity.getPersistentData().putInt("ElectricDuration", duration);
                if (duration <= 0) {
                    entity.getPersistentData().remove("ElectricDuration");
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingHurtSound(LivingDamageEvent.Pre event) {
        DamageSource source = event.getSource();
        LivingEntity entity = event.getEntity();

        // Electricity damage is identified by comparing the source's message id with the full id
        // string of the electricity damage type.
        if (YakurumDamageTypes.ELECTRICITY.location().toString().equals(source.getMsgId())) {
            // Exempt entities get neither particles nor sound.
            boolean isExemptEntity = entity instanceof Creeper creeper && creeper.isPowered() || entity instanceof CreeperGuardian creeperGuardian && creeperGuardian.isPowered();
            if (!isExemptEntity) {
                YakurumParticlesGenerator.generateYakurumElectricParticle(entity.level(), entity);
                Level level = entity.level();
                // The sound is played with no excluded player at 0.75 volume and normal pitch,
                // once for each electricity hit that reaches this event.
                level.playSound(null, entity.getX(), entity.getY(), entity.getZ(), YakurumSounds.ELECTRICITY.get(), SoundSource.HOSTILE, 0.75f, 1.0f);
            }
        }
    }

    @SubscribeEvent
    public static void onGlobalEquipmentChange(LivingEquipmentChangeEvent event) {
        // Applies the enchantment rules to the stack just put into a slot. The stack being taken
        // off is not touched.
        applyYakurumEnchantmentRules(event.getTo(), event.getEntity().registryAccess());
    }

    @SubscribeEvent
    public static void onGlobalEquipmentTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (stack.isEmpty()) return;

        // The tooltip event can carry no player. In that case the client's current level supplies
        // the registries, and with no level the rules are skipped.
        RegistryAccess access = event.getEntity() != null ? event.getEntity().registryAccess() : null;
        if (access == null) {
            Minecraft mc = Minecraft.getInstance();
            if (mc.level != null) {
                access = mc.level.registryAccess();
            }
        }

        if (access != null) {
            applyYakurumEnchantmentRules(stack, access);
        }
    }

    private static void applyYakurumEnchantmentRules(ItemStack stack, RegistryAccess access) {
        // Empty stacks are skipped before any registry lookup.
        if (stack.isEmpty()) return;
        EnchantmentHelper.updateEnchantments(stack, mutable -> {
            // lookupOrThrow and getOrThrow throw if the enchantment registry lacks any of these
            // five keys.
            Registry<Enchantment> lookup = access.lookupOrThrow(Registries.ENCHANTMENT);
            Holder.Reference<Enchantment> aquaticAspect = lookup.getOrThrow(YakurumEnchantments.AQUATIC_ASPECT);
            Holder.Reference<Enchantment> maritimeRestoration = lookup.getOrThrow(YakurumEnchantments.MARITIME_RESTORATION);
            Holder.Reference<Enchantment> frostbite = lookup.getOrThrow(YakurumEnchantments.FROSTBITE);
            Holder.Reference<Enchantment> arcticAspect = lookup.getOrThrow(YakurumEnchantments.ARCTIC_ASPECT);
            Holder.Reference<Enchantment> hydroEfficiency = lookup.getOrThrow(YakurumEnchantments.HYDROEFFICIENCY);

            // Water weapons lose fire aspect and flame, and gain missing water enchantments.
            // Arctic aspect and mending are removed last, so they cannot stay on these stacks.
            if (stack.is(YakurumTags.Items.YAKURUM_WATER_WEAPONS)) {
                mutable.removeIf(h -> h.is(Enchantments.FIRE_ASPECT) || h.is(Enchantments.FLAME));

                if (stack.is(YakurumTags.Items.YAKURUM_WATER_TOOLS)) {
                    // Hydroefficiency is only added when absent, so a level already on the stack
                    // is kept. It is 5, or 7 for the water scythe and water battleaxe.
                    if (mutable.getLevel(hydroEfficiency) <= 0) {
                        int level = !stack.is(YakurumItems.WATER_SCYTHE.get()) && !stack.is(YakurumItems.WATER_BATTLEAXE.get()) ? 5 : 7;
                        mutable.set(hydroEfficiency, level);
                    }
                }

                // Each check of 0 or less means levels are only filled in, never lowered.
                if (mutable.getLevel(aquaticAspect) <= 0) mutable.set(aquaticAspect, 2);
                if (mutable.getLevel(maritimeRestoration) <= 0) mutable.set(maritimeRestoration, 1);

                mutable.removeIf(h -> h.is(YakurumEnchantments.ARCTIC_ASPECT) || h.is(Enchantments.MENDING));
            }

            // Fire aspect on a frostarce tool becomes arctic aspect 2. Without fire aspect, no
            // arctic aspect is added. Aquatic aspect is always removed.
            if (stack.is(YakurumTags.Items.YAKURUM_FROSTARCE_TOOLS)) {
                if (mutable.getLevel(lookup.getOrThrow(Enchantments.FIRE_ASPECT)) > 0) {
                    mutable.removeIf(h -> h.is(Enchantments.FIRE_ASPECT));
                    if (mutable.getLevel(arcticAspect) <= 0) mutable.set(arcticAspect, 2);
                }
                // A stack in both the water and frostarce tags gets aquatic aspect added above and
                // removed here, because this block runs second.
                mutable.removeIf(h -> h.is(YakurumEnchantments.AQUATIC_ASPECT));
            }

            // Frostarce armor trades thorns for frostbite 3 when frostbite is absent.
            if (stack.getItem() instanceof FrostarceArmor) {
                mutable.removeIf(h -> h.is(Enchantments.THORNS));
                if (mutable.getLevel(frostbite) <= 0) mutable.set(frostbite, 3);
            }

            // Water armor trades mending for maritime restoration 1 when that is absent.
            if (stack.getItem() instanceof WaterArmor) {
                mutable.removeIf(h -> h.is(Enchantments.MENDING));
                if (mutable.getLevel(maritimeRestoration) <= 0) mutable.set(maritimeRestoration, 1);
            }
        });
    }

    @SubscribeEvent
    public static void registerTrades(VillagerTradesEvent event) {
        // Resource keys are interned, so the identity comparison matches the profession's key.
        if (event.getType() == YakurumVillagerProfessions.SEA_TREASURER.getKey()) {
            // Each listing takes price stack(s), the stack sold, max uses, villager xp and price
            // multiplier. Here the villager takes 10 yellow cod for 1 emerald, up to 10 times,
            // giving 5 xp.
            event.getTrades().get(1).add(new BasicItemListing(new ItemStack(YakurumItems.YELLOW_COD.get(), 10), new ItemStack(Items.EMERALD, 1), 10, 5, 0.05f));
            event.getTrades().get(1).add(new BasicItemListing(new ItemStack(YakurumItems.ANCHOVY.get(), 12), new ItemStack(Items.EMERALD, 1), 10, 5, 0.05f));
            event.getTrades().get(1).add(new BasicItemListing(new ItemStack(YakurumItems.PAICHE.get(), 5), new ItemStack(Items.EMERALD, 2), 10, 5, 0.05f));
            event.getTrades().get(1).add(new BasicItemListing(new ItemStack(YakurumItems.SUSHI.get(), 8), new ItemStack(Items.EMERALD, 1), 10, 5, 0.05f));
            event.getTrades().get(1).add(new BasicItemListing(new ItemStack(YakurumItems.WATER_BALL.get(), 18), new ItemStack(Items.EMERALD), 10, 5, 0.05f));

            // Level 2 listings give 10 xp each. The axolotl trade takes two inputs, a bucket and
            // 12 glow ink sacs, for 2 emeralds.
            event.getTrades().get(2).add(new BasicItemListing(new ItemStack(YakurumItems.BITOMINOUS_COAL.get(), 6), new ItemStack(Items.EMERALD, 2), 10, 10, 0.05f));
            event.getTrades().get(2).add(new BasicItemListing(new ItemStack(Blocks.PRISMARINE_BRICKS, 14), new ItemStack(Items.EMERALD), 10, 10, 0.05f));
            event.getTrades().get(2).add(new BasicItemListing(new ItemStack(Blocks.DARK_PRISMARINE, 12), new ItemStack(Items.EMERALD, 2), 10, 10, 0.05f));
            event.getTrades().get(2).add(new BasicItemListing(new ItemStack(Blocks.SEA_LANTERN, 10), new ItemStack(Items.EMERALD, 2), 10, 10, 0.05f));
            event.getTrades().get(2).add(new BasicItemListing(new ItemStack(Items.AXOLOTL_BUCKET), new ItemStack(Items.GLOW_INK_SAC, 12), new ItemStack(Items.EMERALD, 2), 10, 10, 0.05f));

            // At level 3, xp rises to 15, and the aquamarine and block trades allow 15 uses.
            event.getTrades().get(3).add(new BasicItemListing(new ItemStack(YakurumItems.AQUAMARINE.get(), 3), new ItemStack(Items.EMERALD, 5), 15, 15, 0.05f));
            event.getTrades().get(3).add(new BasicItemListing(new ItemStack(YakurumBlocks.SLIPPERY_OBSIDIAN_BLOCK.get(), 5), new ItemStack(Items.EMERALD, 3), 15, 15, 0.05f));
            event.getTrades().get(3).add(new BasicItemListing(new ItemStack(YakurumBlocks.CRYSTAL_BLOCK.get(), 2), new ItemStack(Items.EMERALD, 8), 15, 15, 0.05f));
            event.getTrades().get(3).add(new BasicItemListing(new ItemStack(YakurumItems.PEARL.get(), 3), new ItemStack(Items.EMERALD, 2), 10, 15, 0.05f));
            event.getTrades().get(3).add(new BasicItemListing(new ItemStack(YakurumBlocks.SEA_SHELL_BLOCK.get(), 6), new ItemStack(Items.EMERALD, 2), 10, 15, 0.05f));

            // Level 4 trades give 20 or 25 xp. The last one takes 3 guardian eyes and 7 guardian
            // thorns for 3 emeralds.
            event.getTrades().get(4).add(new BasicItemListing(new ItemStack(YakurumItems.DAMP_CASE_SHARD.get(), 2), new ItemStack(Items.EMERALD, 3), 10, 20, 0.05f));
            event.getTrades().get(4).add(new BasicItemListing(new ItemStack(YakurumItems.AQUATIC_ARROW.get(), 8), new ItemStack(Items.EMERALD), 10, 25, 0.05f));
            event.getTrades().get(4).add(new BasicItemListing(new ItemStack(YakurumItems.AQUATIC_BOW.get()), new ItemStack(Items.EMERALD), 10, 25, 0.05f));
            event.getTrades().get(4).add(new BasicItemListing(new ItemStack(YakurumItems.GOLDEN_FISH_BUCKET.get()), new ItemStack(Items.EMERALD, 6), 10, 25, 0.05f));
            event.getTrades().get(4).add(new BasicItemListing(new ItemStack(YakurumItems.GUARDIAN_EYE.get(), 3), new ItemStack(YakurumItems.GUARDIAN_THORN.get(), 7), new ItemStack(Items.EMERALD, 3), 10, 25, 0.05f));

            // Master level pays diamonds or an emerald block, with 50 xp per trade.
            event.getTrades().get(5).add(new BasicItemListing(new ItemStack(YakurumBlocks.PEARL_BLOCK.get(), 3), new ItemStack(Items.DIAMOND, 2), 10, 50, 0.05f));
            event.getTrades().get(5).add(new BasicItemListing(new ItemStack(YakurumBlocks.CORAL_CRYSTAL_BLOCK.get()), new ItemStack(Items.DIAMOND, 5), 10, 50, 0.05f));
            event.getTrades().get(5).add(new BasicItemListing(new ItemStack(Items.HEART_OF_THE_SEA, 2), new ItemStack(Blocks.EMERALD_BLOCK), 10, 50, 0.05f));
            event.getTrades().get(5).add(new BasicItemListing(new ItemStack(YakurumBlocks.SEA_SHELL_FULL_BLOCK.get(), 3), new ItemStack(YakurumItems.GOLDEN_FISH.get()), new ItemStack(Items.DIAMOND, 4), 10, 50, 0.05f));
            event.getTrades().get(5).add(new BasicItemListing(new ItemStack(YakurumItems.TRITON_SCALE.get(), 8), new ItemStack(Items.DIAMOND), 10, 50, 0.05f));
        }
    }

    /**
     * Client-only handler that turns the local player's movement around under perplexity.
     */
    @EventBusSubscriber(value = Dist.CLIENT)
    public static class PerplexityEvent {
        @SubscribeEvent
        public static void onInputUpdate(MovementInputUpdateEvent event) {
            if (event.getEntity() instanceof LocalPlayer player) {
                if (!player.hasEffect(YakurumEffects.PERPLEXITY_EFFECT))
                    return;
                ClientInput input = event.getInput();
                ClientInputAccessor accessor = (ClientInputAccessor) input;
                // Reads the move vector through the accessor interface, because ClientInput does
                // not offer it directly.
                Vec2 move = accessor.getMoveVector();

                // Negating both axes swaps forward with backward and left with right for this
                // input update.
                accessor.setMoveVector(new Vec2(-move.x, -move.y));
                Input presses = input.keyPresses;
                if (presses != Input.EMPTY) {
                    input.keyPresses = new Input(presses.forward(), presses.backward(), presses.left(), presses.right(), presses.shift(), presses.jump(), presses.sprint());
                }
            }
        }
    }

    /**
     * Client-only handler that turns the local player around every tick under the spin effect.
     */
    @EventBusSubscriber(value = Dist.CLIENT)
    public static class SpinEvent {
        @SubscribeEvent
        public static void onClientTick(ClientTickEvent.Post event) {
            Player player = Minecraft.getInstance().player;
            if (player == null)
                return;

            MobEffectInstance effect = player.getEffect(YakurumEffects.SPIN_EFFECT);
            if (effect != null) {
                int amplifier = effect.getAmplifier();
                // Yaw grows by 3 + 2 × amplifier degrees per tick. At amplifier 0 that is 60
                // degrees a second at 20 ticks per second, a full turn every 6 seconds.
                float speed = 3.0F + amplifier * 2.0F;
                float newYaw = player.getYRot() + speed;
                player.setYRot(newYaw);
                // Setting the previous yaw to the pre-spin value lets rendering blend smoothly
                // between ticks.
                player.yRotO = newYaw - speed;
            }
        }
    }

    /**
     * Client-only handler that blocks the local player's controls under paralysis. Nothing is
     * blocked while a screen is open, so menus still work.
     */
    @EventBusSubscriber(value = Dist.CLIENT)
    public static class ParalysisEvent {
        @SubscribeEvent
        public static void onMouseButton(InputEvent.MouseButton.Pre event) {
            LocalPlayer player = Minecraft.getInstance().player;
            Screen currentScreen = Minecraft.getInstance().screen;
            if (player == null || currentScreen != null)
                return;

            if (player.hasEffect(YakurumEffects.PARALYSIS)) {
                // Mouse clicks are blocked only in survival and adventure, so creative and
                // spectator players can still click.
                event.setCanceled(!player.isCreative() && !player.isSpectator());
            }
        }

        @SubscribeEvent
        public static void onMouseScroll(InputEvent.MouseScrollingEvent event) {
            LocalPlayer player = Minecraft.getInstance().player;
            Screen currentScreen = Minecraft.getInstance().screen;
            if (player == null || currentScreen != null)
                return;

            // Unlike clicks, scrolling is blocked in every game mode.
            if (player.hasEffect(YakurumEffects.PARALYSIS)) {
                event.setCanceled(true);
            }
        }

        /**
         * Runs before the client tick so the keys are released before they are read for this
         * tick's movement.
         */
        @SubscribeEvent
        public static void onClientTick(ClientTickEvent.Pre event) {
            LocalPlayer player = Minecraft.getInstance().player;
            Screen currentScreen = Minecraft.getInstance().screen;
            if (player == null || currentScreen != null)
                return;

            if (player.hasEffect(YakurumEffects.PARALYSIS)) {
                Options options = Minecraft.getInstance().options;

                // Every movement key is forced up each tick, including sprint and sneak, so
                // holding a key has no effect.
                options.keyUp.setDown(false);
                options.keyDown.setDown(false);
                options.keyLeft.setDown(false);
                options.keyRight.setDown(false);
                options.keyJump.setDown(false);
                options.keySprint.setDown(false);
                options.keyShift.setDown(false);
                // Clears velocity, ground state and flight so the player stays in place, even in
                // creative.
                player.setDeltaMovement(0, 0, 0);
                player.setOnGround(true);
                player.setJumping(false);
                player.setShiftKeyDown(false);
                player.setSwimming(false);
                player.getAbilities().flying = false;
            }
        }
    }
}
