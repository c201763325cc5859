// Stand-in for Minecraft: the server's level, ticked by its server.
package net.minecraft.server.level;

import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false, server.registryAccess());
        this.server = server;
    }

    public MinecraftServer getServer() {
        return this.server;
    }

    public void tick(BooleanSupplier hasTimeLeft) {
        for (Entity entity : this.getAllEntities()) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
        this.entities.removeIf(Entity::isRemoved);
    }
}
