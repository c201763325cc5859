// Stand-in for Minecraft: a loot condition on an entity of the loot context.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public record LootItemEntityPropertyCondition(Optional<EntityPredicate> predicate, LootContext.EntityTarget entityTarget) implements LootItemCondition {
    public static final MapCodec<LootItemEntityPropertyCondition> CODEC = new MapCodec<>() {
        @Override
        public void encode(LootItemEntityPropertyCondition value, JsonObject into) {
            value.predicate.ifPresent(predicate -> into.add("predicate", EntityPredicate.CODEC.encode(predicate)));
            into.addProperty("entity", value.entityTarget.getSerializedName());
        }

        @Override
        public LootItemEntityPropertyCondition decode(JsonObject from) {
            return new LootItemEntityPropertyCondition(
                    from.has("predicate") ? Optional.of(EntityPredicate.CODEC.decode(from.get("predicate"))) : Optional.empty(),
                    LootContext.EntityTarget.getByName(from.get("entity").getAsString()));
        }
    };

    public static LootItemCondition.Builder hasProperties(LootContext.EntityTarget target, EntityPredicate.Builder predicate) {
        return () -> new LootItemEntityPropertyCondition(Optional.of(predicate.build()), target);
    }

    @Override
    public boolean test(LootContext context) {
        Entity entity = context.getOptionalParameter(this.entityTarget.getParam());
        Vec3 origin = context.getOptionalParameter(LootContextParams.ORIGIN);
        return this.predicate.isEmpty() || this.predicate.get().matches(context.getLevel(), origin, entity);
    }

    @Override
    public LootItemConditionType getType() {
        return LootItemConditions.ENTITY_PROPERTIES;
    }
}
