// Stand-in for Minecraft: an enchantment, an entry of the enchantment data registry: which items take it, and its effects; written as its data file has it.
package net.minecraft.world.item.enchantment;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.effects.EnchantmentAttributeEffect;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;


public record Enchantment(Component description, EnchantmentDefinition definition, HolderSet<Enchantment> exclusiveSet, Map<DataComponentType<?>, List<?>> effects) {
    private static final Codec<HolderSet<Item>> ITEMS_CODEC = RegistryCodecs.homogeneousList(Registries.ITEM);
    private static final Codec<HolderSet<Enchantment>> ENCHANTMENTS_CODEC = RegistryCodecs.homogeneousList(Registries.ENCHANTMENT);

    /** An enchantment as its data file has it: the description, the definition's fields, the exclusive set and the effects. */
    public static final Codec<Enchantment> DIRECT_CODEC = new MapCodec<Enchantment>() {
        @Override
        public void encode(Enchantment value, JsonObject into) {
            EnchantmentDefinition definition = value.definition;
            into.add("description", ComponentSerialization.CODEC.encode(value.description));
            into.add("supported_items", ITEMS_CODEC.encode(definition.supportedItems()));
            definition.primaryItems().ifPresent(items -> into.add("primary_items", ITEMS_CODEC.encode(items)));
            into.addProperty("weight", definition.weight());
            into.addProperty("max_level", definition.maxLevel());
            into.add("min_cost", Cost.CODEC.encode(definition.minCost()));
            into.add("max_cost", Cost.CODEC.encode(definition.maxCost()));
            into.addProperty("anvil_cost", definition.anvilCost());
            into.add("slots", EquipmentSlotGroup.CODEC.listOf().encode(definition.slots()));
            if (value.exclusiveSet.size() > 0 || value.exclusiveSet.unwrapKey().isPresent()) {
                into.add("exclusive_set", ENCHANTMENTS_CODEC.encode(value.exclusiveSet));
            }
            if (!value.effects.isEmpty()) {
                into.add("effects", EnchantmentEffectComponents.CODEC.encode(value.effects));
            }
        }

        @Override
        public Enchantment decode(JsonObject from) {
            // Numbers are taken as given, while Minecraft's codec limits weight to 1–1024,
            // max_level to 1–255 and anvil_cost to zero or more.
            EnchantmentDefinition definition = new EnchantmentDefinition(ITEMS_CODEC.decode(from.get("supported_items")),
                    from.has("primary_items") ? Optional.of(ITEMS_CODEC.decode(from.get("primary_items"))) : Optional.empty(),
                    from.get("weight").getAsInt(), from.get("max_level").getAsInt(), Cost.CODEC.decode(from.get("min_cost")), Cost.CODEC.decode(from.get("max_cost")),
                    from.get("anvil_cost").getAsInt(), EquipmentSlotGroup.CODEC.listOf().decode(from.get("slots")));
            return new Enchantment(ComponentSerialization.CODEC.decode(from.get("description")), definition,
                    from.has("exclusive_set") ? ENCHANTMENTS_CODEC.decode(from.get("exclusive_set")) : HolderSet.direct(),
                    from.has("effects") ? EnchantmentEffectComponents.CODEC.decode(from.get("effects")) : Map.of());
        }
    }.codec();

    public static EnchantmentDefinition definition(HolderSet<Item> supportedItems, int weight, int maxLevel, Cost minCost, Cost maxCost, int anvilCost, EquipmentSlotGroup... slots) {
        return new EnchantmentDefinition(supportedItems, Optional.empty(), weight, maxLevel, minCost, maxCost, anvilCost, List.of(slots));
    }

    public static EnchantmentDefinition definition(HolderSet<Item> supportedItems, HolderSet<Item> primaryItems, int weight, int maxLevel, Cost minCost, Cost maxCost, int anvilCost, EquipmentSlotGroup... slots) {
        return new EnchantmentDefinition(supportedItems, Optional.of(primaryItems), weight, maxLevel, minCost, maxCost, anvilCost, List.of(slots));
    }

    public static Cost dynamicCost(int base, int perLevelAboveFirst) {
        return new Cost(base, perLevelAboveFirst);
    }

    public static Builder enchantment(EnchantmentDefinition definition) {
        return new Builder(definition);
    }

