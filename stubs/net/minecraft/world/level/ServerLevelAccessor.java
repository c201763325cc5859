// Stand-in for Minecraft: a world on the server side, which can hand out its server level.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
