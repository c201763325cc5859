/*
 * Provides a spawn egg whose spawned type can be overridden per stack through an entity-data
 * component. The egg can also carry a saved snapshot of a living entity (health, effects, extra
 * save data, custom name) as an SNBT string. saveAttributesToItemStack writes both components.
 * useOn, use and checkExtraContent spawn the entity and, when the parsed snapshot holds a
 * YakurumEntityTag compound, replay it through loadEntityAttributes. A static identity map records
 * each egg under its default type for lookup and iteration.
 */
package com.norrofen.yakurum.items;

import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.norrofen.yakurum.init.YakurumComponents;
import com.norrofen.yakurum.utils.accessors.LivingEntitySaveAccess;
import com.norrofen.yakurum.utils.compound.CustomData;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class YakurumSpawnEggItem extends SpawnEggItem {
    /**
     * Keyed by EntityType identity and filled only by the constructor. A later egg for the same
     * type replaces the earlier entry.
     */
    private static final Map<EntityType<? extends Mob>, YakurumSpawnEggItem> BY_ID = Maps.newIdentityHashMap();
    /**
     * Fallback type that getType returns when the stack carries no usable override.
     */
    private final EntityType<?> defaultType;

    @Deprecated
    public YakurumSpawnEggItem(EntityType<? extends Mob> entityType, Item.Properties properties) {
        super(entityType, properties);
        this.defaultType = entityType;
        // A null type is kept as the default but is not put into the lookup map.
        if (entityType != null)
            BY_ID.put(entityType, this);
    }

    @NotNull
    public InteractionResult useOn(UseOnContext context) {
        Level level;
        // Client side returns SUCCESS without touching the world. Every spawn and change happens
        // only in the ServerLevel branch.
        if (!((level = context.getLevel()) instanceof ServerLevel)) {
            return InteractionResult.SUCCESS;
        } else {
            ItemStack stack = context.getItemInHand();
            BlockPos pos = context.getClickedPos();
            Direction direction = context.getClickedFace();
            BlockState state = level.getBlockState(pos);
            BlockEntity tileEntity;
            EntityType<?> entityType;
            BlockPos spawnPos;
            net.minecraft.world.entity.Entity entity;
            // Clicking a spawner block changes the type it spawns instead of placing a mob, and
            // still consumes one egg.
            if (state.is(Blocks.SPAWNER) && (tileEntity = level.getBlockEntity(pos)) instanceof SpawnerBlockEntity spawner) {
                entityType = this.getType(stack);
                spawner.setEntityId(entityType, level.getRandom());
                tileEntity.setChanged();
                // Flag 3 both updates neighbours and sends the change to clients.
                level.sendBlockUpdated(pos, state, state, 3);
                level.gameEvent(context.getPlayer(), GameEvent.BLOCK_CHANGE, pos);
                stack.shrink(1);
                return InteractionResult.CONSUME;
            } else {
                // A block with no collision shape is spawned into directly. A solid block puts the
                // mob in the neighbouring space on the clicked face.
                if (state.getCollisionShape(level, pos).isEmpty()) {
                    spawnPos = pos;
                } else {
                    spawnPos = pos.relative(direction);
                }
                entityType = this.getType(stack);
                // The true argument asks for the usual Y offset. The extra offset is requested
                // only when the mob moved off the clicked block onto its top face.
                entity = entityType.spawn((ServerLevel) level, stack, context.getPlayer(), spawnPos, EntitySpawnReason.SPAWN_ITEM_USE, true, !Objects.equals(pos, spawnPos) && direction == Direction.UP);
                // If spawning fails, CONSUME is still returned, but the stack is not shrunk and no
                // event is raised.
                if (entity != null) {
                    // Set health, effects, custom name, and data if this egg has YakurumEntityTag
                    if (entity instanceof LivingEntity yakurumGolem) {
                        // getSavedTag yields null when no snapshot is stored or it does not parse,
                        // and restoring is then skipped.
                        CompoundTag entityTag = getSavedTag(stack);
                        if (entityTag != null) {
                            if (entityTag.contains("YakurumEntityTag")) {
                                CompoundTag entityAttributes = entityTag.getCompoundOrEmpty("YakurumEntityTag");
                                loadEntityAttributes(yakurumGolem, entityAttributes);
                            }
                        }
                    }
                    stack.shrink(1);
                    // The game event is raised at the clicked block, not at spawnPos.
                    level.gameEvent(context.getPlayer(), GameEvent.ENTITY_PLACE, pos);
                }
                return InteractionResult.CONSUME;
            }
        }
    }

    @NotNull
    public InteractionResult use(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // SOURCE_ONLY lets the ray stop on fluid source blocks, so this path places mobs into
        // water.
        BlockHitResult hitResult = getPlayerPOVHitResult(level, player, ClipContext.Fluid.SOURCE_ONLY);
        if (hitResult.getType() != HitResult.Type.BLOCK) {
            return InteractionResult.PASS;
        } else if (!(level instanceof ServerLevel)) {
            return InteractionResult.SUCCESS;
        } else {
            BlockPos pos = hitResult.getBlockPos();
            // Any hit block that is not a liquid passes, with nothing spawned.
            if (!(level.getBlockState(pos).getBlock() instanceof LiquidBlock)) {
                return InteractionResult.PASS;
            } else if (level.mayInteract(player, pos) && player.mayUseItemAt(pos, hitResult.getDirection(), stack)) {
                EntityType<?> entityType = this.getType(stack);
                // Spawns exactly at the fluid position with both Y offsets off.
                net.minecraft.world.entity.Entity entity = entityType.spawn((ServerLevel)level, stack, player, pos, EntitySpawnReason.SPAWN_ITEM_USE, false, false);
                if (entity == null) {
                    return InteractionResult.PASS;
                } else {
                    // Set health, effects, custom name, and data if this egg has YakurumEntityTag
                    if (entity instanceof LivingEntity yakurumGolem) {
                        CompoundTag entityTag = getSavedTag(stack);
                        if (entityTag != null) {
                            if (entityTag.contains("YakurumEntityTag")) {
                                CompoundTag entityAttributes = entityTag.getCompoundOrEmpty("YakurumEntityTag");
                                loadEntityAttributes(yakurumGolem, entityAttributes);
                            }
                        }
                    }
                    // Creative players keep the egg on this path, and the item-used stat is
                    // awarded.
                    if (!player.getAbilities().instabuild) {
                        stack.shrink(1);
                    }
                    player.awardStat(Stats.ITEM_USED.get(this));
                    level.gameEvent(player, GameEvent.ENTITY_PLACE, entity.position());
                    return InteractionResult.CONSUME;
                }
            } else {
                return InteractionResult.FAIL;
            }
        }
    }

    public boolean spawnsEntity(ItemStack stack, EntityType<?> entityType) {
        // Compares the stack's effective type, so an egg with an override matches the override
        // rather than its default.
        return Objects.equals(this.getType(stack), entityType);
    }

    @Deprecated
    @Nullable
    public static YakurumSpawnEggItem byId(@Nullable EntityType<?> entityType) {
        // Returns null when no egg registered the type, and also for a null key that was never
        // put.
        return BY_ID.get(entityType);
    }

    public static Iterable<YakurumSpawnEggItem> golemEggs() {
        // A read-only wrapper over the live map values, so later registrations show through.
        return Iterables.unmodifiableIterable(BY_ID.values());
    }

    public EntityType<?> getType(ItemStack stack) {
        // The override wins only when the component is present and parses to a non-null type; any
        // other case falls back to defaultType.
        if (stack.has(YakurumComponents.ENTITY_DATA.get())) {
            CustomData compoundtag = stack.get(YakurumComponents.ENTITY_DATA.get());
            if (compoundtag.parseEntityType() != null) {
                return compoundtag.parseEntityType();
            }
        }

        return this.getDefaultType();
    }

    @NotNull
    public FeatureFlagSet requiredFeatures() {
        // Feature flags always come from the default type, even when a stack overrides it.
        return this.getDefaultType().requiredFeatures();
    }

    public Optional<Mob> spawnOffspringFromSpawnEgg(
            Player player, Mob entity, EntityType<? extends Mob> entityType, ServerLevel serverLevel, Vec3 pos, ItemStack stack
    ) {
        // Declines when this stack would spawn a different type than the one asked for.
        if (!this.spawnsEntity(stack, entityType)) {
            return Optional.empty();
        } else {
            Mob mob;
            // Ageable parents produce offspring by breeding with themselves. Other mobs get a
            // fresh entity of the requested type.
            if (entity instanceof AgeableMob) {
                mob = ((AgeableMob)entity).getBreedOffspring(serverLevel, (AgeableMob)entity);
            } else {
                mob = (Mob) entityType.create(serverLevel, EntitySpawnReason.SPAWN_ITEM_USE);
            }

            if (mob == null) {
                return Optional.empty();
            } else {
                // Mobs that have no baby form stay adults, so the isBaby check rejects them before
                // anything is added to the level.
                mob.setBaby(true);
                if (!mob.isBaby()) {
                    return Optional.empty();
                } else {
                    mob.snapTo(pos.x(), pos.y(), pos.z(), 0.0F, 0.0F);
                    serverLevel.addFreshEntityWithPassengers(mob);
                    // A renamed egg gives its display name to the child.
                    if (stack.has(DataComponents.CUSTOM_NAME)) {
                        mob.setCustomName(stack.getHoverName());
                    }

                    if (!player.getAbilities().instabuild) {
                        stack.shrink(1);
                    }

                    return Optional.of(mob);
                }
            }
        }
    }

    protected EntityType<?> getDefaultType() {
        return this.defaultType;
    }

    public void checkExtraContent(@Nullable Player player, Level level, ItemStack stack, BlockPos pos) {
        if (level instanceof ServerLevel serverLevel) {
            // Spawns with no player and the Y offset on, then restores any snapshot as the use
            // paths do. The game event fires even if spawning returned null.
            Entity entity = this.getType(stack).spawn(serverLevel, stack, null, pos, EntitySpawnReason.SPAWN_ITEM_USE, true, false);
            if (entity instanceof LivingEntity yakurumGolem) {
                CompoundTag entityTag = getSavedTag(stack);
                if (entityTag != null && entityTag.contains("YakurumEntityTag")) {
                    loadEntityAttributes(yakurumGolem, entityTag.getCompoundOrEmpty("YakurumEntityTag"));
                }
            }
            level.gameEvent(player, GameEvent.ENTITY_PLACE, pos);
        }
    }

    /**
     * Each section is optional, and keys absent from the tag leave the entity unchanged. Sections
     * are applied in order: health, effects, extra save data, then name.
     */
    public static void loadEntityAttributes(LivingEntity yakurumGolem, CompoundTag entityTag) {
        // Load health, effects, and data from the YakurumEntityTag
        if (entityTag.contains("Health")) {
            // Health was written as a double and is narrowed back to float here.
            yakurumGolem.setHealth((float) entityTag.getDoubleOr("Health", 0.0D));
        }
        if (entityTag.contains("Effects")) {
            CompoundTag effectsTag = entityTag.getCompoundOrEmpty("Effects");
            for (String key : effectsTag.keySet()) {
                CompoundTag effectTag = effectsTag.getCompoundOrEmpty(key);
                String effectId = effectTag.getStringOr("EffectId", "");
                int duration = effectTag.getIntOr("Duration", 0);
                // Missing Duration or Amplifier values read as 0.
                int amplifier = effectTag.getIntOr("Amplifier", 0);
                // Ids that are not in the effect registry are skipped without failing the rest of
                // the load.
                Holder<MobEffect> effect = BuiltInRegistries.MOB_EFFECT.get(ResourceLocation.parse(effectId)).orElse(null);
                if (effect != null) {
                    MobEffectInstance effectInstance = new MobEffectInstance(effect, duration, amplifier);
                    yakurumGolem.addEffect(effectInstance);
                }
            }
        }
        if (entityTag.contains("data")) {
            // The saved compound is fed back through the entity's own additional-data reader, and
            // read problems are discarded.
            CompoundTag data = entityTag.getCompoundOrEmpty("data");
            ((LivingEntitySaveAccess) yakurumGolem).yakurum$readAdditionalSaveData(TagValueInput.create(ProblemReporter.DISCARDING, yakurumGolem.registryAccess(), data));
        }
        if (entityTag.contains("CustomName")) {
            // The name is restored as literal text because it was saved with getString, so any
            // original styling is not kept.
            yakurumGolem.setCustomName(Component.literal(entityTag.getStringOr("CustomName", "")));
        }
    }

    /**
     * Writes one YakurumEntityTag compound into tag, in the layout loadEntityAttributes reads.
     * Health and data are always written, Effects holds Effect_0, Effect_1 and so on, and
     * CustomName appears only when the entity has one.
     */
    public static void saveEntityAttributes(LivingEntity yakurumGolem, CompoundTag tag) {
        CompoundTag entityTag = new CompoundTag();

        tag.put("YakurumEntityTag", entityTag);

        // Save the health
        entityTag.putDouble("Health", yakurumGolem.getHealth());

        // Save all persistent NBT data (attributes, equipped items, etc.)
        TagValueOutput data = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, yakurumGolem.registryAccess());
        ((LivingEntitySaveAccess) yakurumGolem).yakurum$addAdditionalSaveData(data);
        entityTag.put("data", data.buildResult());

        // Save the effects
        CompoundTag effectsTag = new CompoundTag();
        // Effects are keyed by their position in a list snapshot. The keys only need to be
        // distinct, because loading walks the key set.
        List<MobEffectInstance> effects = yakurumGolem.getActiveEffects().stream().toList();
        for (int i = 0; i < effects.size(); i++) {
            MobEffectInstance effect = effects.get(i);
            CompoundTag effectTag = new CompoundTag();
            // The registered name is the id string that loading parses back with
            // ResourceLocation.parse.
            String effectId = effect.getEffect().getRegisteredName();
            effectTag.putString("EffectId", effectId);
            effectTag.putInt("Duration", effect.getDuration());
            effectTag.putInt("Amplifier", effect.getAmplifier());
            effectsTag.put("Effect_" + i, effectTag);
        }
        entityTag.put("Effects", effectsTag);

        // Save the custom name if it exists
        if (yakurumGolem.hasCustomName()) {
            entityTag.putString("CustomName", yakurumGolem.getCustomName().getString());
        }
    }

    public static void saveAttributesToItemStack(LivingEntity yakurumGolem, ItemStack stack) {
        // Stores the entity's type key as the override and the snapshot as an SNBT string, so
        // using the egg later spawns the same type and restores it.
        CompoundTag tag = new CompoundTag();
        saveEntityAttributes(yakurumGolem, tag);
        stack.set(YakurumComponents.ENTITY_DATA.get(), new CustomData(EntityType.getKey(yakurumGolem.getType()).toString()));
        stack.set(YakurumComponents.YAKURUM_GOLEM_SAVE.get(), tag.toString());
    }

    @Nullable
    private static CompoundTag getSavedTag(ItemStack stack) {
        String saved = stack.get(YakurumComponents.YAKURUM_GOLEM_SAVE.get());
        if (saved == null) {
            return null;
        }
        try {
            // A parse error yields null, so a bad snapshot spawns a plain entity instead of
            // throwing.
            return TagParser.parseCompoundFully(saved);
        } catch (CommandSyntaxException e) {
            return null;
        }
    }

}
