/*
 * Adds item model recipes on top of a wrapped ItemModelGenerators, writing model files to
 * modelOutput and one item definition to itemModelOutput. Trimmable items get one layered model
 * per entry of the vanilla trim material list, gathered into a select on trim material with an
 * untrimmed fallback; the boots variant builds two such selects and wraps them in a select on
 * TritonBootsActiveProperty. The harpoon picks between two special-renderer models by use state.
 */
package com.norrofen.yakurum.utils.generators;

import com.norrofen.yakurum.client.renderer.renderers.items.HarpoonSpecialRenderer;
import com.norrofen.yakurum.utils.properties.TritonBootsActiveProperty;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.color.item.Dye;
import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.model.ItemModelUtils;
import net.minecraft.client.data.models.model.ModelLocationUtils;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.client.renderer.item.SelectItemModel;
import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperty;
import net.minecraft.client.renderer.item.properties.select.TrimMaterialProperty;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.trim.TrimMaterial;

public record YakurumItemModelGenerators(ItemModelGenerators generators)
{
    /**
     * With generateOverlay each model stacks base, _overlay and trim textures under a Dye tint
     * whose default -1 is opaque white, so an undyed item shows its texture unchanged; otherwise
     * models hold only base and trim layers and stay untinted.
     */
    public void generateDyeTrimmableItem(Item item, ResourceKey<EquipmentAsset> materialKey, ResourceLocation equipmentLayerId, boolean generateOverlay)
    {
        ResourceLocation baseItemModelLocation = ModelLocationUtils.getModelLocation(item);
        ResourceLocation layerTextureLocation = TextureMapping.getItemTexture(item);
        ResourceLocation overlayTextureLocation = TextureMapping.getItemTexture(item, "_overlay");

        // Sized to the trim list because exactly one case is added per trim material.
        List<SelectItemModel.SwitchCase<ResourceKey<TrimMaterial>>> trimMaterialSwitchCases = new ArrayList<>(ItemModelGenerators.TRIM_MATERIAL_MODELS.size());
        for (ItemModelGenerators.TrimMaterialData tmd : ItemModelGenerators.TRIM_MATERIAL_MODELS)
        {
            // Model path takes the trim's base suffix; for a base suffix of gold, item/x becomes
            // item/x_gold_trim.
            ResourceLocation layerTrimModelLocation = baseItemModelLocation.withSuffix("_" + tmd.assets().base().suffix() + "_trim");
            // Texture suffix comes from assetId(materialKey), which can differ from the base
            // suffix when the trim material overrides its asset for this equipment, so model and
            // texture names need not match.
            ResourceLocation layerTrimTextureLocation = equipmentLayerId.withSuffix("_" + tmd.assets().assetId(materialKey).suffix());

            ItemModel.Unbaked itemModel;

            if (generateOverlay)
            {
                generators.generateLayeredItem(layerTrimModelLocation, layerTextureLocation, overlayTextureLocation, layerTrimTextureLocation);

                // The tint applies to tint index 0, the base layer; overlay and trim layers stay
                // uncoloured.
                itemModel = ItemModelUtils.tintedModel(layerTrimModelLocation, new ItemTintSource[] {new Dye(-1)});
            } else {
                generators.generateLayeredItem(layerTrimModelLocation, layerTextureLocation, layerTrimTextureLocation);

                itemModel = ItemModelUtils.plainModel(layerTrimModelLocation);
            }

            trimMaterialSwitchCases.add(ItemModelUtils.when(tmd.materialKey(), itemModel));
        }

        // Used when the stack has no trim or its material matches no case; it mirrors the per-trim
        // models without the trim layer.
        ItemModel.Unbaked fallback;

        if (generateOverlay)
        {
            ModelTemplates.TWO_LAYERED_ITEM.create(baseItemModelLocation,
                    TextureMapping.layered(layerTextureLocation, overlayTextureLocation), generators.modelOutput);

            fallback = ItemModelUtils.tintedModel(baseItemModelLocation, new ItemTintSource[] {new Dye(-1)});
        } else {
            ModelTemplates.FLAT_ITEM.create(baseItemModelLocation, TextureMapping.layer0(layerTextureLocation), generators.modelOutput);

            fallback = ItemModelUtils.plainModel(baseItemModelLocation);
        }

        SelectItemModelProperty<ResourceKey<TrimMaterial>> trimMaterialProperty = new TrimMaterialProperty();

        generators.itemModelOutput.accept(item, ItemModelUtils.select(trimMaterialProperty, fallback, trimMaterialSwitchCases));
    }

