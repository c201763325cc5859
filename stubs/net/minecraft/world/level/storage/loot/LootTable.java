// Stand-in for Minecraft: a loot table, which rolls each of its pools for a loot context.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.context.ContextKeySet;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.neoforge.common.NeoForgeEventHandler;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;

import org.jetbrains.annotations.Nullable;

public class LootTable {
    public static final Codec<LootTable> DIRECT_CODEC = Codec.of(table -> {
        JsonObject json = new JsonObject();
        table.paramSet.ifPresent(set -> json.add("type", LootContextParamSets.CODEC.encode(set)));
        if (!table.pools.isEmpty()) {
            json.add("pools", LootPool.CODEC.listOf().encode(table.pools));
        }
        return json;
    }, (JsonElement json) -> {
        JsonObject object = json.getAsJsonObject();
        return new LootTable(object.has("type") ? Optional.of(LootContextParamSets.CODEC.decode(object.get("type"))) : Optional.empty(),
                object.has("pools") ? LootPool.CODEC.listOf().decode(object.get("pools")) : List.of());
    });

    private final Optional<ContextKeySet> paramSet;
    private final List<LootPool> pools;
    private @Nullable ResourceLocation lootTableId;

    LootTable(Optional<ContextKeySet> paramSet, List<LootPool> pools) {
        this.paramSet = paramSet;
        this.pools = pools;
    }

    public static Builder lootTable() {
        return new Builder();
    }

    public void setLootTableId(ResourceLocation lootTableId) {
        if (this.lootTableId != null) {
            throw new IllegalStateException("Attempted to rename loot table from '" + this.lootTableId + "' to '" + lootTableId + "'");
        }
        this.lootTableId = lootTableId;
    }

    /**
     * Stacks go to the output as the pools make them, with no table-level functions applied and no
     * splitting of stacks larger than an item's max stack size, both of which Minecraft does.
     */
    public void getRandomItems(LootContext context, Consumer<ItemStack> output) {
        context.setQueriedLootTableId(this.lootTableId);
        for (LootPool pool : this.pools) {
            pool.addRandomItems(output, context);
        }
    }

    /** Rolls the table, then lets each global loot modifier change what it gave. */
    public ObjectArrayList<ItemStack> getRandomItems(LootContext context) {
        ObjectArrayList<ItemStack> items = new ObjectArrayList<>();
        this.getRandomItems(context, items::add);
        for (IGlobalLootModifier modifier : NeoForgeEventHandler.getLootModifierManager().getAllLootMods()) {
            items = modifier.apply(items, context);
        }
        return items;
    }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();
        private Optional<ContextKeySet> paramSet = Optional.empty();

        public Builder withPool(LootPool.Builder pool) {
            this.pools.add(pool.build());
            return this;
        }

        public Builder setParamSet(ContextKeySet paramSet) {
            this.paramSet = Optional.of(paramSet);
            return this;
        }

        public LootTable build() {
            return new LootTable(this.paramSet, List.copyOf(this.pools));
        }
    }
}
