// Stand-in for NeoForge: the shared traits of a fluid and its flowing form.
package net.neoforged.neoforge.fluids;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.common.SoundAction;

/**
 * Keeps four traits and the sounds but gives no way to read them back. NeoForge's FluidType has
 * getters such as getFallDistanceModifier and getSound.
 */
public class FluidType {
    private final float fallDistanceModifier;
    private final boolean canExtinguish;
    private final boolean supportsBoating;
    private final boolean canHydrate;
    private final Map<SoundAction, SoundEvent> sounds;

    public FluidType(Properties properties) {
        this.fallDistanceModifier = properties.fallDistanceModifier;
        this.canExtinguish = properties.canExtinguish;
        this.supportsBoating = properties.supportsBoating;
        this.canHydrate = properties.canHydrate;
        this.sounds = Map.copyOf(properties.sounds);
    }

    public static final class Properties {
        private float fallDistanceModifier = 0.5F;
        private boolean canExtinguish;
        private boolean supportsBoating;
        private boolean canHydrate;
        private final Map<SoundAction, SoundEvent> sounds = new HashMap<>();

        private Properties() {
        }

        public static Properties create() {
            return new Properties();
        }

        public Properties fallDistanceModifier(float fallDistanceModifier) {
            this.fallDistanceModifier = fallDistanceModifier;
            return this;
        }

        public Properties canExtinguish(boolean canExtinguish) {
            this.canExtinguish = canExtinguish;
            return this;
        }

        public Properties supportsBoating(boolean supportsBoating) {
            this.supportsBoating = supportsBoating;
            return this;
        }

        public Properties canHydrate(boolean canHydrate) {
            this.canHydrate = canHydrate;
            return this;
        }

        public Properties sound(SoundAction action, SoundEvent sound) {
            this.sounds.put(action, sound);
            return this;
        }
    }
}
