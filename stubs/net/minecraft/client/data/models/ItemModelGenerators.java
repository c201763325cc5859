// Stand-in for Minecraft: generates the item models and item model definitions of items.
package net.minecraft.client.data.models;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.client.color.item.Dye;
import net.minecraft.client.data.models.model.ItemModelUtils;
import net.minecraft.client.data.models.model.ModelInstance;
import net.minecraft.client.data.models.model.ModelLocationUtils;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.client.renderer.item.SelectItemModel;
import net.minecraft.client.renderer.item.properties.select.DisplayContext;
import net.minecraft.client.renderer.item.properties.select.TrimMaterialProperty;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.trim.MaterialAssetGroup;
import net.minecraft.world.item.equipment.trim.TrimMaterial;

public class ItemModelGenerators {
    public static final ResourceLocation TRIM_PREFIX_HELMET = ResourceLocation.withDefaultNamespace("trims/items/helmet_trim");
    public static final ResourceLocation TRIM_PREFIX_CHESTPLATE = ResourceLocation.withDefaultNamespace("trims/items/chestplate_trim");
    public static final ResourceLocation TRIM_PREFIX_LEGGINGS = ResourceLocation.withDefaultNamespace("trims/items/leggings_trim");
    public static final ResourceLocation TRIM_PREFIX_BOOTS = ResourceLocation.withDefaultNamespace("trims/items/boots_trim");
    public static final List<TrimMaterialData> TRIM_MATERIAL_MODELS = List.of("quartz", "iron", "netherite", "redstone", "copper", "gold",
            "emerald", "diamond", "lapis", "amethyst", "resin").stream()
            .map(name -> new TrimMaterialData(MaterialAssetGroup.create(name), ResourceKey.create(Registries.TRIM_MATERIAL, ResourceLocation.withDefaultNamespace(name))))
            .toList();

    public final ItemModelOutput itemModelOutput;
    public final BiConsumer<ResourceLocation, ModelInstance> modelOutput;

    public ItemModelGenerators(ItemModelOutput itemModelOutput, BiConsumer<ResourceLocation, ModelInstance> modelOutput) {
        this.itemModelOutput = itemModelOutput;
        this.modelOutput = modelOutput;
    }

    public static ItemModel.Unbaked createFlatModelDispatch(ItemModel.Unbaked flatModel, ItemModel.Unbaked inHandModel) {
        List<ItemDisplayContext> flatContexts = List.of(ItemDisplayContext.GUI, ItemDisplayContext.GROUND, ItemDisplayContext.FIXED);
        return ItemModelUtils.select(new DisplayContext(), inHandModel, List.of(new SelectItemModel.SwitchCase<>(flatContexts, flatModel)));
    }

    public ResourceLocation createFlatItemModel(Item item, ModelTemplate template) {
        return template.create(ModelLocationUtils.getModelLocation(item), TextureMapping.layer0(TextureMapping.getItemTexture(item)), this.modelOutput);
    }

    private ResourceLocation createFlatItemModel(Item item, String suffix, ModelTemplate template) {
        return template.create(ModelLocationUtils.getModelLocation(item, suffix), TextureMapping.layer0(TextureMapping.getItemTexture(item, suffix)), this.modelOutput);
    }

    public void generateFlatItem(Item item, ModelTemplate template) {
        this.itemModelOutput.accept(item, ItemModelUtils.plainModel(this.createFlatItemModel(item, template)));
    }

    public void generateFlatItem(Item item, Item textureItem, ModelTemplate template) {
        ResourceLocation model = template.create(ModelLocationUtils.getModelLocation(item), TextureMapping.layer0(TextureMapping.getItemTexture(textureItem)), this.modelOutput);
        this.itemModelOutput.accept(item, ItemModelUtils.plainModel(model));
    }

    public void generateLayeredItem(ResourceLocation model, ResourceLocation layer0, ResourceLocation layer1) {
        ModelTemplates.TWO_LAYERED_ITEM.create(model, TextureMapping.layered(layer0, layer1), this.modelOutput);
    }

    public void generateLayeredItem(ResourceLocation model, ResourceLocation layer0, ResourceLocation layer1, ResourceLocation layer2) {
        ModelTemplates.THREE_LAYERED_ITEM.create(model, TextureMapping.layered(layer0, layer1, layer2), this.modelOutput);
    }

