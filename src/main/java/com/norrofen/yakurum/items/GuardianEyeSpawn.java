/*
 * Defines a spawn egg item whose mob type comes from a supplier and spawns that mob when used on
 * the server or fired from a dispenser. A player's use copies the stack's YakurumEntityTag
 * compound onto a spawned LivingEntity via the inherited loadEntityAttributes, while the dispenser
 * path spawns without applying it. The tooltip reads the same compound for a custom name, health
 * and stored effects with readable durations. Constructed eggs accumulate in the static MOD_EGGS
 * list, and fromEntityType checks the static TYPE_MAP before the superclass lookup by id.
 */
package com.norrofen.yakurum.items;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.gameevent.GameEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GuardianEyeSpawn extends YakurumGolemEggItem {
    /**
     * Separate from ForgeYakurumGolemSpawnEggItem's list; only this class's constructor appends to
     * it.
     */
    public static final List<GuardianEyeSpawn> MOD_EGGS = new ArrayList<>();
    /**
     * Identity-keyed, so a lookup needs the same EntityType object; a miss makes get return null.
     */
    public static final Map<EntityType<? extends Mob>, GuardianEyeSpawn> TYPE_MAP = new IdentityHashMap<>();
    public final Supplier<? extends EntityType<? extends Mob>> typeSupplier;

    public GuardianEyeSpawn(Supplier<? extends EntityType<? extends Mob>> type, Item.Properties props) {
        // With no type handed to the superclass, the supplier is the fallback for getType and the
        // answer for getDefaultType.
        super(null, props);
        this.typeSupplier = type;
        MOD_EGGS.add(this);
    }

    @Override
    public EntityType<?> getType(@Nullable CompoundTag tag) {
        EntityType<?> type = super.getType(tag);
        // When super.getType finds nothing for this tag, the supplier's type is returned instead.
        return type != null ? type : this.typeSupplier.get();
    }

    @Nullable
    public DispenseItemBehavior createDispenseBehavior() {
        return DEFAULT_DISPENSE_BEHAVIOR;
    }

    @Nullable
    public static YakurumGolemEggItem fromEntityType(@Nullable EntityType<?> type) {
        YakurumGolemEggItem ret = TYPE_MAP.get(type);
        // A null or unmapped type misses TYPE_MAP and falls through to YakurumGolemEggItem.byId.
        return ret != null ? ret : YakurumGolemEggItem.byId(type);
    }

    @Override
    public EntityType<?> getDefaultType() {
        return this.typeSupplier.get();
    }

    /**
     * Runs when a dispenser fires this egg. The type comes from the stack's tag as in getType, and
     * the spawned entity is not kept, so no YakurumEntityTag attributes are applied on this path.
     */
    private static final DispenseItemBehavior DEFAULT_DISPENSE_BEHAVIOR = (source, stack) -> {
        Direction face = source.m_6414_().m_61143_(DispenserBlock.f_52659_);
        // The cast requires the dispensed stack to hold an instance of this class; it runs before
        // the try block.
        EntityType<?> type = ((GuardianEyeSpawn) stack.m_41720_()).getType(stack.m_41783_());
        try {
            type.m_20592_(source.m_7727_(), stack, null, source.m_7961_().m_121945_(face), MobSpawnType.DISPENSER, face != Direction.UP, false);
        } catch (Exception exception) {
            // A spawning exception is logged with the dispenser position, and the f_41583_ stack
            // is returned without the steps after the try.
            DispenseItemBehavior.f_181892_.error("Error while dispensing spawn egg from dispenser at {}", source.m_7961_(), exception);
            return ItemStack.f_41583_;
        }
        // Reached after any spawn attempt that didn't throw, whether or not an entity came back.
        stack.m_41774_(1);
        // The event is emitted at the dispenser's position, not at the spawn position.
        source.m_7727_().m_220407_(GameEvent.f_157810_, source.m_7961_(), GameEvent.Context.m_223722_(source.m_6414_()));
        return stack;
    };


    /**
     * Does nothing on a client-side Level. On the server it spawns, then emits the event
     * attributed to player, which may be null.
     */
    public void checkExtraContent(@Nullable Player player, Level level, ItemStack stack, BlockPos pos) {
        if (level instanceof ServerLevel) {
            spawn((ServerLevel) level, stack, pos);
            level.m_142346_(player, GameEvent.f_157810_, pos);
        }
    }
    private void spawn(ServerLevel pServerLevel, ItemStack itemstack, BlockPos pPos) {
        EntityType<?> entitytype = this.getType(itemstack.m_41783_());
        // Uses MobSpawnType.SPAWN_EGG. Attributes load only for a LivingEntity when the stack's
        // tag is non-null and holds YakurumEntityTag.
        Entity entity = entitytype.m_20592_(pServerLevel, itemstack, null, pPos, MobSpawnType.SPAWN_EGG, true,false);
        if (entity != null && entity instanceof LivingEntity yakurumGolem) {
            CompoundTag entityTag = itemstack.m_41783_();
            if (entityTag != null && entityTag.m_128441_("YakurumEntityTag")) {
                CompoundTag entityAttributes = entityTag.m_128469_("YakurumEntityTag");
                loadEntityAttributes(yakurumGolem, entityAttributes);
            }
        }
    }

    @Override
    public void m_7373_(@NotNull ItemStack itemStack, Level level, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        super.m_7373_(itemStack, level, tooltip, flag);
        CompoundTag tag = itemStack.m_41784_();
        if (tag.m_128441_("YakurumEntityTag")) {
            CompoundTag entityTag = tag.m_128469_("YakurumEntityTag");
            if (entityTag.m_128441_("CustomName")) {
                String customNameJson = entityTag.m_128461_("CustomName");
                // CustomName holds a JSON text string, which is parsed into a component before
                // recolouring.
                MutableComponent customNameComponent = Component.Serializer.m_130701_(customNameJson);
                tooltip.add(Component.m_237119_()
                        .m_7220_(Component.m_237113_("Custom Name: ")
                                .m_130940_(ChatFormatting.LIGHT_PURPLE))
                        .m_7220_(customNameComponent.m_130940_(ChatFormatting.DARK_PURPLE)));
            }
            if (entityTag.m_128441_("Health")) {
                double health = entityTag.m_128459_("Health");
                // Two decimals in the default locale, e.g. 20.0 becomes "20.00".
                String formattedHealth = String.format("%.2f", health);
                tooltip.add(Component.m_237119_()
                        .m_7220_(Component.m_237113_("Health: ")
                                .m_130940_(ChatFormatting.GREEN))
                        .m_7220_(Component.m_237113_(formattedHealth)
                                .m_130940_(ChatFormatting.DARK_GREEN)));
            }

            if (entityTag.m_128441_("Effects")) {
                CompoundTag effectsTag = entityTag.m_128469_("Effects");
                // Child keys are ignored: each child compound gives EffectId, Duration and
                // Amplifier, and yields one tooltip line.
                for (String key : effectsTag.m_128431_()) {
                    CompoundTag effectTag = effectsTag.m_128469_(key);
                    int effectId = effectTag.m_128451_("EffectId");
                    int duration = effectTag.m_128451_("Duration");
                    int amplifier = effectTag.m_128451_("Amplifier");

                    String durationText = getString(duration);
                    tooltip.add(Component.m_237119_()
                            .m_7220_(Component.m_237113_("Effect: ")
                                    .m_130940_(ChatFormatting.AQUA))
                            .m_7220_(Component.m_237113_(MobEffect.m_19453_(effectId).m_19482_().getString())
                                    .m_130940_(ChatFormatting.DARK_AQUA))
                            .m_7220_(Component.m_237113_(" | ")
                                    .m_130940_(ChatFormatting.GRAY))
                            .m_7220_(Component.m_237113_("Duration: ")
                                    .m_130940_(ChatFormatting.BLUE))
                            .m_7220_(Component.m_237113_(durationText)
                                    .m_130940_(ChatFormatting.DARK_BLUE))
                            .m_7220_(Component.m_237113_(" | ")
                                    .m_130940_(ChatFormatting.GRAY))
                            .m_7220_(Component.m_237113_("Amplifier: ")
                                    .m_130940_(ChatFormatting.RED))
                            .m_7220_(Component.m_237113_(String.valueOf(amplifier))
                                    .m_130940_(ChatFormatting.DARK_RED)));
                }
            }
        }
    }

    @NotNull
    private static String getString(int duration) {
        String durationText;
        // Only -1 means infinite; other negative values print as negative seconds.
        if (duration == -1) {
            durationText = "Infinite";
        } else {
            int totalSeconds = duration / 20;
            int hours = totalSeconds / 3600;
            int minutes = (totalSeconds % 3600) / 60;
            int seconds = totalSeconds % 60;
            if (hours > 0) {
                durationText = String.format("%dh %dm %ds", hours, minutes, seconds);
            } else if (minutes > 0) {
                durationText = String.format("%dm %ds", minutes, seconds);
            } else {
                // Durations under 20 ticks show "0s".
                durationText = String.format("%ds", seconds);
            }
        }
        return durationText;
    }
}
