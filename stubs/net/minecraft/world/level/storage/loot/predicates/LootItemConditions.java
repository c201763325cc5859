// Stand-in for Minecraft: registers the kinds of loot conditions the stand-in has.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;

public final class LootItemConditions {
    public static final LootItemConditionType RANDOM_CHANCE = register("random_chance", LootItemRandomChanceCondition.CODEC);
    public static final LootItemConditionType RANDOM_CHANCE_WITH_ENCHANTED_BONUS = register("random_chance_with_enchanted_bonus", LootItemRandomChanceWithEnchantedBonusCondition.CODEC);
    public static final LootItemConditionType ENTITY_PROPERTIES = register("entity_properties", LootItemEntityPropertyCondition.CODEC);
    public static final LootItemConditionType KILLED_BY_PLAYER = register("killed_by_player", LootItemKilledByPlayerCondition.CODEC);
    public static final LootItemConditionType BLOCK_STATE_PROPERTY = register("block_state_property", LootItemBlockStatePropertyCondition.CODEC);
    public static final LootItemConditionType SURVIVES_EXPLOSION = register("survives_explosion", ExplosionCondition.CODEC);
    public static final LootItemConditionType TABLE_BONUS = register("table_bonus", BonusLevelTableCondition.CODEC);
    /**
     * This type is registered here beside Minecraft's own, while NeoForge registers its
     * loot_table_id condition type itself.
     */
    public static final LootItemConditionType LOOT_TABLE_ID = register(ResourceLocation.fromNamespaceAndPath("neoforge", "loot_table_id"), LootTableIdCondition.CODEC);

    private LootItemConditions() {
    }

    public static Registry<LootItemConditionType> bootstrap(Registry<LootItemConditionType> registry) {
        return registry;
    }

    private static LootItemConditionType register(String name, MapCodec<? extends LootItemCondition> codec) {
        return register(ResourceLocation.withDefaultNamespace(name), codec);
    }

    private static LootItemConditionType register(ResourceLocation id, MapCodec<? extends LootItemCondition> codec) {
        return Registry.register(BuiltInRegistries.LOOT_CONDITION_TYPE, id, new LootItemConditionType(codec));
    }
}
