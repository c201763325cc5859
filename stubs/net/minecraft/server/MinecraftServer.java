// Stand-in for Minecraft: the game server: its registries (built-in and data-driven), its overworld, and the tasks queued for its thread.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.function.BooleanSupplier;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public class MinecraftServer {
    private final RegistryAccess registryAccess;
    private final ServerLevel overworld;
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private int tickCount;

    public MinecraftServer() {
        MappedRegistry<Registry<?>> registries = new MappedRegistry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")));
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            Registry.register(registries, registry.key().location(), registry);
        }
        MappedRegistry<DamageType> damageTypes = new MappedRegistry<>(Registries.DAMAGE_TYPE);
        DamageTypes.bootstrap(BootstrapContext.of(damageTypes));
        Registry.register(registries, Registries.DAMAGE_TYPE.location(), damageTypes);
        this.registryAccess = RegistryAccess.fromRegistryOfRegistries(registries);
        this.overworld = new ServerLevel(this);
    }

    public RegistryAccess registryAccess() {
        return this.registryAccess;
    }

    public ServerLevel overworld() {
        return this.overworld;
    }

    public int getTickCount() {
        return this.tickCount;
    }

    public void execute(Runnable task) {
        this.tasks.add(task);
    }

    /** One game tick: the levels tick, then the tasks queued for the server thread run. */
    public void tickServer(BooleanSupplier hasTimeLeft) {
        this.tickCount++;
        this.overworld.tick(hasTimeLeft);
        Runnable task;
        while ((task = this.tasks.poll()) != null) {
            task.run();
        }
    }
}
