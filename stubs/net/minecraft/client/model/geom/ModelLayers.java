// Stand-in for Minecraft: the names of the vanilla entity model layers.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation CHEST = register("chest");
    public static final ModelLayerLocation COD = register("cod");
    public static final ModelLayerLocation CREEPER = register("creeper");
    public static final ModelLayerLocation CREEPER_ARMOR = register("creeper", "armor");
    public static final ModelLayerLocation ELDER_GUARDIAN = register("elder_guardian");
    public static final ModelLayerLocation ENDERMAN = register("enderman");
    public static final ModelLayerLocation GUARDIAN = register("guardian");
    public static final ModelLayerLocation PLAYER = register("player");
    public static final ModelLayerLocation PLAYER_INNER_ARMOR = register("player", "inner_armor");
    public static final ModelLayerLocation PLAYER_OUTER_ARMOR = register("player", "outer_armor");
    public static final ModelLayerLocation SALMON = register("salmon");
    public static final ModelLayerLocation SKELETON = register("skeleton");
    public static final ModelLayerLocation SKELETON_INNER_ARMOR = register("skeleton", "inner_armor");
    public static final ModelLayerLocation SKELETON_OUTER_ARMOR = register("skeleton", "outer_armor");
    public static final ModelLayerLocation SLIME_OUTER = register("slime", "outer");
    public static final ModelLayerLocation SPIDER = register("spider");
    public static final ModelLayerLocation SQUID = register("squid");
    public static final ModelLayerLocation SQUID_BABY = register("squid_baby");
    public static final ModelLayerLocation VILLAGER = register("villager");
    public static final ModelLayerLocation ZOMBIE = register("zombie");
    public static final ModelLayerLocation ZOMBIE_VILLAGER = register("zombie_villager");
    public static final ModelLayerLocation ZOMBIE_VILLAGER_BABY = register("zombie_villager_baby");
    public static final ModelLayerLocation ZOMBIE_VILLAGER_BABY_INNER_ARMOR = register("zombie_villager_baby", "inner_armor");
    public static final ModelLayerLocation ZOMBIE_VILLAGER_BABY_OUTER_ARMOR = register("zombie_villager_baby", "outer_armor");
    public static final ModelLayerLocation ZOMBIE_VILLAGER_INNER_ARMOR = register("zombie_villager", "inner_armor");
    public static final ModelLayerLocation ZOMBIE_VILLAGER_OUTER_ARMOR = register("zombie_villager", "outer_armor");

    private static ModelLayerLocation register(String model) {
        return register(model, "main");
    }

    /**
     * Only builds the location here, while Minecraft's register also records it in a set of all
     * layers and throws IllegalStateException on a duplicate.
     */
    private static ModelLayerLocation register(String model, String layer) {
        return new ModelLayerLocation(ResourceLocation.withDefaultNamespace(model), layer);
    }
}
