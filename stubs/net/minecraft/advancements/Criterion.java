// Stand-in for Minecraft: one condition of an advancement, such as having an item.
package net.minecraft.advancements;

public record Criterion<T>(T triggerInstance) {
}
