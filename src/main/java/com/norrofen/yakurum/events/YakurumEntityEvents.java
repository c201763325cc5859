/*
 * Subscribes Forge event handlers for the yakurum gameplay rules: boss summoning from block
 * altars, timed mob conversions, status-effect behaviour, damage scaling, mount steering,
 * item-triggered stat changes and villager trades. Most state travels through entity persistent
 * data. One handler writes a countdown or counter key, and a tick handler later reads it,
 * decrements it and removes it, so the key names must match across methods. The zombie-villager
 * conversion instead keeps per-UUID timers in an in-memory map, which the death handler and the
 * conversion itself clear. Combat reactions for several custom mobs do not edit AI goals directly;
 * they queue lambdas on each mob's pendingGoalModifications list, and a nested client-only class
 * rewrites movement key states for the perplexity effect.
 */
package com.norrofen.yakurum.events;

import com.google.common.collect.ImmutableMap;
import com.norrofen.yakurum.effects.WeightEffect;
import com.norrofen.yakurum.enchantment.AquaticAspectEnchantment;
import com.norrofen.yakurum.enchantment.IceAspectEnchantment;
import com.norrofen.yakurum.entity.AbstractTriton;
import com.norrofen.yakurum.entity.AbstractYakurumGolem;
import com.norrofen.yakurum.entity.DrownedVillager;
import com.norrofen.yakurum.entity.FrozenZombie;
import com.norrofen.yakurum.entity.IcyCreeper;
import com.norrofen.yakurum.entity.KingTriton;
import com.norrofen.yakurum.entity.Kraken;
import com.norrofen.yakurum.entity.Poseidon;
import com.norrofen.yakurum.entity.RobotGuardian;
import com.norrofen.yakurum.entity.SunkenSkeleton;
import com.norrofen.yakurum.entity.WaterShooter;
import com.norrofen.yakurum.entity.guardians.AncientGuardian;
import com.norrofen.yakurum.entity.guardians.BipedGuardian;
import com.norrofen.yakurum.entity.guardians.CreeperGuardian;
import com.norrofen.yakurum.entity.guardians.GuardianImp;
import com.norrofen.yakurum.entity.variant.SunkenSkeletonVariant;
import com.norrofen.yakurum.init.YakurumBlock;
import com.norrofen.yakurum.init.YakurumEffectsInit;
import com.norrofen.yakurum.init.YakurumEntityInit;
import com.norrofen.yakurum.init.YakurumItem;
import com.norrofen.yakurum.init.YakurumSounds;
import com.norrofen.yakurum.init.YakurumVillagerProfessions;
import com.norrofen.yakurum.items.YakurumGolemEggItem;
import com.norrofen.yakurum.items.command_items.DifficultyCommand;
import com.norrofen.yakurum.items.command_items.ElectricParticleCommand;
import com.norrofen.yakurum.items.tools.NightSword;
import com.norrofen.yakurum.util.YakurumDamageSources;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.BasicItemListing;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityStruckByLightningEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "yakurum", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class YakurumEntityEvents {
    /**
     * Base yaw step per tick used by rotateEntity. The square of the spin amplifier is added on
     * top, so amplifier 3 turns 8 + 9 = 17 degrees per tick.
     */
    private static final float ROTATION_SPEED = 8.0F;

    /**
     * receiveCanceled = true makes this run even after another handler has cancelled the
     * detonation, so the electric mark can still be applied to the listed entities.
     */
    @SubscribeEvent(priority = EventPriority.NORMAL, receiveCanceled = true)
    public static void onCreeperExplosion(ExplosionEvent.Detonate event) {
        Explosion explosion = event.getExplosion();
        Entity exploder = explosion.getExploder();

        // Only explosions whose exploder is a Creeper with m_7090_() true mark the affected
        // entities. Any other exploder, including a null one, leaves this handler doing nothing.
        if (exploder instanceof Creeper creeper && creeper.m_7090_()) {
            for (Entity entity : event.getAffectedEntities()) {
                if (entity instanceof LivingEntity livingEntity) {
                    // The same exemption tests appear in the lightning handler and in the electric
                    // tick, so a change to who is immune has to be made in all three places to
                    // stay consistent.
                    boolean isExemptEntity = (livingEntity instanceof Creeper && ((Creeper) livingEntity).m_7090_()) ||
                            (livingEntity instanceof CreeperGuardian && ((CreeperGuardian) livingEntity).m_7090_());

                    // Holding THUNDER_SWORD or POSEIDON_TRIDENT in the stack returned by either
                    // m_21205_ or m_21206_ grants immunity.
                    boolean hasExemptItems = livingEntity.m_21205_().m_150930_(YakurumItem.THUNDER_SWORD.get()) ||
                            livingEntity.m_21206_().m_150930_(YakurumItem.THUNDER_SWORD.get()) ||
                            livingEntity.m_21205_().m_150930_(YakurumItem.POSEIDON_TRIDENT.get()) ||
                            livingEntity.m_21206_().m_150930_(YakurumItem.POSEIDON_TRIDENT.get());

                    // Each eligible entity gets its own 70% roll. A success writes
                    // ElectricDuration as 60, replacing any countdown already running rather than
                    // adding to it.
                    if (!isExemptEntity && !hasExemptItems && Math.random() < 0.7) {
                        livingEntity.getPersistentData().m_128405_("ElectricDuration", 60);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onEntityStruckByLightning(EntityStruckByLightningEvent event) {
        Entity entity = event.getEntity();
        if (entity instanceof ItemEntity itemEntity) {
            ItemStack stack = itemEntity.m_32055_();
            if (stack.m_150930_(YakurumItem.POSEIDON_STATUE.get()) ||
                    stack.m_150930_(YakurumItem.POSEIDON_CROWN.get()) ||
                    stack.m_150930_(YakurumItem.POSEIDON_HIMATION.get()) ||
                    stack.m_150930_(YakurumItem.POSEIDON_PEPLO.get()) ||
                    stack.m_150930_(YakurumItem.POSEIDON_BOOTS.get()) ||
                    stack.m_150930_(YakurumItem.POSEIDON_TRIDENT.get())) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void spawnDivineEntities(BlockEvent event) {
        if (event instanceof BlockEvent.BreakEvent) {
            return;
        }
        Level level = (Level) event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = event.getState();

        if (!level.f_46443_) {
            if (state.m_60713_(YakurumBlock.WATER_DIAMOND_BLOCK.get())) {
                // The structure is centred one block below the capstone. isValidStructurePoseidon
                // also checks that the capstone itself sits above that centre.
                BlockPos emeraldBlockPos = pos.m_7495_();
                if (isValidStructurePoseidon(level, emeraldBlockPos)) {
                    // The altar is removed before the boss is created, so a repeated event at the
                    // same spot finds no valid structure and cannot summon a second boss.
                    removeStructure(level, emeraldBlockPos);

                    Poseidon poseidon = YakurumEntityInit.POSEIDON.get().m_20615_(level);

                    // When m_20615_ yields null, nothing spawns, but the structure has already
                    // been consumed by removeStructure.
                    if (poseidon != null) {
                        // Centres the boss on the altar block, one block up, with a random facing:
                        // m_188501_ times 360 gives a yaw in degrees, so a draw of 0.25 gives 90.
                        poseidon.m_7678_(emeraldBlockPos.m_123341_() + 0.5, emeraldBlockPos.m_123342_() + 1, emeraldBlockPos.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360.0F, 0.0F);
                        poseidon.m_8061_(EquipmentSlot.HEAD, new ItemStack(YakurumItem.POSEIDON_CROWN.get()));
                        poseidon.m_8061_(EquipmentSlot.CHEST, new ItemStack(YakurumItem.POSEIDON_HIMATION.get()));
                        poseidon.m_8061_(EquipmentSlot.LEGS, new ItemStack(YakurumItem.POSEIDON_PEPLO.get()));
                        poseidon.m_8061_(EquipmentSlot.FEET, new ItemStack(YakurumItem.POSEIDON_BOOTS.get()));

                        // The trident goes into the main hand, because handlePoseidonAttack only
                        // queues its ranged and melee swaps while this item is held there.
                        ItemStack trident = new ItemStack(YakurumItem.POSEIDON_TRIDENT.get());
                        poseidon.m_21008_(InteractionHand.MAIN_HAND, trident);

                        level.m_7967_(poseidon);
                        poseidon.m_21153_(1500.0F);
                        if (level instanceof ServerLevel serverLevel) {
                            // These world changes apply only on a ServerLevel. The King Triton
                            // branch repeats the m_8606_ call but not the m_8615_(13000L) call.
                            serverLevel.m_8606_(0, 6000, true, true);
                            serverLevel.m_8615_(13000L);
                            // DifficultyCommand.execute is given the new boss only when the
                            // level's difficulty is not HARD.
                            if (serverLevel.m_46791_() != Difficulty.HARD) {
                                DifficultyCommand.execute(poseidon);
                            }
                        }
                        // The sound plays at pos, the capstone position, while the particle
                        // appears one block above the altar centre.
                        level.m_5594_(null, pos, SoundEvents.f_12090_, SoundSource.PLAYERS, 1.0F, 1.0F);
                        level.m_7106_(ParticleTypes.f_123792_, emeraldBlockPos.m_123341_() + 0.5, emeraldBlockPos.m_123342_() + 1, emeraldBlockPos.m_123343_() + 0.5, 0.0D, 0.0D, 0.0D);
                    }
                }
            }
            // Kept as a separate if because the capstone block decides which altar is checked, so
            // only one of the two branches can match a given state.
            if (state.m_60713_(YakurumBlock.TRITON_SCALE_BLOCK.get())) {
                BlockPos emeraldBlockPos = pos.m_7495_();
                // Same flow as the Poseidon branch, with a prismarine altar:
                // CHISELED_DARK_PRISMARINE corners, CHISELED_PRISMARINE_BRICKS edges, a
                // PRISMARINE_GEM_BLOCK centre and TRITON_SCALE_BLOCK on top.
                if (isValidStructureKingTriton(level, emeraldBlockPos)) {
                    removeStructure(level, emeraldBlockPos);

                    KingTriton kingTriton = YakurumEntityInit.KING_TRITON.get().m_20615_(level);

                    if (kingTriton != null) {
                        kingTriton.m_7678_(emeraldBlockPos.m_123341_() + 0.5, emeraldBlockPos.m_123342_() + 1, emeraldBlockPos.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360.0F, 0.0F);
                        kingTriton.m_8061_(EquipmentSlot.HEAD, new ItemStack(YakurumItem.TRITON_HELMET.get()));
                        kingTriton.m_8061_(EquipmentSlot.CHEST, new ItemStack(YakurumItem.TRITON_CHESTPLATE.get()));
                        kingTriton.m_8061_(EquipmentSlot.LEGS, new ItemStack(YakurumItem.TRITON_LEGGINGS.get()));
                        kingTriton.m_8061_(EquipmentSlot.FEET, new ItemStack(YakurumItem.TRITON_BOOTS.get()));

                        // handleKingTritonAttack swaps goals only while TRITON_TRIDENT is in the
                        // main hand, so the boss spawns with it there.
                        ItemStack trident = new ItemStack(YakurumItem.TRITON_TRIDENT.get());
                        kingTriton.m_21008_(InteractionHand.MAIN_HAND, trident);

                        level.m_7967_(kingTriton);
                        kingTriton.m_21153_(1500.0F);
                        if (level instanceof ServerLevel serverLevel) {
                            serverLevel.m_8606_(0, 6000, true, true);
                            if (serverLevel.m_46791_() != Difficulty.HARD) {
                                DifficultyCommand.execute(kingTriton);
                            }
                        }
                        level.m_5594_(null, pos, SoundEvents.f_12090_, SoundSource.PLAYERS, 1.0F, 1.0F);
                        level.m_7106_(ParticleTypes.f_123792_, emeraldBlockPos.m_123341_() + 0.5, emeraldBlockPos.m_123342_() + 1, emeraldBlockPos.m_123343_() + 0.5, 0.0D, 0.0D, 0.0D);
                    }
                }
            }
        }
    }

    /**
     * The m_41782_ check comes first, so m_41783_ is only read on stacks that report a tag; a
     * stack with no tag counts as inactive.
     */
    private static boolean hasActiveTag(ItemStack itemStack) {
        if (!itemStack.m_41782_()) {
            return false;
        }
        assert itemStack.m_41783_() != null;
        return itemStack.m_41783_().m_128471_("active");
    }

    /**
     * Writes false only when the "active" key already exists, so a stack that never had the flag
     * does not gain one.
     */
    private static void deactivateItem(ItemStack itemStack) {
        if (itemStack.m_41782_()) {
            CompoundTag tag = itemStack.m_41783_();
            if (tag != null && tag.m_128441_("active")) {
                tag.m_128379_("active", false);
            }
        }
    }

    // Checks the 3x3 base around the center block plus the block placed on top of it
    public static boolean isValidStructurePoseidon(Level level, BlockPos center) {
        // All ten reads must match, and && stops at the first mismatch, so a wrong centre block
        // fails after one lookup. Layout: Blocks.f_50074_ at the four diagonal corners,
        // TRITON_SCALE_BLOCK at the four edge neighbours, Blocks.f_50090_ in the centre and
        // WATER_DIAMOND_BLOCK directly above it.
        return level.m_8055_(center).m_60713_(Blocks.f_50090_) &&
                level.m_8055_(center.m_7494_()).m_60713_(YakurumBlock.WATER_DIAMOND_BLOCK.get()) &&
                level.m_8055_(center.m_7918_(-1, 0, -1)).m_60713_(Blocks.f_50074_) &&
                level.m_8055_(center.m_7918_(1, 0, -1)).m_60713_(Blocks.f_50074_) &&
                level.m_8055_(center.m_7918_(-1, 0, 1)).m_60713_(Blocks.f_50074_) &&
                level.m_8055_(center.m_7918_(1, 0, 1)).m_60713_(Blocks.f_50074_) &&
                level.m_8055_(center.m_7918_(0, 0, -1)).m_60713_(YakurumBlock.TRITON_SCALE_BLOCK.get()) &&
                level.m_8055_(center.m_7918_(0, 0, 1)).m_60713_(YakurumBlock.TRITON_SCALE_BLOCK.get()) &&
                level.m_8055_(center.m_7918_(-1, 0, 0)).m_60713_(YakurumBlock.TRITON_SCALE_BLOCK.get()) &&
                level.m_8055_(center.m_7918_(1, 0, 0)).m_60713_(YakurumBlock.TRITON_SCALE_BLOCK.get());
    }

    /**
     * Checks the same ten positions as isValidStructurePoseidon, so removeStructure clears either
     * altar; only the block expected at each position differs.
     */
    public static boolean isValidStructureKingTriton(Level level, BlockPos center) {
        return level.m_8055_(center).m_60713_(YakurumBlock.PRISMARINE_GEM_BLOCK.get()) &&
                level.m_8055_(center.m_7494_()).m_60713_(YakurumBlock.TRITON_SCALE_BLOCK.get()) &&
                level.m_8055_(center.m_7918_(-1, 0, -1)).m_60713_(YakurumBlock.CHISELED_DARK_PRISMARINE.get()) &&
                level.m_8055_(center.m_7918_(1, 0, -1)).m_60713_(YakurumBlock.CHISELED_DARK_PRISMARINE.get()) &&
                level.m_8055_(center.m_7918_(-1, 0, 1)).m_60713_(YakurumBlock.CHISELED_DARK_PRISMARINE.get()) &&
                level.m_8055_(center.m_7918_(1, 0, 1)).m_60713_(YakurumBlock.CHISELED_DARK_PRISMARINE.get()) &&
                level.m_8055_(center.m_7918_(0, 0, -1)).m_60713_(YakurumBlock.CHISELED_PRISMARINE_BRICKS.get()) &&
                level.m_8055_(center.m_7918_(0, 0, 1)).m_60713_(YakurumBlock.CHISELED_PRISMARINE_BRICKS.get()) &&
                level.m_8055_(center.m_7918_(-1, 0, 0)).m_60713_(YakurumBlock.CHISELED_PRISMARINE_BRICKS.get()) &&
                level.m_8055_(center.m_7918_(1, 0, 0)).m_60713_(YakurumBlock.CHISELED_PRISMARINE_BRICKS.get());
    }

    /**
     * Clears exactly the ten positions that the two validators check, including the capstone above
     * the centre, passing false to every m_46961_ call.
     */
    public static void removeStructure(Level level, BlockPos center) {
        level.m_46961_(center, false);
        level.m_46961_(center.m_7494_(), false);
        level.m_46961_(center.m_7918_(-1, 0, -1), false);
        level.m_46961_(center.m_7918_(1, 0, -1), false);
        level.m_46961_(center.m_7918_(-1, 0, 1), false);
        level.m_46961_(center.m_7918_(1, 0, 1), false);
        level.m_46961_(center.m_7918_(0, 0, -1), false);
        level.m_46961_(center.m_7918_(0, 0, 1), false);
        level.m_46961_(center.m_7918_(-1, 0, 0), false);
        level.m_46961_(center.m_7918_(1, 0, 0), false);
    }

    @SubscribeEvent
    public void onPlayerTickNightSword(TickEvent.PlayerTickEvent event) {
        Player player = (Player) event.player;
        Level level = player.m_9236_();
        long timeOfDay = level.m_46468_() % 24000;
        boolean isNight = timeOfDay >= 13000 && timeOfDay <= 23000;

        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() instanceof NightSword) {
                stack.m_41784_().m_128379_("isNight", isNight);
            }
        }
    }

    @SubscribeEvent
    public void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof LivingEntity entity) {

            if (entity.getPersistentData().m_128441_("AquaticAspectDuration")) {
                int duration = entity.getPersistentData().m_128451_("AquaticAspectDuration");
                int level = entity.getPersistentData().m_128451_("AquaticAspectLevel");

                if (duration <= 0) {
                    entity.getPersistentData().m_128473_("AquaticAspectDuration");
                    entity.getPersistentData().m_128473_("AquaticAspectLevel");
                } else {
                    AquaticAspectEnchantment.applyAquaticAspectDamage(entity, level, duration);
                }
            }

            if(entity.getPersistentData().m_128441_("IceAspectDuration")) {
                int duration = entity.getPersistentData().m_128451_("IceAspectDuration");
                int level = entity.getPersistentData().m_128451_("IceAspectLevel");

                if (duration <= 0) {
                    entity.getPersistentData().m_128473_("IceAspectDuration");
                    entity.getPersistentData().m_128473_("IceAspectLevel");
                } else {
                    IceAspectEnchantment.applyIceAspectDamage(entity, level, duration);
                }
            }
        }
    }

    @SubscribeEvent
    public void onLivingYakurumAspectTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();

        if (entity.m_9236_().m_5776_()) {
            return;
        }

        if (entity.getPersistentData().m_128441_("AquaticAspectDuration")) {
            int duration = entity.getPersistentData().m_128451_("AquaticAspectDuration");
            int level = entity.getPersistentData().m_128451_("AquaticAspectLevel");
            // The aquatic countdown pauses while the entity is in f_13131_ fluid: no damage is
            // dealt and nothing is decremented, so the effect lasts longer there. Damage is level
            // / 2 as a float, so level 3 deals 1.5 per tick.
            if (!entity.m_204029_(FluidTags.f_13131_)) {
                entity.m_6469_(entity.m_269291_().m_269063_(), (float) level / 2);
                entity.getPersistentData().m_128405_("AquaticAspectDuration", duration - 1);

                if (duration - 1 <= 0) {
                    entity.getPersistentData().m_128473_("AquaticAspectDuration");
                    entity.getPersistentData().m_128473_("AquaticAspectLevel");
                }
            }
        }

        if (entity.getPersistentData().m_128441_("IceAspectDuration")) {
            int duration = entity.getPersistentData().m_128451_("IceAspectDuration");
            int level = entity.getPersistentData().m_128451_("IceAspectLevel");

            // m_146924_(true) is applied on every tick that the ice key exists, before any damage
            // and regardless of fluid.
            entity.m_146924_(true);

            // For a positive level, and only when m_142079_() is true, the m_146888_ value rises
            // by level + 3 per tick, capped at m_146891_(). Level 2 adds 5 each tick.
            if (level > 0 && entity.m_142079_()) {
                entity.m_146917_(Math.min(entity.m_146891_(), entity.m_146888_() +(level + 3)));
            }

            // Unlike aquatic, the ice countdown runs in both cases and deals half a point more
            // inside the fluid. Level 2 deals 1.0 outside and (1 + 2) / 2 = 1.5 inside.
            if (!entity.m_204029_(FluidTags.f_13131_)) {
                entity.m_6469_(entity.m_269291_().m_269109_(), (float) level / 2);
            } else {
                entity.m_6469_(entity.m_269291_().m_269109_(), (float) (1 + level) / 2);
            }

            // A stored duration of 1 drops to 0 and both keys are removed on that same tick, so
            // the final tick still deals its damage.
            duration--;
            entity.getPersistentData().m_128405_("IceAspectDuration", duration);

            if (duration <= 0) {
                entity.getPersistentData().m_128473_("IceAspectDuration");
                entity.getPersistentData().m_128473_("IceAspectLevel");
            }
        }
    }

    @SubscribeEvent
    public void onEntityDrop(LivingDropsEvent event) {
        if (event.getEntity() instanceof Poseidon) {
            event.getDrops().add(new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), new ItemStack(YakurumItem.POSEIDON_STATUE.get(), 1)));
        }else if (event.getEntity() instanceof KingTriton) {
            event.getDrops().add(new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), new ItemStack(YakurumItem.KING_TRITON_AMULET.get(), 1)));
        }else if (event.getEntity() instanceof Kraken) {
            event.getDrops().add(new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), new ItemStack(YakurumItem.KRAKEN_HEART.get(), 1)));
            event.getDrops().add(new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), new ItemStack(YakurumItem.PINK_ORB.get(), 1)));
        }else if (event.getEntity() instanceof AncientGuardian) {
            event.getDrops().add(new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), new ItemStack(YakurumItem.OCEAN_WHISPERS_MUSIC_DISC.get(), 1)));
        }
    }

    @SubscribeEvent(priority = EventPriority.NORMAL, receiveCanceled = true)
    public static void onEntityStruckByLightning(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof LightningBolt lightning) {
            double radius = 3.0;

            for (Entity entity : lightning.m_9236_().m_45933_(lightning, lightning.m_20191_().m_82400_(radius))) {
                if (entity instanceof LivingEntity livingEntity) {
                    boolean isExemptEntity = (livingEntity instanceof Creeper && ((Creeper) livingEntity).m_7090_()) ||
                            (livingEntity instanceof CreeperGuardian && ((CreeperGuardian) livingEntity).m_7090_());

                    boolean hasExemptItems = livingEntity.m_21205_().m_150930_(YakurumItem.THUNDER_SWORD.get()) ||
                            livingEntity.m_21206_().m_150930_(YakurumItem.THUNDER_SWORD.get()) ||
                            livingEntity.m_21205_().m_150930_(YakurumItem.POSEIDON_TRIDENT.get()) ||
                            livingEntity.m_21206_().m_150930_(YakurumItem.POSEIDON_TRIDENT.get());

                    if (!isExemptEntity && !hasExemptItems && Math.random() < 0.7) {
                        livingEntity.getPersistentData().m_128405_("ElectricDuration", 60);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingHurtSound(LivingHurtEvent event) {
        DamageSource source = event.getSource();
        LivingEntity entity = event.getEntity();

        if (source.m_19385_().equals("yakurum:electricity")) {
            boolean isExemptEntity = (entity instanceof Creeper && ((Creeper) entity).m_7090_()) ||
                    (entity instanceof CreeperGuardian && ((CreeperGuardian) entity).m_7090_());

            // Exempt entities have the hurt cancelled outright. This covers electricity damage
            // from any source, not only the ElectricDuration countdown.
            if (isExemptEntity) {
                event.setCanceled(true);
            } else {
                // Each non-exempt hit spawns particles and plays the ELECTRICITY sound in the
                // HOSTILE category at volume 0.75.
                ElectricParticleCommand.execute(entity);
                Level level = entity.m_9236_();
                double x = entity.m_20185_();
                double y = entity.m_20186_();
                double z = entity.m_20189_();
                level.m_6263_(null, x, y, z, YakurumSounds.ELECTRICITY.get(), SoundSource.HOSTILE, 0.75F, 1.0F);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingElectricAspectTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().m_5776_()) {
            return;
        }

        if (entity.getPersistentData().m_128441_("ElectricDuration")) {
            int duration = entity.getPersistentData().m_128451_("ElectricDuration");
            DamageSource electricity = new YakurumDamageSources(entity.m_9236_().m_9598_()).electricity();

            boolean isExemptEntity = (entity instanceof Creeper && ((Creeper) entity).m_7090_()) ||
                    (entity instanceof CreeperGuardian && ((CreeperGuardian) entity).m_7090_());

            boolean hasExemptItems = entity.m_21205_().m_150930_(YakurumItem.THUNDER_SWORD.get()) ||
                    entity.m_21206_().m_150930_(YakurumItem.THUNDER_SWORD.get()) ||
                    entity.m_21205_().m_150930_(YakurumItem.POSEIDON_TRIDENT.get()) ||
                    entity.m_21206_().m_150930_(YakurumItem.POSEIDON_TRIDENT.get());

            // Immunity is re-checked every tick, so picking up a THUNDER_SWORD or POSEIDON_TRIDENT
            // mid-effect ends it immediately by deleting the key.
            if (isExemptEntity || hasExemptItems) {
                entity.getPersistentData().m_128473_("ElectricDuration");
                return;
            }

            entity.m_6469_(electricity, 2.0F);

            ElectricParticleCommand.execute(entity);

            // Jitter ranges: the x and z offsets come from (random − 0.5) × 0.1, giving
            // −0.05..0.05. The non-player y offset uses (random + 0.5) × 0.05, giving
            // 0.025..0.075, so mobs are only ever nudged upward.
            double shakeAmplitude = 0.1;
            double shakeAmplitude2 = 0.05;

            double offsetX = (Math.random() - 0.5) * shakeAmplitude;
            double offsetY = (Math.random() + 0.5) * shakeAmplitude2;
            double offsetZ = (Math.random() - 0.5) * shakeAmplitude;

            // Players are handled separately. With m_20096_() false, y is left unchanged;
            // otherwise it shifts by offsetY2 in −0.05..0.05, which can move the player down as
            // well as up.
            if (entity instanceof Player player) {
                double offsetY2 = (Math.random() - 0.5) * shakeAmplitude;
                if (!player.m_20096_()) {
                    player.m_6034_(entity.m_20185_() + offsetX, entity.m_20186_(), entity.m_20189_() + offsetZ);
                }else {
                    player.m_6034_(entity.m_20185_() + offsetX, entity.m_20186_() + offsetY2, entity.m_20189_() + offsetZ);
                }
            }
            else {
                entity.m_6034_(entity.m_20185_() + offsetX, entity.m_20186_() + offsetY, entity.m_20189_() + offsetZ);
            }

            // The key is deleted once the count reaches zero, so a later 70% roll starts a fresh
            // 60-tick run. A roll during a run resets the count to 60.
            duration--;
            entity.getPersistentData().m_128405_("ElectricDuration", duration);

            if (duration <= 0) {
                entity.getPersistentData().m_128473_("ElectricDuration");
            }
        }
    }

    @SubscribeEvent
    public void onLivingHurtLow(LivingHurtEvent event) {
        LivingEntity target = event.getEntity();

        if (target.m_21023_(YakurumEffectsInit.THORNS_EFFECT.get())) {
            MobEffectInstance thornsEffect = target.m_21124_(YakurumEffectsInit.THORNS_EFFECT.get());
            if (thornsEffect != null && !event.getSource().m_276093_(DamageTypes.f_268440_)) {

                int amplifier = thornsEffect.m_19564_();

                Entity directSource = event.getSource().m_7640_();
                if (directSource instanceof LivingEntity source) {
                    source.m_6469_(target.m_269291_().m_269374_(source), 3 + amplifier);
                }

                Entity indirectSource = event.getSource().m_7639_();

                if (indirectSource instanceof LivingEntity indirectAttacker) {
                    indirectAttacker.m_6469_(target.m_269291_().m_269374_(indirectAttacker), 3 + amplifier);
                }
            }
        }
    }

    @SubscribeEvent
    public void onLivingJump(LivingEvent.LivingJumpEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_21023_(YakurumEffectsInit.WEIGHT_EFFECT.get())) {
            int amplifier = Objects.requireNonNull(entity.m_21124_(YakurumEffectsInit.WEIGHT_EFFECT.get())).m_19564_();
            double reduction = (amplifier + 1) * WeightEffect.speedReduction;

            if (amplifier <= 125) {
                entity.m_20256_(entity.m_20184_().m_82520_(0.0D, -reduction, 0.0D));
            } else {
                entity.m_20256_(entity.m_20184_().m_82520_(0.0D, -5.0D, 0.0D));
            }
        }
    }

    @SubscribeEvent
    public void onLivingTickWeight(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_21023_(YakurumEffectsInit.WEIGHT_EFFECT.get())) {
            int amplifier = Objects.requireNonNull(entity.m_21124_(YakurumEffectsInit.WEIGHT_EFFECT.get())).m_19564_();
            double reduction = (amplifier + 1) * WeightEffect.speedReduction;
            if (!entity.m_20096_() || (!entity.m_20096_() && entity.m_20069_()) || (!entity.m_20096_() && entity.m_20077_())) {
                if (amplifier <= 125) {
                    entity.m_20256_(entity.m_20184_().m_82520_(0.0D, -reduction * 0.1, 0.0D));
                } else {
                    entity.m_20256_(entity.m_20184_().m_82520_(0.0D, -5.0D, 0.0D));
                }
            }
        }
    }

    @SubscribeEvent
    public void onLivingAttack(LivingAttackEvent event) {
        if (event.getEntity() instanceof Poseidon poseidon) {
            handlePoseidonAttack(event, poseidon);
        } else if (event.getEntity() instanceof KingTriton kingTriton) {
            handleKingTritonAttack(event, kingTriton);
        } else if (event.getEntity() instanceof BipedGuardian bipedGuardian) {
            handleBipedGuardianAttack(event, bipedGuardian);
        } else if (event.getEntity() instanceof AbstractTriton triton) {
            handleAbstractTritonAttack(event, triton);
        } else if (event.getEntity() instanceof WaterShooter shooter) {
            handleWaterShooterAttack(event, shooter);
        }
    }

    // When hit by a living attacker, randomly queue a switch to the ranged goal or back to melee
    private void handlePoseidonAttack(LivingAttackEvent event, Poseidon poseidon) {
        // Two separate random draws decide the outcome. With a living attacker and the trident
        // held, ranged is chosen with probability 0.6, melee with 0.4 × 0.65 = 0.26, and nothing
        // changes with 0.14. Without the trident, the first branch still takes its 0.6 share and
        // does nothing.
        Level world = event.getEntity().m_9236_();
        ItemStack stack = poseidon.m_6844_(EquipmentSlot.MAINHAND);

        if (world.f_46441_.m_188501_() < 0.6f && event.getSource().m_7639_() instanceof LivingEntity) {
            if (stack.m_150930_(YakurumItem.POSEIDON_TRIDENT.get())) {
                // The edit is queued as a lambda on pendingGoalModifications while holding that
                // list's monitor, rather than being made to f_21345_ from inside the event.
                synchronized (poseidon.pendingGoalModifications) {
                    poseidon.pendingGoalModifications.add(() -> {
                        // The attack interval is read when the lambda runs, not when it is queued:
                        // 20 on HARD, 40 otherwise. Priority 4 is reused for whichever goal
                        // becomes active.
                        poseidon.triplebowGoal.setMinAttackInterval(poseidon.m_9236_().m_46791_() == Difficulty.HARD ? 20 : 40);
                        poseidon.f_21345_.m_25352_(4, poseidon.triplebowGoal);
                        poseidon.f_21345_.m_25363_(poseidon.meleeGoalSword);
                    });
                }
            }
        } else if (world.f_46441_.m_188501_() < 0.65f && event.getSource().m_7639_() instanceof LivingEntity && stack.m_150930_(YakurumItem.POSEIDON_TRIDENT.get())) {
            synchronized (poseidon.pendingGoalModifications) {
                poseidon.pendingGoalModifications.add(() -> {
                    poseidon.f_21345_.m_25363_(poseidon.triplebowGoal);
                    poseidon.f_21345_.m_25352_(4, poseidon.meleeGoalSword);
                });
            }
        }
    }

    /**
     * Same scheme as Poseidon, using bowGoal and TRITON_TRIDENT: for a living attacker, 0.6
     * ranged, 0.4 × 0.65 = 0.26 melee and 0.14 no change.
     */
    private void handleKingTritonAttack(LivingAttackEvent event, KingTriton kingTriton) {
        Level world = event.getEntity().m_9236_();
        ItemStack stack = kingTriton.m_6844_(EquipmentSlot.MAINHAND);

        if (world.f_46441_.m_188501_() < 0.6f && event.getSource().m_7639_() instanceof LivingEntity) {
            if (stack.m_150930_(YakurumItem.TRITON_TRIDENT.get())) {
                synchronized (kingTriton.pendingGoalModifications) {
                    kingTriton.pendingGoalModifications.add(() -> {
                        kingTriton.bowGoal.setMinAttackInterval(kingTriton.m_9236_().m_46791_() == Difficulty.HARD ? 20 : 40);
                        kingTriton.f_21345_.m_25352_(4, kingTriton.bowGoal);
                        kingTriton.f_21345_.m_25363_(kingTriton.meleeGoalSword);
                    });
                }
            }
        } else if (world.f_46441_.m_188501_() < 0.65f && event.getSource().m_7639_() instanceof LivingEntity && stack.m_150930_(YakurumItem.TRITON_TRIDENT.get())) {
            synchronized (kingTriton.pendingGoalModifications) {
                kingTriton.pendingGoalModifications.add(() -> {
                    kingTriton.f_21345_.m_25363_(kingTriton.bowGoal);
                    kingTriton.f_21345_.m_25352_(4, kingTriton.meleeGoalSword);
                });
            }
        }
    }

    /**
     * Leans further toward ranged: 0.85 ranged, then 0.15 × 0.65 = 0.0975 melee and 0.0525 no
     * change. Unlike the other handlers, it leaves the ranged goal's attack interval as it is.
     */
    private void handleBipedGuardianAttack(LivingAttackEvent event, BipedGuardian bipedGuardian) {
        Level world = event.getEntity().m_9236_();
        ItemStack stack = bipedGuardian.m_6844_(EquipmentSlot.MAINHAND);

        if (world.f_46441_.m_188501_() < 0.85f && event.getSource().m_7639_() instanceof LivingEntity) {
            if (stack.m_150930_(YakurumItem.GUARDIAN_SWORD.get())) {
                synchronized (bipedGuardian.pendingGoalModifications) {
                    bipedGuardian.pendingGoalModifications.add(() -> {
                        bipedGuardian.f_21345_.m_25352_(4, bipedGuardian.triplebowGoal);
                        bipedGuardian.f_21345_.m_25363_(bipedGuardian.meleeGoalSword);
                    });
                }
            }
        } else if (world.f_46441_.m_188501_() < 0.65f && event.getSource().m_7639_() instanceof LivingEntity && stack.m_150930_(YakurumItem.GUARDIAN_SWORD.get())) {
            synchronized (bipedGuardian.pendingGoalModifications) {
                bipedGuardian.pendingGoalModifications.add(() -> {
                    bipedGuardian.f_21345_.m_25363_(bipedGuardian.triplebowGoal);
                    bipedGuardian.f_21345_.m_25352_(4, bipedGuardian.meleeGoalSword);
                });
            }
        }
    }

    /**
     * For a living attacker with the trident, 0.5 ranged, 0.5 × 0.75 = 0.375 melee and 0.125
     * unchanged. The melee goal here is meleeGoal rather than meleeGoalSword.
     */
    private void handleAbstractTritonAttack(LivingAttackEvent event, AbstractTriton triton) {
        Level world = event.getEntity().m_9236_();
        ItemStack stack = triton.m_6844_(EquipmentSlot.MAINHAND);

        if (world.f_46441_.m_188501_() < 0.5f && event.getSource().m_7639_() instanceof LivingEntity) {
            if (stack.m_150930_(YakurumItem.TRITON_TRIDENT.get())) {
                synchronized (triton.pendingGoalModifications) {
                    triton.pendingGoalModifications.add(() -> {
                        triton.bowGoal.setMinAttackInterval(triton.m_9236_().m_46791_() == Difficulty.HARD ? 20 : 40);
                        triton.f_21345_.m_25352_(4, triton.bowGoal);
                        triton.f_21345_.m_25363_(triton.meleeGoal);
                    });
                }
            }
        } else if (world.f_46441_.m_188501_() < 0.75f && event.getSource().m_7639_() instanceof LivingEntity && stack.m_150930_(YakurumItem.TRITON_TRIDENT.get())) {
            synchronized (triton.pendingGoalModifications) {
                triton.pendingGoalModifications.add(() -> {
                    triton.f_21345_.m_25363_(triton.bowGoal);
                    triton.f_21345_.m_25352_(4, triton.meleeGoal);
                });
            }
        }
    }

    /**
     * Shuriken variant, gated on WATER_SHURIKEN in the main hand: 0.75 ranged through
     * shurikenGoal, 0.25 × 0.5 = 0.125 melee and 0.125 unchanged.
     */
    private void handleWaterShooterAttack(LivingAttackEvent event, WaterShooter shooter) {
        Level world = event.getEntity().m_9236_();
        ItemStack stack = shooter.m_6844_(EquipmentSlot.MAINHAND);

        if (world.f_46441_.m_188501_() < 0.75f && event.getSource().m_7639_() instanceof LivingEntity) {
            if (stack.m_150930_(YakurumItem.WATER_SHURIKEN.get())) {
                synchronized (shooter.pendingGoalModifications) {
                    shooter.pendingGoalModifications.add(() -> {
                        shooter.shurikenGoal.setMinAttackInterval(shooter.m_9236_().m_46791_() == Difficulty.HARD ? 20 : 40);
                        shooter.f_21345_.m_25352_(4, shooter.shurikenGoal);
                        shooter.f_21345_.m_25363_(shooter.meleeGoalSword);
                    });
                }
            }
        } else if (world.f_46441_.m_188501_() < 0.5f && event.getSource().m_7639_() instanceof LivingEntity && stack.m_150930_(YakurumItem.WATER_SHURIKEN.get())) {
            synchronized (shooter.pendingGoalModifications) {
                shooter.pendingGoalModifications.add(() -> {
                    shooter.f_21345_.m_25363_(shooter.shurikenGoal);
                    shooter.f_21345_.m_25352_(4, shooter.meleeGoalSword);
                });
            }
        }
    }

    @SubscribeEvent
    public void onLivingHurtProjectile(LivingHurtEvent event) {
        if ((event.getSource().m_276093_(DamageTypes.f_268739_) || event.getSource().m_276093_(DamageTypes.f_268534_) || event.getSource().m_276093_(DamageTypes.f_268425_) || event.getSource().m_276093_(DamageTypes.f_268714_)) && event.getSource().m_7639_() instanceof LivingEntity attacker) {

            LivingEntity target = event.getEntity();

            if (target.m_21023_(YakurumEffectsInit.KLUTZ_EFFECT.get())) {
                MobEffectInstance klutzEffect = target.m_21124_(YakurumEffectsInit.KLUTZ_EFFECT.get());

                if (klutzEffect != null) {
                    int amplifier = klutzEffect.m_19564_();
                    double damageMultiplier = Math.pow(1.5, amplifier + 1);
                    event.setAmount((float) (event.getAmount() * damageMultiplier));
                }
            }
            if (attacker.m_21023_(YakurumEffectsInit.ARCHERY_EFFECT.get())) {
                MobEffectInstance archeryEffect = attacker.m_21124_(YakurumEffectsInit.ARCHERY_EFFECT.get());

                if (archeryEffect != null) {
                    int amplifier = archeryEffect.m_19564_();
                    double damageMultiplier = Math.pow(1.5, amplifier + 1);
                    event.setAmount((float) (event.getAmount() * damageMultiplier));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity() != null && event.getSource().m_7639_() instanceof LivingEntity) {
            LivingEntity target = event.getEntity();

            if (target.m_21023_(YakurumEffectsInit.BRITTLE_EFFECT.get())) {
                int amplifier = Objects.requireNonNull(target.m_21124_(YakurumEffectsInit.BRITTLE_EFFECT.get())).m_19564_();
                double damageMultiplier = Math.pow(1.5, amplifier + 1);
                event.setAmount((float) (event.getAmount() * damageMultiplier));
            }
        }
    }

    @SubscribeEvent
    public void onLivingUpdateFrozen(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof Creeper creeper) {
            if (creeper.f_146808_) {
                creeper.m_146917_(0);
            }
        }
        if (event.getEntity() instanceof Zombie zombie) {
            if (zombie.f_146808_) {
                zombie.m_146917_(0);
            }
        }
    }

    @SubscribeEvent
    public static void onVillagerSpawn(LivingEvent.LivingTickEvent event) {

        if (event.getEntity() instanceof Villager villager) {
            if (villager.m_7141_().m_35571_().equals(YakurumVillagerProfessions.SEA_TREASURER.get())) {
                if (villager.m_6844_(EquipmentSlot.HEAD).m_41619_()) {
                    villager.m_8061_(EquipmentSlot.HEAD, new ItemStack(YakurumItem.GUARDIAN_HELMET.get()));
                }
            }
        }

        if (event.getEntity() instanceof DrownedVillager drownedVillager) {
            if (drownedVillager.m_7141_().m_35571_().equals(YakurumVillagerProfessions.SEA_TREASURER.get())) {
                if (drownedVillager.m_6844_(EquipmentSlot.HEAD).m_41619_()) {
                    drownedVillager.m_8061_(EquipmentSlot.HEAD, new ItemStack(YakurumItem.GUARDIAN_HELMET.get()));
                }
            }
        }

        if (event.getEntity() instanceof ZombieVillager zombieVillager) {
            if (zombieVillager.m_7141_().m_35571_().equals(YakurumVillagerProfessions.SEA_TREASURER.get())) {
                if (zombieVillager.m_6844_(EquipmentSlot.HEAD).m_41619_()) {
                    zombieVillager.m_8061_(EquipmentSlot.HEAD, new ItemStack(YakurumItem.GUARDIAN_HELMET.get()));
                }
            }
        }
    }

    @SubscribeEvent
    public void TransformationSunkenSkeleton(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof Skeleton entity) {
            if (entity instanceof Skeleton && ForgeEventFactory.canLivingConvert(entity, YakurumEntityInit.SUNKEN_SKELETON.get(), (timer) -> {
            })) {
                if (entity.m_204029_(FluidTags.f_13131_)) {
                    int timeInWater = entity.getPersistentData().m_128451_("TimeInWater");

                    entity.getPersistentData().m_128405_("TimeInWater", timeInWater + 1);

                    if (timeInWater >= 10 * 60) {
                        // From here on, entity is the old skeleton and zombieVillager is the new
                        // SunkenSkeleton; equipment is read from the first and set on the second.
                        SunkenSkeleton zombieVillager = (SunkenSkeleton) entity.m_21406_(YakurumEntityInit.SUNKEN_SKELETON.get(), false);
                        assert zombieVillager != null;
                        // m_188503_(3) yields 0, 1 or 2. 1 maps to RED, 2 to YELLOW, and 0 falls
                        // through to the default VIOLET.
                        int randomVariant = zombieVillager.m_9236_().f_46441_.m_188503_(3);

                        SunkenSkeletonVariant variant;
                        switch (randomVariant) {
                            case 1 -> variant = SunkenSkeletonVariant.RED;
                            case 2 -> variant = SunkenSkeletonVariant.YELLOW;
                            default -> variant = SunkenSkeletonVariant.VIOLET;
                        }

                        SunkenSkeletonVariant finalVariant = variant;

                        zombieVillager.setVariant(finalVariant);

                        ItemStack stack = entity.m_6844_(EquipmentSlot.MAINHAND);
                        ItemStack aquaticBow = new ItemStack(YakurumItem.AQUATIC_BOW.get());

                        // Only an Items.f_42411_ in the main hand is replaced by a new
                        // AQUATIC_BOW, with its enchantment map written onto that bow. Each loop
                        // pass repeats the same equip and write, so the result equals a single
                        // pass. Any other main-hand item carries over through m_41777_.
                        if (stack.m_41720_() == Items.f_42411_) {
                            if (stack.m_41793_()) {
                                Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(stack);
                                for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
                                    Enchantment enchantment = entry.getKey();
                                    int level = entry.getValue();
                                    zombieVillager.m_8061_(EquipmentSlot.MAINHAND, aquaticBow);
                                    EnchantmentHelper.m_44865_(enchantments, aquaticBow);
                                }
                            }
                            if (!stack.m_41793_()) {
                                zombieVillager.m_8061_(EquipmentSlot.MAINHAND, aquaticBow);
                            }
                        } else {
                            zombieVillager.m_8061_(EquipmentSlot.MAINHAND, stack.m_41777_());
                        }

                        zombieVillager.m_8061_(EquipmentSlot.HEAD, entity.m_6844_(EquipmentSlot.HEAD).m_41777_());
                        zombieVillager.m_8061_(EquipmentSlot.CHEST, entity.m_6844_(EquipmentSlot.CHEST).m_41777_());
                        zombieVillager.m_8061_(EquipmentSlot.LEGS, entity.m_6844_(EquipmentSlot.LEGS).m_41777_());
                        zombieVillager.m_8061_(EquipmentSlot.FEET, entity.m_6844_(EquipmentSlot.FEET).m_41777_());
                        double posX = entity.m_20185_();
                        double posY = entity.m_20186_();
                        double posZ = entity.m_20189_();
                        Level level = entity.m_9236_();
                        SoundEvent soundevent = SoundEvents.f_12602_;

                        // onLivingConvert fires only after the new entity has its variant and
                        // gear, so listeners see the final state. The sound is then played once at
                        // the position and once through the old entity.
                        ForgeEventFactory.onLivingConvert(entity, zombieVillager);
                        level.m_6263_(null, posX, posY, posZ, soundevent, SoundSource.PLAYERS, 1.0F, 1.0F);
                        entity.m_5496_(soundevent, 1.0F, 1.0F);
                    }
                } else {
                    entity.getPersistentData().m_128405_("TimeInWater", 0);
                }
            }
        }
    }

    @SubscribeEvent
    public void onZombieVillagerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ZombieVillager entity) {
            resetTransformationTimer(entity);
        }
    }

    /**
     * Removing an absent UUID changes nothing, so this is called freely on death, on leaving the
     * fluid and after conversion.
     */
    private void resetTransformationTimer(LivingEntity entity) {
        UUID entityId = entity.m_20148_();
        TRANSFORMATION_TIMERS.remove(entityId);
    }

    /**
     * Keyed by entity UUID and held only on this handler instance. Counts are not written to the
     * entity's data, so they start from zero again whenever the map is rebuilt.
     */
    private final Map<UUID, TransformationTimer> TRANSFORMATION_TIMERS = new HashMap<>();

    /**
     * Counts the in-fluid ticks of one zombie villager. ticksElapsed starts at 0 and only grows;
     * the entry is discarded rather than reset.
     */
    private static class TransformationTimer {
        private int ticksElapsed;

        public void tick() {
            ticksElapsed++;
        }

        /**
         * Because tick() runs before this check, hasElapsed(1200) first returns true on the 1200th
         * counted tick.
         */
        public boolean hasElapsed(int duration) {
            return ticksElapsed >= duration;
        }
    }

    @SubscribeEvent
    public void TransformationDrownedVillager(LivingEvent.LivingTickEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }
        if (event.getEntity() instanceof ZombieVillager entity) {
            if (entity instanceof ZombieVillager && ForgeEventFactory.canLivingConvert(entity, YakurumEntityInit.DROWNED_VILLAGER.get(), (timer) -> {})) {
                if (entity.m_204029_(FluidTags.f_13131_)) {
                    UUID entityId = entity.m_20148_();

                    TransformationTimer timer = TRANSFORMATION_TIMERS.computeIfAbsent(entityId, id -> new TransformationTimer());

                    timer.tick();

                    if (timer.hasElapsed(20 * 60)) {
                        DrownedVillager zombieVillager = (DrownedVillager) entity.m_21406_(YakurumEntityInit.DROWNED_VILLAGER.get(), false);
                        assert zombieVillager != null;
                        // Copies the zombie's m_7141_() value onto the new entity before any tag
                        // loading.
                        zombieVillager.m_34375_(entity.m_7141_());

                        // Both entities are saved to fresh tags. villagerData has the six keys of
                        // tagsToRetain removed, while zombieData has retainAll applied to its key
                        // set with that same set. They are loaded into the new entity in that
                        // order: the zombie tag first, then its own tag.
                        CompoundTag zombieData = entity.m_20240_(new CompoundTag());
                        CompoundTag villagerData = zombieVillager.m_20240_(new CompoundTag());

                        villagerData.m_128473_("Offers");
                        villagerData.m_128473_("Gossips");
                        villagerData.m_128473_("ConversionTime");
                        villagerData.m_128473_("ConversionPlayer");
                        villagerData.m_128473_("Xp");
                        villagerData.m_128473_("VillagerData");

                        Set<String> tagsToRetain = new HashSet<>(Arrays.asList("Offers", "Gossips", "ConversionTime", "ConversionPlayer", "Xp", "VillagerData"));
                        zombieData.m_128431_().retainAll(tagsToRetain);

                        zombieVillager.m_20258_(zombieData);
                        zombieVillager.m_20258_(villagerData);
                        // Equipment is copied after the tags are loaded, and the timer entry is
                        // removed before the convert event fires.
                        zombieVillager.m_8061_(EquipmentSlot.MAINHAND, entity.m_6844_(EquipmentSlot.MAINHAND).m_41777_());
                        zombieVillager.m_8061_(EquipmentSlot.HEAD, entity.m_6844_(EquipmentSlot.HEAD).m_41777_());
                        zombieVillager.m_8061_(EquipmentSlot.CHEST, entity.m_6844_(EquipmentSlot.CHEST).m_41777_());
                        zombieVillager.m_8061_(EquipmentSlot.LEGS, entity.m_6844_(EquipmentSlot.LEGS).m_41777_());
                        zombieVillager.m_8061_(EquipmentSlot.FEET, entity.m_6844_(EquipmentSlot.FEET).m_41777_());
                        resetTransformationTimer(entity);

                        double posX = entity.m_20185_();
                        double posY = entity.m_20186_();
                        double posZ = entity.m_20189_();
                        Level level = entity.m_9236_();
                        SoundEvent soundevent = SoundEvents.f_12602_;

                        ForgeEventFactory.onLivingConvert(entity, zombieVillager);
                        level.m_6263_(null, posX, posY, posZ, soundevent, SoundSource.PLAYERS, 1.0F, 1.0F);
                        entity.m_5496_(soundevent, 1.0F, 1.0F);
                    }
                } else {
                    resetTransformationTimer(entity);
                }
            }
        }
    }

    @SubscribeEvent
    public void TransformationIcyCreeper(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof Creeper entity) {
            if (entity instanceof Creeper && ForgeEventFactory.canLivingConvert(entity, YakurumEntityInit.ICY_CREEPER.get(), (timer) -> {})) {
                if (!(entity instanceof IcyCreeper) && entity.f_146808_) {
                    int timeInSnow = entity.getPersistentData().m_128451_("TimeInSnow");

                    entity.getPersistentData().m_128405_("TimeInSnow", timeInSnow + 1);

                    if (timeInSnow >= 22 * 20) {
                        // Main hand and all four armour slots carry over through m_41777_, and
                        // onLivingConvert fires before both sounds, as in the other conversions.
                        IcyCreeper icyCreeper = (IcyCreeper) entity.m_21406_(YakurumEntityInit.ICY_CREEPER.get(), false);
                        assert icyCreeper != null;
                        icyCreeper.m_8061_(EquipmentSlot.MAINHAND, entity.m_6844_(EquipmentSlot.MAINHAND).m_41777_());
                        icyCreeper.m_8061_(EquipmentSlot.HEAD, entity.m_6844_(EquipmentSlot.HEAD).m_41777_());
                        icyCreeper.m_8061_(EquipmentSlot.CHEST, entity.m_6844_(EquipmentSlot.CHEST).m_41777_());
                        icyCreeper.m_8061_(EquipmentSlot.LEGS, entity.m_6844_(EquipmentSlot.LEGS).m_41777_());
                        icyCreeper.m_8061_(EquipmentSlot.FEET, entity.m_6844_(EquipmentSlot.FEET).m_41777_());

                        double posX = entity.m_20185_();
                        double posY = entity.m_20186_();
                        double posZ = entity.m_20189_();
                        Level level = entity.m_9236_();
                        SoundEvent soundevent = SoundEvents.f_144211_;

                        ForgeEventFactory.onLivingConvert(entity, icyCreeper);
                        level.m_6263_(null, posX, posY, posZ, soundevent, SoundSource.PLAYERS, 1.0F, 1.0F);
                        entity.m_5496_(soundevent, 1.0F, 1.0F);
                    }
                } else {
                    entity.getPersistentData().m_128405_("TimeInSnow", 0);
                }
            }
        }
    }

    @SubscribeEvent
    public void TransformationFrozenZombie(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof Zombie entity) {
            if (entity instanceof Zombie && ForgeEventFactory.canLivingConvert(entity, YakurumEntityInit.FROZEN_ZOMBIE.get(), (timer) -> {})) {
                if (!(entity instanceof FrozenZombie) && entity.f_146808_) {
                    int timeInSnow = entity.getPersistentData().m_128451_("TimeInSnow");

                    entity.getPersistentData().m_128405_("TimeInSnow", timeInSnow + 1);

                    if (timeInSnow >= 22 * 20) {
                        FrozenZombie frozenZombie = (FrozenZombie) entity.m_21406_(YakurumEntityInit.FROZEN_ZOMBIE.get(), false);
                        assert frozenZombie != null;
                        frozenZombie.m_8061_(EquipmentSlot.MAINHAND, entity.m_6844_(EquipmentSlot.MAINHAND).m_41777_());
                        frozenZombie.m_8061_(EquipmentSlot.HEAD, entity.m_6844_(EquipmentSlot.HEAD).m_41777_());
                        frozenZombie.m_8061_(EquipmentSlot.CHEST, entity.m_6844_(EquipmentSlot.CHEST).m_41777_());
                        frozenZombie.m_8061_(EquipmentSlot.LEGS, entity.m_6844_(EquipmentSlot.LEGS).m_41777_());
                        frozenZombie.m_8061_(EquipmentSlot.FEET, entity.m_6844_(EquipmentSlot.FEET).m_41777_());

                        double posX = entity.m_20185_();
                        double posY = entity.m_20186_();
                        double posZ = entity.m_20189_();
                        Level level = entity.m_9236_();
                        SoundEvent soundevent = SoundEvents.f_144211_;

                        ForgeEventFactory.onLivingConvert(entity, frozenZombie);
                        level.m_6263_(null, posX, posY, posZ, soundevent, SoundSource.PLAYERS, 1.0F, 1.0F);
                        entity.m_5496_(soundevent, 1.0F, 1.0F);
                    }
                } else {
                    entity.getPersistentData().m_128405_("TimeInSnow", 0);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onFoodEaten(LivingEntityUseItemEvent.Finish event) {
        LivingEntity player = event.getEntity();

        ItemStack eatenItem = event.getItem();
        if (eatenItem.m_41720_() == YakurumItem.SACRED_HEART.get()) {
            player.m_21153_(Math.min(player.m_21223_() + 2.0F, player.m_21233_()));
        }
        if (eatenItem.m_41720_() == YakurumItem.WATER_APPLE.get() || eatenItem.m_41720_() == YakurumItem.ENCHANTED_WATER_APPLE.get()) {
            player.m_21195_(YakurumEffectsInit.DROWN_EFFECT.get());
            player.m_21195_(YakurumEffectsInit.COMBUSTION_EFFECT.get());
            player.m_20095_();
        }
        if (eatenItem.m_41720_() == YakurumItem.SPIRAL_COOKIE.get()) {
            player.m_20095_();
        }
    }

    @SubscribeEvent
    public void antidoteEffect(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();

        if (entity instanceof LivingEntity) {
            if (entity.m_21023_(YakurumEffectsInit.ANTIDOTE_EFFECT.get()) && entity.m_21023_(MobEffects.f_19614_)) {
                entity.m_21195_(MobEffects.f_19614_);
            }
        }
    }

    @SubscribeEvent
    public static void onFly(TickEvent.PlayerTickEvent event) {
        boolean fly = event.player.m_21023_(YakurumEffectsInit.FLIGHT_EFFECT.get());
        if (!(fly || event.player.m_7500_() || event.player.m_5833_())) {
            event.player.m_150110_().f_35935_ = false;
            event.player.m_150110_().f_35936_ = false;
        }
        else {
            event.player.m_150110_().f_35936_ = true;
            event.player.f_19789_ = 0;
        }
    }

    @SubscribeEvent
    public static void climb(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        if (player.m_21023_(YakurumEffectsInit.CLIMB_EFFECT.get())) {
            if (player.f_19862_ && !player.m_20069_()) {
                MobEffectInstance climbEffect = player.m_21124_(YakurumEffectsInit.CLIMB_EFFECT.get());
                if (climbEffect != null && climbEffect.m_19564_() > 0) {
                    double climbSpeed = 0.3 + (climbEffect.m_19564_() / 10.0);
                    Vec3 movement = player.m_20184_();
                    player.m_20256_(movement.m_82520_(0, (climbSpeed - movement.f_82480_) * 0.3, 0));
                } else {
                    Vec3 movement = player.m_20184_();
                    player.m_20256_(movement.m_82520_(0, (0.3 - movement.f_82480_) * 0.3, 0));
                }
                // f_19812_ is set and f_19789_ is zeroed only on ticks when the climb push is
                // applied.
                player.f_19812_ = true;
                event.player.f_19789_ = 0;
            }
        }
    }

    @SubscribeEvent
    public void onPlayerRightClick(PlayerInteractEvent.EntityInteract event) {
        if (event.getTarget().m_6095_() == YakurumEntityInit.ROBOT_GUARDIAN.get()) {
            Player player = event.getEntity();
            Level world = player.m_9236_();

            if (player.m_21205_().m_150930_(Items.f_41852_)) {
                if (!world.f_46443_) {
                    RobotGuardian robotGuardian = (RobotGuardian) event.getTarget();

                    if (!robotGuardian.m_20160_()) {
                        player.m_7998_(robotGuardian, true);
                    }
                }
                event.setCanceled(true);
            }
        }
        // An AbstractYakurumGolem clicked with ILLAPA_DISMANTLER in either hand is packed up when
        // that stack's "active" flag is set. If both hands hold one, the main-hand stack is used.
        if (event.getTarget() instanceof AbstractYakurumGolem yakurumGolem) {
            Player player = event.getEntity();
            Level world = player.m_9236_();
            ItemStack heldItem = player.m_21205_();
            ItemStack heldItem2 = player.m_21206_();

            if (heldItem.m_150930_(YakurumItem.ILLAPA_DISMANTLER.get()) || heldItem2.m_150930_(YakurumItem.ILLAPA_DISMANTLER.get())) {
                CompoundTag tag = (heldItem.m_150930_(YakurumItem.ILLAPA_DISMANTLER.get()) ? heldItem : heldItem2).m_41784_();
                boolean isActive = tag.m_128471_("active");
                if (isActive) {
                    if (!world.f_46443_) {
                        ItemStack pickResult = yakurumGolem.m_142340_();
                        assert pickResult != null;
                        // tagEgg is fetched through m_41784_ before the emptiness check.
                        // saveEntityAttributes then writes into it after m_36176_ has been called
                        // with the same pickResult, and it also runs when pickResult is empty.
                        CompoundTag tagEgg = pickResult.m_41784_();

                        if (!pickResult.m_41619_()) {
                            player.m_36176_(pickResult, false);
                            yakurumGolem.m_146870_();
                            // The dismantler is deactivated only after a successful pick, so one
                            // activation removes one golem.
                            tag.m_128379_("active", false);
                        }

                        YakurumGolemEggItem.saveEntityAttributes(yakurumGolem, tagEgg);
                    }
                    // Cancelled on both sides whenever the dismantler is active, even if the pick
                    // result was empty.
                    event.setCanceled(true);
                }
            }
        }
    }

    @SubscribeEvent
    public void onPlayerTickDolphin(TickEvent.PlayerTickEvent event) {
        Player player = event.player;

        if (player.m_20202_() instanceof RobotGuardian robotGuardian) {
            Vec3 lookVec = player.m_20154_();
            double speed = 0.7;

            boolean isMoving = player.f_20902_ != 0 || player.f_20900_ != 0;

            if (isMoving) {
                if (player.f_20902_ > 0 && player.m_20184_().f_82480_ > 0) {
                    robotGuardian.m_20334_(lookVec.f_82479_ * speed, 0.5, lookVec.f_82481_ * speed);
                } else if (player.f_20902_ > 0 && player.f_20900_ != 0) {
                    // (z, 0, −x) is perpendicular to the look vector in the horizontal plane.
                    // After m_82541_, it is scaled by 0.7 × f_20900_, so a strafe of 1 adds 0.7
                    // sideways.
                    Vec3 lateralMovement = new Vec3(lookVec.f_82481_, 0, -lookVec.f_82479_).m_82541_().m_82490_(speed * player.f_20900_);
                    robotGuardian.m_20334_(lookVec.f_82479_ * speed + lateralMovement.f_82479_, lookVec.f_82480_ * speed, lookVec.f_82481_ * speed + lateralMovement.f_82481_);
                } else {
                    robotGuardian.m_20334_(lookVec.f_82479_ * speed, lookVec.f_82480_ * speed, lookVec.f_82481_ * speed);
                }
                // When m_20069_() is false, the just-set velocity is halved.
                if (!robotGuardian.m_20069_()) {
                    robotGuardian.m_20256_(robotGuardian.m_20184_().m_82542_(0.5, 0.5, 0.5));
                }
            } else {
                Vec3 currentVelocity = robotGuardian.m_20184_();
                // Decay factor is 0.9 per tick when m_20069_() is true and 0.5 otherwise. The
                // cutoff compares the pre-decay vector's m_82556_ against 0.001 and then sets the
                // velocity to Vec3.f_82478_.
                double decelerationFactor = robotGuardian.m_20069_() ? 0.9 : 0.5;
                robotGuardian.m_20256_(currentVelocity.m_82542_(decelerationFactor, decelerationFactor, decelerationFactor));
                if (currentVelocity.m_82556_() < 0.001) {
                    robotGuardian.m_20256_(Vec3.f_82478_);
                }
            }
            // Both effects are refreshed every tick with 220 ticks, amplifier 0 and both flags
            // false, so they stay active for as long as the player rides.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 220, 0, false, false));
            // Keeps the mount's yaw and its f_20885_ and f_20883_ angles equal to the rider's yaw.
            robotGuardian.m_146922_(player.m_146908_());
            robotGuardian.f_20885_ = player.m_146908_();
            robotGuardian.f_20883_ = player.m_146908_();

            // While m_20069_() is true and the block above m_20183_() passes m_60795_(), upward
            // look is clamped to a vertical motion of 0. When m_20069_() is false, m_8127_() is
            // called on the player.
            if (robotGuardian.m_20069_() && robotGuardian.m_9236_().m_8055_(robotGuardian.m_20183_().m_6630_(1)).m_60795_()) {
                double moveY = lookVec.f_82480_;
                if (moveY > 0) {
                    moveY = 0;
                }
                if (isMoving) {
                    robotGuardian.m_20334_(lookVec.f_82479_ * speed, moveY * speed, lookVec.f_82481_ * speed);
                }
            } else if (!robotGuardian.m_20069_()) {
                player.m_8127_();
            }
        }
    }

    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_21023_(YakurumEffectsInit.DROWN_EFFECT.get())) {
            MobEffectInstance drownEffect = entity.m_21124_(YakurumEffectsInit.DROWN_EFFECT.get());
            if (drownEffect != null) {
                int amplifier = drownEffect.m_19564_();

                if (!entity.m_204029_(FluidTags.f_13131_)) {
                    entity.m_20301_(entity.m_20146_() - (5 + amplifier));

                    if (entity.m_20146_() < 0) {
                        entity.m_6469_(event.getEntity().m_269291_().m_269063_(), 1.0F + amplifier);
                    }
                } else {
                    entity.m_20301_(entity.m_6062_());
                }
            }
        }
        if (entity.m_21023_(YakurumEffectsInit.SPIN_EFFECT.get())) {
            rotateEntity(entity);
        }
        // Without STEP_UP_EFFECT, m_274367_(0.6f) is reapplied every tick, so any other value is
        // overwritten on the first tick after the effect is gone.
        if (!entity.m_21023_(YakurumEffectsInit.STEP_UP_EFFECT.get())) {
            entity.m_274367_(0.6f);
        }
    }

    /**
     * Advances yaw by ROTATION_SPEED + amplifier² and wraps the result into 0..360. Java's % keeps
     * the sign, so −10 + 8 gives −2, which the correction turns into 358, while 355 + 8 = 363
     * wraps to 3. The same value goes to f_19859_ and, for a Mob, to f_20883_ and f_20885_.
     */
    public static void rotateEntity(LivingEntity entity) {
        float currentYaw = entity.m_146908_();
        MobEffectInstance spinEffect = entity.m_21124_(YakurumEffectsInit.SPIN_EFFECT.get());

        if (spinEffect != null) {
            int amplifier = spinEffect.m_19564_();

            float newYaw = (currentYaw + ROTATION_SPEED + amplifier * amplifier) % 360;
            if (newYaw < 0) {
                newYaw += 360;
            }

            entity.m_146922_(newYaw);
            entity.f_19859_ = newYaw;

            if (entity instanceof Mob mob) {
                mob.f_20883_ = newYaw;
                mob.f_20885_ = newYaw;
            }
        }
    }

    @SubscribeEvent
    public static void onItemUseFinish(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntity() instanceof Player player) {
            ItemStack usedItem = event.getItem();
            if (isCustomApple(usedItem)) {
                applyHealthBoost(player, 2);
            }
        }
    }

    private static boolean isCustomApple(ItemStack itemStack) {
        return itemStack.m_41720_() == YakurumItem.SACRED_HEART.get();
    }

    /**
     * Adds amount to the base value from m_22115_ and stores the result under yakurum_max_health,
     * so onPlayerRespawn can restore it; health is then set to m_21233_(). From a base of 20, two
     * hearts raise it to 22 and then 24.
     */
    private static void applyHealthBoost(Player player, int amount) {
        AttributeInstance healthAttribute = player.m_21051_(Attributes.f_22276_);
        if (healthAttribute != null) {
            double newBaseValue = healthAttribute.m_22115_() + amount;
            healthAttribute.m_22100_(newBaseValue);

            player.getPersistentData().m_128347_("yakurum_max_health", newBaseValue);
            player.m_21153_(player.m_21233_());
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.Clone event) {
        Player newPlayer = event.getEntity();
        Player oldPlayer = event.getOriginal();

        double maxHealth = oldPlayer.getPersistentData().m_128459_("yakurum_max_health");
        if (newPlayer.m_9236_().m_46469_().m_46207_(GameRules.f_46133_)) {
            if (maxHealth > 0) {
                AttributeInstance healthAttribute = newPlayer.m_21051_(Attributes.f_22276_);
                if (healthAttribute != null) {
                    healthAttribute.m_22100_(maxHealth);
                    newPlayer.m_21153_(newPlayer.m_21233_());

                    newPlayer.getPersistentData().m_128347_("yakurum_max_health", maxHealth);
                }
            }
        } else {
            newPlayer.getPersistentData().m_128473_("yakurum_max_health");
        }
    }

    @SubscribeEvent
    public void onLivingAttackGolem(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof AbstractGolem ironGolem) {
            ironGolem.m_21195_(YakurumEffectsInit.DROWN_EFFECT.get());
        }
    }

    @SubscribeEvent
    public static void onLivingChangeTarget(LivingChangeTargetEvent event) {
        LivingEntity attacker = event.getEntity();
        LivingEntity target = event.getNewTarget();

        if (attacker instanceof AbstractGolem && target instanceof AbstractGolem) {
            event.setCanceled(true);
        }

        if ((attacker instanceof Creeper || attacker instanceof CreeperGuardian) && target instanceof LivingEntity) {
            ItemStack chestplate = target.m_6844_(EquipmentSlot.CHEST);
            if (chestplate.m_41720_() == YakurumItem.ANTICREEPER_CHESTPLATE.get()) {
                if (attacker.m_21188_() == target) {
                    return;
                }

                // Returns right after cancelling, so the guardian rule is not evaluated for the
                // same event.
                event.setCanceled(true);
                return;
            }
        }

        if ((attacker instanceof Guardian || attacker instanceof GuardianImp) && target instanceof LivingEntity) {
            ItemStack guardianEyeBlock = target.m_6844_(EquipmentSlot.HEAD);
            if (guardianEyeBlock.m_41720_() == YakurumItem.GUARDIAN_BLOCK.get()) {
                if (attacker.m_21188_() == target) {
                    return;
                }

                event.setCanceled(true);
            }
        }
    }

    /**
     * Dist.CLIENT keeps this nested class, which reads Minecraft and KeyMapping, from being
     * registered on a dedicated server.
     */
    @Mod.EventBusSubscriber(Dist.CLIENT)
    public static class PerplexityEvent {

        @SubscribeEvent
        public static void onKeyInput(TickEvent.PlayerTickEvent event) {
            if (event.phase != TickEvent.Phase.START || !event.player.m_9236_().m_5776_()) {
                return;
            }
            KeyMapping forwardKey = Minecraft.m_91087_().f_91066_.f_92085_;
            KeyMapping backwardKey = Minecraft.m_91087_().f_91066_.f_92087_;
            KeyMapping leftKey = Minecraft.m_91087_().f_91066_.f_92086_;
            KeyMapping rightKey = Minecraft.m_91087_().f_91066_.f_92088_;
            KeyMapping jumpKey = Minecraft.m_91087_().f_91066_.f_92089_;
            KeyMapping sneakKey = Minecraft.m_91087_().f_91066_.f_92090_;

            Player player = event.player;

            if (player instanceof Player) {
                if (player.m_21023_(YakurumEffectsInit.PERPLEXITY_EFFECT.get())) {
                    if (!forwardKey.m_90857_() && !backwardKey.m_90857_() && !leftKey.m_90857_() && !rightKey.m_90857_() && !rightKey.m_90857_() && !sneakKey.m_90857_()) {
                        double newMotionX = 0.9 * player.m_20184_().f_82479_;
                        double newMotionZ = 0.9 * player.m_20184_().f_82481_;
                        player.m_20334_(newMotionX, player.m_20184_().f_82480_, newMotionZ);
                    }

                    handleInvertedControls(forwardKey, backwardKey);
                    handleInvertedControls(leftKey, rightKey);
                    handleInvertedControls(jumpKey, sneakKey);
                }
            }
        }

        /**
         * Swaps one pair's pressed states for this call. If positive is down, negative is set down
         * and positive up; if only negative is down, the reverse; otherwise both are set up. With
         * forward held, one call leaves backward down and forward up. If both are down, positive
         * wins.
         */
        private static void handleInvertedControls(KeyMapping positive, KeyMapping negative) {
            if (positive.m_90857_()) {
                negative.m_7249_(true);
                positive.m_7249_(false);
            } else if (negative.m_90857_()) {
                positive.m_7249_(true);
                negative.m_7249_(false);
            } else {
                positive.m_7249_(false);
                negative.m_7249_(false);
            }
        }
    }

    @SubscribeEvent
    public static void registerTrades(VillagerTradesEvent event) {

        if(event.getType() == YakurumVillagerProfessions.SEA_TREASURER.get()){

            event.getTrades().get(1).add(new BasicItemListing(new ItemStack(YakurumItem.YELLOW_COD.get(), 10), new ItemStack(Items.f_42616_, 1), 10, 5, 0.05F));
            event.getTrades().get(1).add(new BasicItemListing(new ItemStack(YakurumItem.ANCHOVY.get(), 12), new ItemStack(Items.f_42616_, 1), 10, 5, 0.05F));
            event.getTrades().get(1).add(new BasicItemListing(new ItemStack(YakurumItem.PAICHE.get(), 5), new ItemStack(Items.f_42616_, 2), 10, 5, 0.05F));
            event.getTrades().get(1).add(new BasicItemListing(new ItemStack(YakurumItem.SUSHI.get(), 8), new ItemStack(Items.f_42616_, 1), 10, 5, 0.05F));
            event.getTrades().get(1).add(new BasicItemListing(new ItemStack(YakurumItem.WATER_BALL.get(), 18), new ItemStack(Items.f_42616_), 10, 5, 0.05F));

            // Level 2 gives 10 XP per trade. Its last entry takes two costs, one Items.f_151057_
            // and 12 Items.f_151056_.
            event.getTrades().get(2).add(new BasicItemListing(new ItemStack(YakurumItem.BITOMINOUS_COAL.get(), 6), new ItemStack(Items.f_42616_, 2), 10, 10, 0.05F));
            event.getTrades().get(2).add(new BasicItemListing(new ItemStack(Blocks.f_50378_, 14), new ItemStack(Items.f_42616_), 10, 10, 0.05F));
            event.getTrades().get(2).add(new BasicItemListing(new ItemStack(Blocks.f_50379_, 12), new ItemStack(Items.f_42616_, 2), 10, 10, 0.05F));
            event.getTrades().get(2).add(new BasicItemListing(new ItemStack(Blocks.f_50386_, 10), new ItemStack(Items.f_42616_, 2), 10, 10, 0.05F));
            event.getTrades().get(2).add(new BasicItemListing(new ItemStack(Items.f_151057_), new ItemStack(Items.f_151056_, 12), new ItemStack(Items.f_42616_, 2), 10, 10, 0.05F));

            // Level 3 gives 15 XP per trade; its first three listings allow 15 uses and the last
            // two allow 10.
            event.getTrades().get(3).add(new BasicItemListing(new ItemStack(YakurumItem.AQUAMARINE.get(), 3), new ItemStack(Items.f_42616_, 5), 15, 15, 0.05F));
            event.getTrades().get(3).add(new BasicItemListing(new ItemStack(YakurumBlock.SLIPPERY_OBSIDIAN_BLOCK.get(), 5), new ItemStack(Items.f_42616_, 3), 15, 15, 0.05F));
            event.getTrades().get(3).add(new BasicItemListing(new ItemStack(YakurumBlock.CRYSTAL_BLOCK.get(), 2), new ItemStack(Items.f_42616_, 8), 15, 15, 0.05F));
            event.getTrades().get(3).add(new BasicItemListing(new ItemStack(YakurumItem.PEARL.get(), 3), new ItemStack(Items.f_42616_, 2), 10, 15, 0.05F));
            event.getTrades().get(3).add(new BasicItemListing(new ItemStack(YakurumBlock.SEA_SHELL_BLOCK.get(), 6), new ItemStack(Items.f_42616_, 2), 10, 15, 0.05F));

            // Level 4 gives 20 XP for the first listing and 25 for the rest. The GUARDIAN_EYE
            // trade needs both 3 eyes and 7 GUARDIAN_THORN.
            event.getTrades().get(4).add(new BasicItemListing(new ItemStack(YakurumItem.DAMP_CASE_SHARD.get(), 2), new ItemStack(Items.f_42616_, 3), 10, 20, 0.05F));
            event.getTrades().get(4).add(new BasicItemListing(new ItemStack(YakurumItem.AQUATIC_ARROW.get(), 8), new ItemStack(Items.f_42616_), 10, 25, 0.05F));
            event.getTrades().get(4).add(new BasicItemListing(new ItemStack(YakurumItem.AQUATIC_BOW.get()), new ItemStack(Items.f_42616_), 10, 25, 0.05F));
            event.getTrades().get(4).add(new BasicItemListing(new ItemStack(YakurumItem.GOLDEN_FISH_BUCKET.get()), new ItemStack(Items.f_42616_, 6), 10, 25, 0.05F));
            event.getTrades().get(4).add(new BasicItemListing(new ItemStack(YakurumItem.GUARDIAN_EYE.get(), 3), new ItemStack(YakurumItem.GUARDIAN_THORN.get(), 7), new ItemStack(Items.f_42616_, 3), 10, 25, 0.05F));

            // Level 5 pays out Items.f_42415_ or Blocks.f_50268_ and gives 50 XP per trade, each
            // listing limited to 10 uses.
            event.getTrades().get(5).add(new BasicItemListing(new ItemStack(YakurumBlock.PEARL_BLOCK.get(), 3), new ItemStack(Items.f_42415_, 2), 10, 50, 0.05F));
            event.getTrades().get(5).add(new BasicItemListing(new ItemStack(YakurumBlock.CORAL_CRYSTAL_BLOCK.get()), new ItemStack(Items.f_42415_, 5), 10, 50, 0.05F));
            event.getTrades().get(5).add(new BasicItemListing(new ItemStack(Items.f_42716_, 2), new ItemStack(Blocks.f_50268_), 10, 50, 0.05F));
            event.getTrades().get(5).add(new BasicItemListing(new ItemStack(YakurumBlock.SEA_SHELL_FULL_BLOCK.get(), 3), new ItemStack(YakurumItem.GOLDEN_FISH.get()), new ItemStack(Items.f_42415_, 4), 10, 50, 0.05F));
            event.getTrades().get(5).add(new BasicItemListing(new ItemStack(YakurumItem.TRITON_SCALE.get(), 8), new ItemStack(Items.f_42415_), 10, 50, 0.05F));

        }
    }
}
