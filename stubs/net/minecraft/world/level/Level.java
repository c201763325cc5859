// Stand-in for Minecraft: a world, on the client or the server side.
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;

public abstract class Level {
    public final boolean isClientSide;
    private final RegistryAccess registryAccess;

    protected Level(boolean isClientSide, RegistryAccess registryAccess) {
        this.isClientSide = isClientSide;
        this.registryAccess = registryAccess;
    }

    public RegistryAccess registryAccess() {
        return this.registryAccess;
    }
}
