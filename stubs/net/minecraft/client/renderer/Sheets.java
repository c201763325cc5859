// Stand-in for Minecraft: the texture atlases of block entities.
package net.minecraft.client.renderer;

import net.minecraft.client.resources.model.MaterialMapper;
import net.minecraft.resources.ResourceLocation;

public class Sheets {
    public static final ResourceLocation CHEST_SHEET = ResourceLocation.withDefaultNamespace("textures/atlas/chest.png");
    public static final MaterialMapper CHEST_MAPPER = new MaterialMapper(CHEST_SHEET, "entity/chest");
}
