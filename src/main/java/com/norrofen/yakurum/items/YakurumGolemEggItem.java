package com.norrofen.yakurum.items;

import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class YakurumGolemEggItem extends Item {
    private static final Map<EntityType<? extends Mob>, YakurumGolemEggItem> BY_ID = Maps.newIdentityHashMap();
    private final EntityType<?> defaultType;

    @Deprecated
    public YakurumGolemEggItem(EntityType<? extends Mob> entityType, Item.Properties properties) {
        super(properties);
        this.defaultType = entityType;
        if (entityType != null)
            BY_ID.put(entityType, this);
    }

    @NotNull
    public InteractionResult m_6225_(UseOnContext context) {
        Level level;
        if (!((level = context.m_43725_()) instanceof ServerLevel)) {
            return InteractionResult.SUCCESS;
        } else {
            ItemStack stack = context.m_43722_();
            BlockPos pos = context.m_8083_();
            Direction direction = context.m_43719_();
            BlockState state = level.m_8055_(pos);
            BlockEntity tileEntity;
            EntityType<?> entityType;
            BlockPos spawnPos;
            net.minecraft.world.entity.Entity entity;
            if (state.m_60713_(Blocks.f_50085_) && (tileEntity = level.m_7702_(pos)) instanceof SpawnerBlockEntity spawner) {
                entityType = this.getType(stack.m_41783_());
                spawner.m_252803_(entityType, level.m_213780_());
                tileEntity.m_6596_();
                level.m_7260_(pos, state, state, 3);
                level.m_142346_(context.m_43723_(), GameEvent.f_157792_, pos);
                stack.m_41774_(1);
                return InteractionResult.CONSUME;
            } else {
                if (state.m_60812_(level, pos).m_83281_()) {
                    spawnPos = pos;
                } else {
                    spawnPos = pos.m_121945_(direction);
                }
                entityType = this.getType(stack.m_41783_());
                entity = entityType.m_20592_((ServerLevel) level, stack, context.m_43723_(), spawnPos, MobSpawnType.SPAWN_EGG, true, !Objects.equals(pos, spawnPos) && direction == Direction.UP);
                if (entity != null) {
                    // Set health, effects, custom name, and data if this egg has YakurumEntityTag
                    if (entity instanceof LivingEntity yakurumGolem) {
                        CompoundTag entityTag = stack.m_41783_();
                        if (entityTag != null) {
                            if (entityTag.m_128441_("YakurumEntityTag")) {
                                CompoundTag entityAttributes = entityTag.m_128469_("YakurumEntityTag");
                                loadEntityAttributes(yakurumGolem, entityAttributes);
                            }
                        }
                    }
                    stack.m_41774_(1);
                    level.m_142346_(context.m_43723_(), GameEvent.f_157810_, pos);
                }
                return InteractionResult.CONSUME;
            }
        }
    }

    @NotNull
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        BlockHitResult hitResult = m_41435_(level, player, ClipContext.Fluid.SOURCE_ONLY);
        if (hitResult.m_6662_() != HitResult.Type.BLOCK) {
            return InteractionResultHolder.m_19098_(stack);
        } else if (!(level instanceof ServerLevel)) {
            return InteractionResultHolder.m_19090_(stack);
        } else {
            BlockPos pos = hitResult.m_82425_();
            if (!(level.m_8055_(pos).m_60734_() instanceof LiquidBlock)) {
                return InteractionResultHolder.m_19098_(stack);
            } else if (level.m_7966_(player, pos) && player.m_36204_(pos, hitResult.m_82434_(), stack)) {
                EntityType<?> entityType = this.getType(stack.m_41783_());
                net.minecraft.world.entity.Entity entity = entityType.m_20592_((ServerLevel)level, stack, player, pos, MobSpawnType.SPAWN_EGG, false, false);
                if (entity == null) {
                    return InteractionResultHolder.m_19098_(stack);
                } else {
                    if (!player.m_150110_().f_35937_) {
                        stack.m_41774_(1);
                    }
                    player.m_36246_(Stats.f_12982_.m_12902_(this));
                    level.m_220400_(player, GameEvent.f_157810_, entity.m_20182_());
                    // Set health, effects, custom name, and data if this egg has YakurumEntityTag
                    if (entity instanceof LivingEntity yakurumGolem) {
                        CompoundTag entityTag = stack.m_41783_();
                        if (entityTag != null) {
                            if (entityTag.m_128441_("YakurumEntityTag")) {
                                CompoundTag entityAttributes = entityTag.m_128469_("YakurumEntityTag");
                                loadEntityAttributes(yakurumGolem, entityAttributes);
                            }
                        }
                    }
                    return InteractionResultHolder.m_19096_(stack);
                }
            } else {
                return InteractionResultHolder.m_19100_(stack);
            }
        }
    }

    public boolean spawnsEntity(@Nullable CompoundTag compoundTag, EntityType<?> entityType) {
        return Objects.equals(this.getType(compoundTag), entityType);
    }

    @Deprecated
    @Nullable
    public static YakurumGolemEggItem byId(@Nullable EntityType<?> entityType) {
        return BY_ID.get(entityType);
    }

    public static Iterable<YakurumGolemEggItem> eggs() {
        return Iterables.unmodifiableIterable(BY_ID.values());
    }

    public EntityType<?> getType(@Nullable CompoundTag compoundTag) {
        if (compoundTag != null && compoundTag.m_128425_("EntityTag", 10)) {
            CompoundTag compoundtag = compoundTag.m_128469_("EntityTag");
            if (compoundtag.m_128425_("id", 8)) {
                return EntityType.m_20632_(compoundtag.m_128461_("id")).orElse(this.getDefaultType());
            }
        }

        return this.getDefaultType();
    }

    @NotNull
    public FeatureFlagSet m_245183_() {
        return this.getDefaultType().m_245183_();
    }

    public Optional<Mob> spawnOffspringFromSpawnEgg(
            Player player, Mob entity, EntityType<? extends Mob> entityType, ServerLevel serverLevel, Vec3 pos, ItemStack stack
    ) {
        if (!this.spawnsEntity(stack.m_41783_(), entityType)) {
            return Optional.empty();
        } else {
            Mob mob;
            if (entity instanceof AgeableMob) {
                mob = ((AgeableMob)entity).m_142606_(serverLevel, (AgeableMob)entity);
            } else {
                mob = (Mob) entityType.m_20615_(serverLevel);
            }

            if (mob == null) {
                return Optional.empty();
            } else {
                mob.m_6863_(true);
                if (!mob.m_6162_()) {
                    return Optional.empty();
                } else {
                    mob.m_7678_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), 0.0F, 0.0F);
                    serverLevel.m_47205_(mob);
                    if (stack.m_41788_()) {
                        mob.m_6593_(stack.m_41786_());
                    }

                    if (!player.m_150110_().f_35937_) {
                        stack.m_41774_(1);
                    }

                    return Optional.of(mob);
                }
            }
        }
    }

    protected EntityType<?> getDefaultType() {
        return this.defaultType;
    }

    public static void loadEntityAttributes(LivingEntity yakurumGolem, CompoundTag entityTag) {
        // Load health, effects, and data from the YakurumEntityTag
        if (entityTag.m_128441_("Health")) {
            yakurumGolem.m_21153_((float) entityTag.m_128459_("Health"));
        }
        if (entityTag.m_128441_("Effects")) {
            CompoundTag effectsTag = entityTag.m_128469_("Effects");
            for (String key : effectsTag.m_128431_()) {
                CompoundTag effectTag = effectsTag.m_128469_(key);
                int effectId = effectTag.m_128451_("EffectId");
                int duration = effectTag.m_128451_("Duration");
                int amplifier = effectTag.m_128451_("Amplifier");
                MobEffect effect = MobEffect.m_19453_(effectId);
                if (effect != null) {
                    MobEffectInstance effectInstance = new MobEffectInstance(effect, duration, amplifier);
                    yakurumGolem.m_7292_(effectInstance);
                }
            }
        }
        if (entityTag.m_128441_("data")) {
            CompoundTag data = entityTag.m_128469_("data");
            yakurumGolem.m_7378_(data);
        }
        if (entityTag.m_128441_("CustomName")) {
            yakurumGolem.m_6593_(Component.Serializer.m_130701_(entityTag.m_128461_("CustomName")));
        }
    }

    public static void saveEntityAttributes(LivingEntity yakurumGolem, CompoundTag tag) {
        CompoundTag entityTag = new CompoundTag();

        tag.m_128365_("YakurumEntityTag", entityTag);

        // Save the health
        entityTag.m_128347_("Health", yakurumGolem.m_21223_());

        // Save all persistent NBT data (attributes, equipped items, etc.)
        CompoundTag data = new CompoundTag();
        yakurumGolem.m_7380_(data);
        yakurumGolem.m_7378_(data);
        entityTag.m_128365_("data", data);

        // Save the effects
        CompoundTag effectsTag = new CompoundTag();
        List<MobEffectInstance> effects = yakurumGolem.m_21220_().stream().toList();
        for (int i = 0; i < effects.size(); i++) {
            MobEffectInstance effect = effects.get(i);
            CompoundTag effectTag = new CompoundTag();
            int effectId = MobEffect.m_19459_(effect.m_19544_());
            effectTag.m_128405_("EffectId", effectId);
            effectTag.m_128405_("Duration", effect.m_19557_());
            effectTag.m_128405_("Amplifier", effect.m_19564_());
            effectsTag.m_128365_("Effect_" + i, effectTag);
        }
        entityTag.m_128365_("Effects", effectsTag);

        // Save the custom name if it exists
        if (yakurumGolem.m_8077_()) {
            entityTag.m_128359_("CustomName", Component.Serializer.m_130703_(yakurumGolem.m_7770_()));
        }
    }

}
