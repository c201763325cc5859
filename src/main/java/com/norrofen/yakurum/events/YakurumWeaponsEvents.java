/*
 * Gives the mod's weapons and carried items their combat and passive effects through static event
 * handlers. The damage handlers look at the attacker's main-hand item and apply potion effects,
 * lightning, extra damage, fire, or counters in the target's persistent data. The right-click
 * handler lets an active dismantler charge creepers or pack golems back into spawn eggs, and lets
 * players mount a robot guardian. The tick handlers keep short effects topped up through
 * effectEntity and effectEntityInstant while an item is held or carried. The class keeps no state
 * of its own, and each handler reads the entity's equipment fresh on every event.
 */
package com.norrofen.yakurum.events;

import com.norrofen.yakurum.entities.golems.AbstractYakurumGolem;
import com.norrofen.yakurum.entities.golems.RobotGuardian;
import com.norrofen.yakurum.entities.guardians.CreeperGuardian;
import com.norrofen.yakurum.init.YakurumComponents;
import com.norrofen.yakurum.init.YakurumEffects;
import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.init.YakurumTags;
import com.norrofen.yakurum.items.YakurumSpawnEggItem;
import com.norrofen.yakurum.utils.EffectsApply;

import java.util.Objects;
import java.util.Random;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "yakurum")
public class YakurumWeaponsEvents {

