// Stand-in for Minecraft: a rule test that holds on one block.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.Block;

public class BlockMatchTest extends RuleTest {
    private final Block block;

    public BlockMatchTest(Block block) {
        this.block = block;
    }
}