    /** Two enchantments go together on a stack unless they are one, or either lists the other in its exclusive set. */
    public static boolean areCompatible(Holder<Enchantment> first, Holder<Enchantment> second) {
        return !first.equals(second) && !first.value().exclusiveSet.contains(second) && !second.value().exclusiveSet.contains(first);
    }

    public int getMaxLevel() {
        return this.definition.maxLevel();
    }

    public boolean isSupportedItem(ItemStack stack) {
        return this.definition.supportedItems().contains(stack.getItemHolder());
    }

    public boolean matchingSlot(EquipmentSlot slot) {
        return this.definition.slots().stream().anyMatch(group -> group.test(slot));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getEffects(DataComponentType<List<T>> type) {
        return (List<T>) this.effects.getOrDefault(type, List.of());
    }

    public void doPostAttack(ServerLevel level, int enchantmentLevel, EnchantedItemInUse item, EnchantmentTarget forTarget, Entity victim, DamageSource source) {
        for (TargetedConditionalEffect<EnchantmentEntityEffect> effect : this.getEffects(EnchantmentEffectComponents.POST_ATTACK)) {
            // Only the enchanted target is compared; Minecraft also tests each effect's
            // requirements condition before applying it.
            if (effect.enchanted() == forTarget) {
                Entity affected = switch (effect.affected()) {
                    case ATTACKER -> source.getEntity();
                    case DAMAGING_ENTITY -> source.getDirectEntity();
                    case VICTIM -> victim;
                };
                if (affected != null) {
                    effect.effect().apply(level, enchantmentLevel, item, affected, affected.position());
                }
            }
        }
    }

    public void tick(ServerLevel level, int enchantmentLevel, EnchantedItemInUse item, Entity entity) {
        for (ConditionalEffect<EnchantmentEntityEffect> effect : this.getEffects(EnchantmentEffectComponents.TICK)) {
            // Each tick effect runs unconditionally here, whereas Minecraft first checks the
            // effect's requirements.
            effect.effect().apply(level, enchantmentLevel, item, entity, entity.position());
        }
    }

    public record Cost(int base, int perLevelAboveFirst) {
        public static final Codec<Cost> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.INT.fieldOf("base").forGetter(Cost::base),
                Codec.INT.fieldOf("per_level_above_first").forGetter(Cost::perLevelAboveFirst)
        ).apply(instance, Cost::new));
    }

    public record EnchantmentDefinition(HolderSet<Item> supportedItems, Optional<HolderSet<Item>> primaryItems, int weight, int maxLevel, Cost minCost, Cost maxCost, int anvilCost, List<EquipmentSlotGroup> slots) {
    }

    public static class Builder {
        private final EnchantmentDefinition definition;
        private HolderSet<Enchantment> exclusiveSet = HolderSet.direct();
        private final Map<DataComponentType<?>, List<?>> effects = new IdentityHashMap<>();

        public Builder(EnchantmentDefinition definition) {
            this.definition = definition;
        }

        public Builder exclusiveWith(HolderSet<Enchantment> exclusiveSet) {
            this.exclusiveSet = exclusiveSet;
            return this;
        }

        public <E> Builder withEffect(DataComponentType<List<TargetedConditionalEffect<E>>> type, EnchantmentTarget enchanted, EnchantmentTarget affected, E effect) {
            this.add(type, new TargetedConditionalEffect<>(enchanted, affected, effect));
            return this;
        }

        public <E> Builder withEffect(DataComponentType<List<ConditionalEffect<E>>> type, E effect) {
            this.add(type, new ConditionalEffect<>(effect));
            return this;
        }

        public Builder withEffect(DataComponentType<List<EnchantmentAttributeEffect>> type, EnchantmentAttributeEffect effect) {
            this.add(type, effect);
            return this;
        }

        @SuppressWarnings("unchecked")
        private <E> void add(DataComponentType<List<E>> type, E effect) {
            ((List<E>) this.effects.computeIfAbsent(type, key -> new ArrayList<E>())).add(effect);
        }

        public Enchantment build(ResourceLocation id) {
            Map<DataComponentType<?>, List<?>> built = new IdentityHashMap<>();
            this.effects.forEach((type, list) -> built.put(type, List.copyOf(list)));
            // A slash in the path stays as is here, whereas Minecraft's description key turns it
            // into a dot.
            return new Enchantment(Component.translatable("enchantment." + id.getNamespace() + "." + id.getPath()), this.definition, this.exclusiveSet, built);
        }
    }
}
