/*
 * Adds one stack of a configured item to the generated loot by chance, and both the chance and the
 * stack size grow with the Looting level on the killer's main-hand item. CODEC reads the item, the
 * chance range and the count range next to the inherited conditions. doApply tests the conditions
 * and reads the Looting level. It then rolls the chance and, on success, rolls a count and appends
 * the stack to the list it was given.
 */
package com.norrofen.yakurum.utils.lootable;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class AddItemModifier extends LootModifier {

    /**
     * The field names are the keys in the modifier's data, and apply passes the decoded values in
     * the constructor's parameter order, so both orders must stay in step.
     */
    public static final MapCodec<AddItemModifier> CODEC = RecordCodecBuilder.mapCodec(inst -> codecStart(inst)
            .and(BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").forGetter(mod -> mod.item))
            .and(Codec.FLOAT.fieldOf("min_chance").forGetter(mod -> mod.minChance))
            .and(Codec.FLOAT.fieldOf("max_chance").forGetter(mod -> mod.maxChance))
            .and(Codec.INT.fieldOf("min_count").forGetter(mod -> mod.minCount))
            .and(Codec.INT.fieldOf("max_count").forGetter(mod -> mod.maxCount))
            .apply(inst, AddItemModifier::new));

    private final Item item;
    private final float minChance;
    private final float maxChance;
    private final int minCount;
    private final int maxCount;

    public AddItemModifier(LootItemCondition[] conditionsIn, Item item, float minChance, float maxChance, int minCount, int maxCount) {
        super(conditionsIn);

        this.item = item;
        this.minChance = minChance;
        this.maxChance = maxChance;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(@NotNull ObjectArrayList<ItemStack> generatedLoot, @NotNull LootContext context) {
        // A failing condition returns the loot untouched before any random value is drawn.
        for (LootItemCondition condition : this.conditions) {
            if (!condition.test(context)) {
                return generatedLoot;
            }
        }

        RandomSource random = context.getRandom();

        // lookupOrThrow throws if the enchantment registry is absent, while a registry lacking
        // Looting just leaves lootingLevel at 0.
        HolderLookup.RegistryLookup<Enchantment> lookup = context.getLevel()
                .registryAccess()
                .lookupOrThrow(Registries.ENCHANTMENT);

        Optional<Holder.Reference<Enchantment>> lootingHolder = lookup.get(Enchantments.LOOTING);
        int lootingLevel = 0;

        // Looting only counts when the damage source's entity is a LivingEntity; otherwise the
        // level stays 0 and no bonus draws are made.
        if (context.hasParameter(LootContextParams.DAMAGE_SOURCE)) {
            DamageSource damageSource = context.getParameter(LootContextParams.DAMAGE_SOURCE);

            if (damageSource.getEntity() instanceof LivingEntity attacker && lootingHolder.isPresent()) {
                Holder<Enchantment> enchantment = lootingHolder.get();
                lootingLevel = EnchantmentHelper.getItemEnchantmentLevel(enchantment, attacker.getMainHandItem());
            }
        }

        // Base chance
        float baseChance = this.minChance + random.nextFloat() * (this.maxChance - this.minChance);

        // Looting bonus - each level adds a random amount (nextFloat) to the chance
        float lootingBonus = 0.0f;
        for (int i = 0; i < lootingLevel; i++) {
            lootingBonus += random.nextFloat(); // Cumulative bonus
        }

        // With min_chance 0.1, max_chance 0.3 and a first draw of 0.5 the base is 0.2; Looting II
        // adding draws of 0.4 and 0.1 gives 0.7, and since the total can pass 1 the drop can
        // become certain.
        float chance = baseChance + lootingBonus;

        if (random.nextFloat() < chance) {
            // nextInt(span + 1) yields 0 to the span inclusive, so min_count 1 and max_count 3
            // give 1 to 3; the bound must be positive, so max_count must not be below min_count.
            int baseCount = this.minCount + random.nextInt(this.maxCount - this.minCount + 1);
            // Looting bonus - each level may add one extra item
            int extraCount = 0;
            for (int i = 0; i < lootingLevel; i++) {
                extraCount += random.nextInt(2);
            }

            int count = baseCount + extraCount;

            // A total of zero or less, possible when min_count is 0 or negative, adds no stack.
            if (count > 0) {
                generatedLoot.add(new ItemStack(this.item, count));
            }
        }

        return generatedLoot;
    }


    @Override
    public @NotNull MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
