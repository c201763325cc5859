// Stand-in for Minecraft: a count of one item, with its data components.
package net.minecraft.world.item;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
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
    private final Map<DataComponentType<?>, Optional<Object>> patch = new IdentityHashMap<>();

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

    public boolean is(Item item) {
        return this.getItem() == item;
    }

    @SuppressWarnings("unchecked")
    public <T> @Nullable T get(DataComponentType<? extends T> type) {
        Optional<Object> patched = this.patch.get(type);
        if (patched != null) {
            return (T) patched.orElse(null);
        }
        return this.item == null ? null : this.item.components().get(type);
    }

    public boolean has(DataComponentType<?> type) {
        return this.get(type) != null;
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T value = this.get(type);
        return value == null ? defaultValue : value;
    }

    public <T> @Nullable T set(DataComponentType<T> type, @Nullable T value) {
        T previous = this.get(type);
        this.patch.put(type, Optional.ofNullable(value));
        return previous;
    }

    public Rarity getRarity() {
        return this.getOrDefault(DataComponents.RARITY, Rarity.COMMON);
    }

    public int getMaxDamage() {
        return this.getOrDefault(DataComponents.MAX_DAMAGE, 0);
    }

    public boolean isDamageableItem() {
        return this.has(DataComponents.MAX_DAMAGE) && this.has(DataComponents.DAMAGE);
    }

    public boolean isDamaged() {
        return this.isDamageableItem() && this.getDamageValue() > 0;
    }

    public int getDamageValue() {
        return Mth.clamp(this.getOrDefault(DataComponents.DAMAGE, 0), 0, this.getMaxDamage());
    }

    public void setDamageValue(int damage) {
        this.set(DataComponents.DAMAGE, Mth.clamp(damage, 0, this.getMaxDamage()));
    }

    /** Wears the stack; players with infinite materials wear nothing, and a stack worn out breaks. */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (!this.isDamageableItem() || entity instanceof Player player && player.getAbilities().instabuild) {
            return;
        }
        int damage = this.getDamageValue() + this.getItem().damageItem(this, amount, entity, item -> entity.onEquippedItemBroken(item, slot));
        if (damage >= this.getMaxDamage()) {
            Item item = this.getItem();
            this.shrink(1);
            entity.onEquippedItemBroken(item, slot);
        } else {
            this.setDamageValue(damage);
        }
    }

    public ItemStack copy() {
        if (this.isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = new ItemStack(this.item, this.count);
        copy.patch.putAll(this.patch);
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
