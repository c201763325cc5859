// Stand-in for Minecraft: the layer definitions of the vanilla entity models.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.CodModel;
import net.minecraft.client.model.CreeperModel;
import net.minecraft.client.model.EndermanModel;
import net.minecraft.client.model.GuardianModel;
import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.SalmonModel;
import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.SlimeModel;
import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.model.SquidModel;
import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.ZombieVillagerModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class LayerDefinitions {
    /**
     * Returns a plain mutable HashMap of only these layers, unlike Minecraft, which builds an
     * immutable map of every vanilla layer and throws IllegalStateException if a registered layer
     * has no definition.
     */
    public static Map<ModelLayerLocation, LayerDefinition> createRoots() {
        LayerDefinition innerArmor = LayerDefinition.create(HumanoidArmorModel.createBodyLayer(new CubeDeformation(0.5F)), 64, 32);
        LayerDefinition outerArmor = LayerDefinition.create(HumanoidArmorModel.createBodyLayer(new CubeDeformation(1.0F)), 64, 32);
        LayerDefinition guardian = GuardianModel.createBodyLayer();
        LayerDefinition zombieVillager = ZombieVillagerModel.createBodyLayer();
        Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();
        roots.put(ModelLayers.CHEST, createChestLayer());
        roots.put(ModelLayers.COD, CodModel.createBodyLayer());
        roots.put(ModelLayers.CREEPER, CreeperModel.createBodyLayer(CubeDeformation.NONE));
        roots.put(ModelLayers.CREEPER_ARMOR, CreeperModel.createBodyLayer(new CubeDeformation(2.0F)));
        roots.put(ModelLayers.ELDER_GUARDIAN, guardian);
        roots.put(ModelLayers.ENDERMAN, EndermanModel.createBodyLayer());
        roots.put(ModelLayers.GUARDIAN, guardian);
        // The player layer comes from the plain humanoid mesh here, while Minecraft builds it from
        // the player model's own mesh with sleeves, pants and jacket.
        roots.put(ModelLayers.PLAYER, LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64));
        roots.put(ModelLayers.PLAYER_INNER_ARMOR, innerArmor);
        roots.put(ModelLayers.PLAYER_OUTER_ARMOR, outerArmor);
        roots.put(ModelLayers.SALMON, SalmonModel.createBodyLayer());
        roots.put(ModelLayers.SKELETON, SkeletonModel.createBodyLayer());
        roots.put(ModelLayers.SKELETON_INNER_ARMOR, innerArmor);
        roots.put(ModelLayers.SKELETON_OUTER_ARMOR, outerArmor);
        roots.put(ModelLayers.SLIME_OUTER, SlimeModel.createOuterBodyLayer());
        roots.put(ModelLayers.SPIDER, SpiderModel.createSpiderBodyLayer());
        roots.put(ModelLayers.SQUID, SquidModel.createBodyLayer());
        roots.put(ModelLayers.SQUID_BABY, SquidModel.createBodyLayer());
        roots.put(ModelLayers.VILLAGER, VillagerModel.createBodyLayer());
        roots.put(ModelLayers.ZOMBIE, LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64));
        roots.put(ModelLayers.ZOMBIE_VILLAGER, zombieVillager);
        roots.put(ModelLayers.ZOMBIE_VILLAGER_BABY, zombieVillager);
        roots.put(ModelLayers.ZOMBIE_VILLAGER_INNER_ARMOR, innerArmor);
        roots.put(ModelLayers.ZOMBIE_VILLAGER_OUTER_ARMOR, outerArmor);
        roots.put(ModelLayers.ZOMBIE_VILLAGER_BABY_INNER_ARMOR, innerArmor);
        roots.put(ModelLayers.ZOMBIE_VILLAGER_BABY_OUTER_ARMOR, outerArmor);
        return roots;
    }

    private static LayerDefinition createChestLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("bottom", CubeListBuilder.create().texOffs(0, 19).addBox(1.0F, 0.0F, 1.0F, 14.0F, 10.0F, 14.0F), PartPose.ZERO);
        root.addOrReplaceChild("lid", CubeListBuilder.create().texOffs(0, 0).addBox(1.0F, 0.0F, 0.0F, 14.0F, 5.0F, 14.0F), PartPose.offset(0.0F, 9.0F, 1.0F));
        root.addOrReplaceChild("lock", CubeListBuilder.create().texOffs(0, 0).addBox(7.0F, -2.0F, 14.0F, 2.0F, 4.0F, 1.0F), PartPose.offset(0.0F, 9.0F, 1.0F));
        return LayerDefinition.create(mesh, 64, 64);
    }
}
