// Stand-in for Minecraft: told when one of its synced values changes.
package net.minecraft.network.syncher;

@FunctionalInterface
public interface SyncedDataHolder {
    void onSyncedDataUpdated(EntityDataAccessor<?> accessor);
}
