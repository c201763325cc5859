/*
 * Registers thirteen simple particle types under the yakurum namespace, each with no options
 * beyond the type itself, so spawning one needs only the resolved type plus a position and
 * velocity. Each type is built only when register hooks the register onto the mod event bus and
 * the registry event fires. Drawing them still needs client-side particle providers registered
 * against these same ids.
 */
package com.norrofen.yakurum.init;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class YakurumParticles {
	//PARTICLES
    public static final DeferredRegister<ParticleType<?>> PARTICLES = 
    		DeferredRegister.create(BuiltInRegistries.PARTICLE_TYPE, "yakurum");
    			
    /**
     * The field is WATER but the registry path is new_water, so the id, the particle description
     * file and provider lookups all use yakurum:new_water.
     */
    public static final Supplier<SimpleParticleType> WATER = PARTICLES.register("new_water", 
    		() -> new SimpleParticleType(false));
    
    /**
     * The false argument leaves overrideLimiter off, so these particles obey the client's particle
     * setting and distance cutoff like most vanilla ones.
     */
    public static final Supplier<SimpleParticleType> SACRED = PARTICLES.register("sacred", 
    		() -> new SimpleParticleType(false));
    
    public static final Supplier<SimpleParticleType> TRITON = PARTICLES.register("triton", 
    		() -> new SimpleParticleType(false));
    
    public static final Supplier<SimpleParticleType> BITOMINOUS_FLAME = PARTICLES.register("bitominous_flame",
    		() -> new SimpleParticleType(false));
    
    public static final Supplier<SimpleParticleType> SMALL_BITOMINOUS_FLAME = PARTICLES.register("small_bitominous_flame",
    		() -> new SimpleParticleType(false));
    
    public static final Supplier<SimpleParticleType> ELECTRICITY = PARTICLES.register("electricity", 
    		() -> new SimpleParticleType(false));
    
    public static final Supplier<SimpleParticleType> TROPICAL_SLIME = PARTICLES.register("tropical_slime", 
    		() -> new SimpleParticleType(false));
    
    public static final Supplier<SimpleParticleType> INVERTIBLOOM_PETAL = PARTICLES.register("invertibloom_petal",
    		() -> new SimpleParticleType(false));
    
    public static final Supplier<SimpleParticleType> FROSTARCE = PARTICLES.register("frostarce", 
    		() -> new SimpleParticleType(false));
    
    public static final Supplier<SimpleParticleType> ANGEL_FEATHER = PARTICLES.register("angel_feather",
    		() -> new SimpleParticleType(false));
    
    public static final Supplier<SimpleParticleType> GREEN_ENDER = PARTICLES.register("green_ender",
    		() -> new SimpleParticleType(false));
    
    public static final Supplier<SimpleParticleType> FANTASY = PARTICLES.register("fantasy",
    		() -> new SimpleParticleType(false));
    
    public static final Supplier<SimpleParticleType> DELTA = PARTICLES.register("delta",
    		() -> new SimpleParticleType(false));
    
    /**
     * Each Supplier's get fails until this has run and the particle registry event has bound the
     * entries.
     */
    public static void register(IEventBus eventBus) {
        PARTICLES.register(eventBus);
    }
}
