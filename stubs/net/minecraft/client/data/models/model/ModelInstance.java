// Stand-in for Minecraft: a generated model file, as JSON.
package net.minecraft.client.data.models.model;

import java.util.function.Supplier;

import com.google.gson.JsonElement;

@FunctionalInterface
public interface ModelInstance extends Supplier<JsonElement> {
}
