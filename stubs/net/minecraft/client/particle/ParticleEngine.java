// Stand-in for Minecraft: the client's particles, and how a provider is made for a particle type with sprites.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

import org.jetbrains.annotations.Nullable;

public class ParticleEngine {
    private static final ResourceLocation PARTICLES_ATLAS = ResourceLocation.withDefaultNamespace("textures/atlas/particles.png");

    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();
    private ClientLevel level;

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    public <T extends ParticleOptions> void register(ParticleType<T> type, ParticleProvider<T> provider) {
        this.providers.put(type, provider);
    }

    /** The sprites of a particle type come from its particle description; here each type has the one sprite named after it. */
    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        TextureAtlasSprite sprite = new TextureAtlasSprite(PARTICLES_ATLAS, BuiltInRegistries.PARTICLE_TYPE.getKey(type));
        this.providers.put(type, registration.create(new SpriteSet() {
            @Override
            public TextureAtlasSprite get(int age, int lifetime) {
                return sprite;
            }

            @Override
            public TextureAtlasSprite get(RandomSource random) {
                return sprite;
            }
        }));
    }

    /** A new level starts with no particles. */
    public void setLevel(@Nullable ClientLevel level) {
        this.level = level;
        this.particles.clear();
    }

    /** Makes a particle with its type's provider and adds it; a type with no provider makes none. */
    @SuppressWarnings("unchecked")
    public @Nullable <T extends ParticleOptions> Particle createParticle(T options, double x, double y, double z, double xd, double yd, double zd) {
        ParticleProvider<T> provider = (ParticleProvider<T>) this.providers.get(options.getType());
        Particle particle = provider == null ? null : provider.createParticle(options, this.level, x, y, z, xd, yd, zd);
        if (particle != null) {
            this.particles.add(particle);
        }
        return particle;
    }

    /** Ticks each particle and drops those whose lifetime ended. */
    public void tick() {
        for (Particle particle : List.copyOf(this.particles)) {
            particle.tick();
        }
        this.particles.removeIf(particle -> !particle.isAlive());
    }

    public String countParticles() {
        return String.valueOf(this.particles.size());
    }
}
