// Stand-in for Minecraft: a loot function that adds to a stack for each level of an enchantment on the attacker's weapon.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.NumberProviders;

public class EnchantedCountIncreaseFunction extends LootItemConditionalFunction {
    public static final MapCodec<EnchantedCountIncreaseFunction> CODEC = new MapCodec<>() {
        @Override
        public void encode(EnchantedCountIncreaseFunction value, JsonObject into) {
            encodeConditions(value, into);
            into.addProperty("enchantment", value.enchantment.unwrapKey().orElseThrow().location().toString());
            into.add("count", NumberProviders.CODEC.encode(value.value));
        }

        @Override
        public EnchantedCountIncreaseFunction decode(JsonObject from) {
            ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(from.get("enchantment").getAsString()));
            return new EnchantedCountIncreaseFunction(decodeConditions(from), RegistryOps.<Enchantment>getter(Registries.ENCHANTMENT).getOrThrow(key),
                    NumberProviders.CODEC.decode(from.get("count")));
        }
    };

    private final Holder<Enchantment> enchantment;
    private final NumberProvider value;

    EnchantedCountIncreaseFunction(List<LootItemCondition> predicates, Holder<Enchantment> enchantment, NumberProvider value) {
        super(predicates);
        this.enchantment = enchantment;
        this.value = value;
    }

    public static Builder lootingMultiplier(HolderLookup.Provider registries, NumberProvider count) {
        return new Builder(registries.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.LOOTING), count);
    }

    @Override
    protected ItemStack run(ItemStack stack, LootContext context) {
        if (!(context.getOptionalParameter(LootContextParams.ATTACKING_ENTITY) instanceof LivingEntity attacker)) {
            return stack;
        }
        // Only the main-hand item is checked here, while Minecraft reads the enchantment level
        // from the attacker's equipment slots that the enchantment applies to.
        int level = EnchantmentHelper.getItemEnchantmentLevel(this.enchantment, attacker.getMainHandItem());
        if (level == 0) {
            return stack;
        }
        // There is no limit field here, so the stack can grow without a cap, unlike Minecraft,
        // which clamps the count when a limit is set.
        stack.grow(Math.round(level * this.value.getFloat(context)));
        return stack;
    }

    @Override
    public LootItemFunctionType getType() {
        return LootItemFunctions.ENCHANTED_COUNT_INCREASE;
    }

    public static class Builder extends LootItemConditionalFunction.Builder<Builder> {
        private final Holder<Enchantment> enchantment;
        private final NumberProvider count;

        public Builder(Holder<Enchantment> enchantment, NumberProvider count) {
            this.enchantment = enchantment;
            this.count = count;
        }

        @Override
        protected Builder getThis() {
            return this;
        }

        @Override
        public LootItemFunction build() {
            return new EnchantedCountIncreaseFunction(this.getConditions(), this.enchantment, this.count);
        }
    }
}
