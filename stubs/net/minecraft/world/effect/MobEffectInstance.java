// Stand-in for Minecraft: an effect on an entity, with its duration and amplifier.
package net.minecraft.world.effect;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    public static final int INFINITE_DURATION = -1;
    public static final Codec<MobEffectInstance> CODEC = Codec.of(MobEffectInstance::encode, MobEffectInstance::decode);

    private final Holder<MobEffect> effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;
    private boolean showIcon;

    public MobEffectInstance(Holder<MobEffect> effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.showIcon = showIcon;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
    }

    public MobEffectInstance(MobEffectInstance other) {
        this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon);
    }

    public Holder<MobEffect> getEffect() {
        return this.effect;
    }

    public int getDuration() {
        return this.duration;
    }

    public int getAmplifier() {
        return this.amplifier;
    }

    public boolean isAmbient() {
        return this.ambient;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean is(Holder<MobEffect> effect) {
        return this.effect.value() == effect.value();
    }

    /** Takes the stronger amplifier, or the longer duration at the same amplifier; true if anything changed. */
    public boolean update(MobEffectInstance other) {
        // Never keeps a hidden effect and never copies showIcon; Minecraft keeps the replaced
        // effect hidden when it would outlast the stronger one, and updates the icon flag too.
        boolean changed = false;
        if (other.amplifier > this.amplifier) {
            this.amplifier = other.amplifier;
            this.duration = other.duration;
            changed = true;
        } else if (other.amplifier == this.amplifier && this.duration != INFINITE_DURATION
                && (other.duration == INFINITE_DURATION || other.duration > this.duration)) {
            this.duration = other.duration;
            changed = true;
        }
        if (other.ambient != this.ambient || other.visible != this.visible) {
            this.ambient = other.ambient;
            this.visible = other.visible;
            changed = true;
        }
        return changed;
    }

    /** One tick on the server: applies the effect where it says so and counts down; false once it is over. */
    public boolean tickServer(ServerLevel level, LivingEntity entity) {
        if (this.duration == 0) {
            return false;
        }
        if (this.effect.value().shouldApplyEffectTickThisTick(this.duration, this.amplifier)
                && !this.effect.value().applyEffectTick(level, entity, this.amplifier)) {
            return false;
        }
        if (this.duration != INFINITE_DURATION) {
            this.duration--;
        }
        return this.duration != 0;
    }

    private static JsonElement encode(MobEffectInstance instance) {
        // No show_icon key is written here, while Minecraft's codec also stores it.
        JsonObject json = new JsonObject();
        json.addProperty("id", instance.effect.getRegisteredName());
        json.addProperty("duration", instance.duration);
        json.addProperty("amplifier", instance.amplifier);
        json.addProperty("ambient", instance.ambient);
        json.addProperty("show_particles", instance.visible);
        return json;
    }

    private static MobEffectInstance decode(JsonElement element) {
        // Every key is required here, so a missing one throws, and showIcon simply copies
        // show_particles; Minecraft's codec fills absent keys with defaults.
        JsonObject json = element.getAsJsonObject();
        ResourceLocation id = ResourceLocation.parse(json.get("id").getAsString());
        Holder<MobEffect> effect = BuiltInRegistries.MOB_EFFECT.get(id)
                .orElseThrow(() -> new IllegalArgumentException("Unknown effect " + id));
        return new MobEffectInstance(effect, json.get("duration").getAsInt(), json.get("amplifier").getAsInt(),
                json.get("ambient").getAsBoolean(), json.get("show_particles").getAsBoolean());
    }

    @Override
    public String toString() {
        return this.effect.getRegisteredName() + " x " + (this.amplifier + 1) + ", Duration: " + this.duration;
    }
}