    /**
     * Runs before damage is applied, and only when the damage source has a living attacker. The
     * checks are separate ifs, but they all test the one main-hand item, so only one weapon branch
     * ever matches.
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingDamageEvent.Pre event) {
        LivingEntity target = event.getEntity();
        Level world = target.level();
        // getEntity gives the attacker, or null for environmental damage; the instanceof test
        // below fails on null, so that damage is skipped.
        Entity source = event.getSource().getEntity();
        if (source instanceof LivingEntity attacker) {
            ItemStack heldItem = attacker.getItemBySlot(EquipmentSlot.MAINHAND);
            if (heldItem.getItem() == YakurumItems.ANCHOR.get()) {
                // getRandomLevel(2, 3) gives 2 or 3, so nausea lasts 1400 or 2100 ticks and
                // slowness lasts 1000 or 2000 ticks, both at amplifier 0.
                target.addEffect(
                        new MobEffectInstance(MobEffects.NAUSEA, getRandomLevel(2, 3) * 700));
                target.addEffect(
                        new MobEffectInstance(MobEffects.SLOWNESS, getRandomLevel(1, 2) * 1000));
                // nextFloat is in [0, 1), so this is a 75% chance of blindness for 200 or 400
                // ticks plus mining fatigue for 300 or 600 ticks.
                if (world.random.nextFloat() < 0.75f) {
                    target.addEffect(
                            new MobEffectInstance(MobEffects.BLINDNESS, getRandomLevel(1, 2) * 200));
                    target.addEffect(
                            new MobEffectInstance(MobEffects.MINING_FATIGUE,
                                    getRandomLevel(1, 2) * 300));
                }
            }

            // The lightning bolt is spawned only on the server, as a real entity at the target's
            // position.
            if (heldItem.getItem() == YakurumItems.THUNDER_SWORD.get() && !world.isClientSide) {
                LightningBolt lightningBolt = EntityType.LIGHTNING_BOLT.create(world,
                        EntitySpawnReason.EVENT);
                assert lightningBolt != null;
                lightningBolt.setPos(target.getX(), target.getY(), target.getZ());
                world.addFreshEntity(lightningBolt);
            }

            if (heldItem.getItem() == YakurumItems.FIRE_CORAL_BLADE.get()) {
                // There is a 35% chance of extra hot-floor damage of 5 + 3 × 1 = 8 or 5 + 3 × 2 =
                // 11. The combustion effect is applied on every hit, for 150 or 300 ticks.
                if (world.random.nextFloat() < 0.35f) {
                    target.hurtServer((ServerLevel) target.level(),
                            target.damageSources().hotFloor(),
                            5.0f + (float) getRandomLevel(1, 2) * 3.0f);
                }
                target.addEffect(new MobEffectInstance(YakurumEffects.COMBUSTION_EFFECT,
                        getRandomLevel(1, 2) * 150));
            }

            if (heldItem.getItem() == YakurumItems.INTI_WAND.get()) {
                // Adds to the burn time the target already has, so repeated hits stack: a target
                // with 100 fire ticks left ends up with 400.
                target.setRemainingFireTicks(target.getRemainingFireTicks() + 300);
            }

            if (heldItem.getItem() == YakurumItems.FADING_DAGGER.get()) {
                // The teleport effect lasts a single tick.
                target.addEffect(new MobEffectInstance(YakurumEffects.TELEPORT_EFFECT, 1));
            }

            if (heldItem.getItem() == YakurumItems.NIGHT_SWORD.get()) {
                // Blindness lasts 1000, 2000 or 3000 ticks, and there is a 65% chance of darkness
                // for 500, 1000 or 1500 ticks.
                target.addEffect(
                        new MobEffectInstance(MobEffects.BLINDNESS, getRandomLevel(1, 3) * 1000));
                if (world.random.nextFloat() < 0.65f) {
                    target.addEffect(
                            new MobEffectInstance(MobEffects.DARKNESS, getRandomLevel(1, 3) * 500));
                }
            }
            if (heldItem.getItem() == YakurumItems.TROLL_STICK.get()) {
                EffectsApply.TrollStickEffects.apply(target);
            }
            if (heldItem.getItem() == YakurumItems.CURSE_SWORD.get()) {
                EffectsApply.CurseSwordEffects.apply(target);
            }
            if (heldItem.getItem() == YakurumItems.LAUNCHER_SWORD.get()) {
                // Lasts 2 ticks at amplifier 2, which is level III.
                target.addEffect(new MobEffectInstance(YakurumEffects.LAUNCH_EFFECT, 2, 2));
            }
            // All five crystal tools share one branch.
            if (heldItem.getItem() == YakurumItems.CRYSTAL_AXE.get() ||
                    heldItem.getItem() == YakurumItems.CRYSTAL_PICKAXE.get() ||
                    heldItem.getItem() == YakurumItems.CRYSTAL_HOE.get() ||
                    heldItem.getItem() == YakurumItems.CRYSTAL_SWORD.get() ||
                    heldItem.getItem() == YakurumItems.CRYSTAL_SHOVEL.get()) {
                // A 25% chance per hit. In vanilla, instant health harms undead mobs and instant
                // damage harms other mobs, so either branch hurts the target.
                if (world.random.nextFloat() < 0.25F) {
                    boolean isUndead = target.getType().is(EntityTypeTags.UNDEAD);
                    if (isUndead) {
                        target.addEffect(
                                new MobEffectInstance(MobEffects.INSTANT_HEALTH,
                                        getRandomLevel(1, 2) * 20));
                    } else {
                        target.addEffect(
                                new MobEffectInstance(MobEffects.INSTANT_DAMAGE,
                                        getRandomLevel(1, 2) * 20));
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingIllapaDismantlerHurt(LivingDamageEvent.Pre event) {
        LivingEntity target = event.getEntity();
        Entity source = event.getSource().getEntity();

        if (source instanceof LivingEntity attacker) {
            ItemStack heldItem = attacker.getItemBySlot(EquipmentSlot.MAINHAND);

            if (heldItem.getItem() == YakurumItems.ILLAPA_DISMANTLER.get()) {
                // get returns null when the component is absent, and Boolean.TRUE.equals treats
                // that as inactive.
                Boolean isActive = heldItem.get(YakurumComponents.DISMANTLER_ACTIVE_COMPONENT.get());
                // Jeśli modyfikator jest aktywny, nałóż efekt porażenia
                if (Boolean.TRUE.equals(isActive)) {
                    // Dodaj efekt porażenia
                    target.getPersistentData().putInt("ElectricDuration", 50);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerRightClick(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        Level world = player.level();
        Entity target = event.getTarget();

        ItemStack heldItem = player.getMainHandItem();
        ItemStack heldItem2 = player.getOffhandItem();

        // A dismantler in either hand counts when its component is true. getOrDefault with false
        // makes a stack without the component count as inactive.
        boolean hasActiveDismantler =
                (heldItem.is(YakurumItems.ILLAPA_DISMANTLER.get()) && heldItem.getOrDefault(
                        YakurumComponents.DISMANTLER_ACTIVE_COMPONENT,
                        false))
                || (heldItem2.is(YakurumItems.ILLAPA_DISMANTLER.get()) && heldItem2.getOrDefault(
                        YakurumComponents.DISMANTLER_ACTIVE_COMPONENT,
                        false));

        if (hasActiveDismantler) {
            if (target instanceof LivingEntity livingEntity) {

                // Only an unpowered creeper is charged. An already powered one falls through to
                // the checks below.
                if (target instanceof Creeper creeper && !creeper.isPowered()) {
                    if (!world.isClientSide) {
                        handleLightning(livingEntity, world, player, heldItem, heldItem2);
                    }
                    // The event is cancelled on both sides so that neither side goes on with the
                    // vanilla interaction. The lightning runs only on the server, because
                    // handleLightning casts the level to ServerLevel.
                    event.setCanceled(true);
                    return;
                }


                if (target instanceof CreeperGuardian creeperGuardian &&
                        !creeperGuardian.isPowered()) {
                    if (!world.isClientSide) {
                        handleLightning(livingEntity, world, player, heldItem, heldItem2);
                    }
                    event.setCanceled(true);
                    return;
                }

            }

            // Tested outside the living-entity block. It packs the golem into the spawn egg
            // returned by its pick result.
            if (target instanceof AbstractYakurumGolem yakurumGolem) {
                if (!world.isClientSide) {
                    ItemStack pickResult = yakurumGolem.getPickResult();
                    // If the pick result is empty or not a YakurumSpawnEggItem, nothing drops and
                    // the golem stays, but the click is still cancelled below.
                    if (pickResult != null && !pickResult.isEmpty() &&
                            pickResult.getItem() instanceof YakurumSpawnEggItem) {
                        // The attributes are written into the egg before discard, while the golem
                        // still holds them.
                        YakurumSpawnEggItem.saveAttributesToItemStack(yakurumGolem, pickResult);
                        player.drop(pickResult, false);
                        yakurumGolem.discard();

                        // Zmniejsz wytrzymałość przedmiotu używanego w ręce
                        if (heldItem.is(YakurumItems.ILLAPA_DISMANTLER.get())) {
                            // Durability is taken from the main hand when it holds a dismantler,
                            // and from the off hand otherwise.
                            heldItem.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
                        } else {
                            heldItem2.hurtAndBreak(1, player, EquipmentSlot.OFFHAND);
                        }

                    }
                }
                event.setCanceled(true); // Zapobiegaj dalszym interakcjom
                return;
            }
        }

        // Holding bituminous coal in the main hand skips this branch and leaves the click
        // uncancelled.
        if (target.getType() == YakurumEntities.ROBOT_GUARDIAN.get() && !heldItem.is(YakurumItems.BITOMINOUS_COAL.get())) {
            if (!world.isClientSide) {
                // This cast matches because the entity type was checked above.
                RobotGuardian robotGuardian = (RobotGuardian) target;
                // Gracz dosiada robota, jeśli nikt go jeszcze nie dosiada
                if (!robotGuardian.isVehicle()) {
                    // Passing true forces the mount.
                    player.startRiding(robotGuardian, true);
                }
            }
            // The cancel happens on both sides, even when the robot already has a rider.
            event.setCanceled(true); // Zapobiegaj dalszym interakcjom
        }
    }


    @SubscribeEvent
    public static void KingTritonAmulet(LivingDamageEvent.Pre event) {
        LivingEntity target = event.getEntity();
        Entity source = event.getSource().getEntity();

        if (source instanceof LivingEntity livingAttacker) {
            if (hasKingTritonAmulet(livingAttacker)) {
                // Ustaw efekt na 6 sekund (120 ticków)
                target.getPersistentData().putInt("KingTritonCurseTicks", 120);
            }
        }
    }

    /**
     * Checks the main hand, then the off hand, for any living entity, and searches the inventory
     * only for players. It returns true on the first match.
     */
    private static boolean hasKingTritonAmulet(LivingEntity entity) {

        if (entity.getMainHandItem().getItem() == YakurumItems.KING_TRITON_AMULET.get()) {
            return true;
        }
        if (entity.getOffhandItem().getItem() == YakurumItems.KING_TRITON_AMULET.get()) {
            return true;
        }


        if (entity instanceof Player player) {
            // getNonEquipmentItems leaves out the armor and off-hand slots; the off hand was
            // already checked above.
            for (ItemStack stack : player.getInventory().getNonEquipmentItems()) {
                if (stack.getItem() == YakurumItems.KING_TRITON_AMULET.get()) {
                    return true;
                }
            }

        }
        return false;
    }

