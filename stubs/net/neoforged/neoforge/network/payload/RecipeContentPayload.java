// Stand-in for NeoForge: the recipes a joining player's client is sent, of the types the mods asked for; the client posts them as received.
package net.neoforged.neoforge.network.payload;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Holds only the recipes. NeoForge's payload also carries the set of recipe types they were sent
 * for.
 */
public record RecipeContentPayload(List<RecipeHolder<?>> recipes) implements CustomPacketPayload {
    public static final Type<RecipeContentPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("neoforge", "recipe_content"));

    /** Each recipe travels as its id, its serializer's id and what that serializer's stream codec writes. */
    public static final StreamCodec<RegistryFriendlyByteBuf, RecipeContentPayload> STREAM_CODEC = StreamCodec.of((buffer, payload) -> {
        buffer.writeVarInt(payload.recipes().size());
        payload.recipes().forEach(recipe -> write(buffer, recipe));
    }, buffer -> {
        List<RecipeHolder<?>> recipes = new ArrayList<>();
        for (int count = buffer.readVarInt(); count > 0; count--) {
            ResourceKey<Recipe<?>> id = ResourceKey.create(Registries.RECIPE, ResourceLocation.parse(ByteBufCodecs.STRING_UTF8.decode(buffer)));
            RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getValue(ResourceLocation.parse(ByteBufCodecs.STRING_UTF8.decode(buffer)));
            recipes.add(new RecipeHolder<>(id, serializer.streamCodec().decode(buffer)));
        }
        return new RecipeContentPayload(recipes);
    });

    @SuppressWarnings("unchecked")
    private static void write(RegistryFriendlyByteBuf buffer, RecipeHolder<?> recipe) {
        RecipeSerializer<Recipe<?>> serializer = (RecipeSerializer<Recipe<?>>) recipe.value().getSerializer();
        ByteBufCodecs.STRING_UTF8.encode(buffer, recipe.id().location().toString());
        // The serializer is sent by name here, whereas NeoForge's recipe stream codec dispatches
        // on its numeric registry id.
        ByteBufCodecs.STRING_UTF8.encode(buffer, BuiltInRegistries.RECIPE_SERIALIZER.getKey(serializer).toString());
        serializer.streamCodec().encode(buffer, recipe.value());
    }

    public static void handle(RecipeContentPayload payload, IPayloadContext context) {
        ClientPacketListener.handleRecipeContent(payload);
    }

    @Override
    public Type<RecipeContentPayload> type() {
        return TYPE;
    }
}
