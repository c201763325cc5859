/*
 * Adds up to max_items single-item stacks from a configured item list, giving each candidate a 25
 * percent chance in shuffled order so that an item's place in the list does not favour it. CODEC
 * reads the list and the cap beside the inherited conditions. doApply rolls and appends to the
 * list it receives.
 */
package com.norrofen.yakurum.utils.lootable;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class LimitedGroupLootModifier extends LootModifier {
    public static final MapCodec<LimitedGroupLootModifier> CODEC = RecordCodecBuilder.mapCodec(inst -> codecStart(inst)
            .and(BuiltInRegistries.ITEM.byNameCodec().listOf()
                    .fieldOf("items").forGetter(m -> m.items))
            .and(Codec.INT.fieldOf("max_items").forGetter(m -> m.maxItems))
            .apply(inst, LimitedGroupLootModifier::new));

    private final List<Item> items;
    private final int maxItems;

    public LimitedGroupLootModifier(LootItemCondition[] conditions, List<Item> items, int maxItems) {
        super(conditions);
        this.items = items;
        this.maxItems = maxItems;
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(@NotNull ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        RandomSource random = context.getRandom();
        // shuffle with a Java Random seeded from the loot context's random source
        List<Item> shuffled = new ArrayList<>(items);
        Collections.shuffle(shuffled, new Random(random.nextLong()));

        int added = 0;
        for (Item item : shuffled) {
            // The cap is checked before each roll, so no draws follow once it is reached; a cap of
            // 0 or less adds nothing, and an item listed twice can be added twice.
            if (added >= maxItems) break;
            if (random.nextFloat() < 0.25f) {
                generatedLoot.add(new ItemStack(item));
                added++;
            }
        }
        return generatedLoot;
    }

    public @NotNull MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
