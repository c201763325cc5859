// Stand-in for Minecraft: a loot condition on the block and the property values of the broken block state.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public record LootItemBlockStatePropertyCondition(Block block, Map<String, String> properties) implements LootItemCondition {
    public static final MapCodec<LootItemBlockStatePropertyCondition> CODEC = new MapCodec<>() {
        @Override
        public void encode(LootItemBlockStatePropertyCondition value, JsonObject into) {
            into.add("block", BuiltInRegistries.BLOCK.byNameCodec().encode(value.block));
            JsonObject properties = new JsonObject();
            value.properties.forEach(properties::addProperty);
            into.add("properties", properties);
        }

        @Override
        public LootItemBlockStatePropertyCondition decode(JsonObject from) {
            Map<String, String> properties = new LinkedHashMap<>();
            from.getAsJsonObject("properties").entrySet().forEach(entry -> properties.put(entry.getKey(), entry.getValue().getAsString()));
            // Decoding here accepts any property name, while Minecraft's codec rejects a condition
            // that names a property the block does not have.
            return new LootItemBlockStatePropertyCondition(BuiltInRegistries.BLOCK.byNameCodec().decode(from.get("block")), properties);
        }
    };

    public static Builder hasBlockStateProperties(Block block) {
        return new Builder(block);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean test(LootContext context) {
        BlockState state = context.getOptionalParameter(LootContextParams.BLOCK_STATE);
        if (state == null || !state.is(this.block)) {
            return false;
        }
        int matched = 0;
        for (Map.Entry<Property<?>, Comparable<?>> value : state.getValues().entrySet()) {
            // Only an exact value string matches here, while Minecraft's property matchers also
            // accept a min and max range.
            String expected = this.properties.get(value.getKey().getName());
            if (expected != null) {
                if (!expected.equals(((Property) value.getKey()).getName((Comparable) value.getValue()))) {
                    return false;
                }
                matched++;
            }
        }
        return matched == this.properties.size();
    }

    @Override
    public LootItemConditionType getType() {
        return LootItemConditions.BLOCK_STATE_PROPERTY;
    }

    public static class Builder implements LootItemCondition.Builder {
        private final Block block;
        private final Map<String, String> properties = new LinkedHashMap<>();

        public Builder(Block block) {
            this.block = block;
        }

        public <T extends Comparable<T>> Builder hasProperty(Property<T> property, T value) {
            this.properties.put(property.getName(), property.getName(value));
            return this;
        }

        @Override
        public LootItemCondition build() {
            return new LootItemBlockStatePropertyCondition(this.block, Map.copyOf(this.properties));
        }
    }
}
