// Stand-in for Minecraft: a loot condition whose chance grows with an enchantment of the attacker's weapon.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public record LootItemRandomChanceWithEnchantedBonusCondition(float unenchantedChance, float perLevel, Holder<Enchantment> enchantment) implements LootItemCondition {
    public static final MapCodec<LootItemRandomChanceWithEnchantedBonusCondition> CODEC = new MapCodec<>() {
        @Override
        public void encode(LootItemRandomChanceWithEnchantedBonusCondition value, JsonObject into) {
            into.addProperty("unenchanted_chance", value.unenchantedChance);
            JsonObject enchanted = new JsonObject();
            enchanted.addProperty("type", "minecraft:linear");
            enchanted.addProperty("base", value.unenchantedChance + value.perLevel);
            enchanted.addProperty("per_level_above_first", value.perLevel);
            into.add("enchanted_chance", enchanted);
            into.addProperty("enchantment", value.enchantment.unwrapKey().orElseThrow().location().toString());
        }

        @Override
        public LootItemRandomChanceWithEnchantedBonusCondition decode(JsonObject from) {
            ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(from.get("enchantment").getAsString()));
            // Decoding reads only unenchanted_chance and per_level_above_first and ignores type
            // and base, while Minecraft keeps the whole level-based value, so a file whose base is
            // not unenchanted_chance plus per_level_above_first gives other chances here.
            return new LootItemRandomChanceWithEnchantedBonusCondition(from.get("unenchanted_chance").getAsFloat(),
                    from.getAsJsonObject("enchanted_chance").get("per_level_above_first").getAsFloat(), RegistryOps.<Enchantment>getter(Registries.ENCHANTMENT).getOrThrow(key));
        }
    };

    public static LootItemCondition.Builder randomChanceAndLootingBoost(HolderLookup.Provider registries, float chance, float perLevel) {
        Holder<Enchantment> looting = registries.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.LOOTING);
        return () -> new LootItemRandomChanceWithEnchantedBonusCondition(chance, perLevel, looting);
    }

    @Override
    public boolean test(LootContext context) {
        // Only the attacker's main-hand item is read here, while Minecraft takes the highest level
        // among the items in the slots the enchantment lists.
        int level = context.getOptionalParameter(LootContextParams.ATTACKING_ENTITY) instanceof LivingEntity attacker
                ? EnchantmentHelper.getItemEnchantmentLevel(this.enchantment, attacker.getMainHandItem())
                : 0;
        float chance = level > 0 ? this.unenchantedChance + this.perLevel * level : this.unenchantedChance;
        return context.getRandom().nextFloat() < chance;
    }

    @Override
    public LootItemConditionType getType() {
        return LootItemConditions.RANDOM_CHANCE_WITH_ENCHANTED_BONUS;
    }
}
