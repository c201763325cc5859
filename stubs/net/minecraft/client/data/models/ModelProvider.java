// Stand-in for Minecraft: the data provider that writes a mod's blockstates, models and item model definitions.
package net.minecraft.client.data.models;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.client.data.models.blockstates.BlockModelDefinitionGenerator;
import net.minecraft.client.data.models.model.ItemModelUtils;
import net.minecraft.client.data.models.model.ModelInstance;
import net.minecraft.client.data.models.model.ModelLocationUtils;
import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.client.renderer.item.ItemModels;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModelProvider implements DataProvider {
    private final PackOutput.PathProvider blockStatePathProvider;
    private final PackOutput.PathProvider itemInfoPathProvider;
    private final PackOutput.PathProvider modelPathProvider;
    protected final String modId;

    public ModelProvider(PackOutput output, String modId) {
        this.blockStatePathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "blockstates");
        this.itemInfoPathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "items");
        this.modelPathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
        this.modId = modId;
    }

    protected void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels) {
    }

    protected Stream<? extends Holder<Block>> getKnownBlocks() {
        return BuiltInRegistries.BLOCK.listElements().filter(holder -> holder.key().location().getNamespace().equals(this.modId));
    }

    protected Stream<? extends Holder<Item>> getKnownItems() {
        return BuiltInRegistries.ITEM.listElements().filter(holder -> holder.key().location().getNamespace().equals(this.modId));
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        Map<Block, BlockModelDefinitionGenerator> blockStates = new LinkedHashMap<>();
        Map<Item, ItemModel.Unbaked> itemModels = new LinkedHashMap<>();
        Map<ResourceLocation, JsonElement> models = new LinkedHashMap<>();
        Consumer<BlockModelDefinitionGenerator> blockStateOutput = generator -> {
            if (blockStates.putIfAbsent(generator.block(), generator) != null) {
                throw new IllegalStateException("Duplicate blockstate definition for " + generator.block());
            }
        };
        ItemModelOutput itemModelOutput = (item, model) -> {
            if (itemModels.putIfAbsent(item, model) != null) {
                throw new IllegalStateException("Duplicate item model definition for " + item);
            }
        };
        // A second definition of the same model id is accepted here when its JSON is equal, and
        // only differing JSON throws; Minecraft's model collector throws on any second definition
        // of an id.
        BiConsumer<ResourceLocation, ModelInstance> modelOutput = (id, model) -> {
            JsonElement json = model.get();
            JsonElement previous = models.putIfAbsent(id, json);
            if (previous != null && !previous.equals(json)) {
                throw new IllegalStateException("Duplicate model definition for " + id);
            }
        };
        this.registerModels(new BlockModelGenerators(blockStateOutput, itemModelOutput, modelOutput), new ItemModelGenerators(itemModelOutput, modelOutput));

        List<Holder<Item>> knownItems = this.getKnownItems().<Holder<Item>>map(holder -> holder).toList();
        for (Holder<Item> holder : knownItems) {
            if (holder.value() instanceof BlockItem blockItem && !itemModels.containsKey(blockItem) && blockStates.containsKey(blockItem.getBlock())) {
                itemModels.put(blockItem, ItemModelUtils.plainModel(ModelLocationUtils.getModelLocation(blockItem.getBlock())));
            }
        }
        List<String> missingBlocks = this.getKnownBlocks().filter(holder -> !blockStates.containsKey(holder.value())).map(ModelProvider::name).toList();
        if (!missingBlocks.isEmpty()) {
            throw new IllegalStateException("Missing blockstate definitions for: " + missingBlocks);
        }
        List<String> missingItems = knownItems.stream().filter(holder -> !itemModels.containsKey(holder.value())).map(ModelProvider::name).toList();
        if (!missingItems.isEmpty()) {
            throw new IllegalStateException("Missing item model definitions for: " + missingItems);
        }

        List<CompletableFuture<?>> writes = new ArrayList<>();
        blockStates.forEach((block, generator) ->
                writes.add(DataProvider.saveStable(output, generator.create(), this.blockStatePathProvider.json(BuiltInRegistries.BLOCK.getKey(block)))));
        itemModels.forEach((item, model) -> {
            JsonObject json = new JsonObject();
            json.add("model", ItemModels.CODEC.encode(model));
            writes.add(DataProvider.saveStable(output, json, this.itemInfoPathProvider.json(BuiltInRegistries.ITEM.getKey(item))));
        });
        models.forEach((id, json) -> writes.add(DataProvider.saveStable(output, json, this.modelPathProvider.json(id))));
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    private static String name(Holder<?> holder) {
        return holder.unwrapKey().map(key -> key.location().toString()).orElse(holder.toString());
    }

    @Override
    public String getName() {
        return "Model Definitions";
    }
}
