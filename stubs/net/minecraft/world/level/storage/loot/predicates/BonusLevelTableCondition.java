// Stand-in for Minecraft: a loot condition whose chance is read from a table by an enchantment's level on the tool.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public record BonusLevelTableCondition(Holder<Enchantment> enchantment, List<Float> values) implements LootItemCondition {
    public static final MapCodec<BonusLevelTableCondition> CODEC = new MapCodec<>() {
        @Override
        public void encode(BonusLevelTableCondition value, JsonObject into) {
            into.addProperty("enchantment", value.enchantment.unwrapKey().orElseThrow().location().toString());
            JsonArray chances = new JsonArray();
            value.values.forEach(chances::add);
            into.add("chances", chances);
        }

        @Override
        public BonusLevelTableCondition decode(JsonObject from) {
            ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(from.get("enchantment").getAsString()));
            List<Float> chances = new ArrayList<>();
            // An empty chances array decodes here, while Minecraft's codec requires a non-empty
            // list.
            from.getAsJsonArray("chances").forEach(chance -> chances.add(chance.getAsFloat()));
            return new BonusLevelTableCondition(RegistryOps.<Enchantment>getter(Registries.ENCHANTMENT).getOrThrow(key), chances);
        }
    };

    public static LootItemCondition.Builder bonusLevelFlatChance(Holder<Enchantment> enchantment, float... chances) {
        List<Float> values = new ArrayList<>();
        for (float chance : chances) {
            values.add(chance);
        }
        return () -> new BonusLevelTableCondition(enchantment, List.copyOf(values));
    }

    @Override
    public boolean test(LootContext context) {
        ItemStack tool = context.getOptionalParameter(LootContextParams.TOOL);
        int level = tool == null ? 0 : EnchantmentHelper.getItemEnchantmentLevel(this.enchantment, tool);
        return context.getRandom().nextFloat() < this.values.get(Math.min(level, this.values.size() - 1));
    }

    @Override
    public LootItemConditionType getType() {
        return LootItemConditions.TABLE_BONUS;
    }
}
