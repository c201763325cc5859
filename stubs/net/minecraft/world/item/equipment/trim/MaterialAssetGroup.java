// Stand-in for Minecraft: the texture suffixes of a trim material, with overrides per equipment asset.
package net.minecraft.world.item.equipment.trim;

import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.equipment.EquipmentAsset;

public record MaterialAssetGroup(AssetInfo base, Map<ResourceKey<EquipmentAsset>, AssetInfo> overrides) {
    public static MaterialAssetGroup create(String suffix) {
        return new MaterialAssetGroup(new AssetInfo(suffix), Map.of());
    }

    public AssetInfo assetId(ResourceKey<EquipmentAsset> asset) {
        return this.overrides.getOrDefault(asset, this.base);
    }

    public record AssetInfo(String suffix) {
    }
}
