// Stand-in for Minecraft: declares the loot tables of entity types, and checks that every known mob with a loot table has one.
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

import net.minecraft.advancements.critereon.EntityFlagsPredicate;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemEntityPropertyCondition;

public abstract class EntityLootSubProvider implements LootTableSubProvider {
    protected final HolderLookup.Provider registries;
    private final Map<EntityType<?>, Map<ResourceKey<LootTable>, LootTable.Builder>> map = new HashMap<>();

    /**
     * The required feature set is dropped, while Minecraft uses it to decide which entity types
     * are checked and which must have a table.
     */
    protected EntityLootSubProvider(FeatureFlagSet required, HolderLookup.Provider registries) {
        this.registries = registries;
    }

    public abstract void generate();

    protected Stream<EntityType<?>> getKnownEntityTypes() {
        return BuiltInRegistries.ENTITY_TYPE.stream();
    }

    protected LootItemCondition.Builder shouldSmeltLoot() {
        return LootItemEntityPropertyCondition.hasProperties(LootContext.EntityTarget.THIS,
                EntityPredicate.Builder.entity().flags(EntityFlagsPredicate.Builder.flags().setOnFire(true)));
    }

    protected void add(EntityType<?> entityType, LootTable.Builder builder) {
        this.add(entityType, entityType.getDefaultLootTable()
                .orElseThrow(() -> new IllegalStateException("Entity " + entityType + " has no loot table")), builder);
    }

    protected void add(EntityType<?> entityType, ResourceKey<LootTable> key, LootTable.Builder builder) {
        this.map.computeIfAbsent(entityType, type -> new LinkedHashMap<>()).put(key, builder);
    }

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        this.generate();
        Set<ResourceKey<LootTable>> generated = new HashSet<>();
        this.getKnownEntityTypes().forEach(entityType -> {
            Map<ResourceKey<LootTable>, LootTable.Builder> tables = this.map.remove(entityType);
            if (entityType.getCategory() != MobCategory.MISC) {
                entityType.getDefaultLootTable().ifPresent(key -> {
                    if (tables == null || !tables.containsKey(key)) {
                        throw new IllegalStateException("Missing loottable '" + key.location() + "' for '" + BuiltInRegistries.ENTITY_TYPE.getKey(entityType) + "'");
                    }
                });
            }
            if (tables != null) {
                tables.forEach((key, builder) -> {
                    if (!generated.add(key)) {
                        throw new IllegalStateException("Duplicate loottable '" + key.location() + "' for '" + BuiltInRegistries.ENTITY_TYPE.getKey(entityType) + "'");
                    }
                    output.accept(key, builder);
                });
            }
        });
        if (!this.map.isEmpty()) {
            throw new IllegalStateException("Created loot tables for entities not supported by datapack: " + this.map.keySet());
        }
    }
}
