// Stand-in for Minecraft: a scoreboard team; the stand-in keeps no scoreboard, so no entity is on one.
package net.minecraft.world.scores;

public class PlayerTeam {
}
