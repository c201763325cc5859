// Stand-in for Minecraft: a value with its weight in a random choice.
package net.minecraft.util.random;

public record Weighted<T>(T value, int weight) {
}
