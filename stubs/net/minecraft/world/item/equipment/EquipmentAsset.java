// Stand-in for Minecraft: the art a worn item is drawn with, named by key.
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {
}
