// Stand-in for Minecraft: a test on a block state that world generation may replace.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public abstract class RuleTest {
}
