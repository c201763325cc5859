// Stand-in for Minecraft and NeoForge: accepts the stacks of some items, or those a custom ingredient accepts.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.crafting.ICustomIngredient;
import net.neoforged.neoforge.common.crafting.IngredientType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.jetbrains.annotations.Nullable;

public final class Ingredient implements Predicate<ItemStack> {
    private static final String TYPE_KEY = "neoforge:ingredient_type";

    @SuppressWarnings("unchecked")
    public static final Codec<Ingredient> CODEC = Codec.of(ingredient -> {
        if (ingredient.custom != null) {
            JsonObject json = new JsonObject();
            IngredientType<ICustomIngredient> type = (IngredientType<ICustomIngredient>) ingredient.custom.getType();
            json.add(TYPE_KEY, ResourceLocation.CODEC.encode(NeoForgeRegistries.INGREDIENT_TYPES.getKey(type)));
            type.codec().encode(ingredient.custom, json);
            return json;
        }
        JsonArray ids = new JsonArray();
        ingredient.items.forEach(item -> ids.add(item.getRegisteredName()));
        return ids.size() == 1 ? ids.get(0) : ids;
    }, json -> {
        if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            IngredientType<?> type = NeoForgeRegistries.INGREDIENT_TYPES.byNameCodec().decode(object.get(TYPE_KEY));
            return new Ingredient((ICustomIngredient) ((MapCodec<?>) type.codec()).decode(object));
        }
        // Reads only item ids, unlike Minecraft, which also takes a tag written with a leading
        // '#'.
        List<JsonElement> ids = json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json);
        return new Ingredient(ids.stream().map(id -> BuiltInRegistries.ITEM.wrapAsHolder(BuiltInRegistries.ITEM.byNameCodec().decode(id))).toList());
    });

    /**
     * Sends the JSON text as one UTF-8 string, unlike Minecraft, which writes the item holder set
     * directly.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of(
            (buffer, ingredient) -> ByteBufCodecs.STRING_UTF8.encode(buffer, CODEC.encode(ingredient).toString()),
            buffer -> CODEC.decode(JsonParser.parseString(ByteBufCodecs.STRING_UTF8.decode(buffer))));

    private final List<Holder<Item>> items;
    private final @Nullable ICustomIngredient custom;

    private Ingredient(List<Holder<Item>> items) {
        this.items = items;
        this.custom = null;
    }

    public Ingredient(ICustomIngredient custom) {
        this.items = List.of();
        this.custom = custom;
    }

    /**
     * Accepts no items at all, unlike Minecraft, which rejects an empty ingredient.
     */
    public static Ingredient of(ItemLike... items) {
        return new Ingredient(Stream.of(items).map(item -> BuiltInRegistries.ITEM.wrapAsHolder(item.asItem())).toList());
    }

    /** The items the ingredient accepts. */
    public Stream<Holder<Item>> items() {
        return this.custom != null ? this.custom.items() : this.items.stream();
    }

    @Override
    public boolean test(ItemStack stack) {
        if (this.custom != null) {
            return this.custom.test(stack);
        }
        return !stack.isEmpty() && this.items.stream().anyMatch(item -> item.value() == stack.getItem());
    }
}
