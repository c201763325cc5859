// Stand-in for Minecraft: a loot function that multiplies an ore's drop by a roll that grows with an enchantment on the tool.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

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
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class ApplyBonusCount extends LootItemConditionalFunction {
    public static final MapCodec<ApplyBonusCount> CODEC = new MapCodec<>() {
        @Override
        public void encode(ApplyBonusCount value, JsonObject into) {
            encodeConditions(value, into);
            into.addProperty("enchantment", value.enchantment.unwrapKey().orElseThrow().location().toString());
            into.addProperty("formula", "minecraft:ore_drops");
        }

        @Override
        public ApplyBonusCount decode(JsonObject from) {
            // The formula field is not read, so every decoded function uses the ore-drops roll;
            // Minecraft also accepts the binomial_with_bonus_count and uniform_bonus_count
            // formulas.
            ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(from.get("enchantment").getAsString()));
            return new ApplyBonusCount(decodeConditions(from), RegistryOps.<Enchantment>getter(Registries.ENCHANTMENT).getOrThrow(key));
        }
    };

    private final Holder<Enchantment> enchantment;

    ApplyBonusCount(List<LootItemCondition> predicates, Holder<Enchantment> enchantment) {
        super(predicates);
        this.enchantment = enchantment;
    }

    public static LootItemConditionalFunction.Builder<?> addOreBonusCount(Holder<Enchantment> enchantment) {
        return simpleBuilder(conditions -> new ApplyBonusCount(conditions, enchantment));
    }

    @Override
    protected ItemStack run(ItemStack stack, LootContext context) {
        ItemStack tool = context.getOptionalParameter(LootContextParams.TOOL);
        int level = tool == null ? 0 : EnchantmentHelper.getItemEnchantmentLevel(this.enchantment, tool);
        if (level > 0) {
            int bonus = Math.max(context.getRandom().nextInt(level + 2) - 1, 0);
            stack.setCount(stack.getCount() * (bonus + 1));
        }
        return stack;
    }

    @Override
    public LootItemFunctionType getType() {
        return LootItemFunctions.APPLY_BONUS;
    }
}