    /**
     * Registers a definition that shows the flat sprite in flat display contexts such as the GUI
     * and a special-renderer model elsewhere.
     */
    public void generateHarpoon(Item itemHarpoon)
    {
        ItemModel.Unbaked generationItemModel = ItemModelUtils.plainModel(generators.createFlatItemModel(itemHarpoon, ModelTemplates.FLAT_ITEM));
        // Both special models use the same renderer type and differ only in their base model
        // location, _in_hand or _throwing.
        ItemModel.Unbaked specialItemModel = ItemModelUtils.specialModel(ModelLocationUtils.getModelLocation(itemHarpoon, "_in_hand"), new HarpoonSpecialRenderer.Unbaked());
        ItemModel.Unbaked projectileItemModel = ItemModelUtils.specialModel(ModelLocationUtils.getModelLocation(itemHarpoon, "_throwing"), new HarpoonSpecialRenderer.Unbaked());

        // While the item is being used the _throwing model is chosen, otherwise the _in_hand one.
        ItemModel.Unbaked countModel = ItemModelUtils.conditional(ItemModelUtils.isUsingItem(), projectileItemModel, specialItemModel);

        generators.itemModelOutput.accept(itemHarpoon, ItemModelGenerators.createFlatModelDispatch(generationItemModel, countModel));
    }

    /**
     * Each trim material yields two models, one plain and one with the active texture placed
     * between base and trim layers, so the trim is still drawn on top.
     */
    public void generateTrimmableTritonBootsItem(Item item, ResourceKey<EquipmentAsset> materialKey, ResourceLocation equipmentLayerId)
    {
        ResourceLocation baseItemModelLocation  = ModelLocationUtils.getModelLocation(item);
        ResourceLocation layerTextureLocation   = TextureMapping.getItemTexture(item);
        // The active texture is fixed, so it is the same for any item passed in.
        ResourceLocation waterTextureLocation   = ResourceLocation.fromNamespaceAndPath("yakurum", "item/triton_boots_active");

        List<SelectItemModel.SwitchCase<ResourceKey<TrimMaterial>>> unwaterloggedSwitchCases = new ArrayList<>(ItemModelGenerators.TRIM_MATERIAL_MODELS.size());
        List<SelectItemModel.SwitchCase<ResourceKey<TrimMaterial>>> waterloggedSwitchCases = new ArrayList<>(ItemModelGenerators.TRIM_MATERIAL_MODELS.size());

        for (ItemModelGenerators.TrimMaterialData tmd : ItemModelGenerators.TRIM_MATERIAL_MODELS)
        {
            ResourceLocation layerTrimModelLocation = baseItemModelLocation.withSuffix("_" + tmd.assets().base().suffix() + "_trim");
            ResourceLocation layerTrimTextureLocation = equipmentLayerId.withSuffix("_" + tmd.assets().assetId(materialKey).suffix());

            generators.generateLayeredItem(layerTrimModelLocation, layerTextureLocation, layerTrimTextureLocation);

            ItemModel.Unbaked itemModel = ItemModelUtils.plainModel(layerTrimModelLocation);
            unwaterloggedSwitchCases.add(ItemModelUtils.when(tmd.materialKey(), itemModel));

            // Active variant path, for example item/x_active_gold_trim for a base suffix of gold.
            ResourceLocation waterloggedTrimModelLocation = baseItemModelLocation.withSuffix("_active_" + tmd.assets().base().suffix() + "_trim");

            generators.generateLayeredItem(waterloggedTrimModelLocation, layerTextureLocation, waterTextureLocation, layerTrimTextureLocation);

            itemModel = ItemModelUtils.plainModel(waterloggedTrimModelLocation);
            waterloggedSwitchCases.add(ItemModelUtils.when(tmd.materialKey(), itemModel));
        }

        // Untrimmed models for both states: item/x with one layer and item/x_active with base and
        // active layers.
        ModelTemplates.FLAT_ITEM.create(baseItemModelLocation, TextureMapping.layer0(layerTextureLocation), generators.modelOutput);

        ItemModel.Unbaked defaultModelNoTrim = ItemModelUtils.plainModel(baseItemModelLocation);

        ResourceLocation waterLoggedBase = baseItemModelLocation.withSuffix("_active");
        ModelTemplates.TWO_LAYERED_ITEM.create(waterLoggedBase,
                TextureMapping.layered(layerTextureLocation, waterTextureLocation), generators.modelOutput);

        // Holds base and active layers only; the active select uses it when no trim case matches.
        ItemModel.Unbaked defaultModelWithTrim = ItemModelUtils.plainModel(waterLoggedBase);

        // The same trim property instance drives both selects.
        SelectItemModelProperty<ResourceKey<TrimMaterial>> property1 = new TrimMaterialProperty();

        ItemModel.Unbaked unwaterloggedSelect = ItemModelUtils.select(property1, defaultModelNoTrim, unwaterloggedSwitchCases);
        ItemModel.Unbaked waterloggedSelect = ItemModelUtils.select(property1, defaultModelWithTrim, waterloggedSwitchCases);

        SelectItemModelProperty<Boolean> property2 = TritonBootsActiveProperty.INSTANCE;
        // Outer select on the boolean property: true picks the active trim select, any other value
        // falls back to the plain one, so the trim choice is made inside whichever branch is
        // taken.
        ItemModel.Unbaked waterlogSelectWrap = ItemModelUtils.select(property2, unwaterloggedSelect, List.of(ItemModelUtils.when(true, waterloggedSelect)));

        generators.itemModelOutput.accept(item, waterlogSelectWrap);
    }
}
