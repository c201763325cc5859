// Stand-in for Minecraft: a count of one item, with its data components.
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import org.jetbrains.annotations.Nullable;

/**
 * A stack holds its item, a count and a map of component overrides, where an empty Optional marks
 * a removed default; unlike Minecraft, several checks and enchantment effects below are left out.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);

    public static final Codec<ItemStack> CODEC = Codec.of(ItemStack::encode, ItemStack::decode);

    /** Like CODEC, and an empty stack is an object without an id. */
    public static final Codec<ItemStack> OPTIONAL_CODEC = Codec.of(stack -> stack.isEmpty() ? new JsonObject() : encode(stack),
            json -> json.getAsJsonObject().has("id") ? decode(json) : EMPTY);

    /**
     * The stack is sent as a JSON string, empty for an empty stack, where Minecraft writes a
     * binary count, item and component patch.
     */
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

    @SuppressWarnings("unchecked")
    private static JsonElement encode(ItemStack stack) {
        JsonObject json = new JsonObject();
        json.add("id", BuiltInRegistries.ITEM.byNameCodec().encode(stack.getItem()));
        if (stack.count != 1) {
            json.addProperty("count", stack.count);
        }
        JsonObject components = new JsonObject();
        stack.patch.forEach((type, value) -> {
            ResourceLocation id = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type);
            // Removed components are dropped here, so the item's defaults come back after
            // decoding, while Minecraft writes them as keys with a leading ! and keeps the
            // removal.
            if (id != null && type.codec() != null && value.isPresent()) {
                components.add(id.toString(), ((Codec<Object>) type.codec()).encode(value.get()));
            }
        });
        if (components.size() > 0) {
            json.add("components", components);
        }
        return json;
    }

    private static ItemStack decode(JsonElement json) {
        JsonObject object = json.getAsJsonObject();
        Item item = BuiltInRegistries.ITEM.byNameCodec().decode(object.get("id"));
        // Any count is accepted and unknown component ids are skipped, whereas Minecraft's codec
        // fails on a count outside 1 to 99 or on an unknown component.
        ItemStack stack = new ItemStack(item, object.has("count") ? object.get("count").getAsInt() : 1);
        if (object.has("components")) {
            object.getAsJsonObject("components").entrySet().forEach(entry -> {
                DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(ResourceLocation.parse(entry.getKey()));
                if (type != null && type.codec() != null) {
                    stack.patch.put(type, Optional.of(type.codec().decode(entry.getValue())));
                }
            });
        }
        return stack;
    }

    public static boolean isSameItem(ItemStack first, ItemStack second) {
        return first.getItem() == second.getItem();
    }

    public static boolean isSameItemSameComponents(ItemStack first, ItemStack second) {
        return isSameItem(first, second) && (first.isEmpty() && second.isEmpty() || first.getComponents().equals(second.getComponents()));
    }

    public boolean isEmpty() {
        return this.item == null || this.item == Items.AIR || this.count <= 0;
    }

    public Item getItem() {
        return this.isEmpty() ? Items.AIR : this.item;
    }

    public Holder<Item> getItemHolder() {
        return BuiltInRegistries.ITEM.wrapAsHolder(this.getItem());
    }

    public int getCount() {
        return this.isEmpty() ? 0 : this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void grow(int amount) {
        this.count += amount;
    }

    public void shrink(int amount) {
        this.count -= amount;
    }

    public void consume(int amount, @Nullable LivingEntity entity) {
        if (!(entity instanceof Player player && player.getAbilities().instabuild)) {
            this.shrink(amount);
        }
    }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, this.getCount());
        ItemStack part = this.copyWithCount(taken);
        this.shrink(taken);
        return part;
    }

    public int getMaxStackSize() {
        return this.getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
    }

    public boolean isStackable() {
        // Minecraft also lets damageable items stack while they have no damage; here every
        // damageable stack is unstackable.
        return this.getMaxStackSize() > 1 && !this.isDamageableItem();
    }

    public boolean is(Item item) {
        return this.getItem() == item;
    }

    public boolean is(TagKey<Item> tag) {
        return this.getItemHolder().is(tag);
    }

    public boolean is(Holder<Item> item) {
        return item.value() == this.getItem();
    }

    @SuppressWarnings("unchecked")
    public <T> @Nullable T get(DataComponentType<? extends T> type) {
        if (this.isEmpty()) {
            return null;
        }
        Optional<Object> patched = this.patch.get(type);
        if (patched != null) {
            return (T) patched.orElse(null);
        }
        return this.item.components().get(type);
    }

    public <T> @Nullable T get(Supplier<? extends DataComponentType<? extends T>> type) {
        return this.get(type.get());
    }

    public boolean has(DataComponentType<?> type) {
        return this.get(type) != null;
    }

    public boolean has(Supplier<? extends DataComponentType<?>> type) {
        return this.has(type.get());
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T value = this.get(type);
        return value == null ? defaultValue : value;
    }

    public <T> T getOrDefault(Supplier<? extends DataComponentType<? extends T>> type, T defaultValue) {
        return this.getOrDefault(type.get(), defaultValue);
    }

    public <T> @Nullable T set(DataComponentType<T> type, @Nullable T value) {
        T previous = this.get(type);
        this.patch.put(type, Optional.ofNullable(value));
        return previous;
    }

    public <T> @Nullable T set(Supplier<? extends DataComponentType<T>> type, @Nullable T value) {
        return this.set(type.get(), value);
    }

    public <T> @Nullable T remove(DataComponentType<? extends T> type) {
        T previous = this.get(type);
        this.patch.put(type, Optional.empty());
        return previous;
    }

    public <T> @Nullable T remove(Supplier<? extends DataComponentType<? extends T>> type) {
        return this.remove(type.get());
    }

    /** Every component the stack has: its item's defaults with the stack's own changes over them. */
    public DataComponentMap getComponents() {
        DataComponentMap.Builder builder = DataComponentMap.builder();
        if (!this.isEmpty()) {
            builder.addAll(this.item.components());
        }
        this.patch.forEach((type, value) -> setUnchecked(builder, type, value.orElse(null)));
        return builder.build();
    }

    public void applyComponents(DataComponentMap components) {
        components.forEach((type, value) -> this.patch.put(type, Optional.of(value)));
    }

    /** Only the stack's own changes over its item's defaults. */
    public DataComponentPatch getComponentsPatch() {
        return new DataComponentPatch(new IdentityHashMap<>(this.patch));
    }

    public void applyComponents(DataComponentPatch patch) {
        patch.forEach(this.patch::put);
    }

    @SuppressWarnings("unchecked")
    private static <T> void setUnchecked(DataComponentMap.Builder builder, DataComponentType<T> type, @Nullable Object value) {
        builder.set(type, (T) value);
    }

    public Component getHoverName() {
        Component customName = this.get(DataComponents.CUSTOM_NAME);
        return customName != null ? customName : this.getItem().getName(this);
    }

    public Rarity getRarity() {
        // Minecraft raises the rarity one step for enchanted stacks, common and uncommon to rare
        // and rare to epic; here the component alone decides.
        return this.getOrDefault(DataComponents.RARITY, Rarity.COMMON);
    }

    /** The tooltip: the name in the rarity's style, the item's own lines, then what the tooltip event makes of them. */
    public List<Component> getTooltipLines(Item.TooltipContext context, @Nullable Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(Component.empty().append(this.getHoverName()).withStyle(this.getRarity().getStyleModifier()));
        // The default tooltip display is used, ignoring the stack's own, and none of Minecraft's
        // component lines, such as enchantments, attributes or lore, are added.
        this.getItem().appendHoverText(this, context, TooltipDisplay.DEFAULT, lines::add, flag);
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
        return lines;
    }

    /** The stack's attribute modifiers, as the item attribute modifier event leaves them. */
    public ItemAttributeModifiers getAttributeModifiers() {
        ItemAttributeModifiers modifiers = this.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
        return NeoForge.EVENT_BUS.post(new ItemAttributeModifierEvent(this, modifiers)).build();
    }

    public ItemEnchantments getEnchantments() {
        return this.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
    }

    public ItemEnchantments getTagEnchantments() {
        return this.getEnchantments();
    }

    public boolean isEnchanted() {
        return !this.getEnchantments().enchantments().isEmpty();
    }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        EnchantmentHelper.updateEnchantments(this, enchantments -> enchantments.set(enchantment, Math.max(level, enchantments.getLevel(enchantment))));
    }

    public int getMaxDamage() {
        return this.getOrDefault(DataComponents.MAX_DAMAGE, 0);
    }

    public boolean isDamageableItem() {
        // Minecraft also requires the stack to lack the unbreakable component; here an unbreakable
        // stack still counts as damageable and wears.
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

    public boolean isBarVisible() {
        return this.getItem().isBarVisible(this);
    }

    public boolean nextDamageWillBreak() {
        return this.isDamageableItem() && this.getDamageValue() >= this.getMaxDamage() - 1;
    }

    /** Wears the stack; players with infinite materials wear nothing, and a stack worn out breaks. */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (!this.isDamageableItem() || entity instanceof Player player && player.getAbilities().instabuild) {
            return;
        }
        // Minecraft lowers the amount through enchantments such as Unbreaking and wears stacks
        // only on the server; here the amount passes only through the item's damageItem hook.
        int damage = this.getDamageValue() + this.getItem().damageItem(this, amount, entity, item -> entity.onEquippedItemBroken(item, slot));
        if (damage >= this.getMaxDamage()) {
            Item item = this.getItem();
            this.shrink(1);
            entity.onEquippedItemBroken(item, slot);
        } else {
            this.setDamageValue(damage);
        }
    }

    /** Wears the stack, but never past one point short of breaking. */
    public void hurtWithoutBreaking(int amount, Player player) {
        if (this.isDamageableItem() && !player.getAbilities().instabuild) {
            this.setDamageValue(Math.min(this.getDamageValue() + amount, this.getMaxDamage() - 1));
        }
    }

    public int getUseDuration(LivingEntity entity) {
        return this.getItem().getUseDuration(this, entity);
    }

    public ItemStack finishUsingItem(Level level, LivingEntity entity) {
        return this.getItem().finishUsingItem(this, level, entity);
    }

    public void releaseUsing(Level level, LivingEntity entity, int timeLeft) {
        this.getItem().releaseUsing(this, level, entity, timeLeft);
    }

    public ItemStack copy() {
        if (this.isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = new ItemStack(this.item, this.count);
        copy.patch.putAll(this.patch);
        return copy;
    }

    public ItemStack copyWithCount(int count) {
        if (this.isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = this.copy();
        copy.setCount(count);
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
