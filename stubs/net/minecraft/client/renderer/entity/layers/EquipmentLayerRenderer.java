// Stand-in for Minecraft: draws the equipment layers of worn items (drawing does nothing here).
package net.minecraft.client.renderer.entity.layers;

public class EquipmentLayerRenderer {
}
