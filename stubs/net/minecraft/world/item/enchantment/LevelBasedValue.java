// Stand-in for Minecraft: a number that grows with an enchantment's level.
package net.minecraft.world.item.enchantment;

public interface LevelBasedValue {
    float calculate(int level);

    static LevelBasedValue perLevel(float perLevel) {
        return level -> perLevel * level;
    }
}