    @SubscribeEvent
    public static void onLivingYakurumItemsEffects(EntityTickEvent.Pre event) {
        if (event.getEntity() instanceof LivingEntity livingEntity) {
            Level level = livingEntity.level();

            if (livingEntity.getItemBySlot(EquipmentSlot.MAINHAND)
                    .is(YakurumTags.Items.YAKURUM_WATER_ITEMS)) {
                if (livingEntity.hasEffect(YakurumEffects.DROWN_EFFECT)) {
                    livingEntity.removeEffect(YakurumEffects.DROWN_EFFECT);
                }
            } else if (livingEntity.getItemBySlot(EquipmentSlot.MAINHAND)
                    .is(YakurumTags.Items.YAKURUM_FROSTARCE_ITEMS)) {
                if (livingEntity.hasEffect(YakurumEffects.FREEZE_EFFECT)) {
                    livingEntity.removeEffect(YakurumEffects.FREEZE_EFFECT);
                }
            } else if (livingEntity.getItemBySlot(EquipmentSlot.MAINHAND).getItem() ==
                    YakurumItems.ANCHOR.get() ||
                       livingEntity.getItemBySlot(EquipmentSlot.OFFHAND).getItem() ==
                    YakurumItems.ANCHOR.get()) {

                // The cure effect suppresses the anchor penalties. Otherwise the holder gets
                // mining fatigue II and slowness V, renewed each tick for as long as an anchor is
                // held.
                if (!livingEntity.hasEffect(YakurumEffects.CURE_EFFECT)) {
                    effectEntityInstant(livingEntity, MobEffects.MINING_FATIGUE, 1);
                    effectEntityInstant(livingEntity, MobEffects.SLOWNESS, 4);
                }
            } else if (livingEntity.getItemBySlot(EquipmentSlot.MAINHAND).getItem() ==
                    YakurumItems.NIGHT_SWORD.get() ||
                       livingEntity.getItemBySlot(EquipmentSlot.OFFHAND).getItem() ==
                    YakurumItems.NIGHT_SWORD.get()) {
                // Takes the time within the current 24000-tick day; 13000 to 23000 inclusive
                // counts as night here. For example, a day time of 37500 gives 13500, which is
                // night.
                long timeOfDay = level.getDayTime() % 24000L;
                if (timeOfDay >= 13000L && timeOfDay <= 23000L) {
                    effectEntity(livingEntity, MobEffects.SPEED, 1);
                    effectEntity(livingEntity, MobEffects.NIGHT_VISION, 0);
                }
                // Blindness and darkness are removed every tick at any time of day while the night
                // sword is held.
                livingEntity.removeEffect(MobEffects.BLINDNESS);
                livingEntity.removeEffect(MobEffects.DARKNESS);
            } else if (livingEntity.getItemBySlot(EquipmentSlot.MAINHAND).getItem() ==
                    YakurumItems.INTI_WAND.get() ||
                       livingEntity.getItemBySlot(EquipmentSlot.OFFHAND).getItem() ==
                    YakurumItems.INTI_WAND.get()) {
                long timeOfDay = level.getDayTime() % 24000L;
                // This is the complement of the night window, so fire resistance applies only
                // during the day.
                if (timeOfDay < 13000L || timeOfDay > 23000L) {
                    effectEntity(livingEntity, MobEffects.FIRE_RESISTANCE, 0);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingWaterItemsEffects(EntityTickEvent.Pre event) {
        if (event.getEntity() instanceof LivingEntity livingEntity) {
            if (livingEntity.getItemBySlot(EquipmentSlot.MAINHAND).getItem() == YakurumItems.WATER_DAGGER.get() ||
                livingEntity.getItemBySlot(EquipmentSlot.OFFHAND).getItem() == YakurumItems.WATER_DAGGER.get()) {

                effectEntityInstant(livingEntity, MobEffects.HASTE, 1);

            } else if (livingEntity.getItemBySlot(EquipmentSlot.MAINHAND).getItem() == YakurumItems.WATER_SCYTHE.get() ||
                       livingEntity.getItemBySlot(EquipmentSlot.OFFHAND).getItem() == YakurumItems.WATER_SCYTHE.get()) {

                if (!livingEntity.hasEffect(YakurumEffects.CURE_EFFECT)) {
                    effectEntityInstant(livingEntity, MobEffects.MINING_FATIGUE, 0);
                }
            } else if (livingEntity.getItemBySlot(EquipmentSlot.MAINHAND).getItem() == YakurumItems.WATER_BATTLEAXE.get() ||
                       livingEntity.getItemBySlot(EquipmentSlot.OFFHAND).getItem() == YakurumItems.WATER_BATTLEAXE.get()) {

                if (!livingEntity.hasEffect(YakurumEffects.CURE_EFFECT)) {
                    effectEntityInstant(livingEntity, MobEffects.MINING_FATIGUE, 1);
                }

            } else if (livingEntity.getItemBySlot(EquipmentSlot.MAINHAND).getItem() == YakurumItems.BIG_WATER_BLADE.get() ||
                       livingEntity.getItemBySlot(EquipmentSlot.OFFHAND).getItem() == YakurumItems.BIG_WATER_BLADE.get()) {
                if (!livingEntity.hasEffect(YakurumEffects.CURE_EFFECT)) {
                    effectEntityInstant(livingEntity, MobEffects.MINING_FATIGUE, 2);
                }
            }
        }
    }

    @SubscribeEvent
    public static void PlayerHasSpecialYakurumItem(PlayerTickEvent.Pre event) {
        Player player = event.getEntity();

        if (!player.level().isClientSide) {
            boolean hasPinkOrb = hasItem(player, YakurumItems.PINK_ORB.get());
            boolean hasWaterRelic = hasItem(player, YakurumItems.WATER_RELIC.get());
            boolean hasOceanRunic = hasItem(player, YakurumItems.OCEAN_RUNIC.get());

            if (hasPinkOrb) {
                effectEntityInstant(player, MobEffects.REGENERATION, 0);
            }

            if (hasWaterRelic) {
                effectEntityInstant(player, MobEffects.STRENGTH, 0);
                effectEntityInstant(player, MobEffects.DOLPHINS_GRACE, 4);
            }

            if (hasOceanRunic) {
                effectEntityInstant(player, MobEffects.STRENGTH, 2);
                effectEntityInstant(player, MobEffects.DOLPHINS_GRACE, 6);
                effectEntityInstant(player, MobEffects.RESISTANCE, 2);
            }
        }
    }

    /**
     * Scans the non-equipment slots, then the off hand; armor slots are not checked.
     */
    private static boolean hasItem(Player player, Item targetItem) {
        for (ItemStack stack : player.getInventory().getNonEquipmentItems()) {
            if (stack.getItem() == targetItem) {
                return true;
            }
        }

        ItemStack offHandItem = player.getOffhandItem();
        return offHandItem.getItem() == targetItem;
    }

    /**
     * The range includes both ends. For example, (1, 3) gives nextInt(3) as 0 to 2, plus 1, so 1
     * to 3. If min is greater than max, the bound is not positive and nextInt throws.
     */
    private static int getRandomLevel(int min, int max) {
        Random random = new Random();
        return random.nextInt((max - min) + 1) + min;
    }

    /**
     * Adds a new 305-tick instance when the effect is missing or has 300 ticks or fewer left.
     * Called every tick, this keeps it between 300 and 305 ticks, and it runs out about 305 ticks
     * after the last call. The instance is ambient and visible.
     */
    public static void effectEntity(LivingEntity entity, Holder<MobEffect> effectHolder,
                                    int amplifier) {
        if (entity.getEffect(effectHolder) == null ||
                Objects.requireNonNull(entity.getEffect(effectHolder)).getDuration() <= 300) {
            entity.addEffect(new MobEffectInstance(effectHolder, 305, amplifier, true, true));
        }
    }

    /**
     * Adds a 2-tick instance when the effect is missing or has 1 tick or less left, so it lapses
     * within two ticks after the condition stops. A longer effect of the same kind, such as one
     * from a potion, is left alone because its duration is over 1.
     */
    public static void effectEntityInstant(LivingEntity entity, Holder<MobEffect> effectHolder,
                                           int amplifier) {
        if (entity.getEffect(effectHolder) == null ||
                Objects.requireNonNull(entity.getEffect(effectHolder)).getDuration() <= 1) {
            entity.addEffect(new MobEffectInstance(effectHolder, 2, amplifier, true, true));
        }
    }

    /**
     * Must be called with a server level because of the cast. The bolt is created but never added
     * to the world; it is only passed to thunderHit, which in vanilla powers a creeper.
     */
    private static void handleLightning(LivingEntity target, Level world, Player player,
                                        ItemStack heldItem, ItemStack heldItem2) {
        LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(world, EntitySpawnReason.EVENT);
        if (lightning != null) {
            target.thunderHit((ServerLevel) world, lightning);
        }

        // Removes the fire that a vanilla thunderHit sets on the target. The sound is played with
        // a null player, so every nearby player hears it.
        target.clearFire();
        world.playSound(null, target.blockPosition(), SoundEvents.LIGHTNING_BOLT_THUNDER,
                SoundSource.PLAYERS, 1.0F, 1.0F);

        // Prefers the main hand when it holds a dismantler, and falls back to the off hand
        // otherwise.
        ItemStack dismantler =
                heldItem.is(YakurumItems.ILLAPA_DISMANTLER.get()) ? heldItem : heldItem2;

        dismantler.hurtAndBreak(1, player,
                dismantler == heldItem ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }


}
