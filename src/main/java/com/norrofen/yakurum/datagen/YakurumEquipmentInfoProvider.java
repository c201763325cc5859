/*
 * Builds client-side equipment appearance definitions for twenty yakurum assets and writes each
 * one as JSON into the resource pack during data generation. The constructor fixes the output
 * location once. run collects every definition that add passes to a callback into a map, rejects
 * any id given twice, and then hands the whole map to DataProvider.saveAll, which encodes each
 * entry with EquipmentClientInfo.CODEC. The assets differ only in which layer types they declare:
 * humanoid, humanoid leggings, horse body or wings. A new asset needs one more register.accept
 * call inside add, with an id that is not already used.
 */
package com.norrofen.yakurum.datagen;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class YakurumEquipmentInfoProvider implements DataProvider {
    /**
     * Maps an asset id to its output file: the path provider puts files under the resource pack
     * root, in the id's namespace, inside an equipment folder, so yakurum:coral is written as
     * assets/yakurum/equipment/coral.json.
     */
    private final PackOutput.PathProvider path;

    /**
     * Created once per provider and reused by run for every entry, so all files share the
     * RESOURCE_PACK target and the equipment folder.
     */
    public YakurumEquipmentInfoProvider(PackOutput output) {
        this.path = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "equipment");
    }

    /**
     * Passes every asset definition to register one at a time and keeps no state of its own, so
     * all collecting and duplicate checks happen in the callback that run supplies. A layer's
     * texture id is resolved under the folder of the layer type it is listed for. That is how one
     * id such as yakurum:coral can serve the humanoid, leggings and horse body layers with
     * separate images.
     */
    private void add(BiConsumer<ResourceLocation, EquipmentClientInfo> register) {
        // Coral is the first of five sets that declare humanoid, humanoid leggings and horse body
        // layers. In each of these five, the horse body layer is the only one whose third Layer
        // argument is true; both humanoid layers pass false.
        register.accept(ResourceLocation.fromNamespaceAndPath("yakurum", "coral"), EquipmentClientInfo.builder()
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "coral"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID_LEGGINGS, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "coral"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .addLayers(EquipmentClientInfo.LayerType.HORSE_BODY, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "coral"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), true) })
                .build());

        // Same three-layer shape as coral, with aquamarine used both as the asset id and as every
        // layer's texture id.
        register.accept(ResourceLocation.fromNamespaceAndPath("yakurum", "aquamarine"), EquipmentClientInfo.builder()
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "aquamarine"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID_LEGGINGS, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "aquamarine"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .addLayers(EquipmentClientInfo.LayerType.HORSE_BODY, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "aquamarine"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), true) })
                .build());

        // Frostarce repeats the coral layout, and its asset id and texture ids match here too, so
        // the JSON file and every layer point at the same name.
        register.accept(ResourceLocation.fromNamespaceAndPath("yakurum", "frostarce"), EquipmentClientInfo.builder()
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "frostarce"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID_LEGGINGS, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "frostarce"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .addLayers(EquipmentClientInfo.LayerType.HORSE_BODY, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "frostarce"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), true) })
                .build());

        // Pearl follows the same layout; its id differs from pearl_necklace below, so the
        // duplicate check in run does not trip.
        register.accept(ResourceLocation.fromNamespaceAndPath("yakurum", "pearl"), EquipmentClientInfo.builder()
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "pearl"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID_LEGGINGS, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "pearl"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .addLayers(EquipmentClientInfo.LayerType.HORSE_BODY, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "pearl"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), true) })
                .build());

        // Prismarine is the last of the five sets with a horse body layer; no entry after it
        // declares HORSE_BODY.
        register.accept(ResourceLocation.fromNamespaceAndPath("yakurum", "prismarine"), EquipmentClientInfo.builder()
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "prismarine"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID_LEGGINGS, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "prismarine"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .addLayers(EquipmentClientInfo.LayerType.HORSE_BODY, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "prismarine"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), true) })
                .build());

        // Water starts a group of eight assets that define only the humanoid and humanoid leggings
        // layers, both undyed and with the third Layer argument false.
        register.accept(ResourceLocation.fromNamespaceAndPath("yakurum", "water"), EquipmentClientInfo.builder()
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "water"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID_LEGGINGS, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "water"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .build());

        // Same two-layer shape as water, with both layers reusing the poseidon texture id.
        register.accept(ResourceLocation.fromNamespaceAndPath("yakurum", "poseidon"), EquipmentClientInfo.builder()
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "poseidon"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID_LEGGINGS, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "poseidon"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .build());

        register.accept(ResourceLocation.fromNamespaceAndPath("yakurum", "triton"), EquipmentClientInfo.builder()
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "triton"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID_LEGGINGS, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "triton"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .build());

        register.accept(ResourceLocation.fromNamespaceAndPath("yakurum", "spider"), EquipmentClientInfo.builder()
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "spider"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID_LEGGINGS, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "spider"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .build());

        // Crystal, like triton and spider before it and guardian after it, keeps the undyed
        // two-layer shape.
        register.accept(ResourceLocation.fromNamespaceAndPath("yakurum", "crystal"), EquipmentClientInfo.builder()
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "crystal"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID_LEGGINGS, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "crystal"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .build());

        register.accept(ResourceLocation.fromNamespaceAndPath("yakurum", "guardian"), EquipmentClientInfo.builder()
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "guardian"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID_LEGGINGS, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "guardian"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .build());

        // Hockey is the only asset with dyeable layers and the only one whose texture ids differ
        // from its asset id. The humanoid type stacks two layers, hockey/outer undyed and then
        // hockey/outer_overlay dyeable, and the overlay is listed second so it is drawn over the
        // base. The leggings use the plain hockey id with a dyeable layer. Both Dyeable entries
        // carry the same integer 16777215 as their colour value.
        register.accept(ResourceLocation.fromNamespaceAndPath("yakurum", "hockey"), EquipmentClientInfo.builder()
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "hockey/outer"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false),
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "hockey/outer_overlay"),
                                Optional.<EquipmentClientInfo.Dyeable>of(new EquipmentClientInfo.Dyeable(Optional.<Integer>of(16777215))), false) })
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID_LEGGINGS, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "hockey"),
                                Optional.<EquipmentClientInfo.Dyeable>of(new EquipmentClientInfo.Dyeable(Optional.<Integer>of(16777215))), false) })
                .build());

        // Sea shell returns to the undyed humanoid-plus-leggings shape and is the last asset with
        // a leggings layer.
        register.accept(ResourceLocation.fromNamespaceAndPath("yakurum", "sea_shell"), EquipmentClientInfo.builder()
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "sea_shell"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID_LEGGINGS, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "sea_shell"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .build());

        // Omega begins the group with a single HUMANOID layer and no leggings; omega,
        // pearl_necklace, damp, rainbow, anticreeper and hades all share this shape.
        register.accept(ResourceLocation.fromNamespaceAndPath("yakurum", "omega"), EquipmentClientInfo.builder()
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "omega"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .build());

        // Same single humanoid layer; because its id is separate from pearl, it gets its own file,
        // pearl_necklace.json.
        register.accept(ResourceLocation.fromNamespaceAndPath("yakurum", "pearl_necklace"), EquipmentClientInfo.builder()
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "pearl_necklace"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .build());

        register.accept(ResourceLocation.fromNamespaceAndPath("yakurum", "damp"), EquipmentClientInfo.builder()
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "damp"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .build());

        register.accept(ResourceLocation.fromNamespaceAndPath("yakurum", "rainbow"), EquipmentClientInfo.builder()
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "rainbow"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .build());

        register.accept(ResourceLocation.fromNamespaceAndPath("yakurum", "anticreeper"), EquipmentClientInfo.builder()
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "anticreeper"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .build());

        // Angel wings is the only asset that uses the WINGS layer type, and it declares no
        // humanoid layers at all.
        register.accept(ResourceLocation.fromNamespaceAndPath("yakurum", "angel_wings"), EquipmentClientInfo.builder()
                .addLayers(EquipmentClientInfo.LayerType.WINGS, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "angel_wings"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .build());

        // Hades, the last entry, has the single-humanoid-layer shape again; any asset added after
        // it must use an id not registered above, or run throws.
        register.accept(ResourceLocation.fromNamespaceAndPath("yakurum", "hades"), EquipmentClientInfo.builder()
                .addLayers(EquipmentClientInfo.LayerType.HUMANOID, new EquipmentClientInfo.Layer[] {
                        new EquipmentClientInfo.Layer(ResourceLocation.fromNamespaceAndPath("yakurum", "hades"),
                                Optional.<EquipmentClientInfo.Dyeable>empty(), false) })
                .build());

    }

    /**
     * Runs each time data generation invokes this provider. add fills a fresh local map, then
     * saveAll encodes and writes every entry and returns a future that finishes once the writes
     * are done. Because the map is local, repeated runs never see each other's entries.
     */
    @Override
    public @NotNull CompletableFuture<?> run(@NotNull CachedOutput cache) {
        // The map's iteration order does not matter, since each entry becomes its own file named
        // after its id.
        Map<ResourceLocation, EquipmentClientInfo> map = new HashMap<>();
        this.add((resourceLocation, equipmentClientInfo) -> {
            // putIfAbsent returns the earlier value when the id is already present. A second
            // accept for, say, yakurum:coral therefore throws IllegalStateException before
            // anything is written, instead of silently replacing the first definition.
            if (map.putIfAbsent(resourceLocation, equipmentClientInfo) != null) {
                throw new IllegalStateException("Tried to register equipment client info twice for id: " + resourceLocation);
            }
        });
        // The path provider turns each map key into a file path, and the codec turns each value
        // into the JSON written there.
        return DataProvider.saveAll(cache, EquipmentClientInfo.CODEC, this.path, map);
    }

    @Override
    public @NotNull String getName() {
        // This name labels the provider in data generator output.
        return "Equipment Client Infos: yakurum";
    }
}
