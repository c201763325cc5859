// Stand-in for Minecraft: the trim material of an armor item.
package net.minecraft.client.renderer.item.properties.select;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.trim.ArmorTrim;
import net.minecraft.world.item.equipment.trim.TrimMaterial;

import org.jetbrains.annotations.Nullable;

public record TrimMaterialProperty() implements SelectItemModelProperty<ResourceKey<TrimMaterial>> {
    public static final Codec<ResourceKey<TrimMaterial>> VALUE_CODEC = ResourceLocation.CODEC.xmap(
            id -> ResourceKey.create(Registries.TRIM_MATERIAL, id), ResourceKey::location);
    public static final Type<TrimMaterialProperty, ResourceKey<TrimMaterial>> TYPE = Type.create(MapCodec.unit(new TrimMaterialProperty()), VALUE_CODEC);

    @Override
    public @Nullable ResourceKey<TrimMaterial> get(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed, ItemDisplayContext displayContext) {
        ArmorTrim trim = stack.get(DataComponents.TRIM);
        return trim == null ? null : trim.material().unwrapKey().orElse(null);
    }

    @Override
    public Codec<ResourceKey<TrimMaterial>> valueCodec() {
        return VALUE_CODEC;
    }

    @Override
    public Type<TrimMaterialProperty, ResourceKey<TrimMaterial>> type() {
        return TYPE;
    }
}