    public void generateTrimmableItem(Item item, ResourceKey<EquipmentAsset> equipmentAsset, ResourceLocation trimPrefix, boolean dyeable) {
        ResourceLocation baseModel = ModelLocationUtils.getModelLocation(item);
        ResourceLocation texture = TextureMapping.getItemTexture(item);
        ResourceLocation overlay = TextureMapping.getItemTexture(item, "_overlay");
        List<SelectItemModel.SwitchCase<ResourceKey<TrimMaterial>>> cases = new ArrayList<>();
        for (TrimMaterialData material : TRIM_MATERIAL_MODELS) {
            ResourceLocation trimModel = baseModel.withSuffix("_" + material.assets().base().suffix() + "_trim");
            ResourceLocation trimTexture = trimPrefix.withSuffix("_" + material.assets().assetId(equipmentAsset).suffix());
            if (dyeable) {
                this.generateLayeredItem(trimModel, texture, overlay, trimTexture);
                cases.add(ItemModelUtils.when(material.materialKey(), ItemModelUtils.tintedModel(trimModel, new Dye(-1))));
            } else {
                this.generateLayeredItem(trimModel, texture, trimTexture);
                cases.add(ItemModelUtils.when(material.materialKey(), ItemModelUtils.plainModel(trimModel)));
            }
        }
        ItemModel.Unbaked fallback;
        if (dyeable) {
            ModelTemplates.TWO_LAYERED_ITEM.create(baseModel, TextureMapping.layered(texture, overlay), this.modelOutput);
            fallback = ItemModelUtils.tintedModel(baseModel, new Dye(-1));
        } else {
            ModelTemplates.FLAT_ITEM.create(baseModel, TextureMapping.layer0(texture), this.modelOutput);
            fallback = ItemModelUtils.plainModel(baseModel);
        }
        this.itemModelOutput.accept(item, ItemModelUtils.select(new TrimMaterialProperty(), fallback, cases));
    }

    /**
     * The stub gives a bow in use only its _pulling_0 model, whereas Minecraft's bow picks
     * _pulling_0, _pulling_1 or _pulling_2 by how long the bow has been drawn.
     */
    public void generateBow(Item item) {
        ItemModel.Unbaked idle = ItemModelUtils.plainModel(this.createFlatItemModel(item, ModelTemplates.BOW));
        ItemModel.Unbaked pulling = ItemModelUtils.plainModel(this.createFlatItemModel(item, "_pulling_0", ModelTemplates.BOW));
        this.itemModelOutput.accept(item, ItemModelUtils.conditional(ItemModelUtils.isUsingItem(), pulling, idle));
    }

    /**
     * As with the bow, only _pulling_0 is used while charging here; Minecraft's crossbow also
     * moves through later pull stages and has models for a loaded arrow and a loaded firework,
     * which this stub never writes.
     */
    public void generateCrossbow(Item item) {
        ItemModel.Unbaked idle = ItemModelUtils.plainModel(this.createFlatItemModel(item, ModelTemplates.CROSSBOW));
        ItemModel.Unbaked pulling = ItemModelUtils.plainModel(this.createFlatItemModel(item, "_pulling_0", ModelTemplates.CROSSBOW));
        this.itemModelOutput.accept(item, ItemModelUtils.conditional(ItemModelUtils.isUsingItem(), pulling, idle));
    }

    /**
     * The stub switches to the _cast model while the rod is being used, whereas Minecraft switches
     * on its fishing-rod cast property, which holds while the bobber is out.
     */
    public void generateFishingRod(Item item) {
        ItemModel.Unbaked idle = ItemModelUtils.plainModel(this.createFlatItemModel(item, ModelTemplates.FLAT_HANDHELD_ROD_ITEM));
        ItemModel.Unbaked cast = ItemModelUtils.plainModel(this.createFlatItemModel(item, "_cast", ModelTemplates.FLAT_HANDHELD_ROD_ITEM));
        this.itemModelOutput.accept(item, ItemModelUtils.conditional(ItemModelUtils.isUsingItem(), cast, idle));
    }

    public record TrimMaterialData(MaterialAssetGroup assets, ResourceKey<TrimMaterial> materialKey) {
    }
}
