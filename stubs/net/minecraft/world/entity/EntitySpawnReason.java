// Stand-in for Minecraft: why an entity was created.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    NATURAL,
    BREEDING,
    MOB_SUMMONED,
    EVENT,
    CONVERSION,
    TRIGGERED,
    SPAWN_ITEM_USE,
    COMMAND,
    DISPENSER,
    SPAWNER,
    BUCKET,
    LOAD;

    public static boolean isSpawner(EntitySpawnReason reason) {
        return reason == SPAWNER;
    }

    /**
     * Unlike Minecraft, where only trial spawners (not in this stub) ignore light, this stub
     * returns true for a plain SPAWNER.
     */
    public static boolean ignoresLightRequirements(EntitySpawnReason reason) {
        return reason == SPAWNER;
    }
}
