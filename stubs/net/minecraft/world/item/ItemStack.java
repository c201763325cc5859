// Stand-in for Minecraft: a count of one item, with its data components.
package net.minecraft.world.item;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);

    public static final Codec<ItemStack> CODEC = Codec.of(stack -> {
        JsonObject json = new JsonObject();
        json.add("id", BuiltInRegistries.ITEM.byNameCodec().encode(stack.getItem()));
        if (stack.count != 1) {
            json.addProperty("count", stack.count);
        }
        return json;
    }, json -> {
        JsonObject object = json.getAsJsonObject();
        Item item = BuiltInRegistries.ITEM.byNameCodec().decode(object.get("id"));
        return new ItemStack(item, object.has("count") ? object.get("count").getAsInt() : 1);
    });

    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = StreamCodec.of(
            (buffer, stack) -> ByteBufCodecs.STRING_UTF8.encode(buffer, stack.isEmpty() ? "" : CODEC.encode(stack).toString()),
            buffer -> {
                String json = ByteBufCodecs.STRING_UTF8.decode(buffer);
                return json.isEmpty() ? EMPTY : CODEC.decode(JsonParser.parseString(json));
            });

    private final @Nullable Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new IdentityHashMap<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() {
        return this.item == null || this.count <= 0;
    }

    public Item getItem() {
        return this.item;
    }

    public int getCount() {
        return this.isEmpty() ? 0 : this.count;
    }

    public void shrink(int amount) {
        this.count -= amount;
    }

    @SuppressWarnings("unchecked")
    public <T> @Nullable T get(DataComponentType<? extends T> type) {
        return (T) this.components.get(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T value = this.get(type);
        return value == null ? defaultValue : value;
    }

    @SuppressWarnings("unchecked")
    public <T> @Nullable T set(DataComponentType<T> type, @Nullable T value) {
        return (T) (value == null ? this.components.remove(type) : this.components.put(type, value));
    }

    public ItemStack copy() {
        if (this.isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = new ItemStack(this.item, this.count);
        copy.components.putAll(this.components);
        return copy;
    }

    @Override
    public String toString() {
        if (this.isEmpty()) {
            return "0 minecraft:air";
        }
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this.item);
        return this.count + " " + id;
    }
}
